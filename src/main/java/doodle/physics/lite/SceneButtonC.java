/*
 * Touchable item that passes the buttonIndex fixed at construction to GameScene.onButtonC when the
 * event's g() is true, so one handler serves several buttons; it returns true for every touch.
 */
package doodle.physics.lite;

import org.anddev.andengine.b.d.c;

class SceneButtonC extends c {

    private final GameScene gameScene;
    private final int buttonIndex;

    SceneButtonC(final GameScene gameScene, float pX, float pY, org.anddev.andengine.opengl.a.b.c pTextureRegion, int buttonIndex) {
        super(pX, pY, pTextureRegion);
        this.gameScene = gameScene;
        this.buttonIndex = buttonIndex;
    }

    @Override
    public boolean a(org.anddev.andengine.e.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
                     float pTouchAreaLocalY) {
        if (pSceneTouchEvent.g()) {
            gameScene.onButtonC(buttonIndex);
        }
        return true;
    }
}
