package doodle.physics.lite.device;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.util.Log;

import doodle.physics.lite.GameConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.f.c.IUpdateHandler;

/**
 * Short sounds and vibration. Sounds 0, 1 and 2 are the assets sfx/click0.wav, sfx/click1.wav and
 * sfx/click2.wav: init, then loadSounds queues them and the update handler loads them on the next
 * frame (or the first playSound does).
 */
public class Haptics {

	private static Haptics instance = null;

	private static final String[] SOUND_FILES = { "sfx/click0.wav", "sfx/click1.wav", "sfx/click2.wav" };

	private Context context;
	private SoundPool soundPool;
	private Vibrator vibrator;

	/** Sound ids from the pool, by sound number; 0 while not loaded. */
	private final int[] soundIds = new int[SOUND_FILES.length];

	private final List<Integer> queue = new ArrayList<Integer>();

	private final IUpdateHandler updateHandler = new IUpdateHandler() {

		@Override
		public void onUpdate(float pSecondsElapsed) {
			loadQueued();
		}

		@Override
		public void reset() {
		}
	};

	private Haptics() {
	}

	public static Haptics getInstance() {
		if (instance == null) {
			instance = new Haptics();
		}
		return instance;
	}

	public void init(Context c) {
		context = c;
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		vibrator = (Vibrator) c.getSystemService(Context.VIBRATOR_SERVICE);
	}

	/**
	 * Queues the sounds; the update handler loads them.
	 */
	public void loadSounds() {
		synchronized (queue) {
			for (int i = 0; i < SOUND_FILES.length; i++) {
				queue.add(Integer.valueOf(i));
			}
		}
	}

	public IUpdateHandler getUpdateHandler() {
		return updateHandler;
	}

	private void loadQueued() {
		synchronized (queue) {
			while (!queue.isEmpty() && soundPool != null) {
				int n = queue.remove(0).intValue();
				String path = copyAsset(context, SOUND_FILES[n]);
				if (path != null) {
					soundIds[n] = soundPool.load(path, 1);
				}
			}
		}
	}

	/**
	 * Plays sound n (0..2) when sound is on.
	 */
	public void playSound(int n) {
		if (!GameConfig.soundEnabled || soundPool == null || n < 0 || n >= soundIds.length) {
			return;
		}
		loadQueued();
		if (soundIds[n] != 0) {
			soundPool.play(soundIds[n], 1f, 1f, 1, 0, 1f);
		}
	}

	/**
	 * Vibrates for ms milliseconds when vibration is on.
	 */
	public void vibrate(int ms) {
		if (GameConfig.vibrationEnabled && vibrator != null && ms > 0) {
			vibrator.vibrate(ms);
		}
	}

	/**
	 * Two short beats of ms milliseconds each, ms apart, when vibration is on.
	 */
	public void pulse(int ms) {
		if (GameConfig.vibrationEnabled && vibrator != null && ms > 0) {
			vibrator.vibrate(new long[] { 0, ms, ms, ms }, -1);
		}
	}

	public void release() {
		synchronized (queue) {
			queue.clear();
		}
		if (soundPool != null) {
			soundPool.release();
		}
		soundPool = null;
		for (int i = 0; i < soundIds.length; i++) {
			soundIds[i] = 0;
		}
		vibrator = null;
		context = null;
		instance = null;
	}

	/**
	 * SoundPool loads from a file path, so an asset is copied once into the cache folder.
	 * Returns the copy's path, or null when the asset cannot be read.
	 */
	public static String copyAsset(Context c, String asset) {
		File file = new File(c.getCacheDir(), asset.replace('/', '_'));
		if (file.exists()) {
			return file.getAbsolutePath();
		}
		InputStream in = null;
		OutputStream out = null;
		try {
			in = c.getAssets().open(asset);
			out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			return file.getAbsolutePath();
		} catch (IOException e) {
			Log.e("Haptics.copyAsset", "Cannot read " + asset);
			file.delete();
			return null;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				Log.e("Haptics.copyAsset", "Cannot close " + asset);
			}
		}
	}
}
