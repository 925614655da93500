/*
 * Stand-in for the AndEngine BaseGameActivity (GLES1, 2011), with one set of readable lifecycle
 * names: onCreate runs configureDisplay, createEngine and onCreateLayout; the first onResume runs
 * loadResources, createScene (which becomes the engine's scene) and onGameFinished; every onResume
 * runs d() and starts the engine; onPause stops it. No rendering.
 */
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.anddev.andengine.opengl.view.RenderSurfaceView;

public abstract class BaseGameActivity extends Activity {

	protected org.anddev.andengine.f.a_2 engine;
	protected RenderSurfaceView surfaceView;
	private boolean gameLoaded;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		configureDisplay();
		engine = createEngine();
		onCreateLayout();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!gameLoaded) {
			loadResources();
			engine.setScene(createScene());
			onGameFinished();
			gameLoaded = true;
		}
		d();
		engine.a();
	}

	@Override
	protected void onPause() {
		super.onPause();
		engine.b();
	}

	public abstract org.anddev.andengine.f.a_2 createEngine();

	public abstract void loadResources();

	public abstract org.anddev.andengine.b.b.f createScene();

	/** Called once the first scene is set. */
	public void onGameFinished() {
	}

	/** Called first in onCreate. */
	public void configureDisplay() {
	}

	/** Called on every resume, before the engine starts. */
	public void d() {
	}

	/** Sets a RenderSurfaceView for the engine as the content view. */
	protected void onCreateLayout() {
		surfaceView = new RenderSurfaceView(this);
		surfaceView.a(engine);
		setContentView(surfaceView, createSurfaceViewLayoutParams());
	}

	protected FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
		final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.CENTER;
		return layoutParams;
	}

	/** Runs the runnable at once on the main thread, else posts it there. */
	public void a(Runnable pRunnable) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			pRunnable.run();
		} else {
			new Handler(Looper.getMainLooper()).post(pRunnable);
		}
	}

	public org.anddev.andengine.f.a_2 getEngine() {
		return engine;
	}
}
