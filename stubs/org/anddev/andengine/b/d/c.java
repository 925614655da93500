/*
 * Stand-in for the obfuscated AndEngine Sprite (GLES1, 2011): only the members this project
 * calls. No rendering. Its size is its texture region's.
 */
package org.anddev.andengine.b.d;

import org.anddev.andengine.b.Shape;

public class c extends Shape {

	private final org.anddev.andengine.opengl.a.b.c textureRegion;
	private final Object vertexBuffer = new Object();

	public c(float pX, float pY, org.anddev.andengine.opengl.a.b.c pTextureRegion) {
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
		this.textureRegion = pTextureRegion;
	}

	/** getVertexBuffer: a handle for the BufferObjectManager */
	public Object a_() {
		return vertexBuffer;
	}

	public org.anddev.andengine.opengl.a.b.c getTextureRegion() {
		return textureRegion;
	}
}
