/*
 * Builds a paged info screen: seven help pages, each drawn from one help texture with two
 * captions, then a credits page and a disclaimer page. loadResources must run before createScene.
 * It fills the fonts, the regions and the nine-entry pages list. createScene then builds the
 * five-layer scene and the menu and arrow buttons, and opens page 0 through nextPage. Each page
 * change calls removePageButtons before showPage draws the new page, its arrows and its captions.
 * release drops every reference and still needs scene to be set.
 */
package doodle.physics.lite;

import android.graphics.Color;
import android.graphics.Typeface;

import doodle.physics.lite.device.AtlasSource;
import doodle.physics.lite.device.Haptics;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.opengl.a.b.c;
import org.anddev.andengine.opengl.a.b.d;

public class InfoScene {

	private c helpPage1;
	private c helpPage2;
	private c helpPage3;
	private c helpPage4;
	private c helpPage5;
	private c helpPage6;
	private c helpPage7;
	/**
	 * helpPage8 is never added to pages; showPage uses it as the backing placed under each help
	 * page.
	 */
	private c helpPage8;
	/**
	 * Cut at (721, 0) with size 289 by 103 from the background texture; the disclaimer page builds
	 * a button from it only when GameConfig.soundEnabled is false.
	 */
	private c secretLevelRegion;

	private org.anddev.andengine.b.d.c backgroundSprite;
	private org.anddev.andengine.b.d.c backgroundAltSprite;
	private org.anddev.andengine.b.d.c prevButton;
	private org.anddev.andengine.b.d.c nextButton;
	private org.anddev.andengine.b.d.c menuButton;
	private org.anddev.andengine.b.d.c pageSprite;
	private org.anddev.andengine.b.d.c secretLevelButton;

	private org.anddev.andengine.b.b.e scene;
	org.anddev.andengine.b.b.f sceneManager;

	private org.anddev.andengine.f.b.a_2 camera;

	private org.anddev.andengine.opengl.d.e font50;
	private org.anddev.andengine.opengl.d.e font50Small;
	private org.anddev.andengine.opengl.d.e font55;
	private org.anddev.andengine.opengl.d.e font70;
	private org.anddev.andengine.opengl.d.e font90;

	private org.anddev.andengine.opengl.a.a_2 font50Texture;
	private org.anddev.andengine.opengl.a.a_2 font50SmallTexture;
	private org.anddev.andengine.opengl.a.a_2 font55Texture;
	private org.anddev.andengine.opengl.a.a_2 font70Texture;
	private org.anddev.andengine.opengl.a.a_2 font90Texture;
	private org.anddev.andengine.opengl.a.a_2 helpTexture;

	private AtlasSource atlasSource = AtlasSource.getInstance();

	Haptics audio = Haptics.getInstance();

	private Typeface typeface;

	/**
	 * Indices into pages: 0 to 6 are help pages, 7 is credits and 8 is the disclaimer, matching
	 * the nine entries that loadResources adds.
	 */
	private static int creditsIndex = 7;
	private static int disclaimerIndex = 7 + 1;

	private org.anddev.andengine.opengl.a.b.c backgroundRegion;
	private org.anddev.andengine.opengl.a.b.c backgroundAltRegion;
	private org.anddev.andengine.opengl.a.b.c prevArrowRegion;
	private org.anddev.andengine.opengl.a.b.c nextArrowRegion;
	private org.anddev.andengine.opengl.a.b.c menuButtonRegion;

	/**
	 * Layer indices passed to scene.b; createScene builds the scene with 5 so that each of 0 to 4
	 * exists.
	 */
	private final int layerBackground = 0;
	private final int layerPage = 1;
	private final int layerText = 2;
	private final int layerButtons = 3;
	private final int layerFrame = 4;

	private MenuScenes2 activity;
	PlayLevel gameManager;

	/**
	 * Its size decides whether showPage adds the next arrow, so entries 7 and 8 are what keep the
	 * credits and disclaimer pages reachable.
	 */
	private List pages = new ArrayList();

