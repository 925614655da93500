/*
 * Stand-in for the obfuscated AndEngine Rectangle (GLES1, 2011): only the members this project
 * calls. No rendering.
 */
package org.anddev.andengine.b.f;

import org.anddev.andengine.b.Shape;

public class c extends Shape {

	public c(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	/** collidesWith: the two boxes overlap (rotation ignored) */
	public boolean a(c pOther) {
		return o() < pOther.o() + pOther.g() && pOther.o() < o() + g()
				&& p() < pOther.p() + pOther.j() && pOther.p() < p() + j();
	}

	/** getX */
	public float o() {
		return getX();
	}

	/** getY */
	public float p() {
		return getY();
	}
}
