package doodle.physics.lite;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.anddev.andengine.b.Entity;
import org.anddev.andengine.b.Shape;
import org.anddev.andengine.b.b.f;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the game as a person would: touches on the activity's view, keys to the activity, time on
 * the looper clock; reads what the shown scenes hold.
 */
final class GameDriver {

	final ActivityController<? extends BaseGameActivity> controller;
	final BaseGameActivity activity;

	GameDriver(ActivityController<? extends BaseGameActivity> pController) {
		controller = pController;
		activity = pController.get();
	}

	/**
	 * Starts the main menu activity, as Splash does, with the game's flags as a new process has
	 * them (on a device, leaving the game kills its process).
	 */
	static GameDriver startMenu() {
		GameConfig.gameState = 0;
		GameConfig.levelRunning = false;
		GameConfig.levelMenuShown = false;
		GameConfig.soundEnabled = true;
		GameConfig.vibrationEnabled = true;
		return new GameDriver(Robolectric.buildActivity(MenuScenes2.class).setup());
	}

	MenuScenes2 menu() {
		return (MenuScenes2) activity;
	}

	/** Lets time pass on the looper clock; the engine runs its frames meanwhile. */
	void idle(double pSeconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(pSeconds * 1000)));
	}

	void key(int pKeyCode) {
		activity.onKeyDown(pKeyCode, new KeyEvent(KeyEvent.ACTION_DOWN, pKeyCode));
		idle(0.05);
	}

	/** A touch down and up at one point of the 720x480 screen. */
	void tap(float pX, float pY) {
		stroke(new float[] {pX, pY}, 0.05);
	}

	/** A stroke through the given x,y pairs, pSeconds between two events; then a short wait. */
	void stroke(float[] pPoints, double pSeconds) {
		final long downTime = SystemClock.uptimeMillis();
		final int last = pPoints.length / 2 - 1;
		for (int i = 0; i <= last; i++) {
			final int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			touch(downTime, action, pPoints[2 * i], pPoints[2 * i + 1]);
			idle(pSeconds);
		}
		touch(downTime, MotionEvent.ACTION_UP, pPoints[2 * last], pPoints[2 * last + 1]);
		idle(0.15);
	}

	private void touch(long pDownTime, int pAction, float pX, float pY) {
		final MotionEvent event = MotionEvent.obtain(pDownTime, SystemClock.uptimeMillis(), pAction, pX, pY, 0);
		surface().dispatchTouchEvent(event);
		event.recycle();
	}

	/** Taps the middle of the shown text. */
	void tapText(String pText) {
		final Shape shape = find(pText);
		if (shape == null) {
			throw new AssertionError("not shown: " + pText + " in " + texts());
		}
		tap(shape.getX() + shape.g() / 2, shape.getY() + shape.j() / 2);
	}

	RenderSurfaceView surface() {
		final View view = find(activity.getWindow().getDecorView());
		if (view == null) {
			throw new AssertionError("no RenderSurfaceView");
		}
		return (RenderSurfaceView) view;
	}

	private static View find(View pView) {
		if (pView instanceof RenderSurfaceView) {
			return pView;
		}
		if (pView instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) pView).getChildCount(); i++) {
				final View found = find(((ViewGroup) pView).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The engine's scene and its child scenes, outermost first. */
	List<f> shownScenes() {
		final List<f> scenes = new ArrayList<f>();
		for (f scene = activity.getEngine().getScene(); scene != null; scene = scene.getChildScene()) {
			scenes.add(scene);
		}
		return scenes;
	}

	/** The innermost shown scene. */
	f top() {
		final List<f> scenes = shownScenes();
		return scenes.get(scenes.size() - 1);
	}

	/** Every text the innermost shown scene holds. */
	List<String> texts() {
		final List<String> texts = new ArrayList<String>();
		collect(top(), texts, null, null);
		return texts;
	}

	Shape find(String pText) {
		final List<Shape> found = new ArrayList<Shape>();
		collect(top(), new ArrayList<String>(), pText, found);
		return found.isEmpty() ? null : found.get(found.size() - 1);
	}

	private static void collect(Entity pEntity, List<String> pTexts, String pWanted, List<Shape> pFound) {
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			final Entity child = pEntity.getChild(i);
			if (child instanceof org.anddev.andengine.b.h.a) {
				final String text = ((org.anddev.andengine.b.h.a) child).getText();
				pTexts.add(text);
				if (text.equals(pWanted)) {
					pFound.add((Shape) child);
				}
			}
			collect(child, pTexts, pWanted, pFound);
		}
	}

	/** What a scene holds, layer by layer: its texts and how many other entities. */
	static String describe(f pScene) {
		final StringBuilder out = new StringBuilder();
		for (int i = 0; i < pScene.getChildCount(); i++) {
			final Entity layer = pScene.getChild(i);
			final List<String> texts = new ArrayList<String>();
			collect(layer, texts, null, null);
			out.append("  layer ").append(i).append(": ").append(count(layer) - texts.size()).append(" sprites");
			if (!texts.isEmpty()) {
				out.append(", texts ").append(texts);
			}
			out.append('\n');
		}
		return out.toString();
	}

	private static int count(Entity pEntity) {
		int n = pEntity.getChildCount();
		for (int i = 0; i < pEntity.getChildCount(); i++) {
			n += count(pEntity.getChild(i));
		}
		return n;
	}

}
