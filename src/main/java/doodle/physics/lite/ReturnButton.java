package doodle.physics.lite;

import org.anddev.andengine.b.d.c;

class ReturnButton extends c {

	final MainMenuScene menuScene;

	ReturnButton(final MainMenuScene instance, final float pX, final float pY, final org.anddev.andengine.opengl.a.b.c pTextureRegion) {
		super(pX, pY, pTextureRegion);
		menuScene = instance;
	}

	/**
	 * Same as PlayButton: gameState is set to 0 before hide, and every event returns true.
	 */
	@Override
	public boolean a(final org.anddev.andengine.e.a.a_2 event, final float X, final float Y) {
		if (event.g()) {
			menuScene.audio.playSound(1);
			GameConfig.gameState = 0;
			menuScene.hide();
		}
		return true;
	}

}
