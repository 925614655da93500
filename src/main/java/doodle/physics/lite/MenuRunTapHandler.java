package doodle.physics.lite;

import org.anddev.andengine.b.d.c;

class MenuRunTapHandler extends c
{
	final MenuScenes2 scenes;

	MenuRunTapHandler(MenuScenes2 scenes, float n, float n2, org.anddev.andengine.opengl.a.b.c region) 
	{
		super(n, n2, region);
		this.scenes = scenes;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float n, float n2) 
	{
		// Only g() events call openMarketPage; every event returns true either way.
		if (touchEvent.g()) 
		{
			this.scenes.openMarketPage();
		}
		return true;
	}
}
