package doodle.physics.lite.sketch;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import doodle.physics.lite.GameConfig;
import doodle.physics.lite.device.AtlasSource;
import doodle.physics.lite.geometry.GeometryUtils;
import doodle.physics.lite.level.scene.TexturePool;
import doodle.physics.lite.model2.Attached;
import doodle.physics.lite.model2.Bounds;
import doodle.physics.lite.model2.Collider;
import doodle.physics.lite.model2.Drawable;
import doodle.physics.lite.model2.Path;
import doodle.physics.lite.model2.Trigger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LinearRing;
import org.locationtech.jts.geom.Polygon;

/**
 * The BodyFactory is responsible for creating the pieces that will be
 * participating in game play: triggers, balls, and polygons created from user
 * drawings.
 * 
 */
public class BodyFactory {

	final float pixelsPerMeter;

	private final FixtureDef polygonFixture;
	private final FixtureDef circleFixture;
	private final FixtureDef staticFixture;

	private final float linearDamping;
	private final float minAreaRatio;

	public BodyFactory() {

		this.pixelsPerMeter = 32.0f;

		this.polygonFixture = org.anddev.andengine.g.a.a.c.a(10.0f,
				0.5f, 1.0f);

		this.circleFixture = org.anddev.andengine.g.a.a.c.a(10.0f,
				0.5f, 1.0f);

		this.staticFixture = org.anddev.andengine.g.a.a.c.a(0f,
				0f, 0f, true);

		this.linearDamping = 0.02f;
		this.minAreaRatio = 0.1f;
	}

	public Trigger createPivotPiece(org.anddev.andengine.g.a.a.b world,
			Vector2 pivot, org.anddev.andengine.opengl.a.b.c texture, boolean hinged,
			boolean motorized, float angularVelocity, float maxTorque) {

		Trigger trigger = new Trigger();
		trigger.setMesh(texture);
		trigger.setEnabled(motorized);
		// The angular velocity is stored in the radius field and the torque in the angle field.
		// createPolygonPiece reads them back in that pairing when it builds a motor.
		if (motorized) {
			trigger.setRadius(angularVelocity);
			trigger.setAngle(maxTorque);
		}

		// The sprite is also used to create the static body of the pivot.
		org.anddev.andengine.b.d.c sprite = new org.anddev.andengine.b.d.c(pivot.x
				- 10.0f, pivot.y - 10.0f, texture);

		trigger.setSprite(sprite);

		Coordinate coords = new Coordinate(pivot.x, pivot.y);
		GeometryFactory geometryFactory = new GeometryFactory();

		trigger.setFilter(geometryFactory.createPoint(coords));

		Body body = org.anddev.andengine.g.a.a.c.a(world,
				sprite, BodyType.StaticBody, this.staticFixture);
		trigger.setBody(body);

		List<org.anddev.andengine.b.f.c> hitRegions = new ArrayList<org.anddev.andengine.b.f.c>();

		// The hit region is 32 by 32, with its top-left corner 4 units left of the pivot and 32
		// units above it.
		org.anddev.andengine.b.f.c hitRegion = new org.anddev.andengine.b.f.c(pivot.x - 4.0f,
				pivot.y - 32.0f, 32.0f, 32.0f);
		hitRegions.add(hitRegion);
		trigger.setItems(hitRegions);

		trigger.setHinged(hinged);

		return trigger;
	}

	/**
	 * No physics body is made here and world is not used; the ball has only a sprite and a hit
	 * region.
	 */
	public Drawable createBallPiece(org.anddev.andengine.g.a.a.b world,
			Vector2 pivot, org.anddev.andengine.opengl.a.b.e textureRegion) {

		Drawable ball = new Drawable();
		ball.setTexture(textureRegion);

		org.anddev.andengine.b.d.b sprite = new org.anddev.andengine.b.d.b(pivot.x - 16.0f,
				pivot.y - 16.0f, textureRegion);
		ball.setSprite(sprite);

		// The region is inset 2 units from the sprite's corner. For example, pivot (100, 100)
		// gives a 28 by 28 region at (86, 86).
		org.anddev.andengine.b.f.c hitRegion = new org.anddev.andengine.b.f.c(pivot.x
				- 16.0f + 2.0f, pivot.y - 16.0f + 2.0f, 28.0f, 28.0f);
		List<org.anddev.andengine.b.f.c> hitRegions = new ArrayList<org.anddev.andengine.b.f.c>();
		hitRegions.add(hitRegion);
		ball.setItems(hitRegions);

		return ball;
	}

