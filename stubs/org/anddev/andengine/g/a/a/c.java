/*
 * Stand-in for the obfuscated AndEngine PhysicsFactory (GLES1, 2011, Box2D extension): only the
 * members this project calls. 32 pixels per metre.
 */
package org.anddev.andengine.g.a.a;

import java.util.List;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.anddev.andengine.b.Shape;

public class c {

	private static final float PIXELS_PER_METRE = 32;
	/**
	 * A triangle becomes a fixture only with twice its area and each side at least these, in the
	 * caller's units: Box2D fails on polygons whose points (nearly) coincide.
	 */
	private static final float MIN_DOUBLE_AREA = 1e-4f;
	private static final float MIN_SIDE = 0.005f;

	static {
		Box2D.init();
	}

	private c() {
	}

	/** createFixtureDef */
	public static FixtureDef a(float pDensity, float pElasticity, float pFriction) {
		return a(pDensity, pElasticity, pFriction, false);
	}

	/** createFixtureDef */
	public static FixtureDef a(float pDensity, float pElasticity, float pFriction, boolean pSensor) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		fixtureDef.isSensor = pSensor;
		return fixtureDef;
	}

	/** createBoxBody: a box the shape's size at the shape's centre, both in pixels / 32 */
	public static Body a(b pPhysicsWorld, Shape pShape, BodyType pBodyType, FixtureDef pFixtureDef) {
		final Body body = pPhysicsWorld.createBody(bodyDef(pShape, pBodyType, PIXELS_PER_METRE));
		final PolygonShape box = new PolygonShape();
		box.setAsBox(pShape.g() * 0.5f / PIXELS_PER_METRE, pShape.j() * 0.5f / PIXELS_PER_METRE);
		addFixture(body, box, pFixtureDef);
		return body;
	}

	/**
	 * createTrianglulatedBody: a body at the shape's centre with one polygon fixture per
	 * non-degenerate triangle (every three vertices), relative to that centre. Centre and vertices
	 * stay in the units the caller passes.
	 */
	public static Body a(b pPhysicsWorld, Shape pShape, List pTriangles, BodyType pBodyType,
			FixtureDef pFixtureDef) {
		final BodyDef bodyDef = bodyDef(pShape, pBodyType, 1);
		final Vector2 centre = bodyDef.position;
		final Body body = pPhysicsWorld.createBody(bodyDef);
		for (int i = 0; i + 2 < pTriangles.size(); i += 3) {
			final Vector2[] triangle = new Vector2[3];
			for (int j = 0; j < 3; j++) {
				final Vector2 vertex = (Vector2) pTriangles.get(i + j);
				triangle[j] = new Vector2(vertex.x - centre.x, vertex.y - centre.y);
			}
			final float doubleArea = Math.abs((triangle[1].x - triangle[0].x) * (triangle[2].y - triangle[0].y)
					- (triangle[2].x - triangle[0].x) * (triangle[1].y - triangle[0].y));
			if (doubleArea < MIN_DOUBLE_AREA || triangle[0].dst(triangle[1]) < MIN_SIDE
					|| triangle[1].dst(triangle[2]) < MIN_SIDE || triangle[2].dst(triangle[0]) < MIN_SIDE) {
				continue;
			}
			final PolygonShape polygon = new PolygonShape();
			polygon.set(triangle);
			addFixture(body, polygon, pFixtureDef);
		}
		return body;
	}

	private static BodyDef bodyDef(Shape pShape, BodyType pBodyType, float pUnitsPerMetre) {
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set((pShape.getX() + pShape.g() * 0.5f) / pUnitsPerMetre,
				(pShape.getY() + pShape.j() * 0.5f) / pUnitsPerMetre);
		bodyDef.angle = (float) Math.toRadians(pShape.getRotation());
		return bodyDef;
	}

	private static void addFixture(Body pBody, PolygonShape pPolygon, FixtureDef pFixtureDef) {
		pFixtureDef.shape = pPolygon;
		pBody.createFixture(pFixtureDef);
		// The fixture keeps its own copy: the shape is freed and no longer left in the def.
		pFixtureDef.shape = null;
		pPolygon.dispose();
	}
}
