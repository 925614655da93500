/*
 * Stand-in for the obfuscated AndEngine GravityInitializer (GLES1, 2011): only the members this
 * project calls. No rendering.
 */
package org.anddev.andengine.b.a.a;

public class g {
}
