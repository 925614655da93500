/*
 * Holds up to six sheets set from outside through setTexture1 to setTexture6, and maps the named
 * getters onto them. getMainSheet and getInterfaceTexture both give sheet 1, getBackgroundTexture
 * and getSubSheet give sheet 2, and the title, ball and menu sheets are 3, 5 and 6. loadTextures
 * copies the sheets that are set into a locked queue. onUpdate of the update handler passes the
 * whole queue to getEngine().g().a of the context. Until init gives a BaseGameActivity, the queue
 * just waits.
 */
package doodle.physics.lite.device;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.f.c.IUpdateHandler;
import org.anddev.andengine.opengl.a.a_2;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * The six shared texture sheets (gfx/gameTextures1..6.png). MenuScenes2 fills them; the other
 * screens cut their regions from them through the named getters. loadTextures queues the sheets
 * and the update handler hands them to the texture manager of the engine of the activity given to
 * init.
 */
public class AtlasSource {

	private static AtlasSource instance = null;

	private Context context;

	private a_2 texture1;
	private a_2 texture2;
	private a_2 texture3;
	private a_2 texture4;
	private a_2 texture5;
	private a_2 texture6;

	/**
	 * Sheets waiting for the engine; every access to it holds its lock.
	 */
	private final List<a_2> queue = new ArrayList<a_2>();

	private final IUpdateHandler updateHandler = new IUpdateHandler() {

		@Override
		public void onUpdate(float pSecondsElapsed) {
			synchronized (queue) {
				// Keeps the sheets queued while there is nothing to send or the context is not a
				// BaseGameActivity, for example before init; they go on a later update.
				if (queue.isEmpty() || !(context instanceof BaseGameActivity)) {
					return;
				}
				((BaseGameActivity) context).getEngine().g().a(queue.toArray(new a_2[queue.size()]));
				queue.clear();
			}
		}

		@Override
		public void reset() {
		}
	};

	private AtlasSource() {
	}

	public static AtlasSource getInstance() {
		if (instance == null) {
			instance = new AtlasSource();
		}
		return instance;
	}

	public void init(Context c) {
		context = c;
	}

	/**
	 * Queues the six sheets for the texture manager.
	 */
	public void loadTextures() {
		synchronized (queue) {
			// A sheet that is not set is skipped rather than queued as null. Calling this twice
			// queues each set sheet twice.
			a_2[] all = { texture1, texture2, texture3, texture4, texture5, texture6 };
			for (int i = 0; i < all.length; i++) {
				if (all[i] != null) {
					queue.add(all[i]);
				}
			}
		}
	}

	public IUpdateHandler getUpdateHandler() {
		return updateHandler;
	}

	/**
	 * Also drops the singleton, so the next getInstance() makes a new one with no sheets and no
	 * context.
	 */
	public void release() {
		synchronized (queue) {
			queue.clear();
		}
		texture1 = null;
		texture2 = null;
		texture3 = null;
		texture4 = null;
		texture5 = null;
		texture6 = null;
		context = null;
		instance = null;
	}

	public a_2 getMainSheet() {
		return texture1;
	}

	public a_2 getInterfaceTexture() {
		return texture1;
	}

	public a_2 getBackgroundTexture() {
		return texture2;
	}

	public a_2 getSubSheet() {
		return texture2;
	}

	public a_2 getTitleSheet() {
		return texture3;
	}

	public a_2 getBallSheet() {
		return texture5;
	}

	public a_2 getMenuSheet() {
		return texture6;
	}

	public a_2 getTexture1() {
		return texture1;
	}

	public void setTexture1(a_2 texture) {
		texture1 = texture;
	}

	public a_2 getTexture2() {
		return texture2;
	}

	public void setTexture2(a_2 texture) {
		texture2 = texture;
	}

	public a_2 getTexture3() {
		return texture3;
	}

	public void setTexture3(a_2 texture) {
		texture3 = texture;
	}

	public a_2 getTexture4() {
		return texture4;
	}

	public void setTexture4(a_2 texture) {
		texture4 = texture;
	}

	public a_2 getTexture5() {
		return texture5;
	}

	public void setTexture5(a_2 texture) {
		texture5 = texture;
	}

	public a_2 getTexture6() {
		return texture6;
	}

	public void setTexture6(a_2 texture) {
		texture6 = texture;
	}
}
