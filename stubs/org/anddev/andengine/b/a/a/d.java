/*
 * Stand-in for the obfuscated AndEngine RotationInitializer (GLES1, 2011): only the members this
 * project calls. No rendering.
 */
package org.anddev.andengine.b.a.a;

public class d {

	private final float minRotation;
	private final float maxRotation;

	public d(float pMinRotation, float pMaxRotation) {
		this.minRotation = pMinRotation;
		this.maxRotation = pMaxRotation;
	}
}
