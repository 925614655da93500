package doodle.physics.lite;

import org.anddev.andengine.f.c.b.a;
import org.anddev.andengine.f.c.b.b;

class ResumeListener implements a {

	final PlayLevel gameManager;

	ResumeListener(final PlayLevel instance) {
		gameManager = instance;
	}

	@Override
	public void a(b event) {
		// The sweep runs only while a level runs and its pause menu is not shown.
		if ((GameConfig.levelRunning) && (!GameConfig.levelMenuShown)) {
			gameManager.runSweep();
		}
	}

}
