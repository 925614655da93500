/*
 * Stand-in for the AndEngine TouchOptions (GLES1, 2011): only the members this project calls.
 * Touches are always handled on the main thread here.
 */
package org.anddev.andengine.f.a;

public class TouchOptions {

	private boolean runOnUpdateThread;

	/** setRunOnUpdateThread */
	public TouchOptions a(boolean pRunOnUpdateThread) {
		this.runOnUpdateThread = pRunOnUpdateThread;
		return this;
	}
}
