/*
 * Entity variant pairing an AndEngine sprite with a texture; both fields start null and are
 * assigned only through their setters.
 */
package doodle.physics.lite.model2;

public class Drawable extends Entity {
	private org.anddev.andengine.b.d.b sprite;
	private org.anddev.andengine.opengl.a.b.e texture;

	public org.anddev.andengine.b.d.b getSprite() {
		return this.sprite;
	}

	public void setSprite(org.anddev.andengine.b.d.b sprite) {
		this.sprite = sprite;
	}

	public void setTexture(org.anddev.andengine.opengl.a.b.e texture) {
		this.texture = texture;
	}
	
}
