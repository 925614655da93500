/*
 * Stand-in for the obfuscated AndEngine PhysicsConnector (GLES1, 2011, Box2D extension): only the
 * members this project calls. After each step it moves its shape to the body (32 pixels per metre,
 * less half the shape's size) and turns it to the body's angle.
 */
package org.anddev.andengine.g.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.b.Shape;

public class d {

	private static final float PIXELS_PER_METRE = 32;

	private final Shape shape;
	private final Body body;
	private final boolean updatePosition;
	private final boolean updateRotation;
	private final float halfWidth;
	private final float halfHeight;

	public d(Shape pShape, Body pBody, boolean pUpdatePosition, boolean pUpdateRotation) {
		this.shape = pShape;
		this.body = pBody;
		this.updatePosition = pUpdatePosition;
		this.updateRotation = pUpdateRotation;
		this.halfWidth = pShape.g() * 0.5f;
		this.halfHeight = pShape.j() * 0.5f;
	}

	public Shape getShape() {
		return shape;
	}

	public Body getBody() {
		return body;
	}

	void update() {
		if (updatePosition) {
			final Vector2 position = body.getPosition();
			shape.d(position.x * PIXELS_PER_METRE - halfWidth, position.y * PIXELS_PER_METRE - halfHeight);
		}
		if (updateRotation) {
			shape.d((float) Math.toDegrees(body.getAngle()));
		}
	}
}
