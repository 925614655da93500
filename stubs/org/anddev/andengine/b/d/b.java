/*
 * Stand-in for the obfuscated AndEngine AnimatedSprite (GLES1, 2011): only the members this
 * project calls. No rendering. Its size is one tile of its tiled region.
 */
package org.anddev.andengine.b.d;

import org.anddev.andengine.b.Shape;

public class b extends Shape {

	private final org.anddev.andengine.opengl.a.b.e tiledTextureRegion;
	private long frameDuration;

	public b(float pX, float pY, org.anddev.andengine.opengl.a.b.e pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight());
		this.tiledTextureRegion = pTiledTextureRegion;
	}

	/** animate, each frame shown for the given milliseconds */
	public b a(long pFrameDurationEach) {
		this.frameDuration = pFrameDurationEach;
		return this;
	}
}
