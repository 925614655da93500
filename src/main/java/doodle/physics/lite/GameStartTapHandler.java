package doodle.physics.lite;

import org.anddev.andengine.b.d.c;

class GameStartTapHandler extends c
{
	final InfoScene game;

	GameStartTapHandler(InfoScene game, float n, float n2, org.anddev.andengine.opengl.a.b.c region) 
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

			// the secret level's id
			GameConfig.levelId = 111111111L;
			game.gameManager.reset();
			game.gameManager.loadLevel();
			game.gameManager.buildGameScene();
			game.gameManager.startLevel();   

			game.returnToMenu();
			game.sceneManager.a(game.gameManager.getGameScene(), true, true, true);

			// Set to 2 again after returnToMenu and the switch, so it is 2 when startGame runs even
			// if those calls changed it.
			GameConfig.gameState = 2;
			game.gameManager.startGame();
		}
		return true;
	}
}
