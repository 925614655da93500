/*
 * Stand-in for the obfuscated AndEngine EngineOptions.ScreenOrientation (GLES1, 2011): only the
 * members this project calls.
 */
package org.anddev.andengine.f.a;

public enum a_2 {
	LANDSCAPE
}
