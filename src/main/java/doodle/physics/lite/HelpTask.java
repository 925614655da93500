package doodle.physics.lite;

/**
 * Restarts timing, hides the pause menu, clears GameConfig.levelMenuShown and sets gameState 2 (playing).
 */
class HelpTask implements Runnable {

    private final PlayLevel playLevel;

    HelpTask(PlayLevel playLevel) {
        this.playLevel = playLevel;
    }

    @Override
    public void run() {
        playLevel.startTime = System.currentTimeMillis();
        playLevel.hub.hideMenu();
        GameConfig.levelMenuShown = false;
        GameConfig.gameState = 2;
    }
}
