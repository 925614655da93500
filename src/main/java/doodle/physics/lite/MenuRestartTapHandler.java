package doodle.physics.lite;

import org.anddev.andengine.b.d.c;

class MenuRestartTapHandler extends c
{
	final MenuScenes2 scenes;

	MenuRestartTapHandler(MenuScenes2 scenes, float n, float n2, org.anddev.andengine.opengl.a.b.c region) 
	{
		super(n, n2, region);
		this.scenes = scenes;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float n, float n2)
	{
		// Same as MenuRunTapHandler: openMarketPage runs on g(), and every event returns true.
		if (touchEvent.g()) 
		{
			this.scenes.openMarketPage();
		}
		return true;
	}
}
