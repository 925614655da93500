/*
 * Stand-in for the obfuscated AndEngine RatioResolutionPolicy (GLES1, 2011): only the members this
 * project calls. No rendering.
 */
package org.anddev.andengine.f.a.a;

public class c {

	private final float ratioWidth;
	private final float ratioHeight;

	public c(float pWidthRatio, float pHeightRatio) {
		this.ratioWidth = pWidthRatio;
		this.ratioHeight = pHeightRatio;
	}
}