	/**
	 * Stays -1 until the first nextPage moves it to 0; previousPage and nextPage keep it between 0
	 * and pages.size() - 1.
	 */
	private int currentPage = -1;
	private final int maxPages = 15;

	public InfoScene(final MenuScenes2 instance) {
		activity = instance;
	}

	/**
	 * The caller must run removePageButtons first, or arrows and captions from the previous page
	 * are added again on top.
	 */
	private void showPage(final int pageIndex) {

		scene.b(layerPage).s();

		final c page = (c) pages.get(pageIndex);

		// Entries 7 and 8 are backgroundRegion and are not null, so every page in the list gets
		// its arrows.
		if (page != null) {
			// Page 0 gets no back arrow.
			if (pageIndex > 0) {
				scene.b(layerButtons).b(prevButton);
				scene.a((org.anddev.andengine.b.b.a_2) prevButton);
			}
			// With nine entries, the next arrow is added on pages 0 to 7 but not on page 8.
			if (pageIndex < (pages.size() - 1)) {
				scene.b(layerButtons).b(nextButton);
				scene.a((org.anddev.andengine.b.b.a_2) nextButton);
			}
		}

		if (pageIndex < creditsIndex) {

			if (page != null) {

				// The backing is added before the page sprite and at the same position.
				org.anddev.andengine.b.d.c backing = new org.anddev.andengine.b.d.c(0, 0, helpPage8);
				// x is (720 - g()) * 0.5; for a g() of 512 that gives 104.
				backing.d((720 - backing.g()) * 0.5f, 120);
				scene.b(layerPage).b(backing);

				// Kept in the field so that removePageButtons can take it out of layerPage on the
				// next change.
				pageSprite = new org.anddev.andengine.b.d.c(0, 0, page);
				pageSprite.d((720 - pageSprite.g()) * 0.5f, 120);
				scene.b(layerPage).b(pageSprite);

			}

			String str = null;

			// Each of pages 0 to 6 maps to one caption; any other index leaves str null and adds
			// no caption.
			if (pageIndex == 0) {
				str = activity.getString(R.string.help_screen_1a);
			} else if (pageIndex == 1) {
				str = activity.getString(R.string.help_screen_2a);
			} else if (pageIndex == 2) {
				str = activity.getString(R.string.help_screen_3a);
			} else if (pageIndex == 3) {
				str = activity.getString(R.string.help_screen_4a);
			} else if (pageIndex == 4) {
				str = activity.getString(R.string.help_screen_5a);
			} else if (pageIndex == 5) {
				str = activity.getString(R.string.help_screen_6a);
			} else if (pageIndex == 6) {
				str = activity.getString(R.string.help_screen_7a);
			}

			if (str != null) {

				org.anddev.andengine.b.h.a caption = new org.anddev.andengine.b.h.a(0, 0, font50, str,
						org.anddev.andengine.c.j.CENTER);
				// y is 480 - j() - 5 - 70; for a j() of 40 that gives 365, and the second caption,
				// at -35, lands at 400.
				caption.d(120, (480 - caption.j() - 5) - 70);

				scene.b(layerText).b(caption);
			}

			// Reset so that the second chain starts from null, as the first did.
			str = null;

			if (pageIndex == 0) {
				str = activity.getString(R.string.help_screen_1b);
			} else if (pageIndex == 1) {
				str = activity.getString(R.string.help_screen_2b);
			} else if (pageIndex == 2) {
				str = activity.getString(R.string.help_screen_3b);
			} else if (pageIndex == 3) {
				str = activity.getString(R.string.help_screen_4b);
			} else if (pageIndex == 4) {
				str = activity.getString(R.string.help_screen_5b);
			} else if (pageIndex == 5) {
				str = activity.getString(R.string.help_screen_6b);
			} else if (pageIndex == 6) {
				str = activity.getString(R.string.help_screen_7b);
			}

			if (str != null) {

				org.anddev.andengine.b.h.a caption = new org.anddev.andengine.b.h.a(0, 0, font50, str,
						org.anddev.andengine.c.j.CENTER);
				caption.d(120, (480 - caption.j() - 5) - 35);

				scene.b(layerText).b(caption);
			}

		} else if (pageIndex == creditsIndex) {

			// The title uses font90 at y 16; six lines follow in font70 at y 100 to 382, each with
			// x set to (720 - g()) * 0.5.
			String str = activity.getString(R.string.credits_title);

			org.anddev.andengine.b.h.a caption = new org.anddev.andengine.b.h.a(0, 0, font90, str,
					org.anddev.andengine.c.j.CENTER);
			caption.d((720 - caption.g()) * 0.5f, 16);
			scene.b(layerText).b(caption);

			str = activity.getString(R.string.credits_line1);

			caption = new org.anddev.andengine.b.h.a(0, 0, font70, str, org.anddev.andengine.c.j.CENTER);
			caption.d((720 - caption.g()) * 0.5f, 100);
			scene.b(layerText).b(caption);

			str = activity.getString(R.string.credits_line2);

			caption = new org.anddev.andengine.b.h.a(0, 0, font70, str, org.anddev.andengine.c.j.CENTER);
			caption.d((720 - caption.g()) * 0.5f, 154);
			scene.b(layerText).b(caption);

			str = activity.getString(R.string.credits_line3);

			caption = new org.anddev.andengine.b.h.a(0, 0, font70, str, org.anddev.andengine.c.j.CENTER);
			caption.d((720 - caption.g()) * 0.5f, 207);
			scene.b(layerText).b(caption);

			str = activity.getString(R.string.credits_line4);

			caption = new org.anddev.andengine.b.h.a(0, 0, font70, str, org.anddev.andengine.c.j.CENTER);
			caption.d((720 - caption.g()) * 0.5f, 272);
			scene.b(layerText).b(caption);

			str = activity.getString(R.string.credits_line5);

			caption = new org.anddev.andengine.b.h.a(0, 0, font70, str, org.anddev.andengine.c.j.CENTER);
			caption.d((720 - caption.g()) * 0.5f, 327);
			scene.b(layerText).b(caption);

			str = activity.getString(R.string.credits_line6);

			caption = new org.anddev.andengine.b.h.a(0, 0, font70, str, org.anddev.andengine.c.j.CENTER);
			caption.d((720 - caption.g()) * 0.5f, 382);
			scene.b(layerText).b(caption);

			str = activity.getString(R.string.credits_version);

			// The version line uses font50Small and sits at the fixed point (635, 425) instead of
			// a centered x.
			caption = new org.anddev.andengine.b.h.a(0, 0, font50Small, str, org.anddev.andengine.c.j.CENTER);
			caption.d(635, 425);
			scene.b(layerText).b(caption);

		} else if (pageIndex == disclaimerIndex) {

			// DISCLAIMER

			String str = activity.getString(R.string.disclaimer0);

			org.anddev.andengine.b.h.a caption = new org.anddev.andengine.b.h.a(0, 0, font90, str,
					org.anddev.andengine.c.j.CENTER);
			// The disclaimer title is moved 40 to the right of the centered position.
			caption.d(((720 - caption.g()) * 0.5f) + 40, 16);
			scene.b(layerText).b(caption);

			str = activity.getString(R.string.disclaimer1);

			caption = new org.anddev.andengine.b.h.a(0, 0, font55, str, org.anddev.andengine.c.j.CENTER);
			caption.d((720 - caption.g()) * 0.5f, 103);
			scene.b(layerText).b(caption);

			str = activity.getString(R.string.disclaimer2);

			caption = new org.anddev.andengine.b.h.a(0, 0, font55, str, org.anddev.andengine.c.j.CENTER);
			caption.d((720 - caption.g()) * 0.5f, 147);
			scene.b(layerText).b(caption);

			str = activity.getString(R.string.disclaimer3);

			caption = new org.anddev.andengine.b.h.a(0, 0, font55, str, org.anddev.andengine.c.j.CENTER);
			caption.d((720 - caption.g()) * 0.5f, 191);
			scene.b(layerText).b(caption);

			str = activity.getString(R.string.disclaimer4);

			caption = new org.anddev.andengine.b.h.a(0, 0, font55, str, org.anddev.andengine.c.j.CENTER);
			caption.d((720 - caption.g()) * 0.5f, 234);
			scene.b(layerText).b(caption);

			str = activity.getString(R.string.disclaimer5);

			caption = new org.anddev.andengine.b.h.a(0, 0, font55, str, org.anddev.andengine.c.j.CENTER);
			caption.d((720 - caption.g()) * 0.5f, 300);
			scene.b(layerText).b(caption);

			str = activity.getString(R.string.disclaimer6);

			caption = new org.anddev.andengine.b.h.a(0, 0, font55, str, org.anddev.andengine.c.j.CENTER);
			caption.d((720 - caption.g()) * 0.5f, 344);
			scene.b(layerText).b(caption);

			// secret level

			if (GameConfig.soundEnabled == false) {

				// A new button is created each time the disclaimer shows with sound off, replacing
				// the previous secretLevelButton reference.
				secretLevelButton = new GameStartTapHandler(this, 0, 0, secretLevelRegion);
				secretLevelButton.d(390, 400);

				scene.b(layerText).b(secretLevelButton);
				scene.a((org.anddev.andengine.b.b.a_2) secretLevelButton);

				str = activity.getString(R.string.secret_level);

				caption = new org.anddev.andengine.b.h.a(0, 0, font55, str, org.anddev.andengine.c.j.CENTER);
				// Placed at (430, 415), which is 40 to the right of and 15 below the button at
				// (390, 400).
				caption.d(430, 415);

				scene.b(layerText).b(caption);
			}
		}

	}

