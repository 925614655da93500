/*
 * Stand-in for the obfuscated AndEngine TextureRegion (GLES1, 2011): only the members this project
 * calls. No rendering.
 */
package org.anddev.andengine.opengl.a.b;

public class c {

	private final org.anddev.andengine.opengl.a.a_2 texture;
	private final int x;
	private final int y;
	private final int width;
	private final int height;

	public c(org.anddev.andengine.opengl.a.a_2 pTexture, int pX, int pY, int pWidth, int pHeight) {
		this.texture = pTexture;
		this.x = pX;
		this.y = pY;
		this.width = pWidth;
		this.height = pHeight;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
