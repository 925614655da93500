/*
 * Stand-in for the AndEngine Shape (GLES1, 2011): position, size, rotation and colour of an
 * entity that can be touched; only the members this project calls. No rendering.
 */
package org.anddev.andengine.b;

public abstract class Shape extends Entity implements org.anddev.andengine.b.b.a_2 {

	private final float initialX;
	private final float initialY;
	private float x;
	private float y;
	private final float width;
	private final float height;
	private float rotation;
	private float red = 1;
	private float green = 1;
	private float blue = 1;
	private float alpha = 1;

	protected Shape(float pX, float pY, float pWidth, float pHeight) {
		this.initialX = pX;
		this.initialY = pY;
		this.x = pX;
		this.y = pY;
		this.width = pWidth;
		this.height = pHeight;
	}

	/** setPosition */
	public void d(float pX, float pY) {
		this.x = pX;
		this.y = pY;
	}

	/** setRotation, in degrees */
	public void d(float pRotation) {
		this.rotation = pRotation;
	}

	/** getWidth */
	public float g() {
		return width;
	}

	/** getHeight */
	public float j() {
		return height;
	}

	/** setColor */
	public void a(float pRed, float pGreen, float pBlue) {
		this.red = pRed;
		this.green = pGreen;
		this.blue = pBlue;
	}

	/** setColor with alpha */
	public void a(float pRed, float pGreen, float pBlue, float pAlpha) {
		a(pRed, pGreen, pBlue);
		this.alpha = pAlpha;
	}

	/** onAreaTouched: not handled unless a subclass says so. */
	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		return false;
	}

	/** reset: back to the first position, no rotation, white. */
	@Override
	public void a() {
		super.a();
		d(initialX, initialY);
		d(0f);
		a(1, 1, 1, 1);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getRotation() {
		return rotation;
	}

	/** Whether a point in scene coordinates lies within x, y, width, height (rotation ignored). */
	public boolean contains(float pX, float pY) {
		return pX >= x && pX <= x + width && pY >= y && pY <= y + height;
	}
}
