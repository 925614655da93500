/*
 * Stand-in for the obfuscated AndEngine Scene.IOnAreaTouchListener (GLES1, 2011): only the
 * members this project calls. No rendering.
 */
package org.anddev.andengine.b.b;

public interface d {

	/** onAreaTouched */
	boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent, a_2 pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY);
}
