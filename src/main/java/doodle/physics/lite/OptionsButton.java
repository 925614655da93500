package doodle.physics.lite;

import org.anddev.andengine.b.d.c;

class OptionsButton extends c {

	final MainMenuScene menuScene;

	OptionsButton(final MainMenuScene instance, final float pX, final float pY, final org.anddev.andengine.opengl.a.b.c pTextureRegion) {
		super(pX, pY, pTextureRegion);
		menuScene = instance;
	}

	@Override
	public boolean a(final org.anddev.andengine.e.a.a_2 event, final float X, final float Y) {
		if (event.g()) {
			// Same steps as HelpButton. hide runs while gameState still holds its previous
			// value.
			menuScene.audio.playSound(2);
			menuScene.hide();
			GameConfig.gameState = 2;
			menuScene.playLevel.replayLevel();
		}
		return true;
	}

}
