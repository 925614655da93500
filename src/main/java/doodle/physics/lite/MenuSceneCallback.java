package doodle.physics.lite;

import org.anddev.andengine.f.c.b.a;
import org.anddev.andengine.f.c.b.b;

/**
 * Timer callback: calls s() on layer 2 of the menu scene, then leaves the game.
 */
class MenuSceneCallback implements a {

	private final MenuLevelButton button;
	
	MenuSceneCallback(MenuLevelButton button) {
		this.button = button;
	}
	
	@Override
	public void a(b scene) {
		button.scenes.scene.b(2).s();
		button.scenes.finishWithTransition();
	}

}
