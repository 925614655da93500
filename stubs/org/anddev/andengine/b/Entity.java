/*
 * Stand-in for the AndEngine Entity (GLES1, 2011), which the project reaches as a scene's layers
 * and as the base of everything it attaches: only the members this project calls. No rendering.
 */
package org.anddev.andengine.b;

import java.util.ArrayList;
import java.util.List;

public class Entity {

	private final List<Entity> children = new ArrayList<Entity>();
	private Entity parent;

	/** attachChild */
	public void b(Entity pChild) {
		if (pChild.parent != null) {
			pChild.parent.c(pChild);
		}
		children.add(pChild);
		pChild.parent = this;
	}

	/** detachChild */
	public boolean c(Entity pChild) {
		final boolean removed = children.remove(pChild);
		if (removed) {
			pChild.parent = null;
		}
		return removed;
	}

	/** detachChildren */
	public void s() {
		for (Entity child : children) {
			child.parent = null;
		}
		children.clear();
	}

	/** reset */
	public void a() {
		for (Entity child : new ArrayList<Entity>(children)) {
			child.a();
		}
	}

	public int getChildCount() {
		return children.size();
	}

	public Entity getChild(int pIndex) {
		return children.get(pIndex);
	}
}
