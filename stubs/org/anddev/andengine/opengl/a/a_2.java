/*
 * Stand-in for the obfuscated AndEngine Texture (GLES1, 2011): only the members this project
 * calls. No rendering.
 */
package org.anddev.andengine.opengl.a;

public class a_2 {

	private final int width;
	private final int height;
	private final e textureOptions;

	public a_2(int pWidth, int pHeight, e pTextureOptions) {
		this.width = pWidth;
		this.height = pHeight;
		this.textureOptions = pTextureOptions;
	}
}
