/*
 * Stand-in for the obfuscated AndEngine polygon texture region (GLES1, 2011): only the members this
 * project calls. No rendering.
 */
package org.anddev.andengine.opengl.a.b;

public class b {

	private final org.anddev.andengine.opengl.a.a_2 texture;
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private final float[] vertices;

	public b(org.anddev.andengine.opengl.a.a_2 pTexture, int pX, int pY, int pWidth, int pHeight,
			float[] pVertices) {
		this.texture = pTexture;
		this.x = pX;
		this.y = pY;
		this.width = pWidth;
		this.height = pHeight;
		this.vertices = pVertices;
	}
}