	public Attached createDynamicPiece(org.anddev.andengine.g.a.a.b world,
			Vector2 pivot, org.anddev.andengine.opengl.a.b.c texture) {

		Attached attached = new Attached();
		attached.setMesh(texture);

		org.anddev.andengine.b.d.c sprite = new org.anddev.andengine.b.d.c(pivot.x
				- 16.0f, pivot.y - 16.0f, texture);

		Body body = org.anddev.andengine.g.a.a.c.a(world,
				sprite, BodyType.DynamicBody, this.circleFixture);
		// The body uses the circle fixture and a light linear damping of 0.02.
		body.setLinearDamping(this.linearDamping);

		attached.setSprite(sprite);
		attached.setBody(body);

		// The hit region is 24 by 24 and centred on the pivot, so pivot (100, 100) gives a region
		// starting at (88, 88).
		org.anddev.andengine.b.f.c hitRegion = new org.anddev.andengine.b.f.c(pivot.x
				- 12.0f, pivot.y - 12.0f, 24.0f, 24.0f);
		List<org.anddev.andengine.b.f.c> hitRegions = new ArrayList<org.anddev.andengine.b.f.c>();
		hitRegions.add(hitRegion);
		attached.setItems(hitRegions);

		return attached;
	}

	/**
	 * Create a simple polygon piece.
	 * 
	 * @throws AreaTooSmallException
	 *             --- when the area of a polygon is too small.
	 * @throws ThinShapeException
	 *             --- when the polygon is too thin.
	 */
	public Collider createPolygonPiece(org.anddev.andengine.g.a.a.b world,
			AtlasSource atlasSource, Path shape,
			TexturePool texturePool,
			boolean infillEnabled,
			List motorizedTriggers,
			List hingedTriggers)
			throws AreaTooSmallException, ThinShapeException {

		Collider polygon = new Collider();

		// assign a texture to this polygon
		org.anddev.andengine.opengl.a.a_2 textureRegion = texturePool.pickRandom();
		polygon.setLayer(textureRegion);

		// convert the drawn points into coordinates
		boolean inwards = true;
		// Both outlines come from the same points. The inwards one drives the area check, body,
		// hit region, weight and sprite; the other only decides which triggers get joints.
		Coordinate[] metreCoords = GeometryUtils.toCoordinates(shape.getPoints(), inwards);

		inwards = false;
		Coordinate[] pixelCoords = GeometryUtils.toCoordinates(shape.getPoints(), inwards);

		// Simplify tolerance depends on GameConfig.difficulty: 2 gives 0.1, 0 gives 0.3, and any
		// other level gives 0.2.
		double loosePixels = 0.2;
		if (GameConfig.difficulty == 2) {
			loosePixels = 0.1;
		} else if (GameConfig.difficulty == 0) {
			loosePixels = 0.3;
		}

		// Simplify the outlines unless infill is enabled.
		if (!infillEnabled) {
			metreCoords = GeometryUtils.simplify(metreCoords, loosePixels);

			pixelCoords = GeometryUtils.simplify(pixelCoords, loosePixels);
		}

		GeometryFactory geometryFactory = new GeometryFactory();

		// build the outer shape
		LinearRing metreRing = geometryFactory
				.createLinearRing(metreCoords);

		// get the perimeter of the outline
		double perimeter = metreRing.getLength();

		// Both rejections happen before anything is added to the world, so a rejected shape leaves
		// no body or joints behind.
		if (perimeter < 1.0f) {
			throw new AreaTooSmallException();
		}

		Polygon outline = geometryFactory.createPolygon(metreRing, null);

		// The ratio of the area to the perimeter must reach minAreaRatio (0.1). For example, an area
		// of 5 over a perimeter of 100 gives 0.05, which is rejected as thin.
		double density = outline.getArea() / perimeter;
		if (density < minAreaRatio) {
			throw new ThinShapeException();
		}

		// build the inner shape
		LinearRing pixelRing = geometryFactory
				.createLinearRing(pixelCoords);

		Polygon pixelOutline = geometryFactory.createPolygon(pixelRing, null);

		org.anddev.andengine.b.f.c bbox = GeometryUtils
				.getBoundingBox(outline);

		List points = GeometryUtils.toVertices(metreRing.getCoordinates());

		// calculate an initial hit region to grab
		// the user's first hit
		float scale = this.pixelsPerMeter;
		org.anddev.andengine.b.f.c hitRegion = new org.anddev.andengine.b.f.c(bbox.o()
				* scale, bbox.p() * scale, bbox.g() * scale,
				bbox.j() * scale);

		hitRegion.a(0.0f, 0.0f, 0.0f);

		List<org.anddev.andengine.b.f.c> hitRegions = new ArrayList<org.anddev.andengine.b.f.c>();
		hitRegions.add(hitRegion);
		polygon.setItems(hitRegions);

		polygon.setBoundingBox(bbox);
		polygon.setPosition(GeometryUtils.getCentroid(outline));

		// save the points of this polygon
		polygon.setPoints(points);
		polygon.setWeight(outline.getArea());

		boolean success = true;

		// construct the body
		if (success) {

			// perform triangulation on the shape
			org.anddev.andengine.g.a.a.a.a.b triangulator = new org.anddev.andengine.g.a.a.a.a.b();
			// A null triangulation makes the method return null rather than throw, so callers must
			// handle both outcomes.
			List triangles = triangulator.a(points);

			Body body = null;

			// create the body
			if (triangles == null) {
				success = false;
			}

			if (success) {

				if (triangles == null) {
					success = false;
				}
			}

			if (success) {

				// The body must exist before any joint is made, because each joint links a
				// trigger's body to it at that trigger body's world centre.
				body = org.anddev.andengine.g.a.a.c.a(world,
						polygon.getBoundingBox(), triangles, BodyType.DynamicBody, this.polygonFixture);

				body.setLinearDamping(0.1f);

				// Records whether the outline was simplified above.
				if (infillEnabled) {
					polygon.setSimplified(false);
				} else {
					polygon.setSimplified(true);
				}

				polygon.setBody(body);

				// create the joints that connect the pivot
				// triggers and the dynamic polygon
				List<Trigger> triggerGroup = motorizedTriggers;
				// Null triggers and triggers without a body are skipped. A trigger that appears in
				// both lists gets two joints.
				if (triggerGroup != null) {

					Iterator triggers = triggerGroup.iterator();
					while (triggers.hasNext()) {

						Trigger trigger = (Trigger) triggers.next();
						if (trigger == null) {
							continue;
						}

						Body pivot = trigger.getBody();
						if (pivot == null) {
							continue;
						}

						// connect the trigger only if it overlaps
						// the inner shape of this piece
						if (trigger.accepts(pixelOutline)) {
							RevoluteJointDef def = new RevoluteJointDef();
							def.initialize(pivot, body, pivot
									.getWorldCenter());

							// make a motor joint
							if (trigger.isEnabled()) {
								// The motor values come from the angle and radius fields set in
								// createPivotPiece.
								def.maxMotorTorque = trigger.getAngle();
								def.motorSpeed = trigger.getRadius();
								def.enableMotor = true;
							}
							world.a(def);
						}
					}
				}

				// hinged triggers are connected without a motor
				triggerGroup = hingedTriggers;
				if (triggerGroup != null) {

					Iterator triggers = triggerGroup.iterator();
					while (triggers.hasNext()) {

						Trigger trigger = (Trigger) triggers.next();
						if (trigger == null) {
							continue;
						}

						Body pivot = trigger.getBody();
						if (pivot == null) {
							continue;
						}

						if (trigger.accepts(pixelOutline)) {
							RevoluteJointDef def = new RevoluteJointDef();
							def.initialize(pivot, body, pivot
									.getWorldCenter());

							world.a(def);
						}
					}
				}

				// construct the sprite
				int index = 0;
				// Vertices are interleaved as x, y and scaled by 32, so (1.5, 2.0) becomes 48, 64.
				float[] buffer = new float[2 * metreCoords.length];
				for (int i = 0; i < metreCoords.length; i++) {
					Coordinate coordinate = metreCoords[i];
					buffer[index] = (float) (coordinate.x * this.pixelsPerMeter);
					buffer[index + 1] = (float) (coordinate.y * this.pixelsPerMeter);
					index += 2;
				}

				Vector2 position = polygon.getPosition();

				org.anddev.andengine.opengl.a.b.b spriteRegion = org.anddev.andengine.opengl.a.b.d.a(
						atlasSource.getBallSheet(), 0, 0, 128, 128, buffer);

				org.anddev.andengine.b.f.a sprite = new org.anddev.andengine.b.f.a(position.x, position.y,
						buffer, spriteRegion);

				// These are the same start Bounds that LineDrawer applied to the stroke's
				// segments.
				Bounds color = shape.getStart();
				sprite.c(GameConfig.lineWidth);

				sprite.a(color.getLeft(), color.getTop(),
						color.getRight(), color.getBottom());

				polygon.setSprite(sprite);

			}
		}

		if (!success) {
			return null;
		} else {
			return polygon;
		}
	}
}
