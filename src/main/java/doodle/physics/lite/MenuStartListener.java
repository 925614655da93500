/*
 * Callback that ignores the passed handler and only calls onResumeScene on its MenuScenes2.
 */
package doodle.physics.lite;

import org.anddev.andengine.f.c.b.a;
import org.anddev.andengine.f.c.b.b;

class MenuStartListener implements a
{
	final MenuScenes2 scenes;

	MenuStartListener(MenuScenes2 scenes) 
	{
		this.scenes = scenes;
	}

	@Override
	public void a(b handler) 
	{
		this.scenes.onResumeScene();
	}
}
