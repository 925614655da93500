/*
 * Stand-in for the obfuscated AndEngine Scene (GLES1, 2011, numbered layers): only the members
 * this project calls. No rendering. Its layers are plain entities attached to it; it keeps its
 * touch areas, update handlers, touch listeners and one child scene.
 */
package org.anddev.andengine.b.b;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.b.Entity;
import org.anddev.andengine.b.Shape;
import org.anddev.andengine.f.c.IUpdateHandler;

public class f extends Entity {

	private final Entity[] layers;
	private final List<a_2> touchAreas = new ArrayList<a_2>();
	private final List<IUpdateHandler> updateHandlers = new ArrayList<IUpdateHandler>();
	private c sceneTouchListener;
	private d areaTouchListener;
	private boolean backgroundEnabled = true;
	private org.anddev.andengine.b.b.a.a background;

	private f childScene;
	private boolean childModalUpdate;
	private boolean childModalTouch;

	public f(int pLayerCount) {
		layers = new Entity[pLayerCount];
		for (int i = 0; i < pLayerCount; i++) {
			layers[i] = new Entity();
			b(layers[i]);
		}
	}

	/** getLayer */
	public Entity b(int pIndex) {
		return layers[pIndex];
	}

	/** getTopLayer */
	public Entity r() {
		return layers[layers.length - 1];
	}

	/** setBackgroundEnabled */
	public void a(boolean pEnabled) {
		this.backgroundEnabled = pEnabled;
	}

	/** setBackground */
	public void a(org.anddev.andengine.b.b.a.a pBackground) {
		this.background = pBackground;
	}

	/** registerTouchArea; an area registered twice keeps one entry */
	public void a(a_2 pTouchArea) {
		if (!touchAreas.contains(pTouchArea)) {
			touchAreas.add(pTouchArea);
		}
	}

	/** unregisterTouchArea */
	public boolean b(a_2 pTouchArea) {
		return touchAreas.remove(pTouchArea);
	}

	/** clearTouchAreas */
	public void c() {
		touchAreas.clear();
	}

	/** registerUpdateHandler */
	public void a(IUpdateHandler pUpdateHandler) {
		updateHandlers.add(pUpdateHandler);
	}

	/** clearUpdateHandlers */
	public void t() {
		updateHandlers.clear();
	}

	/** setOnSceneTouchListener */
	public void a(c pListener) {
		this.sceneTouchListener = pListener;
	}

	/** setOnAreaTouchListener */
	public void a(d pListener) {
		this.areaTouchListener = pListener;
	}

	/** setChildScene(scene, modalDraw, modalUpdate, modalTouch) */
	public void a(f pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
		this.childScene = pChildScene;
		this.childModalUpdate = pModalUpdate;
		this.childModalTouch = pModalTouch;
	}

	/** clearChildScene */
	public void b() {
		this.childScene = null;
	}

	/** clearEntityModifiers: this stand-in has no modifiers, so there is nothing to clear. */
	public void u() {
	}

	/** reset: also clears the child scene. */
	@Override
	public void a() {
		super.a();
		b();
	}

	public f getChildScene() {
		return childScene;
	}

	/**
	 * One frame: the update handlers (unless a child scene set with modalUpdate pauses them), then
	 * the child scene.
	 */
	public void onUpdate(float pSecondsElapsed) {
		final f child = childScene;
		if (child == null || !childModalUpdate) {
			for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(updateHandlers)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		if (child != null) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * A touch in camera coordinates: the child scene first (a modal-touch child ends it), then the
	 * touch areas, last registered first, then the scene-touch listener.
	 */
	public boolean onSceneTouchEvent(org.anddev.andengine.e.a.a_2 pSceneTouchEvent) {
		final f child = childScene;
		if (child != null) {
			if (child.onSceneTouchEvent(pSceneTouchEvent)) {
				return true;
			}
			if (childModalTouch) {
				return false;
			}
		}
		final float x = pSceneTouchEvent.b();
		final float y = pSceneTouchEvent.c();
		final List<a_2> areas = new ArrayList<a_2>(touchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			final a_2 area = areas.get(i);
			if (!(area instanceof Shape) || !((Shape) area).contains(x, y)) {
				continue;
			}
			final float localX = x - ((Shape) area).getX();
			final float localY = y - ((Shape) area).getY();
			if (area.a(pSceneTouchEvent, localX, localY)) {
				return true;
			}
			if (areaTouchListener != null && areaTouchListener.a(pSceneTouchEvent, area, localX, localY)) {
				return true;
			}
		}
		return sceneTouchListener != null && sceneTouchListener.a(this, pSceneTouchEvent);
	}
}
