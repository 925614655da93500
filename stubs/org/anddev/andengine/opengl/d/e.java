/*
 * Stand-in for the obfuscated AndEngine Font (GLES1, 2011): only the members this project calls.
 * No rendering; a Paint with its typeface and size measures text.
 */
package org.anddev.andengine.opengl.d;

import android.graphics.Paint;
import android.graphics.Typeface;

public class e {

	private final org.anddev.andengine.opengl.a.a_2 texture;
	private final Paint paint = new Paint();

	public e(org.anddev.andengine.opengl.a.a_2 pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias,
			int pColor) {
		this.texture = pTexture;
		paint.setTypeface(pTypeface);
		paint.setTextSize(pSize);
		paint.setAntiAlias(pAntiAlias);
		paint.setColor(pColor);
	}

	public float measureText(String pText) {
		return paint.measureText(pText);
	}

	/** The height of one line: descent minus ascent of the font metrics. */
	public float getLineHeight() {
		final Paint.FontMetrics metrics = paint.getFontMetrics();
		return metrics.descent - metrics.ascent;
	}
}
