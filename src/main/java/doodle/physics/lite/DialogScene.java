/*
 * Builds the options screen once from two shared sheets and one font, then only swaps which of the
 * two sound buttons is attached. create attaches the fixed back button and calls showSoundButton.
 * show calls it again and hands the scene to the scene manager. onAction flips
 * GameConfig.soundEnabled, starts or stops the Resources music to match and calls showSoundButton,
 * so the label follows the flag. onBack sets gameState back to 0, calls sceneManager.b() and has
 * the activity attach its menu items again. release calls s() and c() on the scene and nulls every
 * field.
 */
package doodle.physics.lite;

import android.graphics.Color;
import android.graphics.Typeface;

import doodle.physics.lite.assets.Resources;
import doodle.physics.lite.device.AtlasSource;
import doodle.physics.lite.device.Haptics;

import org.anddev.andengine.opengl.a.b.d;

/**
 * Options screen (gameState 5): turns sound and music on or off, and goes back to the menu. Only
 * one of "Sound on" and "Sound off" shows, the one that tells the current setting. Call
 * loadResources before create, and setScene before show.
 */
public class DialogScene {

	/**
	 * Indexes passed to scene.b to pick where each group of entities goes; GameScene and
	 * MainMenuScene use the same numbers.
	 */
	private static final int LAYER_BACKGROUND = 0;
	private static final int LAYER_TEXT = 2;
	private static final int LAYER_BUTTONS = 3;
	private static final int LAYER_FRAME = 4;

	private MenuScenes2 activity;
	/**
	 * Shared singletons: short sounds go through Haptics, the looped music through Resources, and
	 * the sheets through AtlasSource.
	 */
	private Haptics audio = Haptics.getInstance();
	private Resources music = Resources.getInstance();
	private AtlasSource atlasSource = AtlasSource.getInstance();

	private org.anddev.andengine.b.b.e scene;
	private org.anddev.andengine.b.b.f sceneManager;
	private org.anddev.andengine.f.b.a_2 camera;

	private org.anddev.andengine.opengl.a.a_2 fontTexture;
	private org.anddev.andengine.opengl.d.e font;

	private org.anddev.andengine.opengl.a.b.c backgroundRegion;
	private org.anddev.andengine.opengl.a.b.c frameRegion;

	private org.anddev.andengine.b.h.a soundOnButton;
	private org.anddev.andengine.b.h.a soundOffButton;
	private org.anddev.andengine.b.h.a backButton;

	public DialogScene(final MenuScenes2 instance) {
		activity = instance;
	}

	public void setCamera(final org.anddev.andengine.f.b.a_2 instance) {
		camera = instance;
	}

	public void setScene(final org.anddev.andengine.b.b.f instance) {
		sceneManager = instance;
	}

	/**
	 * Reads the sheets from AtlasSource at this call, so they must already be set there. d.a is
	 * given a 720 by 480 area at (0, 0) of the background sheet and at (0, 481) of the interface
	 * sheet.
	 */
	public void loadResources(final org.anddev.andengine.f.a_2 engine) {
		Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font/thurston.ttf");
		fontTexture = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		font = new org.anddev.andengine.opengl.d.e(fontTexture, typeface, 90, true, Color.argb(200, 0, 0, 0));
		engine.g().a(fontTexture);
		engine.h().a(font);

		backgroundRegion = d.a(atlasSource.getBackgroundTexture(), 0, 0, 720, 480);
		frameRegion = d.a(atlasSource.getInterfaceTexture(), 0, 481, 720, 480);
	}

	public void create() {
		scene = new org.anddev.andengine.b.b.e(5, camera);
		scene.a(false);
		scene.b(LAYER_BACKGROUND).b(new org.anddev.andengine.b.d.c(0, 0, backgroundRegion));
		scene.b(LAYER_FRAME).b(new org.anddev.andengine.b.d.c(0, 0, frameRegion));

		org.anddev.andengine.b.h.a title = new org.anddev.andengine.b.h.a(0, 0, font,
				activity.getString(R.string.menu_options), org.anddev.andengine.c.j.CENTER);
		// x is (720 - title.g()) / 2, so g() = 300 gives 210. Each button below is placed the same
		// way.
		title.d((720 - title.g()) * 0.5f, 30);
		scene.b(LAYER_TEXT).b(title);

		// Both sound buttons are at y 170, so only one of them is attached at a time, and
		// showSoundButton picks which.
		soundOnButton = new SceneFlipButton(this, 0, 0, font, "Sound on", org.anddev.andengine.c.j.CENTER);
		soundOnButton.d((720 - soundOnButton.g()) * 0.5f, 170);
		soundOffButton = new SceneActionButton(this, 0, 0, font, "Sound off", org.anddev.andengine.c.j.CENTER);
		soundOffButton.d((720 - soundOffButton.g()) * 0.5f, 170);

		backButton = new SceneBackButton(this, 0, 0, font, "Back", org.anddev.andengine.c.j.CENTER);
		backButton.d((720 - backButton.g()) * 0.5f, 320);
		scene.b(LAYER_BUTTONS).b(backButton);
		// The back button is attached here once and kept; only the sound buttons are swapped
		// later.
		scene.a((org.anddev.andengine.b.b.a_2) backButton);

		showSoundButton();
	}

	/**
	 * Shows the button that tells the current sound setting, and takes the other one away.
	 */
	private void showSoundButton() {
		// With soundEnabled true, "Sound on" (a SceneFlipButton) is shown. With it false, "Sound
		// off" (a SceneActionButton) is shown.
		org.anddev.andengine.b.h.a shown = GameConfig.soundEnabled ? soundOnButton : soundOffButton;
		org.anddev.andengine.b.h.a hidden = GameConfig.soundEnabled ? soundOffButton : soundOnButton;
		scene.b(LAYER_BUTTONS).c(hidden);
		scene.b((org.anddev.andengine.b.b.a_2) hidden);
		scene.b(LAYER_BUTTONS).b(shown);
		scene.a((org.anddev.andengine.b.b.a_2) shown);
	}

	public void show() {
		// gameState 5 marks this screen; onBack puts it back to 0.
		GameConfig.gameState = 5;
		// Runs again because soundEnabled may have changed since create.
		showSoundButton();
		sceneManager.a(scene, true, true, true);
	}

	/**
	 * Turns sound and music on or off.
	 */
	void onAction() {
		// The flag flips first, so the music call and the button swap below follow the new value.
		// Sound 2 only plays when sound was just turned on, because playSound checks this flag.
		GameConfig.soundEnabled = !GameConfig.soundEnabled;
		if (GameConfig.soundEnabled) {
			music.play();
			audio.playSound(2);
		} else {
			music.stop();
		}
		showSoundButton();
	}

	/**
	 * Back to the main menu.
	 */
	void onBack() {
		// Sound 1 here, while the other buttons of the menu screens play sound 2.
		audio.playSound(1);
		GameConfig.gameState = 0;
		sceneManager.b();
		activity.attachMenuItems();
	}

	/**
	 * Calls s() and c() only if create ran; the fields are nulled either way.
	 */
	public void release() {
		if (scene != null) {
			scene.s();
			scene.c();
		}
		scene = null;
		sceneManager = null;
		camera = null;
		activity = null;
		audio = null;
		music = null;
		atlasSource = null;
		fontTexture = null;
		font = null;
		backgroundRegion = null;
		frameRegion = null;
		soundOnButton = null;
		soundOffButton = null;
		backButton = null;
	}
}
