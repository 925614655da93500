package doodle.physics.lite;

import org.anddev.andengine.f.c.b.a;
import org.anddev.andengine.f.c.b.b;

/**
 * Timer callback: calls s() on layer 2 of the level scene, then refreshes the scenes.
 */
class MenuSceneCallback implements a {

	private final MenuLevelButton button;
	
	MenuSceneCallback(MenuLevelButton button) {
		this.button = button;
	}
	
	@Override
	public void a(b scene) {
		button.scenes.levelScene.b(2).s();
		button.scenes.refresh();
	}

}
