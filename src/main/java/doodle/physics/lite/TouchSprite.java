/*
 * On a press, hides the scene's overlay, starts the level, then calls the scene's play.
 */
package doodle.physics.lite;

import org.anddev.andengine.b.d.c;

class TouchSprite extends c {

	final GameScene scene;

	TouchSprite(GameScene g, float pX, float pY,
			org.anddev.andengine.opengl.a.b.c t) {
		super(pX, pY, t);
		scene = g;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 p,
			float x, float y) {
		// Start playing on touch down
		if (p.g()) {
			scene.overlay.hide();
			scene.level.startLevel();
			scene.play();
		}
		// Returns true for every event, even when p.g() is false.
		return true;
	}
};
