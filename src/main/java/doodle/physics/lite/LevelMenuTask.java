/*
 * Adds the milliseconds played since startTime to elapsed, so time spent in the menu is left out,
 * then shows the menu and flags it as shown.
 */
package doodle.physics.lite;

class LevelMenuTask implements Runnable {

    private final PlayLevel playLevel;

    LevelMenuTask(PlayLevel playLevel) {
        this.playLevel = playLevel;
    }

    @Override
    public void run() {
        playLevel.elapsed += (System.currentTimeMillis() - playLevel.startTime);
        playLevel.hub.showMenu();
        GameConfig.levelMenuShown = true;
    }
}
