package doodle.physics.lite;

import org.anddev.andengine.b.d.c;

class SceneButtonF extends c {

    private final GameScene gameScene;

    SceneButtonF(final GameScene gameScene, float pX, float pY, org.anddev.andengine.opengl.a.b.c pTextureRegion) {
        super(pX, pY, pTextureRegion);
        this.gameScene = gameScene;
    }

    @Override
    public boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
                     float pTouchAreaLocalY) {
        // On g(), plays sound 1 and sets gameState to 0 before onButtonF runs. It always
        // returns true.
        if (pSceneTouchEvent.g()) {
            gameScene.audio.playSound(1);
            GameConfig.gameState = 0;
            gameScene.onButtonF();
        }
        return true;
    }
}
