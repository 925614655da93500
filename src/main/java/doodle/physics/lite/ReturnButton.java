package doodle.physics.lite;

import org.anddev.andengine.b.d.c;

class ReturnButton extends c {

	final MainMenuScene menuScene;

	ReturnButton(final MainMenuScene instance, final float pX, final float pY, final org.anddev.andengine.opengl.a.b.c pTextureRegion) {
		super(pX, pY, pTextureRegion);
		menuScene = instance;
	}

	/**
	 * Same as PlayButton: gameState is set to 0 before showScene, and every event returns true.
	 */
	@Override
	public boolean a(final org.anddev.andengine.e.a.a_2 event, final float X, final float Y) {
		if (event.g()) {
			menuScene.engine.a(1);
			GameConfig.gameState = 0;
			menuScene.showScene();
		}
		return true;
	}

}
