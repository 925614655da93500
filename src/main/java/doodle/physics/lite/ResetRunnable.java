package doodle.physics.lite;

class ResetRunnable implements Runnable {

	final PlayLevel gameManager;

	ResetRunnable(final PlayLevel instance) {
		gameManager = instance;
	}

	@Override
	public void run() {

		// Checked before the flag is cleared below. Reversing the order would skip this call.
		if (GameConfig.unlocked) {
			gameManager.hub.getGameScene().b();
		}

		GameConfig.unlocked = false;
		GameConfig.paused = false;
		gameManager.reset();
		gameManager.engine.b();
	}

}
