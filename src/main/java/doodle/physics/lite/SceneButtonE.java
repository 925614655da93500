/*
 * Touchable item that calls GameScene.onButtonE only when the event's g() is true; it returns true
 * for every touch, whether g() holds or not.
 */
package doodle.physics.lite;

import org.anddev.andengine.b.d.c;

class SceneButtonE extends c {

    private final GameScene gameScene;

    SceneButtonE(final GameScene gameScene, float pX, float pY, org.anddev.andengine.opengl.a.b.c pTextureRegion) {
        super(pX, pY, pTextureRegion);
        this.gameScene = gameScene;
    }

    @Override
    public boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
                     float pTouchAreaLocalY) {
        if (pSceneTouchEvent.g()) {
            gameScene.onButtonE();
        }
        return true;
    }
}
