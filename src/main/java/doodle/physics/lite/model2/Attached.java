package doodle.physics.lite.model2;

/**
 * Entity linked to a sprite, which stays null until setSprite runs.
 */
public class Attached extends Entity {
	private org.anddev.andengine.b.d.c sprite;
	
	public org.anddev.andengine.b.d.c getSprite() {
		return this.sprite;
	}
	
	public void setSprite(org.anddev.andengine.b.d.c sprite) {
		this.sprite = sprite;
	}
}
