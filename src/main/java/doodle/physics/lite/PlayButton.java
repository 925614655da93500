/*
 * Touch handler for a menu sprite: when event.g() is true it plays sound 1 and sets gameState to 0
 * before menuScene.hide(); it returns true for every event.
 */
package doodle.physics.lite;

import org.anddev.andengine.b.d.c;

class PlayButton extends c {

	final MainMenuScene menuScene;

	PlayButton(final MainMenuScene instance, final float pX, final float pY, final org.anddev.andengine.opengl.a.b.c pTextureRegion) {
		super(pX, pY, pTextureRegion);
		menuScene = instance;
	}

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