	/**
	 * Each of the five fonts has its own texture, and each texture is passed to
	 * engineResources.g() and then its font to h(). All five share the asset typeface and
	 * Color.argb(200, 0, 0, 0), which is black at alpha 200.
	 */
	private void loadFonts(final org.anddev.andengine.f.a_2 engineResources) {

		typeface = Typeface.createFromAsset(activity.getAssets(), "font/thurston.ttf");

		final int fgColor = Color.argb(200, 0, 0, 0);

		font50Texture = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		font50 = new org.anddev.andengine.opengl.d.e(font50Texture, typeface, 50, true, fgColor);

		font70Texture = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		font70 = new org.anddev.andengine.opengl.d.e(font70Texture, typeface, 70, true, fgColor);

		font90Texture = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		font90 = new org.anddev.andengine.opengl.d.e(font90Texture, typeface, 90, true, fgColor);

		// Same size as font50 but backed by a 256 by 256 texture; only the credits version line
		// uses it.
		font50SmallTexture = new org.anddev.andengine.opengl.a.a_2(256, 256, org.anddev.andengine.opengl.a.e.f);
		font50Small = new org.anddev.andengine.opengl.d.e(font50SmallTexture, typeface, 50, true, fgColor);

		font55Texture = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		font55 = new org.anddev.andengine.opengl.d.e(font55Texture, typeface, 55, true, fgColor);

		engineResources.g().a(font50Texture);
		engineResources.h().a(font50);

		engineResources.g().a(font70Texture);
		engineResources.h().a(font70);

		engineResources.g().a(font90Texture);
		engineResources.h().a(font90);

		engineResources.g().a(font50SmallTexture);
		engineResources.h().a(font50Small);

		engineResources.g().a(font55Texture);
		engineResources.h().a(font55);
	}

