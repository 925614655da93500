/*
 * Runs the level select screen. create builds the fixed buttons once, and showPage rebuilds the
 * numbered slots each time the page changes or the screen shows, counting the levels in
 * LevelManager again each time. A slot stands for id page * 10 + index + 1, and only ids up to
 * Debug.highestLevel are passed to scene.a; onButtonC checks that bound again. Picking a level
 * sets GameConfig.levelId, runs PlayLevel's reset, loadLevel and buildGameScene, shows the
 * LoadingScene and adds touchSprite to its scene. play then shows the level scene, sets gameState
 * 2 and calls startGame. The setters must run before the calls that use what they set.
 */
package doodle.physics.lite;

import android.graphics.Color;
import android.graphics.Typeface;

import doodle.physics.lite.device.AtlasSource;
import doodle.physics.lite.device.Haptics;
import doodle.physics.lite.level.LevelManager;

import org.anddev.andengine.opengl.a.b.d;

/**
 * Level select (gameState 1): pages of numbered level slots, of which only the unlocked levels
 * (id up to Debug.highestLevel) answer. A picked level is loaded while the loading overlay shows;
 * a tap on the overlay starts it. Call loadResources before create, and setScene before show.
 */
public class GameScene {

	/**
	 * Ten slots per page, in 5 columns and 2 rows; the page count and every slot id are derived
	 * from SLOTS.
	 */
	private static final int COLUMNS = 5;
	private static final int ROWS = 2;
	private static final int SLOTS = COLUMNS * ROWS;

	private static final int LAYER_BACKGROUND = 0;
	private static final int LAYER_SLOTS = 1;
	private static final int LAYER_NUMBERS = 2;
	private static final int LAYER_BUTTONS = 3;
	private static final int LAYER_FRAME = 4;

	private MenuScenes2 activity;
	private InfoScene infoScene;
	LoadingScene overlay;
	PlayLevel level;

	Haptics audio = Haptics.getInstance();
	private AtlasSource atlasSource = AtlasSource.getInstance();

	private org.anddev.andengine.b.b.e scene;
	private org.anddev.andengine.b.b.f sceneManager;
	private org.anddev.andengine.f.b.a_2 camera;

	private org.anddev.andengine.opengl.a.a_2 fontTexture;
	private org.anddev.andengine.opengl.d.e font;

	private org.anddev.andengine.opengl.a.b.c backgroundRegion;
	private org.anddev.andengine.opengl.a.b.c frameRegion;
	private org.anddev.andengine.opengl.a.b.c prevRegion;
	private org.anddev.andengine.opengl.a.b.c nextRegion;
	private org.anddev.andengine.opengl.a.b.c playRegion;
	private org.anddev.andengine.opengl.a.b.c backRegion;
	private org.anddev.andengine.opengl.a.b.c helpRegion;
	private org.anddev.andengine.opengl.a.b.c slotRegion;

	private org.anddev.andengine.b.d.c prevButton;
	private org.anddev.andengine.b.d.c nextButton;
	private org.anddev.andengine.b.d.c helpButton;
	private org.anddev.andengine.b.d.c playButton;
	private org.anddev.andengine.b.d.c backButton;
	private org.anddev.andengine.b.d.c touchSprite;
	/**
	 * Slot sprites of the page shown, by index 0 to 9; an entry is null where the page has no
	 * level.
	 */
	private org.anddev.andengine.b.d.c[] slots = new org.anddev.andengine.b.d.c[SLOTS];

	/**
	 * page stays in 0 to pageCount() - 1 because showPage clamps it; levelCount is what
	 * countLevels gave at the last showPage.
	 */
	private int page = 0;
	private int levelCount = 0;

	public GameScene(final MenuScenes2 instance) {
		activity = instance;
	}

	public void setPlayLevel(final PlayLevel instance) {
		level = instance;
	}

	public void setInfoScene(final InfoScene instance) {
		infoScene = instance;
	}

	public void setLoadingScene(final LoadingScene instance) {
		overlay = instance;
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
		font = new org.anddev.andengine.opengl.d.e(fontTexture, typeface, 50, true, Color.argb(200, 0, 0, 0));
		engine.g().a(fontTexture);
		engine.h().a(font);

		backgroundRegion = d.a(atlasSource.getBackgroundTexture(), 0, 0, 720, 480);
		frameRegion = d.a(atlasSource.getInterfaceTexture(), 0, 481, 720, 480);
		// The arrows of the help pages, and the play and back buttons of the level's pause menu.
		prevRegion = d.a(atlasSource.getInterfaceTexture(), 724, 605, 100, 100);
		nextRegion = d.a(atlasSource.getInterfaceTexture(), 828, 605, 100, 100);
		playRegion = d.a(atlasSource.getInterfaceTexture(), 723, 501, 100, 100);
		backRegion = d.a(atlasSource.getInterfaceTexture(), 928, 503, 100, 100);
		slotRegion = d.a(atlasSource.getInterfaceTexture(), 724, 790, 100, 100);
		helpRegion = d.a(atlasSource.getInterfaceTexture(), 828, 790, 100, 100);
	}

