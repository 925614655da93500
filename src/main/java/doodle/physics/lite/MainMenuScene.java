/*
 * Builds the results screen once in create, with five buttons that are not attached. Each
 * showScene calls c() on the scene and s() on the text and button groups, writes the level, time
 * and star count from GameStats, and attaches the buttons for the outcome. The next-level button
 * is added only when LevelManager has a level at levelId + 1. Before any of that, a finished level
 * whose id equals GameScene.countLevels() goes through hide, sets gameState 0 and starts the
 * Congrats activity. The same button objects are attached again on every showing.
 */
package doodle.physics.lite;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;

import doodle.physics.lite.device.AtlasSource;
import doodle.physics.lite.device.Haptics;
import doodle.physics.lite.level.LevelManager;

import org.anddev.andengine.opengl.a.b.d;

/**
 * Results of the level just played (gameState 4), from GameStats. A won level offers the menu, a
 * replay and the next level; a lost one the menu and a replay. Winning the last level of the level
 * file opens Congrats instead. Call loadResources before create, and setScene before showScene.
 */
public class MainMenuScene {

	private static final int LAYER_BACKGROUND = 0;
	private static final int LAYER_TEXT = 2;
	private static final int LAYER_BUTTONS = 3;
	private static final int LAYER_FRAME = 4;

	private MenuScenes2 activity;
	PlayLevel playLevel;
	org.anddev.andengine.b.b.f sceneManager;
	Haptics audio = Haptics.getInstance();
	private AtlasSource atlasSource = AtlasSource.getInstance();

	private org.anddev.andengine.b.b.e scene;
	private org.anddev.andengine.f.b.a_2 camera;

	private org.anddev.andengine.opengl.a.a_2 fontTexture;
	private org.anddev.andengine.opengl.d.e font;

	private org.anddev.andengine.opengl.a.b.c backgroundRegion;
	private org.anddev.andengine.opengl.a.b.c frameRegion;
	private org.anddev.andengine.opengl.a.b.c menuRegion;
	private org.anddev.andengine.opengl.a.b.c replayRegion;
	private org.anddev.andengine.opengl.a.b.c nextRegion;

	private org.anddev.andengine.b.d.c playButton;
	private org.anddev.andengine.b.d.c helpButton;
	private org.anddev.andengine.b.d.c nextButton;
	private org.anddev.andengine.b.d.c returnButton;
	private org.anddev.andengine.b.d.c optionsButton;

	public MainMenuScene(final MenuScenes2 instance) {
		activity = instance;
	}

	public void setPlayLevel(final PlayLevel instance) {
		playLevel = instance;
	}

	public void setCamera(final org.anddev.andengine.f.b.a_2 instance) {
		camera = instance;
	}

	public void setScene(final org.anddev.andengine.b.b.f instance) {
		sceneManager = instance;
	}

	public void loadResources(final org.anddev.andengine.f.a_2 engine) {
		Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font/thurston.ttf");
		fontTexture = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		font = new org.anddev.andengine.opengl.d.e(fontTexture, typeface, 70, true, Color.argb(200, 0, 0, 0));
		engine.g().a(fontTexture);
		engine.h().a(font);

		backgroundRegion = d.a(atlasSource.getBackgroundTexture(), 0, 0, 720, 480);
		frameRegion = d.a(atlasSource.getInterfaceTexture(), 0, 481, 720, 480);
		// The back and replay buttons of the level's pause menu, and the forward arrow of the help
		// pages.
		menuRegion = d.a(atlasSource.getInterfaceTexture(), 928, 503, 100, 100);
		replayRegion = d.a(atlasSource.getInterfaceTexture(), 824, 502, 100, 100);
		nextRegion = d.a(atlasSource.getInterfaceTexture(), 828, 605, 100, 100);
	}

