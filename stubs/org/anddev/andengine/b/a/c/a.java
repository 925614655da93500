/*
 * Stand-in for the obfuscated AndEngine ExpireModifier (GLES1, 2011): only the members this
 * project calls. No rendering.
 */
package org.anddev.andengine.b.a.c;

public class a {

	private final float minLifeTime;
	private final float maxLifeTime;

	public a(float pMinLifeTime, float pMaxLifeTime) {
		this.minLifeTime = pMinLifeTime;
		this.maxLifeTime = pMaxLifeTime;
	}
}
