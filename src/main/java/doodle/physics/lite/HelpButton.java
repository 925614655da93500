/*
 * Touch handler for a menu sprite: when event.g() is true it plays sound 2, hides menuScene and
 * replays the level; it returns true for every event.
 */
package doodle.physics.lite;

import org.anddev.andengine.b.d.c;

class HelpButton extends c {

	final MainMenuScene menuScene;

	HelpButton(final MainMenuScene instance, final float pX, final float pY, final org.anddev.andengine.opengl.a.b.c pTextureRegion) {
		super(pX, pY, pTextureRegion);
		menuScene = instance;
	}

	@Override
	public boolean a(final org.anddev.andengine.e.a.a_2 event, final float X, final float Y) {
		if (event.g()) {

			// Matches OptionsButton step for step. gameState becomes 2 only after hide has
			// run.
			menuScene.audio.playSound(2);
			menuScene.hide();
			GameConfig.gameState = 2;
			menuScene.playLevel.replayLevel();
		}
		return true;
	}

}
