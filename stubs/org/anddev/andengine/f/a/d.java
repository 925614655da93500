/*
 * Stand-in for the obfuscated AndEngine EngineOptions (GLES1, 2011): only the members this project
 * calls. No rendering.
 */
package org.anddev.andengine.f.a;

public class d {

	private final boolean fullscreen;
	private final a_2 screenOrientation;
	private final org.anddev.andengine.f.a.a.c resolutionPolicy;
	private final org.anddev.andengine.f.b.a_2 camera;
	private final TouchOptions touchOptions = new TouchOptions();
	private final RenderOptions renderOptions = new RenderOptions();
	private boolean needsSound;
	private e wakeLockOptions;

	public d(boolean pFullscreen, a_2 pScreenOrientation, org.anddev.andengine.f.a.a.c pResolutionPolicy,
			org.anddev.andengine.f.b.a_2 pCamera) {
		this.fullscreen = pFullscreen;
		this.screenOrientation = pScreenOrientation;
		this.resolutionPolicy = pResolutionPolicy;
		this.camera = pCamera;
	}

	/** getTouchOptions */
	public TouchOptions a() {
		return touchOptions;
	}

	/** getRenderOptions */
	public RenderOptions b() {
		return renderOptions;
	}

	/** setNeedsSound */
	public d a(boolean pNeedsSound) {
		// Only stored in this stub; nothing reads it, whereas AndEngine's engine creates a sound
		// manager when it is set.
		this.needsSound = pNeedsSound;
		return this;
	}

	/** setWakeLockOptions */
	public d a(e pWakeLockOptions) {
		this.wakeLockOptions = pWakeLockOptions;
		return this;
	}

	public org.anddev.andengine.f.b.a_2 getCamera() {
		return camera;
	}
}
