/*
 * Stand-in for the obfuscated AndEngine BufferObjectManager (GLES1, 2011): only the members this
 * project calls. No rendering; it keeps the buffer objects handed to it for unloading.
 */
package org.anddev.andengine.opengl.e;

import java.util.ArrayList;
import java.util.List;

public class b {

	private static final b ACTIVE = new b();

	private final List<Object> unloaded = new ArrayList<Object>();

	/** getActiveInstance */
	public static b a() {
		return ACTIVE;
	}

	/** unloadBufferObject */
	public void b(Object pBufferObject) {
		unloaded.add(pBufferObject);
	}
}
