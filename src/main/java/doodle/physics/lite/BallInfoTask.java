package doodle.physics.lite;

import doodle.physics.lite.level.scene.LevelScene;
import doodle.physics.lite.model2.Collider;

class BallInfoTask implements Runnable {

    private final PlayLevel playLevel;
    private final Collider ball;

    BallInfoTask(PlayLevel playLevel, Collider ball) {
        this.playLevel = playLevel;
        this.ball = ball;
    }

    /**
     * Calls c with the ball's filter on the info layer and releases the entity. Only then is the
     * ball's body added to the world.
     */
    @Override
    public void run() {
        playLevel.hub.getScene().b(LevelScene.INFO_LAYER).c(ball.getFilter());
        playLevel.releaseEntity(ball);
        playLevel.hub.getWorld().addBody(ball.getBody());
    }
}
