/*
 * Stand-in for the obfuscated AndEngine WakeLockOptions (GLES1, 2011): only the members this
 * project calls.
 */
package org.anddev.andengine.f.a;

public enum e {
	SCREEN_ON
}
