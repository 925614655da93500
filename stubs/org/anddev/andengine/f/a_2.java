/*
 * Stand-in for the obfuscated AndEngine Engine (GLES1, 2011): only the members this project calls.
 * No rendering and no thread of its own: while started, a frame runs every 1/60 s on Android's
 * main looper (queued runnables, the engine's update handlers, then the scene).
 */
package org.anddev.andengine.f;

import java.util.ArrayList;
import java.util.List;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.anddev.andengine.f.c.IUpdateHandler;

public class a_2 {

	private static final long FRAME_MILLIS = 1000 / 60;

	private final org.anddev.andengine.f.a.d engineOptions;
	private final org.anddev.andengine.opengl.a.TextureManager textureManager = new org.anddev.andengine.opengl.a.TextureManager();
	private final org.anddev.andengine.opengl.d.FontManager fontManager = new org.anddev.andengine.opengl.d.FontManager();
	private final List<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();
	private final List<Runnable> runnables = new ArrayList<Runnable>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			onFrame();
		}
	};
	private org.anddev.andengine.b.b.f scene;
	private boolean running;
	private long lastFrameTime;

	public a_2(org.anddev.andengine.f.a.d pEngineOptions) {
		this.engineOptions = pEngineOptions;
	}

	/** start */
	public void a() {
		if (!running) {
			running = true;
			lastFrameTime = SystemClock.uptimeMillis();
			handler.postDelayed(frame, FRAME_MILLIS);
		}
	}

	/** stop */
	public void b() {
		running = false;
		handler.removeCallbacks(frame);
	}

	/** getEngineOptions */
	public org.anddev.andengine.f.a.d c() {
		return engineOptions;
	}

	/** getCamera */
	public org.anddev.andengine.f.b.a_2 d() {
		return engineOptions.getCamera();
	}

	/** getTextureManager */
	public org.anddev.andengine.opengl.a.TextureManager g() {
		return textureManager;
	}

	/** getFontManager */
	public org.anddev.andengine.opengl.d.FontManager h() {
		return fontManager;
	}

	/** registerUpdateHandler */
	public void a(IUpdateHandler pUpdateHandler) {
		updateHandlers.add(pUpdateHandler);
	}

	/** clearUpdateHandlers */
	public void i() {
		updateHandlers.clear();
	}

	/** interruptUpdateThread: there is no update thread here, so nothing to interrupt. */
	public void j() {
	}

	public void setScene(org.anddev.andengine.b.b.f pScene) {
		this.scene = pScene;
	}

	public org.anddev.andengine.b.b.f getScene() {
		return scene;
	}

	/** Runs the runnable at the start of the next frame. */
	public void runOnUpdateThread(Runnable pRunnable) {
		runnables.add(pRunnable);
	}

	/** A touch on the surface view, x and y taken as camera coordinates, handed to the scene. */
	public boolean onTouch(MotionEvent pMotionEvent) {
		if (!running || scene == null) {
			return false;
		}
		return scene.onSceneTouchEvent(new org.anddev.andengine.e.a.a_2(pMotionEvent.getX(), pMotionEvent.getY(), pMotionEvent));
	}

	private void onFrame() {
		if (!running) {
			return;
		}
		// Posted first, so a stop during this frame removes it and a restart does not post twice.
		handler.postDelayed(frame, FRAME_MILLIS);
		final long now = SystemClock.uptimeMillis();
		final float secondsElapsed = (now - lastFrameTime) / 1000f;
		lastFrameTime = now;

		final List<Runnable> queued = new ArrayList<Runnable>(runnables);
		runnables.clear();
		for (Runnable runnable : queued) {
			runnable.run();
		}
		for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(updateHandlers)) {
			updateHandler.onUpdate(secondsElapsed);
		}
		if (scene != null) {
			scene.onUpdate(secondsElapsed);
		}
	}
}
