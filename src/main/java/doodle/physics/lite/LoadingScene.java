/*
 * Builds a loading overlay: an image from the main sheet positioned within a 720×480 layout, with
 * a localized loading text over it, handed by show to the scene given through setScene. Order
 * matters: setCamera and initialize must run before buildScene, which reads camera, font and
 * progressRegion; setScene must run before show or hide.
 */
package doodle.physics.lite;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import doodle.physics.lite.device.AtlasSource;

import org.anddev.andengine.b.b.f;
import org.anddev.andengine.opengl.a.b.d;

public class LoadingScene {

    private AtlasSource atlasSource;
    private Context context;
    private org.anddev.andengine.b.b.e loadingScene;
    private f scene;

    private org.anddev.andengine.f.b.a_2 camera;
    private org.anddev.andengine.opengl.a.b.c progressRegion;

    private Typeface typeface;
    private org.anddev.andengine.opengl.a.a_2 fontAtlas;
    private org.anddev.andengine.opengl.d.e font;

    public LoadingScene(Context context) {
        atlasSource = AtlasSource.getInstance();
        this.context = context;
    }


    /**
     * Load font on the texture atlas
     */
    private void loadFont(org.anddev.andengine.f.a_2 engine) {
        typeface = Typeface.createFromAsset(context.getAssets(), "font/thurston.ttf");
        // Alpha 200 of 255 gives a mostly opaque black text colour.
        final int argb = Color.argb(200, 0, 0, 0);
        fontAtlas = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
        // Size 120, twice the 60 used on the splash screen.
        font = new org.anddev.andengine.opengl.d.e(fontAtlas, typeface, 120, true, argb);
        engine.g().a(fontAtlas);
        engine.h().a(font);
    }

    public void buildScene() {
        loadingScene = new org.anddev.andengine.b.b.e(3, camera);
        loadingScene.a(true);
        loadingScene.a(new org.anddev.andengine.b.b.a.a(0, 0, 0));
        org.anddev.andengine.b.d.c progress = new org.anddev.andengine.b.d.c(0, 0, progressRegion);
        // Uses half of what remains of 720 and 480 after g() and j(); with g() at the region's
        // 546, x = (720-546)*0.5 = 87.
        progress.d((720 - progress.g()) * 0.5f, (480 - progress.j()) * 0.5f);
        loadingScene.r().b(progress);
        String loading = context.getString(R.string.loading);
        org.anddev.andengine.b.h.a loadingDialog = new org.anddev.andengine.b.h.a(0, 0, font, loading,
                org.anddev.andengine.c.j.CENTER);
        // Centred the same way in x; y is fixed at 10.
        loadingDialog.d((720 - loadingDialog.g()) * 0.5f, 10);
        loadingScene.r().b(loadingDialog);
    }

    public void setScene(f scene) {
        this.scene = scene;
    }

    public void initialize(org.anddev.andengine.f.a_2 engine) {
        loadFont(engine);
        // Arguments 428, 963, 546, 61 on the main sheet; this runs after loadFont, and both must
        // come before buildScene.
        progressRegion = d.a(atlasSource.getMainSheet(), 428, 963, 546, 61);
    }

    public void setCamera(org.anddev.andengine.f.b.a_2 camera) {
        this.camera = camera;
    }

    public void show() {
        scene.a(loadingScene, true, true, true);
    }

    /**
     * Takes the overlay off the scene set through setScene.
     */
    public void hide() {
        scene.b();
    }

    public f getScene() {
        return loadingScene;
    }

    /**
     * loadingScene, camera and scene are left set, so getScene, show and hide still reach the
     * built objects.
     */
    public void release() {
        context = null;
        atlasSource = null;
        progressRegion = null;
        typeface = null;
        fontAtlas = null;
        font = null;
    }

}
