/*
 * Splash activity: createEngine sets up a 720×480 landscape camera, loadResources loads a font and
 * two 1024×1024 atlases and cuts four regions from them, and createScene stacks backdrop,
 * background, logo, icon and author text on three layers, then registers a SplashTimeout handler
 * with a 5.5f value. createScene reads the font and regions, so loadResources must run before it.
 * configureDisplay records the screen size and derives a scaled line width in GameConfig.
 * releaseResources drops the references and runs teardown calls on scene and engine.
 */
package doodle.physics.lite;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;

import doodle.physics.lite.util.FixtureUtil;

import org.anddev.andengine.b.b.f;
import org.anddev.andengine.f.a.d;
import org.anddev.andengine.f.c.b.b;
import org.anddev.andengine.opengl.a.b.c;
import org.anddev.andengine.opengl.d.e;

public class Splash extends AbstractMagicActivity {

	/**
	 * Layer indices must stay below 3, the layer count passed to the scene in createScene.
	 */
	private final int layerBackdrop = 0;
	/**
	 * Declared out of numeric order: foreground is 2 and background is 1.
	 */
	private final int layerForeground = 2;
	private final int layerBackground = 1;

	private f scene;
	private org.anddev.andengine.f.b.a_2 camera;

	private org.anddev.andengine.opengl.a.a_2 texturesA;
	private org.anddev.andengine.opengl.a.a_2 texturesB;
	private c backdropRegion;
	private c logoRegion;
	private c iconRegion;
	private c backgroundRegion;

	private Typeface typeface;
	private org.anddev.andengine.opengl.a.a_2 fontAtlas;
	private e font;

	/**
	 * Load font on the texture atlas
	 */
	private void loadFont() {
		typeface = Typeface.createFromAsset(getAssets(), "font/thurston.ttf");
		// Alpha 200 of 255 gives a mostly opaque black text colour.
		final int argb = Color.argb(200, 0, 0, 0);
		fontAtlas = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		// Size 60, half the 120 used by the loading screen.
		font = new e(fontAtlas, typeface, 60, true, argb);
		engine.g().a(fontAtlas);
		engine.h().a(font);
	}

	@Override
	public void releaseResources() {
		texturesA = null;
		texturesB = null;
		backdropRegion = null;
		backgroundRegion = null;
		logoRegion = null;
		iconRegion = null;

		typeface = null;
		fontAtlas = null;
		font = null;

		camera = null;
		// Assumes createScene has already run, since scene is dereferenced before being nulled.
		scene.s();
		scene.c();
		scene.t();
		scene.u();
		engine.b();
		engine.i();
		// Nulled last because the calls above still go through it.
		scene = null;
	}

	@Override
	public org.anddev.andengine.f.a_2 createEngine() {
		// 720×480 is the layout size in which every position in createScene is worked out.
		camera = new org.anddev.andengine.f.b.a_2(0, 0, 720, 480);
		d engineOptions = new d(true, org.anddev.andengine.f.a.a_2.LANDSCAPE,
				new org.anddev.andengine.f.a.a.c(720, 480), camera);
		engineOptions.a(true);
		engine = new org.anddev.andengine.f.a_2(engineOptions);
		FixtureUtil.attach(this, engine);
		engine.c().a(org.anddev.andengine.f.a.e.SCREEN_ON);
		return engine;
	}