	public void create() {
		scene = new org.anddev.andengine.b.b.e(5, camera);
		scene.a(false);
		scene.b(LAYER_BACKGROUND).b(new org.anddev.andengine.b.d.c(0, 0, backgroundRegion));
		scene.b(LAYER_FRAME).b(new org.anddev.andengine.b.d.c(0, 0, frameRegion));

		// Won: menu, replay, next level. Lost: menu, replay.
		playButton = new PlayButton(this, 170, 340, menuRegion);
		// The three won buttons are at x 170, 310 and 450, 140 apart, and the two lost ones at 240
		// and 380 fall between them; all are at y 340.
		helpButton = new HelpButton(this, 310, 340, replayRegion);
		nextButton = new NextLevelButton(this, 450, 340, nextRegion);
		returnButton = new ReturnButton(this, 240, 340, menuRegion);
		optionsButton = new OptionsButton(this, 380, 340, replayRegion);
	}

	/**
	 * Shows the results of the level that has just ended, or Congrats after the last level.
	 */
	public void showScene() {
		// Compares against the level count at this moment, so the last level in the file opens
		// Congrats. A level that was not finished never does.
		if (GameStats.finished && GameStats.levelId == GameScene.countLevels()) {
			hide();
			GameConfig.gameState = 0;
			// hide runs before the new activity starts, and the return skips the results layout
			// for this case.
			activity.startActivity(new Intent(activity, Congrats.class));
			return;
		}

		// Runs on every showing, before this result's text and buttons are added; the buttons are
		// the same objects each time.
		scene.c();
		scene.b(LAYER_TEXT).s();
		scene.b(LAYER_BUTTONS).s();

		// Text lines go at y 50, 140 and 220; the buttons are at y 340.
		addText("Level " + GameStats.levelId, 50);
		if (GameStats.finished) {
			addText("Time: " + GameStats.elapsedSeconds + " s", 140);
			addText("Stars: " + countStars(), 220);
			addButton(playButton);
			addButton(helpButton);
			// Checks for the level at levelId + 1, not the count: with levels 1 to 5, a won level
			// 3 gets the next button. A won last level never gets here, because the branch above
			// catches it.
			if (LevelManager.getInstance().getLevel(Long.valueOf(GameStats.levelId + 1)) != null) {
				addButton(nextButton);
			}
		} else {
			addText("Not solved", 140);
			addButton(returnButton);
			addButton(optionsButton);
		}

		// gameState 4 is set only when the results are shown; the Congrats branch sets 0 instead.
		GameConfig.gameState = 4;
		sceneManager.a(scene, true, true, true);
	}

	private int countStars() {
		int stars = 0;
		// Each true result is one star: true, false, true, false, false gives 2.
		boolean[] results = { GameStats.result1, GameStats.result2, GameStats.result3, GameStats.result4,
				GameStats.result5 };
		for (int i = 0; i < results.length; i++) {
			if (results[i]) {
				stars++;
			}
		}
		return stars;
	}

	private void addText(final String str, final float y) {
		org.anddev.andengine.b.h.a text = new org.anddev.andengine.b.h.a(0, 0, font, str,
				org.anddev.andengine.c.j.CENTER);
		// x is (720 - text.g()) / 2, so g() = 320 gives 200.
		text.d((720 - text.g()) * 0.5f, y);
		scene.b(LAYER_TEXT).b(text);
	}

	private void addButton(final org.anddev.andengine.b.d.c button) {
		scene.b(LAYER_BUTTONS).b(button);
		// Each button is passed to scene.a as it is attached, as the fixed buttons of GameScene
		// are.
		scene.a((org.anddev.andengine.b.b.a_2) button);
	}

	/**
	 * Leaves the results for the main menu.
	 */
	public void hide() {
		// Also runs in the Congrats branch of showScene, before Congrats starts.
		sceneManager.b();
		activity.attachMenuItems();
	}

	/**
	 * Calls s() and c() on the scene only if create ran, then nulls every field.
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
		playLevel = null;
		audio = null;
		atlasSource = null;
		fontTexture = null;
		font = null;
		backgroundRegion = null;
		frameRegion = null;
		menuRegion = null;
		replayRegion = null;
		nextRegion = null;
		playButton = null;
		helpButton = null;
		nextButton = null;
		returnButton = null;
		optionsButton = null;
	}
}
