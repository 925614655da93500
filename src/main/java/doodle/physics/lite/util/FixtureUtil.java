package doodle.physics.lite.util;

import android.app.Activity;
import android.media.AudioManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;

import doodle.physics.lite.model.LevelData;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Small static helpers: touch tests on fixtures, star results of a finished level, parsing and
 * stream helpers, and the set-up that follows the creation of an engine.
 */
public class FixtureUtil {

	private FixtureUtil() {
	}

	/**
	 * Corners of a square of half-size tol around point, in the units of point (metres for the
	 * fixture tests).
	 */
	public static List<Vector2> findSquare(Vector2 point, float tol) {
		List<Vector2> corners = new ArrayList<Vector2>();
		corners.add(new Vector2(point.x - tol, point.y - tol));
		corners.add(new Vector2(point.x + tol, point.y - tol));
		corners.add(new Vector2(point.x + tol, point.y + tol));
		corners.add(new Vector2(point.x - tol, point.y + tol));
		return corners;
	}

	/**
	 * True when any of the points (world coordinates, metres) lies inside the fixture.
	 */
	public static boolean findHit(List points, Fixture fixture) {
		Iterator i = points.iterator();
		while (i.hasNext()) {
			if (fixture.testPoint((Vector2) i.next())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Star n (1..5) is earned when the level has that star (its time is above 0) and the level
	 * was finished within that many seconds.
	 */
	public static boolean computeResult(int n, long ms, LevelData level) {
		int seconds = 0;
		switch (n) {
		case 1:
			seconds = level.getStar1Time();
			break;
		case 2:
			seconds = level.getStar2Time();
			break;
		case 3:
			seconds = level.getStar3Time();
			break;
		case 4:
			seconds = level.getStar4Time();
			break;
		case 5:
			seconds = level.getStar5Time();
			break;
		}
		return seconds > 0 && ms <= seconds * 1000L;
	}

	/**
	 * The number of stars earned in ms.
	 */
	public static int computeScore(long ms, LevelData level) {
		int stars = 0;
		for (int n = 1; n <= 5; n++) {
			if (computeResult(n, ms, level)) {
				stars++;
			}
		}
		return stars;
	}

	public static boolean toBoolean(int value) {
		return value != 0;
	}

	/**
	 * Closes c if it is not null and ignores any error.
	 */
	public static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				// nothing to do
			}
		}
	}

	/**
	 * Called right after an engine is made for activity: the volume keys then control the music
	 * stream.
	 */
	public static void attach(Activity activity, org.anddev.andengine.f.a_2 engine) {
		if (activity != null) {
			activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		}
	}
}
