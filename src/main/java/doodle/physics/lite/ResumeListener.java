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
		// The pause screen returns only if the game was paused and not unlocked.
		if ((GameConfig.paused) && (!GameConfig.unlocked)) {
			gameManager.showPauseScreen();
		}
	}

}