	/**
	 * Runs before every page change so arrows from the previous page are not added twice. Only
	 * pageSprite is taken out of layerPage here.
	 */
	final void removePageButtons() {
		scene.b(layerButtons).c(prevButton);
		scene.b((org.anddev.andengine.b.b.a_2) prevButton);
		scene.b(layerButtons).c(nextButton);
		scene.b((org.anddev.andengine.b.b.a_2) nextButton);
		scene.b(layerButtons).c(secretLevelButton);
		scene.b((org.anddev.andengine.b.b.a_2) secretLevelButton);
		scene.b(layerPage).c(pageSprite);
		// layerText holds every caption that showPage adds, including the secret level caption and
		// button.
		scene.b(layerText).s();
	}

	/**
	 * removePageButtons runs even on page 0, where the index does not move and showPage is not
	 * called.
	 */
	final void previousPage() {
		removePageButtons();
		if ((currentPage - 1) >= 0) {
			--currentPage;
			showPage(currentPage);
		}
	}

	/**
	 * On page 8 the index stays the same and showPage is skipped, although removePageButtons has
	 * already run.
	 */
	final void nextPage() {
		removePageButtons();
		if ((currentPage + 1) <= (pages.size() - 1)) {
			++currentPage;
			showPage(currentPage);
		}
	}

