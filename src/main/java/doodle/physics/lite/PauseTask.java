/*
 * Runs one housekeeping pass over the level: takes away at most one pin, checks level progress,
 * then culls balls and walls whose bodies left fixed bounds and balls that outlived their
 * lifetime. Any exception is logged and swallowed, ending the pass, and finally clears ended on
 * every exit, including the early return.
 */
package doodle.physics.lite;

import android.util.Log;

import doodle.physics.lite.level.scene.LevelScene;
import doodle.physics.lite.model2.Attached;
import doodle.physics.lite.model2.Collider;
import doodle.physics.lite.model2.Drawable;
import doodle.physics.lite.model2.Group;

import java.util.Iterator;

class PauseTask implements Runnable {

    private final PlayLevel playLevel;

    PauseTask(PlayLevel playLevel) {
        this.playLevel = playLevel;
    }

    @Override
    public void run() {

        try {

            if (playLevel.ended) {
                return;
            }
            playLevel.ended = true;

            final Group environment = playLevel.hub.getLevelData().getEnvironment();
            final long now = System.currentTimeMillis();
            final Iterator<Attached> pi = playLevel.pins.iterator();
            // found is never reset, so once one pin is removed every later pin skips all three
            // tests.
            boolean found = false;
            while (pi.hasNext()) {
                final Attached pin = pi.next();
                if (!found) {
                    // First test: a pin that no longer overlaps the environment group is taken off
                    // layerAux, its entity released and its body passed to the physics world.
                    if (!pin.overlaps(environment)) {
                        playLevel.hub.getGameScene().b(LevelScene.layerAux).c(pin.getSprite());
                        playLevel.destroyGroup(pin);
                        playLevel.hub.getPhysicsWorld().a(pin.getBody());
                        // Removing through the iterator keeps pins consistent without a
                        // ConcurrentModificationException.
                        pi.remove();
                        found = true;
                    }
                }
                if (!found) {
                    for (final Drawable star : playLevel.stars) {
                        // After a hit, !found stops further star tests, though the loop still
                        // walks the remaining stars.
                        if (!found && pin.overlaps(star)) {
                            playLevel.hub.getGameScene().b(LevelScene.layerAux).c(pin.getSprite());
                            playLevel.destroyGroup(pin);
                            playLevel.hub.getPhysicsWorld().a(pin.getBody());
                            pi.remove();
                            found = true;
                        }
                    }
                }
                if (!found) {
                    for (final Drawable coin : playLevel.coins) {
                        if (!found && pin.overlaps(coin)) {
                            playLevel.hub.getGameScene().b(LevelScene.layerAux).c(pin.getSprite());
                            playLevel.destroyGroup(pin);
                            playLevel.hub.getPhysicsWorld().a(pin.getBody());
                            pi.remove();
                            // Only a coin overlap counts toward placed; environment and star
                            // removals do not.
                            playLevel.placed++;
                            found = true;
                        }
                    }
                }
            }

            // Progress is checked only outside debug mode, while a level runs and its pause menu
            // is not shown.
            if (!GameConfig.debugMode && GameConfig.levelRunning
                    && !GameConfig.levelMenuShown) {
                playLevel.checkLevelProgress();
            }

            final Iterator<Collider> bi = playLevel.balls.iterator();
            while (bi.hasNext()) {
                final Collider ball = bi.next();
                float x = ball.getBody().getPosition().x;
                float y = ball.getBody().getPosition().y;
                // Kept range is x in [-22.5, 45] and y in [-15, 30], edges inclusive; a ball at
                // (46, 0) or (0, -15.1) is removed.
                if (x > 45 || x < -22.5f || y > 30 || y < -15) {
                    playLevel.removeCollider(ball);
                    playLevel.removeActiveId(ball.getKind());
                    bi.remove();
                    // Skips the lifetime test for a ball already removed.
                    continue;
                }
                // Elapsed 0 means no lifetime; otherwise, with timestamp 1000 and elapsed 3000,
                // the ball goes once now reaches 4001.
                if (ball.getElapsed() != 0) {
                    if ((now - ball.getTimestamp()) > ball.getElapsed()) {
                        playLevel.removeCollider(ball);
                        playLevel.removeActiveId(ball.getKind());
                        bi.remove();
                    }
                }
            }

            // Walls use the same bounds but have no lifetime and no active id to clear.
            final Iterator<Collider> wi = playLevel.walls.iterator();
            while (wi.hasNext()) {
                final Collider wall = wi.next();
                float x = wall.getBody().getPosition().x;
                float y = wall.getBody().getPosition().y;
                if (x > 45 || x < -22.5f || y > 30 || y < -15) {
                    playLevel.removeCollider(wall);
                    wi.remove();
                }
            }
        } catch (Exception exc) {
            // Items already removed earlier in the pass stay removed.
            Log.e("NPE while testing collisions",
                    "Gracefully recovering from exception, don't worry");
        } finally {
            playLevel.ended = false;
        }
    }
}
