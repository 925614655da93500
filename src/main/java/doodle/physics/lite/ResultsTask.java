/*
 * Restarts the level: hides the menu, clears the menu and running flags, then resets, reloads,
 * rebuilds and starts the level, passes the new game scene to menuScene.a and starts the game.
 */
package doodle.physics.lite;

class ResultsTask implements Runnable {

    private final PlayLevel playLevel;

    ResultsTask(PlayLevel playLevel) {
        this.playLevel = playLevel;
    }

    @Override
    public void run() {
        playLevel.hub.hideMenu();
        GameConfig.levelMenuShown = false;
        GameConfig.levelRunning = false;
        playLevel.reset();
        playLevel.loadLevel();
        playLevel.buildGameScene();
        playLevel.startLevel();
        playLevel.menuScene.a(playLevel.hub.getGameScene(), true, true, true);
        playLevel.startGame();
    }
}
