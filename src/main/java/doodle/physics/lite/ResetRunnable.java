/*
 * When levelMenuShown is set, first calls b() on the hub's game scene. Then clears both level
 * flags, resets gameManager and calls menuScene.b().
 */
package doodle.physics.lite;

class ResetRunnable implements Runnable {

	final PlayLevel gameManager;

	ResetRunnable(final PlayLevel instance) {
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
	}

}
