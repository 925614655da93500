package doodle.physics.lite.model2;

/**
 * Entity linked to an owner, which stays null until setOwner runs.
 */
public class Attached extends Entity {
	private org.anddev.andengine.b.d.c owner;
	
	public org.anddev.andengine.b.d.c getOwner() {
		return this.owner;
	}
	
	public void setOwner(org.anddev.andengine.b.d.c owner) {
		this.owner = owner;
	}
}
