/*
 * Stand-in for the AndEngine RenderSurfaceView (GLES1, 2011): only the members this project calls.
 * No rendering: a plain View that hands its touches to the engine.
 */
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class RenderSurfaceView extends View {

	private org.anddev.andengine.f.a_2 engine;

	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	/** setRenderer */
	public void a(org.anddev.andengine.f.a_2 pEngine) {
		this.engine = pEngine;
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		if (engine != null) {
			engine.onTouch(pEvent);
		}
		return true;
	}
}
