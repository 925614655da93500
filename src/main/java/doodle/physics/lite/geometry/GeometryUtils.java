package doodle.physics.lite.geometry;

import com.a.a.b.v;
import com.a.a.b.w;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.Point;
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
	public static w[] toCoordinates(List points, boolean inwards) {
		float scale = inwards ? PIXELS_PER_METRE : 1.0f;
		List<w> coords = new ArrayList<w>();
		Iterator i = points.iterator();
		while (i.hasNext()) {
			Vector2 p = (Vector2) i.next();
			coords.add(new w(p.x / scale, p.y / scale));
		}
		if (!coords.isEmpty()) {
			w first = coords.get(0);
			w last = coords.get(coords.size() - 1);
			if (coords.size() == 1 || first.a != last.a || first.b != last.b) {
				coords.add(new w(first.a, first.b));
			}
		}
		return coords.toArray(new w[coords.size()]);
	}

	/**
	 * Douglas-Peucker simplification of a ring. A ring that would fall below four points (a closed
	 * triangle) is returned unchanged.
	 */
	public static w[] simplify(w[] coords, double tolerance) {
		if (coords.length < 4) {
			return coords;
		}
		GeometryFactory factory = new GeometryFactory();
		Coordinate[] simplified = DouglasPeuckerSimplifier.simplify(
				factory.createLineString(toJts(coords)), tolerance).getCoordinates();
		if (simplified.length < 4) {
			return coords;
		}
		w[] result = new w[simplified.length];
		for (int i = 0; i < simplified.length; i++) {
			result[i] = new w(simplified[i].x, simplified[i].y);
		}
		return result;
	}

	/**
	 * The envelope of the polygon as a rectangle, in the polygon's units (metres).
	 */
	public static org.anddev.andengine.b.f.c getBoundingBox(v polygon) {
		w[] coords = polygon.e();
		double minX = Double.MAX_VALUE;
		double minY = Double.MAX_VALUE;
		double maxX = -Double.MAX_VALUE;
		double maxY = -Double.MAX_VALUE;
		for (int i = 0; i < coords.length; i++) {
			minX = Math.min(minX, coords[i].a);
			minY = Math.min(minY, coords[i].b);
			maxX = Math.max(maxX, coords[i].a);
			maxY = Math.max(maxY, coords[i].b);
		}
		if (coords.length == 0) {
			minX = minY = maxX = maxY = 0;
		}
		return new org.anddev.andengine.b.f.c((float) minX, (float) minY,
				(float) (maxX - minX), (float) (maxY - minY));
	}

	/**
	 * The centroid of the polygon, in the polygon's units.
	 */
	public static Vector2 getCentroid(v polygon) {
		GeometryFactory factory = new GeometryFactory();
		Point centroid = factory.createPolygon(toJts(polygon.e())).getCentroid();
		if (centroid.isEmpty()) {
			return new Vector2();
		}
		return new Vector2((float) centroid.getX(), (float) centroid.getY());
	}

	/**
	 * The vertices of a ring as Vector2s, without the repeated closing point.
	 */
	public static List<Vector2> toVertices(w[] coords) {
		List<Vector2> vertices = new ArrayList<Vector2>();
		int n = coords.length;
		if (n > 1 && coords[0].a == coords[n - 1].a && coords[0].b == coords[n - 1].b) {
			n--;
		}
		for (int i = 0; i < n; i++) {
			vertices.add(new Vector2((float) coords[i].a, (float) coords[i].b));
		}
		return vertices;
	}

	public static float distance(Vector2 a, Vector2 b) {
		return a.dst(b);
	}

	private static Coordinate[] toJts(w[] coords) {
		Coordinate[] jts = new Coordinate[coords.length];
		for (int i = 0; i < coords.length; i++) {
			jts[i] = new Coordinate(coords[i].a, coords[i].b);
		}
		return jts;
	}
}
