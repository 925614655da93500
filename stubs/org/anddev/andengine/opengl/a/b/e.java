/*
 * Stand-in for the obfuscated AndEngine TiledTextureRegion (GLES1, 2011): only the members this
 * project calls. No rendering.
 */
package org.anddev.andengine.opengl.a.b;

public class e {

	private final org.anddev.andengine.opengl.a.a_2 texture;
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private final int tileColumns;
	private final int tileRows;

	public e(org.anddev.andengine.opengl.a.a_2 pTexture, int pX, int pY, int pWidth, int pHeight,
			int pTileColumns, int pTileRows) {
		this.texture = pTexture;
		this.x = pX;
		this.y = pY;
		this.width = pWidth;
		this.height = pHeight;
		this.tileColumns = pTileColumns;
		this.tileRows = pTileRows;
	}

	public int getTileWidth() {
		return width / tileColumns;
	}

	public int getTileHeight() {
		return height / tileRows;
	}
}
