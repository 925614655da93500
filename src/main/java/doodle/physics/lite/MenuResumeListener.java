/*
 * Callback that ignores the passed handler and only calls postUiUpdate on its MenuScenes2.
 */
package doodle.physics.lite;

import org.anddev.andengine.f.c.b.a;
import org.anddev.andengine.f.c.b.b;

class MenuResumeListener implements a
{
	final MenuScenes2 scenes;

	MenuResumeListener(MenuScenes2 scenes)
	{
		this.scenes = scenes;
	}
	
	@Override
	public void a(b handler) 
	{
		scenes.postUiUpdate();
	}
}
