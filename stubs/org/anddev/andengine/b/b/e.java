/*
 * Stand-in for the obfuscated AndEngine CameraScene (GLES1, 2011): a layered scene that knows its
 * camera; only the members this project calls. No rendering.
 */
package org.anddev.andengine.b.b;

public class e extends f {

	private final org.anddev.andengine.f.b.a_2 camera;

	public e(int pLayerCount, org.anddev.andengine.f.b.a_2 pCamera) {
		super(pLayerCount);
		this.camera = pCamera;
	}
}
