package doodle.physics.lite;

import org.anddev.andengine.b.d.c;

/**
 * The one button of the end screen: on touch up it releases the screen, which finishes it.
 */
class CongratsButton extends c {

	final Congrats congrats;

	CongratsButton(Congrats congrats, float pX, float pY,
			org.anddev.andengine.opengl.a.b.c pTextureRegion) {
		super(pX, pY, pTextureRegion);
		this.congrats = congrats;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.g()) {
			congrats.releaseResources();
		}
		return true;
	}
}
