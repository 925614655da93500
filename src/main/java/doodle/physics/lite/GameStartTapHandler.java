package doodle.physics.lite;

import org.anddev.andengine.b.d.c;

class GameStartTapHandler extends c
{
	final PageMenuScene game;

	GameStartTapHandler(PageMenuScene game, float n, float n2, org.anddev.andengine.opengl.a.b.c region) 
	{
		super(n, n2, region);
		this.game = game;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 touchEvent, float n, float n2) 
	{
		if (touchEvent.g()) 
		{
			GameConfig.gameState = 2;

			game.audio.playSound(2);

			this.game.removePageButtons();

			// fixed seed so the level is generated the same way every time
			GameConfig.randomSeed = 111111111L;
			game.gameManager.resetLevel();
			game.gameManager.clearLevel();
			game.gameManager.prepareLevel();
			game.gameManager.buildLevel();   

			game.returnToMenu();
			game.sceneManager.setScene(game.gameManager.getScene(), true, true, true);

			// Set to 2 again after returnToMenu and setScene, so it is 2 when startLevel runs even
			// if those calls changed it.
			GameConfig.gameState = 2;
			game.gameManager.startLevel();
		}
		return true;
	}
}