	/**
	 * The back arrow sits at (10, 15), the next arrow at (610, 15) and the menu button at (10,
	 * 365); each handler receives this.
	 */
	private void createPrevButton() {
		prevButton = new GameTapHandlerA(this, 10, 15, prevArrowRegion);
	}

	private void createNextButton() {
		nextButton = new GameTapHandlerB(this, 610, 15, nextArrowRegion);
	}

	/**
	 * menuButton is added once in createScene and is never passed to removePageButtons, so it
	 * stays on every page.
	 */
	private void createMenuButton() {
		menuButton = new GameResetTapHandler(this, 10, 365, menuButtonRegion);
	}

	/**
	 * Plays sound 1, calls sceneManager.b() and then attaches the activity's menu items;
	 * setSceneManager must have run first.
	 */
	final void returnToMenu() {
		audio.playSound(1);
		sceneManager.b();
		activity.attachMenuItems();
	}

	public org.anddev.andengine.b.b.f getScene() {
		return scene;
	}

	public void setGameManager(final PlayLevel instance) {
		gameManager = instance;
	}

	public void setSceneManager(final org.anddev.andengine.b.b.f instance) {
		sceneManager = instance;
	}

	/**
	 * Must run before createScene, which builds sprites from these regions. The arrow, menu and
	 * background regions come from AtlasSource textures, and gfx/helpTextures.png is loaded into
	 * its own 1024 by 1024 texture.
	 */
	public void loadResources(final org.anddev.andengine.f.a_2 engineResources) {

		// load fonts

		loadFonts(engineResources);

		// load images

		backgroundRegion = d.a(atlasSource.getBackgroundTexture(), 0, 0, 720, 480);
		backgroundAltRegion = d.a(atlasSource.getInterfaceTexture(), 0, 481, 720, 480);

		nextArrowRegion = d.a(atlasSource.getInterfaceTexture(), 828, 605, 100, 100);
		prevArrowRegion = d.a(atlasSource.getInterfaceTexture(), 724, 605, 100, 100);

		menuButtonRegion = d.a(atlasSource.getInterfaceTexture(), 824, 502, 100, 100);

		helpTexture = new org.anddev.andengine.opengl.a.a_2(1024, 1024, org.anddev.andengine.opengl.a.e.f);
		d.b(helpTexture, activity, "gfx/helpTextures.png", 0, 0);

		// The help tiles are 512 by 240, laid out in two columns at x 0 and 512 and four rows at y
		// 0, 240, 480 and 720, so helpPage8 sits at (512, 720).
		helpPage1 = d.a(helpTexture, 0, 0, 512, 240);
		helpPage2 = d.a(helpTexture, 512, 0, 512, 240);

		helpPage3 = d.a(helpTexture, 0, 240, 512, 240);
		helpPage4 = d.a(helpTexture, 512, 240, 512, 240);

		helpPage5 = d.a(helpTexture, 0, 480, 512, 240);
		helpPage6 = d.a(helpTexture, 512, 480, 512, 240);

		helpPage7 = d.a(helpTexture, 0, 720, 512, 240);
		helpPage8 = d.a(helpTexture, 512, 720, 512, 240);

		secretLevelRegion = d.a(atlasSource.getBackgroundTexture(), 721, 0, 289, 103);

		engineResources.g().a(new org.anddev.andengine.opengl.a.a_2[]{helpTexture});

		// Clearing first keeps a second load from adding nine more entries. The two
		// backgroundRegion entries only fill indices 7 and 8, whose pages showPage builds from
		// text.
		pages.clear();
		pages.add(helpPage1);
		pages.add(helpPage2);
		pages.add(helpPage3);
		pages.add(helpPage4);
		pages.add(helpPage5);
		pages.add(helpPage6);
		pages.add(helpPage7);
		pages.add((c) backgroundRegion);
		pages.add((c) backgroundRegion);

		// Starting at -1 lets the nextPage call in createScene land on page 0.
		currentPage = -1;
	}

