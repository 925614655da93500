/*
 * Makes a menu text button call s() on scene child b(2) for f() or h() events; g() events post a
 * UI update, clear the child scene and show options.
 */
package doodle.physics.lite;

import org.anddev.andengine.b.h.a;
import org.anddev.andengine.opengl.d.e;

class MenuXButton extends a
{
	final MenuScenes2 scenes;

	MenuXButton(MenuScenes2 scenes, float n, float n2, e font, String s, org.anddev.andengine.c.j align) 
	{
		super(n, n2, font, s, align);
		this.scenes = scenes;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float n, float n2) 
	{
		if (touchEvent.f() || touchEvent.h()) 
		{
			this.scenes.scene.b(2).s();
		}
		if (touchEvent.g()) 
		{
			this.scenes.postUiUpdate();

			// Repeated so the g() branch makes this call even if f() and h() were false.
			this.scenes.scene.b(2).s();
			this.scenes.clearChildScene();
			this.scenes.showOptionsScene();
		}
		return true;
	}
}
