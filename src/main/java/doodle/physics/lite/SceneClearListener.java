package doodle.physics.lite;

import org.anddev.andengine.f.c.b.a;
import org.anddev.andengine.f.c.b.b;

class SceneClearListener implements a {

	final PlayLevel gameManager;

	SceneClearListener(final PlayLevel instance) {
		gameManager = instance;
	}

	/**
	 * Forwards every event to gameManager.menu.postUiUpdate() and ignores the event itself.
	 */
	@Override
	public void a(b event) {

		gameManager.menu.postUiUpdate();
	}

}
