/*
 * Stand-in for the AndEngine IUpdateHandler (GLES1, 2011): something a scene or the engine updates
 * once a frame. No rendering.
 */
package org.anddev.andengine.f.c;

public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);

	void reset();
}
