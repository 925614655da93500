/*
 * Makes an InfoScene tap go back a page: on events whose g() holds, it plays sound 2 and calls
 * previousPage.
 */
package doodle.physics.lite;

import org.anddev.andengine.b.d.c;

class GameTapHandlerA extends c 
{
	final InfoScene game;

	GameTapHandlerA(InfoScene game, float n, float n2, org.anddev.andengine.opengl.a.b.c region) 
	{
		super(n, n2, region);
		this.game = game;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float n, float n2) 
	{
		if (touchEvent.g()) 
		{
			this.game.audio.playSound(2);
			this.game.previousPage();
		}
		// Returns true for every event, whether or not g() held.
		return true;
	}
}
