package doodle.physics.lite;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import doodle.physics.lite.level.scene.LevelScene;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays levels for the level tests as a person would: picks them in the level select, draws,
 * double-taps and pushes on the activity's view; finds the level's objects through the game's own.
 */
final class LevelPlayer {

	/**
	 * How levels 3..20 are won. r: a ramp drawn from one point to another, 22 px thick below;
	 * s: a stroke through the points; b x,y,k: a 30x28 block drawn from x,y, then pushed from its
	 * middle k * 150 px right (k > 0) or left; q: such a push from x,y; d: a double tap.
	 */
	static final String[] SOLUTIONS = { "r220,170,390,370 b110,79,1", "r500,170,330,370 b580,79,-1",
			"r295,290,448,390 b50,49,1", "b480,169,1 r190,160,350,360 b80,69,1",
			"d217,198.4 d327.5,334.9 r200,160,370,370 b90,69,1", "r160,160,330,370 b50,69,1",
			"b290,199,1 r510,160,620,380 b400,69,1", "r160,120,390,390 b50,29,1",
			"r140,130,240,250 r248,272,420,385 b30,39,1", "r420,160,580,390 b310,69,1",
			"r170,210,320,380 b60,119,1", "r340,160,170,360 b420,69,-1",
			"s348,200,348,200,372,200,372,250,372,300,372,350,372,400,348,400 b10,29,1",
			"r210,160,100,380 b290,69,-1 b400,199,-1 r510,160,620,380 b400,69,1", "r190,160,320,390 b80,69,1",
			"r210,160,380,370 b100,69,.9", "r580,130,480,250 r455,270,300,385 b660,39,-1",
			"b290,199,1 r210,160,100,380 b293,69,-1 q284,85,-1" };

	final GameDriver game;

	private LevelPlayer(GameDriver pGame) {
		game = pGame;
	}

	/** A new start after the game saved pProgress, the highest unlocked level, to its progress file. */
	static LevelPlayer start(int pProgress) throws IOException {
		final OutputStream out = RuntimeEnvironment.getApplication().openFileOutput(GameConfig.configFileName,
				Context.MODE_PRIVATE);
		out.write((pProgress + "\n").getBytes("UTF-8"));
		out.close();
		return new LevelPlayer(GameDriver.startMenu());
	}

	/** From the main menu: Play, then the slot of level pId, turning the page; true if the overlay shows. */
	boolean pick(int pId) {
		game.tapText("Play");
		if (!game.texts().contains(String.valueOf(pId))) {
			game.tap(pId < Integer.parseInt(game.texts().get(0)) ? 60 : 660, 65);
		}
		final int i = (pId - 1) % 10;
		game.tap(120 + i % 5 * 120, 175 + i / 5 * 115);
		return game.texts().contains("Loading...");
	}

	/** Picks level pId and taps the overlay. */
	void play(int pId) {
		if (!pick(pId)) {
			throw new AssertionError("level " + pId + " not picked: " + game.texts());
		}
		game.tap(360, 240);
	}

	/** The running level's PlayLevel, which MenuScenes2 keeps. */
	PlayLevel level() {
		return ReflectionHelpers.getField(game.menu(), "playLevel");
	}

	static List<Body> bodies() {
		return LevelScene.getInstance().getPhysicsWorld().e();
	}

	/** The pivots (static bodies) at the given screen points. */
	static Set<Body> pivots(float... pPoints) {
		final Set<Body> found = new HashSet<Body>();
		for (Body body : bodies()) {
			for (int i = 0; i < pPoints.length; i += 2) {
				if (body.getType() == BodyType.StaticBody
						&& body.getPosition().dst(pPoints[i] / 32, pPoints[i + 1] / 32) < 0.05f) {
					found.add(body);
				}
			}
		}
		return found;
	}

	/** Two taps 0.12 s apart. */
	void doubleTap(float pX, float pY) {
		for (int i = 0; i < 2; i++) {
			final long down = SystemClock.uptimeMillis();
			touch(down, MotionEvent.ACTION_DOWN, pX, pY);
			game.idle(0.05);
			touch(down, MotionEvent.ACTION_UP, pX, pY);
			game.idle(i == 0 ? 0.07 : 0.5);
		}
	}

	void touch(long pDown, int pAction, float pX, float pY) {
		final MotionEvent event = MotionEvent.obtain(pDown, SystemClock.uptimeMillis(), pAction, pX, pY, 0);
		game.surface().dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * A closed ramp from a to b, 22 px thick on its lower side, in moves of about 50 px; points
	 * rounded to 0.1 px, as the solutions were checked.
	 */
	void ramp(float ax, float ay, float bx, float by) {
		final float length = (float) Math.hypot(bx - ax, by - ay);
		final int n = (int) Math.ceil(length / 50);
		float ox = round(-(by - ay) / length * 22);
		float oy = round((bx - ax) / length * 22);
		if (oy < 0) {
			ox = -ox;
			oy = -oy;
		}
		final float[] points = new float[4 * n + 6];
		points[0] = ax;
		points[1] = ay;
		for (int i = 0; i <= n; i++) {
			points[2 + 2 * i] = round(ax + (bx - ax) * i / n);
			points[3 + 2 * i] = round(ay + (by - ay) * i / n);
			points[4 * n + 4 - 2 * i] = round(ax + (bx - ax) * i / n + ox);
			points[4 * n + 5 - 2 * i] = round(ay + (by - ay) * i / n + oy);
		}
		draw(points);
	}

	private static float round(float v) {
		return Math.round(v * 10) / 10f;
	}

	/** A stroke, then 0.5 s. */
	void draw(float[] pPoints) {
		game.stroke(pPoints, 0.05);
		game.idle(0.35);
	}

	/** A 30x28 block on a shelf, then 0.8 s. */
	void block(float x, float y) {
		game.stroke(new float[] { x, y, x, y, x + 30, y, x + 30, y + 28, x, y + 28 }, 0.05);
		game.idle(0.65);
	}

	/** Presses at x,y and releases k * 150 px to the right (k > 0) or left, then 1.8 s. */
	void push(float x, float y, float k) {
		game.stroke(new float[] { x, y, x + 75 * k, y, x + 150 * k, y }, 0.05);
		game.idle(1.65);
	}

	/** Plays the solution of level pId (3..20) on the running level. */
	void solve(int pId) {
		for (String gesture : SOLUTIONS[pId - 3].split(" ")) {
			final String[] a = gesture.substring(1).split(",");
			final float[] v = new float[a.length];
			for (int i = 0; i < a.length; i++) {
				v[i] = Float.parseFloat(a[i]);
			}
			switch (gesture.charAt(0)) {
			case 'r':
				ramp(v[0], v[1], v[2], v[3]);
				break;
			case 's':
				draw(v);
				break;
			case 'b':
				block(v[0], v[1]);
				push(v[0] + 15, v[1] + 14, v[2]);
				break;
			case 'q':
				push(v[0], v[1], v[2]);
				break;
			default:
				doubleTap(v[0], v[1]);
			}
		}
	}

	/** Waits up to pSeconds for the level to end; the texts shown then. */
	List<String> results(double pSeconds) {
		for (double t = 0; t < pSeconds && GameConfig.gameState == 2; t += 0.1) {
			game.idle(0.1);
		}
		return game.texts();
	}
}