	public void setCamera(final org.anddev.andengine.f.b.a_2 instance) {
		camera = instance;
	}

	/**
	 * Needs setCamera and loadResources to have run. The buttons are created before nextPage
	 * because showPage adds the arrows through these fields.
	 */
	public void createScene() {

		scene = new org.anddev.andengine.b.b.e(5, camera);

		scene.a(false);

		backgroundSprite = new org.anddev.andengine.b.d.c(0, 0, backgroundRegion);
		backgroundAltSprite = new org.anddev.andengine.b.d.c(0, 0, backgroundAltRegion);
		scene.b(layerBackground).b(backgroundSprite);
		scene.b(layerFrame).b(backgroundAltSprite);

		createMenuButton();
		createNextButton();
		createPrevButton();

		scene.b(layerButtons).b(menuButton);
		scene.a((org.anddev.andengine.b.b.a_2) menuButton);

		nextPage();
	}

	public void showScene() {

		// gameState is set to 6 before the scene is passed to sceneManager.a.
		GameConfig.gameState = 6;

		sceneManager.a(scene, true, true, true);
	}

	/**
	 * scene.s() is called before scene is set to null, so release needs createScene to have run,
	 * and no method that uses scene may run afterwards.
	 */
	public void release() {

		typeface = null;

		font50Texture = null;
		font50 = null;

		font90Texture = null;
		font90 = null;

		font50SmallTexture = null;
		font50Small = null;

		font70Texture = null;
		font70 = null;

		font55Texture = null;
		font55 = null;

		secretLevelRegion = null;
		secretLevelButton = null;

		backgroundRegion = null;
		backgroundAltRegion = null;
		prevArrowRegion = null;
		nextArrowRegion = null;
		menuButtonRegion = null;

		helpTexture = null;

		helpPage1 = null;
		helpPage2 = null;
		helpPage3 = null;
		helpPage4 = null;
		helpPage5 = null;
		helpPage6 = null;
		helpPage7 = null;
		helpPage8 = null;

		backgroundSprite = null;
		backgroundAltSprite = null;
		prevButton = null;
		nextButton = null;
		menuButton = null;
		pageSprite = null;

		scene.s();

		activity = null;
		sceneManager = null;
		camera = null;
		scene = null;
		gameManager = null;

		atlasSource = null;
		audio = null;

		if (pages != null) {
			pages.clear();
			pages = null;
		}

	}

	/**
	 * Returns to page 0 by setting -1 and calling nextPage; removePageButtons runs here and again
	 * inside nextPage.
	 */
	public void reset() {
		currentPage = -1;
		removePageButtons();
		nextPage();
	}

}
