/*
 * Makes a menu text button call s() on scene child b(2) for f() or h() events; g() events post a
 * UI update, clear the child scene and show level select.
 */
package doodle.physics.lite;

import org.anddev.andengine.b.h.a;
import org.anddev.andengine.opengl.d.e;

class MenuPlayButton extends a
{
	final MenuScenes2 scenes;

	MenuPlayButton(final MenuScenes2 scenes, final float n, final float n2, final e font, final String s, final org.anddev.andengine.c.j align) {
		super(n, n2, font, s, align);
		this.scenes = scenes;
	}

	@Override
	public boolean a(final org.anddev.andengine.e.a.a_2 touchEvent, final float n, final float n2) 
	{
		if (touchEvent.f() || touchEvent.h()) {
			this.scenes.scene.b(2).s();
		}
		if (touchEvent.g()) 
		{
			this.scenes.postUiUpdate();
			// Repeated here so the g() branch makes this call even when f() and h() are both
			// false.
			this.scenes.scene.b(2).s();
			this.scenes.clearChildScene();
			this.scenes.showLevelSelect();
		}
		return true;
	}
}
