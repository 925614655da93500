/*
 * Stand-in for the obfuscated AndEngine PointParticleEmitter (GLES1, 2011): only the members this
 * project calls. No rendering.
 */
package org.anddev.andengine.b.a.b;

public class b {

	private final float x;
	private final float y;

	public b(float pX, float pY) {
		this.x = pX;
		this.y = pY;
	}
}
