/*
 * Stand-in for the obfuscated AndEngine Scene.IOnSceneTouchListener (GLES1, 2011): only the
 * members this project calls. No rendering.
 */
package org.anddev.andengine.b.b;

public interface c {

	/** onSceneTouchEvent */
	boolean a(f pScene, org.anddev.andengine.e.a.a_2 pSceneTouchEvent);
}
