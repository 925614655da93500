/*
 * Stores added atlases in order and picks one at random; clear also nulls the list, so a later add
 * or pickRandom throws NullPointerException.
 */
package doodle.physics.lite.level.scene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.opengl.a.a_2;

public class TexturePool {
	private List textures = new ArrayList();
	
	public a_2 pickRandom() {
		// Rounding favours middle indices: with three items the first and last each get a quarter
		// of the draws. With no items size() - 1 is -1, giving index 0 or -1, and both throw.
		int selection = (int) Math.round(Math.random() * (this.textures.size() - 1));
		return (a_2)this.textures.get(selection);
	}
	
	public void addTexture(a_2 texture) {
		this.textures.add(texture);
	}
	
	public void clear() {
		if (this.textures != null) {
			this.textures.clear();
			this.textures = null;
		}
	}

}
