/*
 * Runs the main menu activity. createEngine builds the engine, camera and child scenes,
 * loadResources fills the texture atlases and asks each child scene to load, and createScene
 * assembles the menu, wires every child scene to the shared camera and root scene, and starts
 * music. Each method dereferences objects made by the one before it, so they must run in that
 * order. Navigation goes through the static GameConfig.gameState, which onKeyDown compares with
 * the five state codes set in the constructor. releaseResources tears down the shared singletons
 * and ends the process.
 */
package doodle.physics.lite;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import doodle.physics.lite.device.AtlasSource;
import doodle.physics.lite.device.Haptics;
import doodle.physics.lite.controls.input;
import doodle.physics.lite.data.prefs.PreferencesCache;
import doodle.physics.lite.data.prefs.PreferencesManager;
import doodle.physics.lite.store.ScoreFactory;
import doodle.physics.lite.store.ScoreStore;
import doodle.physics.lite.level.LevelManager;
import doodle.physics.lite.assets.Resources;
import doodle.physics.lite.util.FixtureUtil;

import org.anddev.andengine.b.b.f;
import org.anddev.andengine.c.j;
import org.anddev.andengine.opengl.a.b.d;
import org.anddev.andengine.opengl.d.e;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

public class MenuScenes2 extends AbstractMagicActivity {
	/**
	 * Atlas regions, assigned only in loadResources and read in createScene; all are nulled again
	 * in releaseResources.
	 */
	private org.anddev.andengine.opengl.a.b.c leftCloudRegion;
	private org.anddev.andengine.opengl.a.b.c rightCloudRegion;
	private org.anddev.andengine.opengl.a.b.c sunRegion;
	private org.anddev.andengine.opengl.a.b.c bushRegion;
	private org.anddev.andengine.opengl.a.b.c treeRegion;
	private org.anddev.andengine.opengl.a.b.c cloudRegion;
	private org.anddev.andengine.opengl.a.b.c liteBadgeRegion;
	private org.anddev.andengine.opengl.a.b.c bulbRegion;
	private org.anddev.andengine.b.d.c backgroundSprite;
	private org.anddev.andengine.b.d.c backgroundOverlaySprite;
	private org.anddev.andengine.b.d.c liteBadgeSprite;
	private org.anddev.andengine.b.d.c bulbSprite;
	private Typeface menuTypeface;	
	/**
	 * Each texture here is paired with the e field beneath it, and both are built in
	 * createTextResources.
	 */
	private org.anddev.andengine.opengl.a.a_2 playTexture;
	private e playFont;
	private org.anddev.andengine.opengl.a.a_2 optionsTexture;
	private e optionsFont;
	private org.anddev.andengine.opengl.a.a_2 helpTexture;
	private e helpFont;
	private org.anddev.andengine.opengl.a.a_2 exitTexture;
	private e exitFont;
	private org.anddev.andengine.opengl.a.a_2 lite1Texture;
	private e lite1Font;
	private org.anddev.andengine.opengl.a.a_2 lite2Texture;
	private e lite2Font;
	private org.anddev.andengine.b.h.a playItem;
	private org.anddev.andengine.b.h.a optionsItem;
	private org.anddev.andengine.b.h.a helpItem;
	private org.anddev.andengine.b.h.a exitItem;
	private org.anddev.andengine.b.h.a lite1Text;
	private org.anddev.andengine.b.h.a lite2Text;
	private org.anddev.andengine.b.d.c titleSprite;
	private org.anddev.andengine.b.d.c logoSprite;
	private org.anddev.andengine.b.d.c helpSprite;
	private org.anddev.andengine.b.d.c exitSprite;
	private FrameLayout rootLayout;
	TextView loadingText;
	protected Typeface thurstonTypeface;
	/**
	 * Singletons fetched when the activity is constructed; releaseResources releases each of them
	 * and sets the field to null, so this instance cannot use them afterwards.
	 */
	private input inputHandler = input.getInstance();
	private Resources musicManager = Resources.getInstance();	
	private AtlasSource textureManager = AtlasSource.getInstance();
	Haptics audioManager = Haptics.getInstance();
	private PreferencesManager preferencesManager = PreferencesManager.getInstance();
	private LevelManager levelManager = LevelManager.getInstance();
	private ScoreStore scoreStore = ScoreFactory.getInstance();
	private DialogScene optionsScene;
	private InfoScene infoScene;
	private GameScene gameScene;
	private LoadingScene loadingScene;
	private PlayLevel playLevel;
	private MainMenuScene mainMenuScene;
	
	
	private org.anddev.andengine.f.b.a_2 camera;
	
