/*
 * Stand-in for the obfuscated AndEngine ColorBackground (GLES1, 2011): only the members this
 * project calls. No rendering.
 */
package org.anddev.andengine.b.b.a;

public class a {

	private final float red;
	private final float green;
	private final float blue;

	public a(float pRed, float pGreen, float pBlue) {
		this.red = pRed;
		this.green = pGreen;
		this.blue = pBlue;
	}
}
