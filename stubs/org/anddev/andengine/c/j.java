/*
 * Stand-in for the obfuscated AndEngine HorizontalAlign (GLES1, 2011): only the members this
 * project calls. No rendering.
 */
package org.anddev.andengine.c;

public enum j {
	CENTER
}
