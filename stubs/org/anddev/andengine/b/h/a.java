/*
 * Stand-in for the obfuscated AndEngine Text (GLES1, 2011): only the members this project calls.
 * No rendering. Its width and height are measured with its font's Paint, one row per line.
 */
package org.anddev.andengine.b.h;

import org.anddev.andengine.b.Shape;

public class a extends Shape {

	private final String text;
	private final org.anddev.andengine.c.j horizontalAlign;

	public a(float pX, float pY, org.anddev.andengine.opengl.d.e pFont, String pText,
			org.anddev.andengine.c.j pHorizontalAlign) {
		super(pX, pY, measureWidth(pFont, pText), pFont.getLineHeight() * pText.split("\n", -1).length);
		this.text = pText;
		this.horizontalAlign = pHorizontalAlign;
	}

	private static float measureWidth(org.anddev.andengine.opengl.d.e pFont, String pText) {
		float width = 0;
		for (String line : pText.split("\n", -1)) {
			width = Math.max(width, pFont.measureText(line));
		}
		return width;
	}

	public String getText() {
		return text;
	}
}
