/*
 * Stand-in for the obfuscated AndEngine TextureOptions (GLES1, 2011): only the members this
 * project calls. No rendering.
 */
package org.anddev.andengine.opengl.a;

public class e {

	/** BILINEAR_PREMULTIPLYALPHA */
	public static final e f = new e(false);
	/** REPEATING_BILINEAR_PREMULTIPLYALPHA */
	public static final e h = new e(true);

	private final boolean repeating;

	private e(boolean pRepeating) {
		this.repeating = pRepeating;
	}
}
