/*
 * Stand-in for the obfuscated AndEngine PhysicsWorld (GLES1, 2011, Box2D extension): only the
 * members this project calls. It wraps a libGDX Box2D World, steps it on each update and then
 * moves the connected shapes. Box2D kills the JVM on use after destroy or dispose, so a destroyed
 * body or joint is never touched again and a disposed world is neither stepped nor changed.
 */
package org.anddev.andengine.g.a.a;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import org.anddev.andengine.f.c.IUpdateHandler;

public class b implements IUpdateHandler {

	static {
		Box2D.init();
	}

	private final World world;
	private final int velocityIterations;
	private final int positionIterations;
	private final List<d> connectors = new ArrayList<d>();
	private boolean disposed;

	protected b(Vector2 pGravity, boolean pAllowSleep, int pVelocityIterations, int pPositionIterations) {
		this.world = new World(pGravity, pAllowSleep);
		this.velocityIterations = pVelocityIterations;
		this.positionIterations = pPositionIterations;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (disposed) {
			return;
		}
		step(pSecondsElapsed);
		updateConnectors();
	}

	void step(float pSecondsElapsed) {
		world.step(pSecondsElapsed, velocityIterations, positionIterations);
	}

	void updateConnectors() {
		for (d connector : new ArrayList<d>(connectors)) {
			connector.update();
		}
	}

	/** reset: nothing native is cleared. */
	@Override
	public void reset() {
	}

	/** reset */
	public void a() {
		reset();
	}

	/** registerPhysicsConnector */
	public void a(d pConnector) {
		connectors.add(pConnector);
	}

	/** unregisterPhysicsConnector */
	public void b(d pConnector) {
		connectors.remove(pConnector);
	}

	/** clearPhysicsConnectors */
	public void b() {
		connectors.clear();
	}

	/** clearForces */
	public void c() {
		if (!disposed) {
			world.clearForces();
		}
	}

	/** dispose */
	public void d() {
		if (!disposed) {
			disposed = true;
			connectors.clear();
			world.dispose();
		}
	}

	/** createJoint */
	public Joint a(JointDef pJointDef) {
		checkNotDisposed();
		return world.createJoint(pJointDef);
	}

	/** destroyJoint; a joint the world no longer holds is left alone */
	public void a(Joint pJoint) {
		if (pJoint != null && !disposed && f().contains(pJoint)) {
			world.destroyJoint(pJoint);
		}
	}

	/**
	 * destroyBody, with its joints; its connectors go too. A body the world no longer holds is
	 * left alone.
	 */
	public void a(Body pBody) {
		if (pBody == null || disposed || !e().contains(pBody)) {
			return;
		}
		for (d connector : new ArrayList<d>(connectors)) {
			if (connector.getBody() == pBody) {
				connectors.remove(connector);
			}
		}
		world.destroyBody(pBody);
	}

	/** getBodies, as they are at the call */
	public List<Body> e() {
		final List<Body> list = new ArrayList<Body>();
		if (!disposed) {
			final Array<Body> bodies = new Array<Body>();
			world.getBodies(bodies);
			for (Body body : bodies) {
				list.add(body);
			}
		}
		return list;
	}

	/** getJoints, as they are at the call */
	public List<Joint> f() {
		final List<Joint> list = new ArrayList<Joint>();
		if (!disposed) {
			final Array<Joint> joints = new Array<Joint>();
			world.getJoints(joints);
			for (Joint joint : joints) {
				list.add(joint);
			}
		}
		return list;
	}

	Body createBody(com.badlogic.gdx.physics.box2d.BodyDef pBodyDef) {
		checkNotDisposed();
		return world.createBody(pBodyDef);
	}

	private void checkNotDisposed() {
		if (disposed) {
			throw new IllegalStateException("The physics world is disposed");
		}
	}
}