	@Override
	public void loadResources() {
		// The font must exist before createScene builds the author text.
		this.loadFont();
		// The two file names below are given relative to gfx/.
		org.anddev.andengine.opengl.a.b.d.a("gfx/");
		texturesA = new org.anddev.andengine.opengl.a.a_2(1024, 1024, org.anddev.andengine.opengl.a.e.f);
		texturesB = new org.anddev.andengine.opengl.a.a_2(1024, 1024, org.anddev.andengine.opengl.a.e.f);
		org.anddev.andengine.opengl.a.b.d.b(texturesA, this, "gameTextures2.png", 0, 0);
		org.anddev.andengine.opengl.a.b.d.b(texturesB, this, "gameTextures1.png", 0, 0);
		// The base path holds for the whole process; later loads name "gfx/" themselves.
		org.anddev.andengine.opengl.a.b.d.a("");
		// Backdrop fills a full 720×480 from the atlas origin.
		backdropRegion = org.anddev.andengine.opengl.a.b.d.a(texturesA, 0, 0, 720, 480);
		// Starts at y 481, one pixel past the 480-high backdrop on the same atlas.
		logoRegion = org.anddev.andengine.opengl.a.b.d.a(texturesA, 0, 480 + 1, 617, 415);
		// Same 481 offset on texturesB; the icon below comes from this atlas as well.
		backgroundRegion = org.anddev.andengine.opengl.a.b.d.a(texturesB, 0, 480 + 1, 720, 480);
		iconRegion = org.anddev.andengine.opengl.a.b.d.a(texturesB, 915, 319, 72, 74);
		engine.g().a(new org.anddev.andengine.opengl.a.a_2[]{texturesA});
		engine.g().a(new org.anddev.andengine.opengl.a.a_2[]{texturesB});
	}

	@Override
	public f createScene() {

		// Three layers, matching indices 0 to 2 in the layer fields.
		scene = new f(3);
		scene.a(false);

		org.anddev.andengine.b.d.c backdrop = new org.anddev.andengine.b.d.c(0, 0, backdropRegion);
		scene.b(layerBackdrop).b(backdrop);

		org.anddev.andengine.b.d.c background = new org.anddev.andengine.b.d.c(0, 0, backgroundRegion);
		scene.b(layerBackground).b(background);

		org.anddev.andengine.b.d.c logo = new org.anddev.andengine.b.d.c(0, 0, logoRegion);
		// With g() at the region's 617, x = (720-617)*0.5 = 51.5; y is 15.
		logo.d((720 - logo.g()) * 0.5f, 15);
		scene.b(layerForeground).b(logo);

		org.anddev.andengine.b.d.c icon = new org.anddev.andengine.b.d.c(0, 0, iconRegion);
		// x = 643; with the region's 72×74 size that leaves 5 pixels to 720 and, since 401+74 =
		// 475, 5 pixels to 480.
		icon.d(720 - 77, 401);
		scene.b(layerForeground).b(icon);

		String author = getString(R.string.splash_author);
		org.anddev.andengine.b.h.a authorText = new org.anddev.andengine.b.h.a(0, 0, font, author, 
				org.anddev.andengine.c.j.CENTER);
		// Centred in x like the logo, with y fixed at 420.
		authorText.d((720 - authorText.g()) * 0.5f, 420);
		scene.b(layerForeground).b(authorText);

		// The SplashTimeout gets this activity; both it and 5.5f go into a b handed to the scene.
		scene.a(new b(5.5f, new SplashTimeout(this)));
		return scene;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Matches the LANDSCAPE option given to the engine in createEngine.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		// The id is ignored, so every id yields this dialog; it can't be cancelled, so Buy App or
		// Exit must be chosen.
		final Dialog dialog = new AlertDialog.Builder(this)
				.setTitle("License problem").setCancelable(false)
				.setMessage("It seems that Doodle Physics is not licensed. "
						+ "If you have bought the game please contact the developer "
						+ "(support@studio.example).")
						.setPositiveButton("Buy App", new BuyListener(this))
						.setNegativeButton("Exit", new ExitListener(this)).create();
		return dialog;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void configureDisplay() {
		final Display display = getWindowManager().getDefaultDisplay();
		GameConfig.screenWidth = display.getWidth();
		GameConfig.screenHeight = display.getHeight();
		// Scales an 8-pixel line at width 720 to the real screen: width 1280 gives
		// round(8*1280/720) = round(14.22) = 14.
		GameConfig.lineWidth = Math.round(8 * GameConfig.screenWidth / 720f);
		// Widths under 45 round to 0, so the width is floored at 1.
		if (GameConfig.lineWidth <= 0) {
			GameConfig.lineWidth = 1;
		}
	}
}
