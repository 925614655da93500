/*
 * Stand-in for the obfuscated AndEngine textured line (GLES1, 2011): only the members this
 * project calls. No rendering. It spans from its first point to its second.
 */
package org.anddev.andengine.b.f;

import org.anddev.andengine.b.Shape;

public class b extends Shape {

	private final org.anddev.andengine.opengl.a.b.c textureRegion;
	private float lineWidth = 1;

	public b(float pX1, float pY1, float pX2, float pY2, org.anddev.andengine.opengl.a.b.c pTextureRegion) {
		super(pX1, pY1, pX2 - pX1, pY2 - pY1);
		this.textureRegion = pTextureRegion;
	}

	/** setLineWidth */
	public void c(float pLineWidth) {
		this.lineWidth = pLineWidth;
	}
}
