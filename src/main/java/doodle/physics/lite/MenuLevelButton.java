/*
 * Makes a menu text button call s() on scene child b(2) when f() or h() holds; when g() holds, it
 * posts a UI update, plays sound 1 and hands off to a MenuSceneCallback.
 */
package doodle.physics.lite;

import org.anddev.andengine.b.h.a;
import org.anddev.andengine.f.c.b.b;
import org.anddev.andengine.opengl.d.e;

class MenuLevelButton extends a
{
	final MenuScenes2 scenes;

	MenuLevelButton(MenuScenes2 scenes, float n, float n2, e font, String s, org.anddev.andengine.c.j align) 
	{
		super(n, n2, font, s, align);
		this.scenes = scenes;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float n, float n2) 
	{
		// The two ifs are independent, so an event satisfying both conditions runs both branches.
		if (touchEvent.f() || touchEvent.h()) 
		{
			this.scenes.scene.b(2).s();
		}
		if (touchEvent.g()) 
		{
			this.scenes.postUiUpdate();
			
			scenes.audioManager.playSound(1);
			// continue after a one-second timer; later taps no longer reach this button
			scenes.scene.a(new b(1.0f, new MenuSceneCallback(this)));
			scenes.scene.b((org.anddev.andengine.b.b.a_2) this);
		}
		return true;
	}
}
