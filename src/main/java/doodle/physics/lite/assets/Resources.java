package doodle.physics.lite.assets;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import doodle.physics.lite.Debug;
import doodle.physics.lite.GameConfig;
import doodle.physics.lite.device.Haptics;
import doodle.physics.lite.util.FixtureUtil;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * The menu music (the asset sfx/music.wav, looped) and the saved progress (Debug.highestLevel,
 * the highest unlocked level, in the app file GameConfig.configFileName). The music is released with
 * release(); the progress can still be saved after that, because the context is kept.
 */
public class Resources {

	private static Resources instance = null;

	private static final String MUSIC_FILE = "sfx/music.wav";

	private Context context;
	private SoundPool musicPool;
	private int musicId = 0;
	private int streamId = 0;

	/** play() was called before the music had loaded. */
	private boolean pending = false;

	private Resources() {
	}

	public static Resources getInstance() {
		if (instance == null) {
			instance = new Resources();
		}
		return instance;
	}

	/**
	 * Loads the saved progress and the music.
	 */
	public void init(Context c) {
		context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
		loadProgress();
		if (musicPool == null) {
			musicPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
			musicPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
				@Override
				public void onLoadComplete(SoundPool pool, int sampleId, int status) {
					if (pending && status == 0) {
						pending = false;
						play();
					}
				}
			});
			String path = Haptics.copyAsset(context, MUSIC_FILE);
			if (path != null) {
				musicId = musicPool.load(path, 1);
			}
		}
	}

	private void loadProgress() {
		long highestLevel = 1;
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(context.openFileInput(GameConfig.configFileName)));
			String line = reader.readLine();
			if (line != null) {
				highestLevel = Math.max(1, Long.parseLong(line.trim()));
			}
		} catch (FileNotFoundException e) {
			// Nothing saved yet: only level 1 is open.
		} catch (IOException e) {
			Log.e("Resources.loadProgress", "Error reading progress");
		} catch (NumberFormatException e) {
			Log.e("Resources.loadProgress", "Bad progress file");
		} finally {
			FixtureUtil.closeQuietly(reader);
		}
		Debug.highestLevel = highestLevel;
	}

	/**
	 * Saves the progress (Debug.highestLevel).
	 */
	public void update() {
		if (context == null) {
			return;
		}
		OutputStreamWriter writer = null;
		try {
			writer = new OutputStreamWriter(context.openFileOutput(GameConfig.configFileName, Context.MODE_PRIVATE));
			writer.write(Long.toString(Debug.highestLevel));
			writer.write('\n');
		} catch (IOException e) {
			Log.e("Resources.update", "Error saving progress");
		} finally {
			FixtureUtil.closeQuietly(writer);
		}
	}

	/**
	 * Starts the looping music when sound is on and it is not already playing.
	 */
	public void play() {
		if (!GameConfig.soundEnabled || musicPool == null || musicId == 0 || streamId != 0) {
			return;
		}
		streamId = musicPool.play(musicId, 1f, 1f, 1, -1, 1f);
		// 0 means the music has not loaded yet: it starts when the load completes.
		pending = (streamId == 0);
	}

	public void stop() {
		pending = false;
		if (musicPool != null && streamId != 0) {
			musicPool.stop(streamId);
		}
		streamId = 0;
	}

	/**
	 * Releases the music. The context stays, so update() still saves.
	 */
	public void release() {
		stop();
		if (musicPool != null) {
			musicPool.release();
		}
		musicPool = null;
		musicId = 0;
	}
}
