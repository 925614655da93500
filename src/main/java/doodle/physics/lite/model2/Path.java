/*
 * Ordered list of Vector2 points with start and end Bounds and closed and finished flags; points
 * are kept in the order addPoint is called and read back by index.
 */
package doodle.physics.lite.model2;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class Path {
	private List points = new ArrayList();
	private Bounds start;
	private Bounds end;
	private boolean closed;
	private boolean finished;
	
	public Path(Bounds startPosition) {
		this.start = startPosition;
	}
	
	public List getPoints() {
		return this.points;
	}
	
	public void addPoint(Vector2 point) {
		this.points.add(point);
	}
	
	public void setStart(Bounds start) {
		this.start = start;
	}
	
	public void setEnd(Bounds end) {
		this.end = end;
	}

	public boolean isEmpty() {
		return this.points.isEmpty();
	}
	
	public int getPointCount() {
		return this.points.size();
	}

	/**
	 * Both end accessors index straight into the list, so on an empty path they throw
	 * IndexOutOfBoundsException; check isEmpty first.
	 */
	public Vector2 getFirstPoint() {
		return (Vector2)this.points.get(0);
	}

	public Vector2 getLastPoint() {
		return (Vector2)this.points.get(this.points.size()-1);
	}
	
	public boolean isClosed() {
		return this.closed;
	}
	
	/**
	 * Returns the same path so the call can be chained.
	 */
	public Path close() {
		this.closed = true;
		return this;
	}
	
	public void finish() {
		this.finished = true;
	}

	public Bounds getStart() {
		return start;
	}	
}
