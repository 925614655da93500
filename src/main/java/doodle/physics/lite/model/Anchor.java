/*
 * Mutable holder for a joint anchor decoded by LevelParser: a position plus an optional lower and
 * upper limit. The limits default to 0, and the parser sets them only when limited is true, so
 * they carry meaning only then.
 */
package doodle.physics.lite.model;

import com.badlogic.gdx.math.Vector2;

/**
 * anchor model used for level creation
 */
public class Anchor {

	private Vector2 position;

	private boolean limited = false;

	private float lowerLimit = 0f;

	private float upperLimit = 0f;

	public Vector2 getPosition() {
		return position;
	}

	public void setPosition(Vector2 position) {
		this.position = position;
	}

	public boolean isLimited() {
		return limited;
	}

	public void setLimited(boolean limited) {
		this.limited = limited;
	}

	public float getLowerLimit() {
		return lowerLimit;
	}

	public void setLowerLimit(float lowerLimit) {
		this.lowerLimit = lowerLimit;
	}

	public float getUpperLimit() {
		return upperLimit;
	}

	public void setUpperLimit(float upperLimit) {
		this.upperLimit = upperLimit;
	}

}
