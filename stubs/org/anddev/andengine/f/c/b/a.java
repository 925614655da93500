/*
 * Stand-in for the obfuscated AndEngine ITimerCallback (GLES1, 2011): only the members this
 * project calls. No rendering.
 */
package org.anddev.andengine.f.c.b;

public interface a {

	/** onTimePassed */
	void a(b pTimerHandler);
}
