package doodle.physics.lite.sketch;

import com.badlogic.gdx.math.Vector2;

import doodle.physics.lite.model2.Collider;

/**
 * This class is designed to drag a body to the given
 * screen position.
 * 
 */
public class BodyDragger {

	private Vector2 anchor;
	private Collider body;

	public BodyDragger(Vector2 anchor, Collider body) {
		this.anchor = anchor;
		this.body = body;
	}

	/**
	 * Drag the body to the given screen position.
	 * 
	 * @param coords
	 *            the destination.
	 */
	public void dragTo(Vector2 coords) {
		// Does nothing until both anchor and body are set. Velocity is one tenth of the offset, so
		// a target 50 units away gives 5.
		if (body != null && anchor != null) {

			Vector2 velocity = new Vector2((coords.x - anchor.x) / 10.0f,
					(coords.y - anchor.y) / 10.0f);
			body.getBody().setLinearVelocity(velocity);
		}
	}
}
