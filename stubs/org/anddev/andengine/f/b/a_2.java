/*
 * Stand-in for the obfuscated AndEngine Camera (GLES1, 2011): only the members this project calls.
 * No rendering.
 */
package org.anddev.andengine.f.b;

public class a_2 {

	private final float x;
	private final float y;
	private final float width;
	private final float height;

	public a_2(float pX, float pY, float pWidth, float pHeight) {
		this.x = pX;
		this.y = pY;
		this.width = pWidth;
		this.height = pHeight;
	}

	/** reset: nothing moves this camera, so there is nothing to reset. */
	public void a() {
	}
}
