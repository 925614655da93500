/*
 * Stand-in for the obfuscated AndEngine Scene.ITouchArea (GLES1, 2011): only the members this
 * project calls. No rendering.
 */
package org.anddev.andengine.b.b;

public interface a_2 {

	/** onAreaTouched, with the touch point relative to the area's top left corner */
	boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
