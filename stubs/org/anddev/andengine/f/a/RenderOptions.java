/*
 * Stand-in for the AndEngine RenderOptions (GLES1, 2011): only the members this project calls.
 * No rendering.
 */
package org.anddev.andengine.f.a;

public class RenderOptions {

	private boolean disableExtensionVertexBufferObjects;

	/** disableExtensionVertexBufferObjects */
	public RenderOptions a() {
		this.disableExtensionVertexBufferObjects = true;
		return this;
	}
}