	public void create() {
		scene = new org.anddev.andengine.b.b.e(5, camera);
		scene.a(false);
		scene.b(LAYER_BACKGROUND).b(new org.anddev.andengine.b.d.c(0, 0, backgroundRegion));
		scene.b(LAYER_FRAME).b(new org.anddev.andengine.b.d.c(0, 0, frameRegion));

		// The arrows are not attached here; showPage adds each one only when there is a page on
		// that side.
		prevButton = new SceneButtonA(this, 10, 15, prevRegion);
		nextButton = new SceneButtonB(this, 610, 15, nextRegion);

		// Back, help and play stay attached for as long as the scene exists.
		backButton = new SceneButtonF(this, 10, 365, backRegion);
		helpButton = new SceneButtonD(this, 310, 365, helpRegion);
		playButton = new SceneButtonE(this, 610, 365, playRegion);
		scene.b(LAYER_BUTTONS).b(backButton);
		scene.b(LAYER_BUTTONS).b(helpButton);
		scene.b(LAYER_BUTTONS).b(playButton);
		scene.a((org.anddev.andengine.b.b.a_2) backButton);
		scene.a((org.anddev.andengine.b.b.a_2) helpButton);
		scene.a((org.anddev.andengine.b.b.a_2) playButton);

		// Covers the whole overlay; it is a touch area of the overlay, not drawn.
		touchSprite = new TouchSprite(this, 0, 0, backgroundRegion);

		// Lays out the first page; show picks the page again on every showing.
		showPage(0);
	}

	/**
	 * Number of levels: the ids 1, 2, 3, ... that the level file holds without a gap.
	 */
	static int countLevels() {
		LevelManager levels = LevelManager.getInstance();
		int count = 0;
		// Counts up from id 1 until getLevel gives null. With levels 1, 2, 3 and 5 the result is
		// 3, and level 5 never gets a slot. Each call walks every level.
		while (levels.getLevel(Long.valueOf(count + 1)) != null) {
			count++;
		}
		return count;
	}

	private int pageCount() {
		// Rounds up: 23 levels give (23 + 9) / 10 = 3 pages. With 0 levels there is still 1 page,
		// so the clamp in showPage has a range.
		return Math.max(1, (levelCount + SLOTS - 1) / SLOTS);
	}

	/**
	 * Lays out the slots of page p; locked levels are dimmed and take no touches.
	 */
	private void showPage(final int p) {
		levelCount = countLevels();
		// Clamps the wanted page. With 3 pages, p = 5 gives page 2, and p = -1 gives page 0, so
		// the arrows at the ends just show the same page again.
		page = Math.max(0, Math.min(p, pageCount() - 1));

		// Each old slot is passed to scene.b and its entry nulled before s() runs on the slot and
		// number groups, so every page starts from an empty slots array.
		for (int i = 0; i < SLOTS; i++) {
			if (slots[i] != null) {
				scene.b((org.anddev.andengine.b.b.a_2) slots[i]);
				slots[i] = null;
			}
		}
		scene.b(LAYER_SLOTS).s();
		scene.b(LAYER_NUMBERS).s();

		for (int i = 0; i < SLOTS; i++) {
			// Ids are 1-based and run across pages: page 1, index 3 gives 1 * 10 + 3 + 1 = 14. The
			// loop stops at the first id past levelCount, so the last page may hold fewer slots.
			final long id = (long) page * SLOTS + i + 1;
			if (id > levelCount) {
				break;
			}
			// Index 7 is column 2, row 1: x = 70 + 2 * 120 = 310 and y = 125 + 1 * 115 = 240.
			final float x = 70 + (i % COLUMNS) * 120;
			final float y = 125 + (i / COLUMNS) * 115;
			slots[i] = new SceneButtonC(this, x, y, slotRegion, i);
			scene.b(LAYER_SLOTS).b(slots[i]);

			org.anddev.andengine.b.h.a number = new org.anddev.andengine.b.h.a(0, 0, font, String.valueOf(id),
					org.anddev.andengine.c.j.CENTER);
			// Places the number within the 100 by 100 tile at (x, y) from its g() and j(); with
			// g() = 40, x becomes x + 30.
			number.d(x + (100 - number.g()) * 0.5f, y + (100 - number.j()) * 0.5f);
			scene.b(LAYER_NUMBERS).b(number);

			// Ids above Debug.highestLevel still get a slot and a number, but neither is passed to
			// scene.a.
			if (id <= Debug.highestLevel) {
				scene.a((org.anddev.andengine.b.b.a_2) slots[i]);
			} else {
				slots[i].a(1, 1, 1, 0.35f);
				number.a(1, 1, 1, 0.35f);
			}
		}

		// Both arrows are taken out on every call, then each is put back only when a page lies on
		// its side; a single page shows neither.
		scene.b(LAYER_BUTTONS).c(prevButton);
		scene.b((org.anddev.andengine.b.b.a_2) prevButton);
		scene.b(LAYER_BUTTONS).c(nextButton);
		scene.b((org.anddev.andengine.b.b.a_2) nextButton);
		if (page > 0) {
			scene.b(LAYER_BUTTONS).b(prevButton);
			scene.a((org.anddev.andengine.b.b.a_2) prevButton);
		}
		if (page < pageCount() - 1) {
			scene.b(LAYER_BUTTONS).b(nextButton);
			scene.a((org.anddev.andengine.b.b.a_2) nextButton);
		}
	}

