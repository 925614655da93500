/*
 * Stand-in for the obfuscated AndEngine VelocityInitializer (GLES1, 2011): only the members this
 * project calls. No rendering.
 */
package org.anddev.andengine.b.a.a;

public class c {

	private final float minVelocityX;
	private final float maxVelocityX;
	private final float minVelocityY;
	private final float maxVelocityY;

	public c(float pMinVelocityX, float pMaxVelocityX, float pMinVelocityY, float pMaxVelocityY) {
		this.minVelocityX = pMinVelocityX;
		this.maxVelocityX = pMaxVelocityX;
		this.minVelocityY = pMinVelocityY;
		this.maxVelocityY = pMaxVelocityY;
	}
}
