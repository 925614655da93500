/*
 * Stand-in for the AndEngine TextureManager (GLES1, 2011): only the members this project calls.
 * No rendering; it keeps the textures handed to it, each once.
 */
package org.anddev.andengine.opengl.a;

import java.util.ArrayList;
import java.util.List;

public class TextureManager {

	private final List<a_2> textures = new ArrayList<a_2>();

	/** loadTexture */
	public void a(a_2 pTexture) {
		if (!textures.contains(pTexture)) {
			textures.add(pTexture);
		}
	}

	/** loadTextures */
	public void a(a_2... pTextures) {
		for (a_2 texture : pTextures) {
			a(texture);
		}
	}

	public List<a_2> getTextures() {
		return textures;
	}
}
