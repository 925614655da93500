package doodle.physics.lite;

import org.anddev.andengine.b.d.c;

class NextLevelButton extends c {

	final MainMenuScene menuScene;

	NextLevelButton(final MainMenuScene instance, final float pX, final float pY, final org.anddev.andengine.opengl.a.b.c pTextureRegion) {
		super(pX, pY, pTextureRegion);
		menuScene = instance;
	}

	@Override
	public boolean a(final org.anddev.andengine.e.a.a_2 event, final float X, final float Y) {
		if (event.g()) {
			menuScene.audio.playSound(2);

			// levelId is capped at 160, and at the cap only the first sound plays. The
			// level is reset, loaded and started before the scene switch, and startGame runs last.
			if (GameConfig.levelId < 160) {

				menuScene.audio.playSound(2);
				menuScene.hide();
				GameConfig.levelId++;
				menuScene.playLevel.reset();
				menuScene.playLevel.loadLevel();
				menuScene.playLevel.buildGameScene();
				menuScene.playLevel.startLevel();
				menuScene.sceneManager.a(menuScene.playLevel.getGameScene(), true, true, true);

				GameConfig.gameState = 2;
				menuScene.playLevel.startGame();
			}

		}
		return true;
	}

}
