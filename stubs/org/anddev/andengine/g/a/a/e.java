/*
 * Stand-in for the obfuscated AndEngine FixedStepPhysicsWorld (GLES1, 2011, Box2D extension): only
 * the members this project calls. It steps its world in fixed steps of 1 / stepsPerSecond seconds,
 * as many as the elapsed time holds.
 */
package org.anddev.andengine.g.a.a;

import com.badlogic.gdx.math.Vector2;

public class e extends b {

	private final float stepLength;
	private float accumulator;

	public e(int pStepsPerSecond, Vector2 pGravity, boolean pAllowSleep, int pVelocityIterations,
			int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		this.stepLength = 1.0f / pStepsPerSecond;
	}

	@Override
	void step(float pSecondsElapsed) {
		accumulator += pSecondsElapsed;
		while (accumulator >= stepLength) {
			super.step(stepLength);
			accumulator -= stepLength;
		}
	}

	@Override
	public void reset() {
		super.reset();
		accumulator = 0;
	}
}
