/*
 * Stand-in for the obfuscated AndEngine textured polygon (GLES1, 2011): only the members this
 * project calls. No rendering. Its vertices are interleaved x, y; its size is their extent.
 */
package org.anddev.andengine.b.f;

import org.anddev.andengine.b.Shape;

public class a extends Shape {

	private final float[] vertices;
	private final org.anddev.andengine.opengl.a.b.b textureRegion;
	private float lineWidth = 1;

	public a(float pX, float pY, float[] pVertices, org.anddev.andengine.opengl.a.b.b pTextureRegion) {
		super(pX, pY, extent(pVertices, 0), extent(pVertices, 1));
		this.vertices = pVertices;
		this.textureRegion = pTextureRegion;
	}

	private static float extent(float[] pVertices, int pOffset) {
		if (pVertices.length <= pOffset) {
			return 0;
		}
		float min = pVertices[pOffset];
		float max = min;
		for (int i = pOffset; i < pVertices.length; i += 2) {
			min = Math.min(min, pVertices[i]);
			max = Math.max(max, pVertices[i]);
		}
		return max - min;
	}

	/** setLineWidth */
	public void c(float pLineWidth) {
		this.lineWidth = pLineWidth;
	}
}
