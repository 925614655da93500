package doodle.physics.lite;

/**
 * Restarts timing and the hub, and clears GameConfig.unlocked.
 */
class HelpTask implements Runnable {

    private final PlayLevel playLevel;

    HelpTask(PlayLevel playLevel) {
        this.playLevel = playLevel;
    }

    @Override
    public void run() {
        playLevel.startTime = System.currentTimeMillis();
        playLevel.hub.reset();
        GameConfig.unlocked = false;
    }
}
