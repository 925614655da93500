package doodle.physics.lite;

/**
 * Same steps as ResetRunnable, followed by gameManager.scene.b().
 */
class FullResetRunnable implements Runnable {

	final PlayLevel gameManager;

	FullResetRunnable(final PlayLevel instance) {
		gameManager = instance;
	}

	@Override
	public void run() {

		if (GameConfig.unlocked) {
			gameManager.hub.g().b();
		}

		GameConfig.unlocked = false;
		GameConfig.paused = false;

		gameManager.reset();
		gameManager.engine.b();

		gameManager.scene.b();
	}

}
