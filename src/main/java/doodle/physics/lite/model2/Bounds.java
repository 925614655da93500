/*
 * Mutable rectangle edges, passed to the constructor in left, top, right, bottom order; every edge
 * except bottom can be changed afterwards through its own setter.
 */
package doodle.physics.lite.model2;

public class Bounds {
	private float left;
	private float top;
	private float right;
	private float bottom;
	
	
	
	public Bounds(float left, float top, float right, float bottom) {
		super();
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}
	public float getLeft() {
		return left;
	}
	public void setLeft(float left) {
		this.left = left;
	}
	public float getTop() {
		return top;
	}
	public void setTop(float top) {
		this.top = top;
	}
	public float getRight() {
		return right;
	}
	public void setRight(float right) {
		this.right = right;
	}
	public float getBottom() {
		return bottom;
	}
}
