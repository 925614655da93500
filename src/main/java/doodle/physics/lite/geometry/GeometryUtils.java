package doodle.physics.lite.geometry;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.jts.simplify.DouglasPeuckerSimplifier;

/**
 * Conversions between drawn points (pixels), JTS coordinates and Box2D vertices. The scale is 32
 * pixels per metre.
 */
public class GeometryUtils {

	private static final float PIXELS_PER_METRE = 32.0f;

	private GeometryUtils() {
	}

	/**
	 * Coordinates of the points as a closed ring: in metres (divided by 32) when inwards is true,
	 * in pixels otherwise. The first point is repeated at the end unless it is there already.
	 */
	public static Coordinate[] toCoordinates(List points, boolean inwards) {
		float scale = inwards ? PIXELS_PER_METRE : 1.0f;
		List<Coordinate> coords = new ArrayList<Coordinate>();
		Iterator i = points.iterator();
		while (i.hasNext()) {
			Vector2 p = (Vector2) i.next();
			coords.add(new Coordinate(p.x / scale, p.y / scale));
		}
		if (!coords.isEmpty()) {
			Coordinate first = coords.get(0);
			Coordinate last = coords.get(coords.size() - 1);
			if (coords.size() == 1 || first.x != last.x || first.y != last.y) {
				coords.add(new Coordinate(first.x, first.y));
			}
		}
		return coords.toArray(new Coordinate[coords.size()]);
	}

	/**
	 * Douglas-Peucker simplification of a ring. A ring that would fall below four points (a closed
	 * triangle) is returned unchanged.
	 */
	public static Coordinate[] simplify(Coordinate[] coords, double tolerance) {
		if (coords.length < 4) {
			return coords;
		}
		GeometryFactory factory = new GeometryFactory();
		Coordinate[] simplified = DouglasPeuckerSimplifier.simplify(
				factory.createLineString(coords), tolerance).getCoordinates();
		if (simplified.length < 4) {
			return coords;
		}
		return simplified;
	}

	/**
	 * The envelope of the polygon as a rectangle, in the polygon's units (metres).
	 */
	public static org.anddev.andengine.b.f.c getBoundingBox(Polygon polygon) {
		Envelope envelope = polygon.getEnvelopeInternal();
		return new org.anddev.andengine.b.f.c((float) envelope.getMinX(), (float) envelope.getMinY(),
				(float) envelope.getWidth(), (float) envelope.getHeight());
	}

	/**
	 * The centroid of the polygon, in the polygon's units.
	 */
	public static Vector2 getCentroid(Polygon polygon) {
		Point centroid = polygon.getCentroid();
		if (centroid.isEmpty()) {
			return new Vector2();
		}
		return new Vector2((float) centroid.getX(), (float) centroid.getY());
	}

	/**
	 * The vertices of a ring as Vector2s, without the repeated closing point.
	 */
	public static List<Vector2> toVertices(Coordinate[] coords) {
		List<Vector2> vertices = new ArrayList<Vector2>();
		int n = coords.length;
		if (n > 1 && coords[0].x == coords[n - 1].x && coords[0].y == coords[n - 1].y) {
			n--;
		}
		for (int i = 0; i < n; i++) {
			vertices.add(new Vector2((float) coords[i].x, (float) coords[i].y));
		}
		return vertices;
	}

	public static float distance(Vector2 a, Vector2 b) {
		return a.dst(b);
	}
}
