/*
 * Shows a congratulations screen on a 720 x 480 landscape engine with a background, a centred
 * title and second picture, two localized text lines, an icon particle emitter and a button.
 * createEngine builds the camera and engine, and loadResources needs that engine for registering
 * textures and fonts. loadResources loads the fonts and three texture atlases and cuts every
 * region from them. createScene uses those regions and fonts, so it must run after loadResources.
 * releaseResources tears down the scene and the engine, clears scene and finishes the activity.
 */
package doodle.physics.lite;

import android.graphics.Color;
import android.graphics.Typeface;

import doodle.physics.lite.util.FixtureUtil;

import org.anddev.andengine.b.a.a.g;
import org.anddev.andengine.b.a.b.b;
import org.anddev.andengine.b.b.f;
import org.anddev.andengine.f.a.d;
import org.anddev.andengine.opengl.d.e;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class Congrats extends BaseGameActivity {

	private org.anddev.andengine.f.b.a_2 camera;

	private org.anddev.andengine.opengl.a.a_2 texture1;
	private org.anddev.andengine.opengl.a.a_2 texture2;
	private org.anddev.andengine.opengl.a.a_2 texture3;

	private org.anddev.andengine.opengl.a.b.c backgroundRegion;
	private org.anddev.andengine.opengl.a.b.c buttonRegion;
	private org.anddev.andengine.opengl.a.b.c iconRegion;

	private org.anddev.andengine.opengl.a.b.c titleRegion;
	private org.anddev.andengine.opengl.a.b.c hopeRegion;

	private Typeface typeface;
	private org.anddev.andengine.opengl.a.a_2 fontTexture1;
	private e font1;

	private org.anddev.andengine.opengl.a.a_2 fontTexture2;
	private e font2;

	private org.anddev.andengine.b.d.c buttonSprite;

	private f scene;

	/**
	 * Indices into the scene built with 4 layers in createScene, so each must stay below 4.
	 */
	private final int LAYER_BACKGROUND = 0;
	private final int LAYER_ENTITIES = 1;
	private final int LAYER_MIDDLE = 2;
	private final int LAYER_TEXT = 3;

	private void createFonts() {
		typeface = Typeface.createFromAsset(getAssets(), "font/thurston.ttf");
		// Alpha 200 of 255 makes the black text about 78% opaque; both fonts share it, size 80 and
		// the typeface.
		final int color = Color.argb(200, 0, 0, 0);
		fontTexture1 = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		font1 = new e( 
				fontTexture1, typeface, 80, true, color);

		fontTexture2 = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		font2 = new e(
				fontTexture2, typeface, 80, true, color);

		// Both textures and fonts are handed to engine here, so createEngine must have set engine
		// before this runs.
		engine.g().a(fontTexture1);
		engine.g().a(fontTexture2);
		engine.h().a(font1);
		engine.h().a(font2);
	}

	/**
	 * Needs createScene to have run, since scene is used first; scene is null afterwards, so a
	 * second call fails at scene.s().
	 */
	final void releaseResources() {
		scene.s();
		scene.c();
		scene.t();
		scene.u();
		engine.b();
		engine.i();
		scene = null;
		this.finish();
	}

	@Override
	public org.anddev.andengine.f.a_2 createEngine() {
		// createScene hard-codes 720 for horizontal centring, so a new width must be changed there
		// too.
		final float width = 720;
		final float height = 480;

		camera = new org.anddev.andengine.f.b.a_2(0, 0, width, height);

		final d options = new d(true,
				org.anddev.andengine.f.a.a_2.LANDSCAPE, new org.anddev.andengine.f.a.a.c(width,
						height), camera);
		options.a().a(true);

		engine = new org.anddev.andengine.f.a_2(options);
		FixtureUtil.attach(this, engine);
		
		engine.c().a(org.anddev.andengine.f.a.e.SCREEN_ON);

		return engine;
	}

	@Override
	public void loadResources() {
		createFonts();

		// Each image is loaded at 0,0, and every region below must fit inside its atlas:
		// titleRegion spans y 917 to 1024 and so reaches the bottom edge of texture2 exactly, and
		// hopeRegion spans y 312 to 423 within the 512-high texture3.
		texture1 = new org.anddev.andengine.opengl.a.a_2(1024, 1024,
				org.anddev.andengine.opengl.a.e.f);
		org.anddev.andengine.opengl.a.b.d.b(texture1, this,
				"gfx/gameTextures1.png", 0, 0);

		texture2 = new org.anddev.andengine.opengl.a.a_2(1024, 1024,
				org.anddev.andengine.opengl.a.e.f);
		org.anddev.andengine.opengl.a.b.d.b(texture2, this,
				"gfx/gameTextures2.png", 0, 0);

		texture3 = new org.anddev.andengine.opengl.a.a_2(1024, 512,
				org.anddev.andengine.opengl.a.e.f);
		org.anddev.andengine.opengl.a.b.d.b(texture3, this,
				"gfx/gameTextures3.png", 0, 0);

		// Cut at 720 x 480, the same width and height as in createEngine(), and placed at 0,0
		// below.
		backgroundRegion = org.anddev.andengine.opengl.a.b.d.a(texture2, 0, 0, 720, 480);

		buttonRegion = org.anddev.andengine.opengl.a.b.d.a(texture1, 824, 502, 100, 100);
		iconRegion = org.anddev.andengine.opengl.a.b.d.a(texture1, 903, 0, 36, 34);

		titleRegion = org.anddev.andengine.opengl.a.b.d.a(texture2, 425, 917, 552, 107);
		hopeRegion = org.anddev.andengine.opengl.a.b.d.a(texture3, 0, 312, 508, 111);

		// Atlases are handed to engine only after all regions are cut from them.
		engine.g().a(new org.anddev.andengine.opengl.a.a_2[]{texture1});
		engine.g().a(new org.anddev.andengine.opengl.a.a_2[]{texture2});
		engine.g().a(new org.anddev.andengine.opengl.a.a_2[]{texture3});
	}

	@Override
	public void onGameFinished() {
	}

	@Override
	public f createScene() {
		// 4 matches the four LAYER constants, 0 to 3.
		scene = new f(4);
		scene.a(false);
		scene.b(LAYER_BACKGROUND).b(new org.anddev.andengine.b.d.c(0, 0, backgroundRegion));

		// Icon particle system
		final b emitter = new b(340, 190);
		// Particles are drawn with iconRegion, which is 36 x 34, from an emitter at 340,190.
		final org.anddev.andengine.b.a.a_2 particleSystem = new org.anddev.andengine.b.a.a_2(emitter,
				5, 5, 360, iconRegion);
		particleSystem.a(new org.anddev.andengine.b.a.a.c(-100, 100, -30, -60));
		particleSystem.a(new org.anddev.andengine.b.a.a.d(0, 360));
		particleSystem.a(new g());
		particleSystem.a(new org.anddev.andengine.b.a.c.a(15, 20));

		scene.b(LAYER_ENTITIES).b(particleSystem);

		final org.anddev.andengine.b.d.c titleSprite = new org.anddev.andengine.b.d.c(0, 0,
				titleRegion);
		// 720 repeats width from createEngine(), so change both together. With the halving,
		// something 552 across would start at x = 84.
		titleSprite.d((720 - titleSprite.g()) * 0.5f, 150);
		scene.b(LAYER_ENTITIES).b(titleSprite);
		
		final org.anddev.andengine.b.d.c hopePlane = new org.anddev.andengine.b.d.c(0, 0,
				hopeRegion);
		// hopeRegion is 508 wide, so x = (720 - 508) * 0.5 = 106.
		hopePlane.d((720 - hopePlane.g()) * 0.5f, 230);
		scene.b(LAYER_ENTITIES).b(hopePlane);

		// Text congrats
		String congrats = getString(R.string.congrats_congratulations);
		final org.anddev.andengine.b.h.a textCongrats = new org.anddev.andengine.b.h.a(0, 0, font1,
				congrats, org.anddev.andengine.c.j.CENTER);
		// Width comes from the rendered localized string, so x changes with the language and the
		// font size.
		textCongrats.d((720 - textCongrats.g()) * 0.5f, 160);
		scene.b(LAYER_TEXT).b(textCongrats);

		// Text hope
		String hope = getString(R.string.congrats_hope);
		final org.anddev.andengine.b.h.a textHope = new org.anddev.andengine.b.h.a(0, 0, font2, hope,
				org.anddev.andengine.c.j.CENTER);
		textHope.d((720 - textHope.g()) * 0.5f, 240);
		scene.b(LAYER_TEXT).b(textHope);

		// At 25,369 with the 100 x 100 buttonRegion it spans to 125,469, inside the 720 x 480
		// screen.
		buttonSprite = new CongratsButton(this, 25, 369, buttonRegion);
		scene.b(LAYER_ENTITIES).b(buttonSprite);
		// Adding it to a layer and this call are separate steps; the field is typed as the sprite
		// class, so it is cast to the type this call takes.
		scene.a((org.anddev.andengine.b.b.a_2) buttonSprite);

		return scene;
	}

}