	/**
	 * Shows the page of the highest unlocked level as the child of the menu scene.
	 */
	public void show() {
		GameConfig.gameState = 1;
		// Opens on the page of the highest playable level: 14 gives (14 - 1) / 10 = page 1. With
		// no levels, max(1, ...) gives page 0.
		showPage((int) ((Math.max(1, highestLevel()) - 1) / SLOTS));
		sceneManager.a(scene, true, true, true);
	}

	private long highestLevel() {
		// Bounded by the level count, so saved progress past the file still names a level that
		// exists: 12 with 9 levels gives 9. It gives 0 when the file has no levels.
		return Math.min(Debug.highestLevel, countLevels());
	}

	/**
	 * Loads level id, then shows the loading overlay; a tap on it starts the level.
	 */
	private void pickLevel(final long id) {
		// levelId is set before the PlayLevel calls, which run in the order reset, loadLevel,
		// buildGameScene; only then are the overlay and its touch area set up.
		GameConfig.levelId = id;
		level.reset();
		level.loadLevel();
		level.buildGameScene();
		overlay.show();
		overlay.getScene().a((org.anddev.andengine.b.b.a_2) touchSprite);
	}

	/**
	 * Shows the loaded level and starts it.
	 */
	void play() {
		// Hands the built level scene to the scene manager, then sets gameState 2 before
		// startGame.
		sceneManager.a(level.getGameScene(), true, true, true);
		GameConfig.gameState = 2;
		level.startGame();
	}

	/**
	 * Previous page; showPage keeps the page at 0 or above.
	 */
	void onButtonA() {
		audio.playSound(2);
		showPage(page - 1);
	}

	void onButtonB() {
		audio.playSound(2);
		showPage(page + 1);
	}

	/**
	 * Recomputes the id from the page and slot index and checks both the unlock bound and the
	 * level count, so a slot outside them does nothing.
	 */
	void onButtonC(final int buttonIndex) {
		final long id = (long) page * SLOTS + buttonIndex + 1;
		if (id <= Debug.highestLevel && id <= levelCount) {
			audio.playSound(2);
			pickLevel(id);
		}
	}

	void onButtonD() {
		audio.playSound(2);
		infoScene.reset();
		infoScene.showScene();
	}

	void onButtonE() {
		// Play goes straight to the highest playable level; with no levels the id is 0 and nothing
		// happens.
		final long id = highestLevel();
		if (id >= 1) {
			audio.playSound(2);
			pickLevel(id);
		}
	}

	/**
	 * Back to the main menu.
	 */
	void onButtonF() {
		// Calls sceneManager.b() and has the activity attach its menu items again, as
		// DialogScene.onBack does, but plays no sound.
		sceneManager.b();
		activity.attachMenuItems();
	}

	/**
	 * Calls s() and c() on the scene only if create ran, then nulls every field, the slots array
	 * included.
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
		infoScene = null;
		overlay = null;
		level = null;
		audio = null;
		atlasSource = null;
		fontTexture = null;
		font = null;
		backgroundRegion = null;
		frameRegion = null;
		prevRegion = null;
		nextRegion = null;
		playRegion = null;
		backRegion = null;
		helpRegion = null;
		slotRegion = null;
		prevButton = null;
		nextButton = null;
		helpButton = null;
		playButton = null;
		backButton = null;
		touchSprite = null;
		slots = null;
	}
}