	/**
	 * Package-visible root scene, set in createScene and set back to null in releaseResources;
	 * onKeyDown and onDestroy test it for null to tell whether the menu is live.
	 */
	f scene;
	
	private org.anddev.andengine.opengl.a.b.c backgroundRegion;
	private org.anddev.andengine.opengl.a.b.c backgroundOverlayRegion;
	private org.anddev.andengine.opengl.a.b.c titleRegion;
	private org.anddev.andengine.opengl.a.b.c logoRegion;
	private org.anddev.andengine.opengl.a.b.c helpRegion;
	private org.anddev.andengine.opengl.a.b.c exitRegion;
	
	/**
	 * State codes 0 to 4, compared with GameConfig.gameState in onKeyDown; any other value takes
	 * that method's final else branch.
	 */
	private final int menuState;
	private final int childSceneState;
	private final int levelState;
	private final int pausedState;
	private final int nestedSceneState;
	boolean started;
	
	public MenuScenes2(){
		super();
		menuState = 0;
		childSceneState = 1;
		levelState = 2;
		pausedState = 3;
		nestedSceneState = 4;
		started = false;
	}
	

	

	/**
	 * View changes must happen on the Android UI thread, so ClearTextTask is posted there instead
	 * of being run on the calling thread.
	 */
	final void postUiUpdate(){
		  runOnUiThread (new ClearTextTask(this));
	}
	
	
	/**
	 * Reads this.engine, so it only works after createEngine has assigned it; loadResources calls
	 * it for that reason.
	 */
	private void createTextResources() { 
		menuTypeface = Typeface.createFromAsset(this.getAssets(), "font/thurston.ttf");
		// Black with alpha 200 out of 255, shared by all six text objects.
		int textColor = Color.argb(200, 0, 0, 0);
		playTexture = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		optionsTexture = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		helpTexture = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		exitTexture = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		lite1Texture = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		lite2Texture = new org.anddev.andengine.opengl.a.a_2(512, 512, org.anddev.andengine.opengl.a.e.f);
		
		// Each e gets its own texture, the shared typeface, a number, true and the colour; the
		// number is 150 for the four menu labels, 50 for lite1Font and 35 for lite2Font.
		playFont = new e (playTexture, menuTypeface, 150, true, textColor);
		optionsFont = new e (optionsTexture, menuTypeface, 150, true, textColor);
		helpFont = new e (helpTexture, menuTypeface, 150, true, textColor);
		exitFont = new e (exitTexture, menuTypeface, 150, true, textColor);
		lite1Font = new e(lite1Texture, menuTypeface, 50, true, textColor);
		lite2Font = new e(lite2Texture, menuTypeface, 35, true, textColor);
		
		// Every texture, and then every e below, is handed to the engine; a texture or e left out
		// of these calls would be missing from the ones registered.
		this.engine.g().a(playTexture);
		this.engine.g().a(optionsTexture);
		this.engine.g().a(helpTexture);
		this.engine.g().a(exitTexture);
		this.engine.g().a(lite1Texture);
		this.engine.g().a(lite2Texture);
		
		
		this.engine.h().a(playFont);
		this.engine.h().a(optionsFont);
		this.engine.h().a(helpFont);
		this.engine.h().a(exitFont);
		this.engine.h().a(lite1Font);
		this.engine.h().a(lite2Font);
	}
	
	/**
	 * All three show methods play sound index 2 before changing the screen.
	 */
	final  void showLevelSelect(){
		audioManager.playSound(2);
		gameScene.show();
	}
	

	
	final  void showOptionsScene() {
	    audioManager.playSound(2);
	    optionsScene.show();
	}
	
