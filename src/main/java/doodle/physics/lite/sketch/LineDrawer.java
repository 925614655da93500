package doodle.physics.lite.sketch;

import com.badlogic.gdx.math.Vector2;

import doodle.physics.lite.GameConfig;
import doodle.physics.lite.geometry.GeometryUtils;
import doodle.physics.lite.level.scene.LevelScene;
import doodle.physics.lite.model2.Bounds;
import doodle.physics.lite.model2.Path;

/**
 * The LineDrawer is responsible for drawing the shapes
 * from the user's finger motions: while dragging, draw
 * connecting lines; when finished, close the shape.
 * 
 */
public class LineDrawer {

	private Path stroke;

	private org.anddev.andengine.b.b.f layer;

	public LineDrawer(org.anddev.andengine.b.b.f layer) {

		// One random color is picked per stroke and reused for every segment; the palette object
		// is not kept.
		PaletteColors colors = new PaletteColors();
		Bounds bounds = colors.randomColor();

		this.stroke = new Path(bounds);
		this.stroke.setEnd(bounds);

		colors.clear();

		this.layer = layer;
	}

	public int getPointCount() {
		return (this.stroke != null) ? this.stroke.getPointCount() : 0;
	}

	/**
	 * Must not be called after release(), which nulls the stroke and the layer.
	 */
	public Path finishStroke(org.anddev.andengine.opengl.a.b.c line) {

		Vector2 first = this.stroke.getFirstPoint();
		Vector2 last = this.stroke.getLastPoint();

		// draw a connecting line from the last point back to the first point
		Bounds bound = this.stroke.getStart();

		org.anddev.andengine.b.f.b path = new org.anddev.andengine.b.f.b(last.x, last.y,
				first.x, first.y, line);

		path.a(bound.getLeft(), bound.getTop(), bound.getRight(),
				bound.getBottom());

		this.layer.b(LevelScene.layerCenter)
				.b(path);

		// Close the path by repeating the first point when it has
		// more than two points.
		if (this.stroke.getPointCount() > 2) {
			// With two or fewer points no copy of the first point is appended.
			this.stroke.addPoint(this.stroke.getFirstPoint());
		}

		this.stroke.close();
		this.stroke.finish();

		return this.stroke;
	}

	public void addPoint(float x, float y, org.anddev.andengine.opengl.a.b.c line) {

		// Points that arrive after the stroke is closed are ignored. The first point is stored
		// without drawing a segment.
		if (!this.stroke.isClosed()) {

			Vector2 point = new Vector2(x, y);

			// only add a point once it is far enough from the
			// previous one
			if (!this.stroke.isEmpty()) {

				Vector2 prev = this.stroke.getLastPoint();
				float gap = GeometryUtils.distance(prev, point);

				// The test is strictly greater than 10, so a move of exactly 10 units is dropped
				// and every stored segment is longer than 10.
				if (gap > 10.0f) {

					// draw a line between the last point and
					// the current point
					org.anddev.andengine.b.f.b path = new org.anddev.andengine.b.f.b(prev.x, prev.y,
							x, y, line);

					Bounds bound = this.stroke.getStart();

					path.a(bound.getLeft(), bound.getTop(),
							bound.getRight(), bound.getBottom());

					path.c(GameConfig.lineWidth);

					this.layer.b(LevelScene.layerCenter)
							.b(path);

					this.stroke.addPoint(point);
				}

			} else {
				this.stroke.addPoint(point);
			}
		}
	}

	public void release() {
		this.stroke = null;
		this.layer = null;
	}

}
