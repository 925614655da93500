/*
 * Stand-in for the obfuscated AndEngine TimerHandler (GLES1, 2011): only the members this project
 * calls. No rendering. Calls its callback once the given seconds have passed; with autoReset, every
 * time they pass again.
 */
package org.anddev.andengine.f.c.b;

import org.anddev.andengine.f.c.IUpdateHandler;

public class b implements IUpdateHandler {

	private final float seconds;
	private final boolean autoReset;
	private final a callback;
	private float elapsed;
	private boolean triggered;

	public b(float pSeconds, a pCallback) {
		this(pSeconds, false, pCallback);
	}

	public b(float pSeconds, boolean pAutoReset, a pCallback) {
		this.seconds = pSeconds;
		this.autoReset = pAutoReset;
		this.callback = pCallback;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (autoReset) {
			elapsed += pSecondsElapsed;
			while (elapsed >= seconds) {
				elapsed -= seconds;
				callback.a(this);
			}
		} else if (!triggered) {
			elapsed += pSecondsElapsed;
			if (elapsed >= seconds) {
				triggered = true;
				callback.a(this);
			}
		}
	}

	@Override
	public void reset() {
		elapsed = 0;
		triggered = false;
	}
}
