/*
 * Makes an InfoScene tap reset the game: on events whose g() holds, it sets GameConfig.gameState
 * to 0 and calls returnToMenu.
 */
package doodle.physics.lite;

import org.anddev.andengine.b.d.c;

class GameResetTapHandler extends c 
{
	final InfoScene game;

	GameResetTapHandler(InfoScene game, float n, float n2, org.anddev.andengine.opengl.a.b.c region) 
	{
		super(n, n2, region);
		this.game = game;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float n, float n2) 
	{
		if (touchEvent.g())
		{
			// Set before returnToMenu runs, so the state is already 0 during that call.
			GameConfig.gameState = 0;
			game.returnToMenu();
		}
		return true;
	}
}
