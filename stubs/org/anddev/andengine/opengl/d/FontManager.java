/*
 * Stand-in for the AndEngine FontManager (GLES1, 2011): only the members this project calls. No
 * rendering; it keeps the fonts handed to it, each once.
 */
package org.anddev.andengine.opengl.d;

import java.util.ArrayList;
import java.util.List;

public class FontManager {

	private final List<e> fonts = new ArrayList<e>();

	/** loadFont */
	public void a(e pFont) {
		if (!fonts.contains(pFont)) {
			fonts.add(pFont);
		}
	}

	public List<e> getFonts() {
		return fonts;
	}
}
