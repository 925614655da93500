/*
 * Stand-in for the obfuscated AndEngine TouchEvent (GLES1, 2011): only the members this project
 * calls. It wraps the MotionEvent, with x and y in camera coordinates.
 */
package org.anddev.andengine.e.a;

import android.view.MotionEvent;

public class a_2 {

	private final float x;
	private final float y;
	private final MotionEvent motionEvent;

	public a_2(float pX, float pY, MotionEvent pMotionEvent) {
		this.x = pX;
		this.y = pY;
		this.motionEvent = pMotionEvent;
	}

	/** getX */
	public float b() {
		return x;
	}

	/** getY */
	public float c() {
		return y;
	}

	/** getAction */
	public int e() {
		return motionEvent.getActionMasked();
	}

	/** isActionDown */
	public boolean f() {
		return e() == MotionEvent.ACTION_DOWN;
	}

	/** isActionUp */
	public boolean g() {
		return e() == MotionEvent.ACTION_UP;
	}

	/** isActionMove */
	public boolean h() {
		return e() == MotionEvent.ACTION_MOVE;
	}

	/** getMotionEvent */
	public MotionEvent i() {
		return motionEvent;
	}
}
