package doodle.physics.lite;

/**
 * Same steps as ResetRunnable, followed by gameManager.scene.onButtonF() (back to the main menu).
 */
class FullResetRunnable implements Runnable {

	final PlayLevel gameManager;

	FullResetRunnable(final PlayLevel instance) {
		gameManager = instance;
	}

	@Override
	public void run() {

		if (GameConfig.levelMenuShown) {
			gameManager.hub.getGameScene().b();
		}

		GameConfig.levelMenuShown = false;
		GameConfig.levelRunning = false;

		gameManager.reset();
		gameManager.menuScene.b();

		gameManager.scene.onButtonF();
	}

}
