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
     * Detaches the ball's sprite from the info layer and releases the entity. Only then is the
     * ball's body destroyed in the world.
     */
    @Override
    public void run() {
        playLevel.hub.getGameScene().b(LevelScene.layerTitle).c(ball.getSprite());
        playLevel.destroyGroup(ball);
        playLevel.hub.getPhysicsWorld().a(ball.getBody());
    }
}