	final void showHelpScene(){
	    audioManager.playSound(2);
	    // reset runs before every showScene call, so the help screen starts from reset state each
	    // time it opens.
	    infoScene.reset();
	    infoScene.showScene();
	}
	

	/**
	 * Builds the view tree by hand: a FrameLayout holding the render surface, with the loading
	 * label added after it so it is drawn over the surface.
	 */
	@Override
	protected void onCreateLayout() {
		rootLayout = new FrameLayout(this);
		
		final FrameLayout.LayoutParams rootLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		// Divides by density, so denser screens get less padding: round(12 / 2.0) gives 6 px, and
		// round(12 / 0.75) gives 16 px.
		final int textPaddingOffset = Math.round(12 / this.getResources().getDisplayMetrics().density);
		loadingText = new TextView(this);
		loadingText.setText("LOADING...");
		loadingText.setTextColor(Color.rgb(227, 208, 179)); //Cream color
		loadingText.setTextSize(10);
		loadingText.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		loadingText.setPadding(0, 0, 0, textPaddingOffset);
		
		this.surfaceView = new RenderSurfaceView(this);
		this.surfaceView.a(this.engine);
		
		// The cast needs the base class to return MarginLayoutParams or a subclass, otherwise a
		// ClassCastException is thrown here.
		FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) super.createSurfaceViewLayoutParams());

		surfaceViewLayoutParams.gravity =  Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL;							
		rootLayout.addView(this.surfaceView, surfaceViewLayoutParams);
		// Both views share one params object, so the label gets the same size and centring as the
		// surface, and setGravity places its text at the bottom centre of that area.
		rootLayout.addView(loadingText, surfaceViewLayoutParams);
		
		this.setContentView(rootLayout, rootLayoutParams);
	}


	/**
	 * Only safe to call once, since it dereferences singletons that it then sets to null;
	 * onDestroy relies on scene being null afterwards to skip a second call.
	 */
	@Override
	public void releaseResources() {
		backgroundRegion = null;
		titleRegion = null;
		logoRegion = null;
		helpRegion = null;
		exitRegion = null;
		leftCloudRegion = null;
		rightCloudRegion = null;
		sunRegion = null;
		bushRegion = null;
		treeRegion = null;
		cloudRegion = null;
		liteBadgeRegion = null;
		bulbRegion = null;
		backgroundSprite = null;
		backgroundOverlaySprite = null;
		liteBadgeSprite = null;
		bulbSprite = null;
		menuTypeface = null;
		playTexture = null;
		playFont = null;
		optionsTexture = null;
		optionsFont = null;
		helpTexture = null;
		helpFont = null;
		exitTexture = null;
		exitFont = null;
		titleSprite = null;
		logoSprite = null;
		helpSprite = null;
		exitSprite = null;
		camera = null;
		// Each singleton is released before its field is nulled; the music is stopped before its
		// own release.
		textureManager.release();
		textureManager = null;
		audioManager.release();
		audioManager = null;
		preferencesManager.release();
		preferencesManager = null;
		musicManager.stop();
		musicManager.release();
		musicManager = null;
		levelManager.release();
		levelManager = null;
		scoreStore.dispose();
		scoreStore = null;
		// The root scene calls come before the child scenes are released, and the child scenes are
		// each null-checked because createEngine may not have made them.
		scene.s();
		scene.c();
		scene.t();
		scene.u();
		
		engine.b();
		engine.i();
		// Clearing scene is what later makes onDestroy and onKeyDown treat the menu as gone.
		scene = null;
		if (optionsScene !=null)
			optionsScene.release();
		optionsScene = null;
		
		if (infoScene !=null)
			infoScene.release();
		infoScene =  null;
		
		if (gameScene != null)
			gameScene.release();
		gameScene = null;
		
		if (loadingScene != null)
			loadingScene.release();
		loadingScene = null;
		
		if (mainMenuScene !=null)
			mainMenuScene.release();
		mainMenuScene = null;
		
		if (playLevel !=null)
			playLevel.destroy();
		playLevel = null;
		
		if(inputHandler != null)
			inputHandler.release();
		inputHandler = null;
		
		PreferencesCache.getInstance().release();
		// After finish, the process is killed, so static state such as GameConfig and every
		// getInstance singleton starts fresh on the next launch.
		this.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
		
	}

	/**
	 * Sets up input and levels, builds a 720 by 480 camera and engine, and constructs the child
	 * scenes without loading anything yet. loadResources and createScene later dereference these
	 * scenes.
	 */
	@Override
	public org.anddev.andengine.f.a_2 createEngine(){
		int SCREEN_WIDTH = 720;
		final int SCREEN_HEIGHT = 480;
		// Input and level data are set up before the engine exists; levels are refreshed starting
		// from 0.
		inputHandler.init(this);
		levelManager.setContext(this);
		levelManager.refreshLevels(0);
		camera = new org.anddev.andengine.f.b.a_2(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);
		// The same 720 by 480 values go to the camera and to the engine options, along with
		// landscape.
		final org.anddev.andengine.f.a.d engineOptions = new org.anddev.andengine.f.a.d(true, org.anddev.andengine.f.a.a_2.LANDSCAPE, new org.anddev.andengine.f.a.a.c(SCREEN_WIDTH,SCREEN_HEIGHT), camera);
		engineOptions.a().a(true);
		engine = new org.anddev.andengine.f.a_2(engineOptions);
		// The update handlers of the texture and audio singletons, plus FixtureUtil, are attached
		// to this engine before any scene exists.
		engine.a(textureManager.getUpdateHandler());
		engine.a(audioManager.getUpdateHandler());
		FixtureUtil.attach(this, engine);
		engine.c().a(org.anddev.andengine.f.a.e.SCREEN_ON);
		// Only constructed here; their resources load in loadResources and their scenes are built
		// in createScene.
		loadingScene = new LoadingScene(this);
		optionsScene = new DialogScene(this);
		infoScene = new InfoScene(this);
		mainMenuScene = new MainMenuScene(this);
		// playLevel (a PlayLevel) must exist before infoScene, mainMenuScene and gameScene receive
		// it below.
		playLevel = new PlayLevel(this, camera);
		playLevel.setActivity(this);
		playLevel.setArenaSize();
		infoScene.setGameManager(playLevel);
		mainMenuScene.setPlayLevel(playLevel);
		gameScene = new GameScene(this);
		gameScene.setPlayLevel(playLevel);
		gameScene.setInfoScene(infoScene);
		return engine;
		
	}


	/**
	 * Needs createEngine first, because it calls into loadingScene, optionsScene, infoScene,
	 * gameScene, mainMenuScene and playLevel.
	 */
	@Override
	public void loadResources() {
		textureManager.init(this);
		audioManager.init(this);
		createTextResources(); 
		
		
		// Six atlases are created and each gets its image from assets before any region is cut
		// from it.
		textureManager.setTexture1(new org.anddev.andengine.opengl.a.a_2(1024, 1024, org.anddev.andengine.opengl.a.e.f));
		d.b(textureManager.getTexture1(), this, "gfx/gameTextures1.png", 0, 0);
		
		textureManager.setTexture2(new org.anddev.andengine.opengl.a.a_2(1024, 1024, org.anddev.andengine.opengl.a.e.f));
		d.b(textureManager.getTexture2(), this, "gfx/gameTextures2.png", 0, 0);
		
		textureManager.setTexture3(new org.anddev.andengine.opengl.a.a_2(1024, 512, org.anddev.andengine.opengl.a.e.f));
		d.b(textureManager.getTexture3(), this, "gfx/gameTextures3.png", 0, 0);
		
		textureManager.setTexture4(new org.anddev.andengine.opengl.a.a_2(1024, 512, org.anddev.andengine.opengl.a.e.f));
		d.b(textureManager.getTexture4(), this, "gfx/gameTextures4.png", 0, 0);
		
		// Atlases 5 and 6 use a different option constant than atlases 1 to 4.
		textureManager.setTexture5(new org.anddev.andengine.opengl.a.a_2(128, 128, org.anddev.andengine.opengl.a.e.h));
		d.b(textureManager.getTexture5(), this, "gfx/gameTextures5.png", 0, 0);
		
		textureManager.setTexture6(new org.anddev.andengine.opengl.a.a_2(1024, 512, org.anddev.andengine.opengl.a.e.h));
		d.b(textureManager.getTexture6(), this, "gfx/gameTextures6.png", 0, 0);
		
		// The last two numbers for the background match the 720 by 480 camera size.
		backgroundRegion = d.a(textureManager.getTexture2(), 0, 0, 720, 480);
		backgroundOverlayRegion = d.a(textureManager.getTexture1(), 0, 481, 720, 480);
		titleRegion = d.a(textureManager.getTexture2(), 721, 0, 289, 103);
		logoRegion =  d.a(textureManager.getTexture2(), 0, 892, 425, 104);
		helpRegion = d.a(textureManager.getTexture2(), 721, 105, 260, 98);
		exitRegion = d.a(textureManager.getTexture2(), 721, 207, 273, 114);
		leftCloudRegion = d.a(textureManager.getTexture1(), 721, 144, 152, 81);
		rightCloudRegion = d.a(textureManager.getTexture1(), 937, 395, 87, 74);
		bushRegion = d.a(textureManager.getTexture1(), 721, 225, 199, 86);
		sunRegion = d.a(textureManager.getTexture1(), 915, 319, 72, 74);
		treeRegion = d.a(textureManager.getTexture1(), 836, 313, 71, 113);
		cloudRegion = d.a(textureManager.getTexture1(), 868, 53, 128, 81);
		// Same arguments as titleRegion, so the lite badge draws the same image as the title.
		liteBadgeRegion = d.a(textureManager.getTexture2(), 721, 0, 289, 103);
		bulbRegion = d.a(textureManager.getTexture3(), 759, 259, 98, 85);
		// Runs only after all six setTextureN calls, then each child scene loads with the engine,
		// and sounds load last.
		textureManager.loadTextures();
		loadingScene.initialize(engine);
		optionsScene.loadResources(engine);
		infoScene.loadResources(engine);
		gameScene.loadResources(engine);
		mainMenuScene.loadResources(engine);
		playLevel.loadTextures();
		audioManager.loadSounds();
	}

	/**
	 * Assembles the menu and then wires the child scenes. Regions, fonts and child scenes must
	 * already be set by loadResources and createEngine, or the sprite and scene calls here fail on
	 * null.
	 */
	@Override
	public org.anddev.andengine.b.b.f createScene() {
		backgroundSprite = new org.anddev.andengine.b.d.c(0, 0, backgroundRegion);
		backgroundOverlaySprite = new org.anddev.andengine.b.d.c(0, 0, backgroundOverlayRegion);
		// The constructor gets 5, and this method passes indexes 0, 1, 3 and 4 to scene.b.
		scene = new org.anddev.andengine.b.b.f(5);
		scene.a(false);
		
		scene.b(0).b(backgroundSprite);
		scene.b(4).b(backgroundOverlaySprite);
		
		logoSprite = new org.anddev.andengine.b.d.c(0, 0, logoRegion);
		// The four images are centred with x equal to (720 - g()) * 0.5, at y 140, 240, 40 and
		// 335.
		logoSprite.d((720 - logoSprite.g()) * 0.5f, 140);
		scene.b(1).b(logoSprite);
		
		helpSprite = new org.anddev.andengine.b.d.c(0,0, helpRegion);
		helpSprite.d((720 - helpSprite.g()) *0.5f, 240);
		scene.b(1).b(helpSprite);
		
		titleSprite = new org.anddev.andengine.b.d.c(0,0, titleRegion);
		titleSprite.d((720 - titleSprite.g()) *0.5f, 40);
		scene.b(1).b(titleSprite);
	    
	    exitSprite = new org.anddev.andengine.b.d.c(0, 0, exitRegion);
	    exitSprite.d((720-exitSprite.g())*0.5f, 335);
	    scene.b(1).b(exitSprite);
	    
	    // original is reused for each label and is loaded from string resources, so translations
	    // change the text.
	    String original = getString(R.string.menu_play);
	    playItem = new MenuPlayButton(this, 0, 0, playFont, original, j.CENTER);
	    // The four labels use the same centring formula at y 10, 110, 210 and 310, a fixed step of
	    // 100.
	    playItem.d((720 - playItem.g())*0.5f, 10);
	    scene.b(3).b(playItem);
	    
	    original =  getString(R.string.menu_options);
	    optionsItem = new MenuXButton(this, 0, 0, optionsFont, original,j.CENTER);
	    optionsItem.d((720 - optionsItem.g())* 0.5f, 110);
	    scene.b(3).b(optionsItem);
	    
	    original = getString(R.string.menu_help);
	    helpItem = new MenuYButton(this, 0, 0, helpFont, original,j.CENTER);
	    helpItem.d((720 - helpItem.g())*0.5f, 210);
	    scene.b(3).b(helpItem);
	    
	    original = getString(R.string.menu_exit);
	    // The exit label is built as MenuLevelButton; each label class takes this activity as its
	    // first argument.
	    exitItem = new MenuLevelButton(this, 0, 0, exitFont, original, j.CENTER);
	    exitItem.d((720 - exitItem.g())*0.5f, 310);
	    scene.b(3).b(exitItem);
	    
	    
	    // Five decorative sprites are passed to scene.b(0) at fixed coordinates, and the left
	    // cloud and tree each get a d call with -20 and -30.
	    org.anddev.andengine.b.d.c leftCloud = new org.anddev.andengine.b.d.c(30, 25, leftCloudRegion);
	    leftCloud.d(-20);
	    scene.b(0).b(leftCloud);
	    
	    org.anddev.andengine.b.d.c bush = new org.anddev.andengine.b.d.c(15, 355, bushRegion);
	    scene.b(0).b(bush);
	    
	    org.anddev.andengine.b.d.c sun = new org.anddev.andengine.b.d.c(643, 401, sunRegion);
	    scene.b(0).b(sun);
	    
	    org.anddev.andengine.b.d.c tree =  new org.anddev.andengine.b.d.c(70, 190, treeRegion);
	    tree.d(-30);
	    scene.b(0).b(tree);
	    
	    org.anddev.andengine.b.d.c cloud =  new org.anddev.andengine.b.d.c(550, 250, cloudRegion);
	    scene.b(0).b(cloud);

		// Music starts and scores load only once the menu sprites exist.
		musicManager.init(this);
		musicManager.play();
		scoreStore.setContext(this);
		scoreStore.loadScores();
	    // Each child scene receives the camera and the root scene before its own create or build
	    // call.
	    optionsScene.setCamera(camera);
	    optionsScene.setScene(scene);
	    optionsScene.create();
	    infoScene.setCamera(camera);
	    infoScene.setSceneManager(scene);
	    infoScene.createScene();
	    loadingScene.setCamera(camera);
	    loadingScene.setScene(scene); 
	    loadingScene.buildScene();
	    gameScene.setCamera(camera);
	    gameScene.setScene(scene);
	    gameScene.create();
	    // gameScene gets loadingScene only after both have been built above.
	    gameScene.setLoadingScene(loadingScene);
	    mainMenuScene.setCamera(camera);
	    mainMenuScene.setScene(scene);
	    mainMenuScene.create();
	    playLevel.setMenuScene(scene);
	    // gameScene already exists from createEngine, so playLevel can be linked to it here.
	    playLevel.setScene(gameScene);
	    playLevel.buildGameScene();

		// liteBadgeSprite and bulbSprite are only assigned in this branch and stay null otherwise.
		// attachMenuItems passes them to scene.a under the same GameConfig.lite test.
		if (GameConfig.lite) {	    
		    liteBadgeSprite = new MenuRestartTapHandler(this,0, 0, liteBadgeRegion);
		    liteBadgeSprite.d(510,-10);
		    // Badge and bulb go to scene.a as well as scene.b(3), as the four menu labels do
		    // below.
		    scene.a((org.anddev.andengine.b.b.a_2) liteBadgeSprite);
		    scene.b(3).b(liteBadgeSprite);
		    
		    String lite1 = getString(R.string.lite1);
		    lite1Text = new org.anddev.andengine.b.h.a(0, 0, lite1Font, lite1,j.CENTER);
		    lite1Text.d(590, 5);
		    scene.b(3).b(lite1Text);
		    
		    String lite2 = getString(R.string.lite2);
		    lite2Text = new org.anddev.andengine.b.h.a(0,0, lite2Font, lite2,j.CENTER);
		    lite2Text.d(530, 40);
		    scene.b(3).b(lite2Text);
		    
		    bulbSprite = new MenuRunTapHandler(this,0, 0, bulbRegion);
		    bulbSprite.d(620, 74);
		    scene.a((org.anddev.andengine.b.b.a_2) bulbSprite);
		    scene.b(3).b(bulbSprite);
	    }
	    else{
		    // Outside lite, the bulb position gets a plain sprite from rightCloudRegion, which is
		    // the only use of that region.
		    org.anddev.andengine.b.d.c bulb = new org.anddev.andengine.b.d.c(606, 130, rightCloudRegion);
		    scene.b(0).b(bulb);
	    }
	    
	    // Sound index 0 plays once as the menu appears.
	    audioManager.playSound(0);
	    // The four labels go to scene.a here on every build; attachMenuItems repeats the same
	    // calls when returning to the menu.
	    scene.a((org.anddev.andengine.b.b.a_2) playItem);
	    scene.a((org.anddev.andengine.b.b.a_2) optionsItem);
	    scene.a((org.anddev.andengine.b.b.a_2) helpItem);
	    scene.a((org.anddev.andengine.b.b.a_2) exitItem);
	    
	    // Only lite adds the MenuStartListener handler; both builds add the MenuResumeListener
	    // one.
	    if (GameConfig.lite) {
		    onResumeScene();
		    org.anddev.andengine.f.c.b.b timerHandler = new org.anddev.andengine.f.c.b.b(10f, true, new MenuStartListener(this));
		    scene.a(timerHandler);
	    }
	    // Unlike the lite handler, this one is built without the boolean argument.
	    org.anddev.andengine.f.c.b.b resumeHandler = new org.anddev.andengine.f.c.b.b(10f,  new MenuResumeListener(this));
	    scene.a(resumeHandler);
	    
		return scene;
	}



	public MainMenuScene getMainMenuScene() {
		return mainMenuScene;
	}
	
    /**
     * Pairs with attachMenuItems: this sets GameConfig.menuActive to false, and that sets it back
     * to true.
     */
    public void clearChildScene() {
	    // scene.c is also one of the root scene calls made in releaseResources.
	    GameConfig.menuActive = false;
	    scene.c();
    }



	@Override
	public void onGameFinished() {
		
	}
	/**
	 * Forces landscape, full screen and no title bar, then loads the typeface into
	 * thurstonTypeface.
	 */
	@Override
	public void onCreate(Bundle pSavedInstanceState) {
		Log.d("MenuScenes.onCreate", "init");
		try{
			super.onCreate(pSavedInstanceState);
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			
			// A font failure is logged and skipped, leaving thurstonTypeface null while onCreate
			// carries on.
			try{
				thurstonTypeface = Typeface.createFromAsset(getAssets(), "font/thurston.ttf");
			}catch(Exception e){
				Log.e("MenuScenes2.onCreate", "Error loading font");
			}
		}catch (Exception e){
			// The outer catch also swallows failures from super.onCreate, leaving only a log
			// entry.
			Log.e("MenuScenes.onCreate", "Generic error", e);
		}

		Log.d("MenuScenes.onCreate", "end");

		}

	// Destroyed by the system rather than by Exit or Back, which release first: the shared
	// singletons are torn down the same way, so a new start does not find them stale.
	@Override
	protected void onDestroy() {
		// A null scene means releaseResources has already run or createScene never did, so
		// teardown is skipped.
		if (scene != null) {
			releaseResources();
		}
		super.onDestroy();
	}
	

	// Back steps out of the current screen; menu toggles pause while a level is active.
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// Trace: state 2 with levelRunning false does nothing, state 3 resumes, state 4 returns to
		// state 1, and state 1 or any unknown value goes to the last branch back to state 0.
		if(pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			// Before createScene or after release, Back does nothing at all, yet it is still
			// consumed by the return below.
			if (scene != null) {
				// Screen 0 finishes the activity. The system never does this itself, because Back is
				// always consumed.
				if (GameConfig.gameState == menuState)
				{
					// Leaves the menu state as it is; this is the one Back path that exits.
					this.finishWithTransition();
				}
				else if (GameConfig.gameState == levelState)
				{
					// Back during a level only acts while levelRunning is set; the level is left,
					// the labels are re-registered, and the state returns to the menu.
					if (GameConfig.levelRunning)
					{
						playLevel.goBack();
						this.attachMenuItems();
						GameConfig.gameState = menuState;
					}
				}
				else if (GameConfig.gameState == pausedState)
				{
					// gameState is not changed here, so any move out of state 3 is left to
					// playLevel.
					playLevel.resumeLevel();  
				}

				else if (GameConfig.gameState == nestedSceneState)
				{
					// A nested screen goes back one level, to the gameScene screen and state 1,
					// rather than to the menu.
					mainMenuScene.hide();
					gameScene.show();
					GameConfig.gameState = childSceneState;
				}

				else
				{
					// Calls scene.b with no argument, re-registers the labels and returns to the
					// menu state.
					scene.b();
					this.attachMenuItems();
					GameConfig.gameState = menuState; 
				}
			}
		}
		else if(pKeyCode == KeyEvent.KEYCODE_MENU && pEvent.getAction() == KeyEvent.ACTION_DOWN)
		{
			// Menu key toggles: levelMenuShown decides between opening the level menu and
			// resuming, and it does nothing unless levelRunning is set.
			if (GameConfig.levelRunning)
			{
				if (!GameConfig.levelMenuShown)
					playLevel.openLevelMenu();
				else
					playLevel.resumeLevel();
			}
		}
		// Back and menu are consumed, so the platform default for Back never runs; other keys,
		// such as volume, go on to the platform.
		return pKeyCode == KeyEvent.KEYCODE_BACK || pKeyCode == KeyEvent.KEYCODE_MENU
				|| super.onKeyDown(pKeyCode, pEvent);
	}
	
	/**
	 * Re-registers the menu items with the scene and sets GameConfig.menuActive to true. The lite
	 * sprites are only passed when GameConfig.lite holds, because they are null otherwise.
	 */
	public void attachMenuItems(){
		// menuActive is set before the items are registered.
		GameConfig.menuActive = true;
		scene.a((org.anddev.andengine.b.b.a_2) playItem);
		scene.a((org.anddev.andengine.b.b.a_2) optionsItem);
		scene.a((org.anddev.andengine.b.b.a_2) helpItem);
		scene.a((org.anddev.andengine.b.b.a_2) exitItem);
		// With GameConfig.lite set but createScene not yet run, both sprites would still be null
		// when passed to scene.a.
		if (GameConfig.lite) {
			scene.a((org.anddev.andengine.b.b.a_2) liteBadgeSprite);
			scene.a((org.anddev.andengine.b.b.a_2) bulbSprite);
		}
	}
	
	/**
	 * Opens the app's store page with an ACTION_VIEW intent built from a fixed URI.
	 */
	public void openMarketPage() {
		Intent browseIntent =  new Intent(Intent.ACTION_VIEW);
		browseIntent.setData(Uri.parse("market://details?id=doodle.physics"));
		// If no installed app handles the URI, startActivity throws ActivityNotFoundException, and
		// nothing here catches it.
		startActivity(browseIntent);
	}


	/**
	 * Empty in this class; createScene calls it only in the lite build.
	 */
	public void onResumeScene() {
		

	}


	/**
	 * Empty in this class, and no method here calls it.
	 */
	public void onPauseScene() {
		
	}


	
}
