/*
 * Holds the state of one level screen and the hand-offs around it: initCamera builds the engine
 * from the camera, loadTextures loads four atlases through that engine and takes regions from
 * AtlasSource sheets, and buildGameScene uses those regions plus levelData's gravity to make
 * gameScene, addressed by the layer indices below, and its physics world. showMenu builds
 * menuScene, whose Play, Replay and Back buttons read the package-private haptics and levelFlow
 * fields and set GameConfig.gameState. completeLevel and onGameOver fill GameStats and pass
 * control to levelFlow and the main menu scene. detachSprites, destroyPhysics and releaseAll undo
 * the build steps.
 */
package doodle.physics.lite.level.scene;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;

import doodle.physics.lite.MenuScenes2;
import doodle.physics.lite.PlayLevel;
import doodle.physics.lite.GameStats;
import doodle.physics.lite.Debug;
import doodle.physics.lite.GameConfig;
import doodle.physics.lite.device.AtlasSource;
import doodle.physics.lite.device.Haptics;
import doodle.physics.lite.model.LevelData;
import doodle.physics.lite.store.ScoreStore;
import doodle.physics.lite.store.ScoreFactory;
import doodle.physics.lite.assets.Resources;
import doodle.physics.lite.util.FixtureUtil;

import org.anddev.andengine.opengl.a.a_2;

/**
 * Per-level singleton that owns the engine, game scene, physics world, texture regions and
 * sprites. setCamera and setMenuScenes come first, then initCamera, loadTextures and
 * buildGameScene. releaseAll tears all of it down and clears the instance.
 */
public class LevelScene {

	/**
	 * Runs getInstance during class initialization, when instance is still null, so the single
	 * object exists as soon as the class is first used.
	 */
	private static LevelScene instance = getInstance();


	/**
	 * Indices passed to gameScene.b(...). detachSprites clears every index here except
	 * layerBackdrop and layerGround, so the backdrop sprite and gameLayerSprite are left in place
	 * by it.
	 */
	public static int layerBackdrop = 0;
	public static int layerOverlay = 1;
	public static int layerTitle = 2;
	public static int layerAux = 3;
	public static int layerCenter = 4;
	public static int layerBottom = 5;
	public static int layerTop = 6;
	public static int layerFooter = 7;
	public static int layerGround = 8;
	public static int layerButtons = 9;


	/**
	 * These singletons are fetched once, when the object is constructed; releaseAll nulls
	 * atlasSource, scoreStore, resources and haptics, and the next getInstance fetches them again
	 * for the new object.
	 */
	private AtlasSource atlasSource = AtlasSource.getInstance();
	private org.anddev.andengine.opengl.a.b.c titleRegion;
	private org.anddev.andengine.opengl.a.b.c subtitleRegion;
	private org.anddev.andengine.opengl.a.b.c leftIconRegion;
	private org.anddev.andengine.opengl.a.b.c rightIconRegion;
	private org.anddev.andengine.opengl.a.b.c midRegion;
	private org.anddev.andengine.opengl.a.b.c topRightRegion;
	private org.anddev.andengine.opengl.a.b.c sideRegion;
	private org.anddev.andengine.opengl.a.b.c midRightRegion;
	private org.anddev.andengine.opengl.a.b.c lowerRegion;
	private org.anddev.andengine.opengl.a.b.c flipRegion;
	private org.anddev.andengine.opengl.a.b.c labelRegionA;
	private org.anddev.andengine.opengl.a.b.c labelRegionB;
	private org.anddev.andengine.opengl.a.b.c panelRegion;


	/**
	 * Package-private so PlayButton, ReplayButton and BackButton can call vibrate through their
	 * level reference.
	 */
	Haptics haptics = Haptics.getInstance();
	private org.anddev.andengine.b.b.e menuScene;
	private org.anddev.andengine.opengl.a.b.c playRegion;
	private PlayButton playButton;
	private org.anddev.andengine.opengl.a.b.c replayRegion;
	private ReplayButton replayButton;
	private org.anddev.andengine.opengl.a.b.c backRegion;
	private BackButton backButton;
	private org.anddev.andengine.b.d.c spareButton;
	private org.anddev.andengine.b.d.c panelSprite;
	private org.anddev.andengine.b.d.c titleSprite;
	private org.anddev.andengine.b.d.c spareSprite;
	private org.anddev.andengine.b.d.c spareSpriteB;
	private org.anddev.andengine.b.d.c subtitleSprite;

	private org.anddev.andengine.opengl.a.b.e starTiles;
	private a_2 blackStarAtlas;
	private org.anddev.andengine.opengl.a.b.e blackStarTiles;
	private org.anddev.andengine.b.d.c flipSprite;
	private org.anddev.andengine.b.d.c labelSpriteA;
	private org.anddev.andengine.b.d.c labelSpriteB;
	private org.anddev.andengine.opengl.a.b.c backdropRegion;
	private org.anddev.andengine.opengl.a.b.c gameBackdropRegion;

	private org.anddev.andengine.opengl.a.b.c backgroundRegion;
	private org.anddev.andengine.b.d.c backgroundSprite;
	private org.anddev.andengine.opengl.a.b.c gameLayerRegion;
	private org.anddev.andengine.b.d.c gameLayerSprite;
	private org.anddev.andengine.b.d.c rightIconSprite;

	private org.anddev.andengine.b.d.c lowerSprite;
	private org.anddev.andengine.b.d.c midSprite;
	private org.anddev.andengine.b.d.c sideSprite;
	private org.anddev.andengine.b.d.c spareSpriteC;
	private org.anddev.andengine.b.d.c leftIconSprite;
	private org.anddev.andengine.b.d.c midRightSprite;
	private org.anddev.andengine.b.d.c topRightSprite;

	private org.anddev.andengine.opengl.a.b.c smallIconARegion;
	private org.anddev.andengine.opengl.a.b.c smallIconBRegion;
	private org.anddev.andengine.opengl.a.b.c extraRegion;
	private org.anddev.andengine.b.d.c extraSprite;

	private a_2 mainAtlas;
	private a_2 ballAtlas;
	private org.anddev.andengine.opengl.a.b.c ballRegion;
	private a_2 starAtlas;

	/**
	 * Set by setLevelFlow and read directly by the three menu buttons and by completeLevel and
	 * onGameOver, which throw NullPointerException if it was never set.
	 */
	PlayLevel levelFlow;
	private MenuScenes2 menuScenes;

	private org.anddev.andengine.b.b.d touchAreaA;
	private org.anddev.andengine.b.b.c touchAreaB;

	private org.anddev.andengine.f.a_2 engine;
	private org.anddev.andengine.b.b.e gameScene;
	private org.anddev.andengine.g.a.a.b physicsWorld;
	private org.anddev.andengine.f.b.a_2 camera;

	private ScoreStore scoreStore = ScoreFactory.getInstance();
	private Resources resources = Resources.getInstance();
	private LevelData levelData = new LevelData();
	/**
	 * loadTextures adds mainAtlas here; getTextureBank hands the same pool to callers.
	 */
	private TexturePool textureBank = new TexturePool();
	/**
	 * Guard for loadTextures; set only after all four atlases have been passed to the engine, and
	 * never cleared on this object.
	 */
	private boolean loaded = false;
	/**
	 * Guard for initCamera, so the engine is built at most once per object.
	 */
	private boolean engineStarted = false;
	/**
	 * Chooses the branch toggleSwitch takes next: buildGameScene sets it true for level 1, each
	 * toggleSwitch inverts it, and detachSprites sets it false.
	 */
	private boolean labelBShown = false;


	private LevelScene() {
	}

	public static LevelScene getInstance() {
		if (instance == null) {
			instance = new LevelScene();
		}
		return instance;
	}

	/**
	 * Called by FlipButton. With the flag true, labelSpriteB goes to c and labelSpriteA to b on
	 * index layerButtons, and panelSprite to c on layerOverlay; the false branch swaps every b and
	 * c, so two calls in a row undo each other. The level-1 sprites must exist, which
	 * buildGameScene only ensures when levelData.getId() is 1.
	 */
	final void toggleSwitch(){
		if (labelBShown == true) {
			gameScene.b(layerButtons).c(this.labelSpriteB);
			gameScene.b(layerButtons).b(this.labelSpriteA);
			gameScene.b(layerOverlay).c(this.panelSprite);
		} else {
			gameScene.b(layerButtons).c(this.labelSpriteA);
			gameScene.b(layerButtons).b(this.labelSpriteB);
			gameScene.b(layerOverlay).b(this.panelSprite);
		}
		this.labelBShown = !labelBShown;
	}

	/**
	 * Creates a new menuScene and new menu sprites on every call, replacing whatever these fields
	 * held; everything goes onto index 0. It reads regions from loadTextures and gameLayerSprite
	 * from buildGameScene, so both must have run before showMenu.
	 */
	private void buildMenu(){
		menuScene = new org.anddev.andengine.b.b.e(3, this.camera);
	    menuScene.a(false);
	    menuScene.b(0).b(new org.anddev.andengine.b.d.c(0,0,this.backgroundRegion));

	    this.sideSprite = new org.anddev.andengine.b.d.c(0,0,this.sideRegion);
	    sideSprite.d(20, 350);
	    menuScene.b(0).b(this.sideSprite);


	    this.midSprite = new org.anddev.andengine.b.d.c(0,0,this.midRegion);
	    midSprite.d(150, 390);
	    menuScene.b(0).b(this.midSprite);

	    this.leftIconSprite = new org.anddev.andengine.b.d.c(0,0,this.leftIconRegion);
	    leftIconSprite.d(10, 10);
	    menuScene.b(0).b(this.leftIconSprite);

	    this.rightIconSprite = new org.anddev.andengine.b.d.c(0,0, this.rightIconRegion);
	    rightIconSprite.d(550, 10);
	    menuScene.b(0).b(this.rightIconSprite);

	    this.midRightSprite  = new org.anddev.andengine.b.d.c(0,0,this.midRightRegion);
	    midRightSprite.d(400, 380);
	    menuScene.b(0).b(midRightSprite);

	    this.lowerSprite = new org.anddev.andengine.b.d.c(0,0, this.lowerRegion);
	    lowerSprite.d(580, 300);
	    menuScene.b(0).b(lowerSprite);


	    this.topRightSprite = new org.anddev.andengine.b.d.c(0,0,this.topRightRegion);
	    topRightSprite.d(400, 5);
	    menuScene.b(0).b(this.topRightSprite);

	    this.titleSprite = new org.anddev.andengine.b.d.c(0,0,this.titleRegion);
	    // Horizontal placement is (720 - g()) * 0.5; a g() of 650 would put it at 35. The subtitle
	    // and the level-1 sprites use the same formula.
	    titleSprite.d((720 - titleSprite.g()) * 0.5f  , 100 );
	    menuScene.b(0).b(this.titleSprite);

	    // The three buttons get their positions here but are only passed to menuScene.a by
	    // showMenu, after this method returns.
	    this.playButton = new PlayButton(this, 0, 0, this.playRegion);
	    playButton.d(200,260);

	    this.replayButton = new ReplayButton(this, 0, 0, this.replayRegion);
	    replayButton.d(310,260);

	    this.backButton = new BackButton(this, 0, 0, this.backRegion);
	    backButton.d(420,260);

	    this.subtitleSprite = new org.anddev.andengine.b.d.c(0,0,this.subtitleRegion);
	    subtitleSprite.d((720 - subtitleSprite.g()) * 0.5f , 140);



	    menuScene.b(0).b(playButton);
	    menuScene.b(0).b(replayButton);
	    menuScene.b(0).b(backButton);
	    menuScene.b(0).b(this.subtitleSprite);

	    // gameLayerSprite is the same object buildGameScene passed to gameScene at layerGround, so
	    // one sprite is now handed to both scenes.
	    menuScene.b(0).b(this.gameLayerSprite);
	}


    /**
     * width and height size the resolution policy. camera must be set first.
     */
    public void initCamera(int width, int height) {
    	// Only the first call on an object does anything; later calls ignore their width and
    	// height even if they differ.
    	if (engineStarted == false) {
		org.anddev.andengine.f.a.d options = new org.anddev.andengine.f.a.d(true, org.anddev.andengine.f.a.a_2.LANDSCAPE,
					new org.anddev.andengine.f.a.a.c(width, height), this.camera);
		options.a().a(true);
		options.a(true);
		options.b().a();
		options.a(org.anddev.andengine.f.a.e.SCREEN_ON);
		this.engine = new org.anddev.andengine.f.a_2(options);
		// The update handler is registered only when atlasSource is present; after releaseAll it
		// is null, but that object is no longer returned by getInstance.
		if (atlasSource != null) {
			engine.a(atlasSource.getUpdateHandler());
		}

		// Passes menuScenes, so setMenuScenes must come before this call; engineStarted is set
		// only after it returns, so an exception here lets the next call build the engine again.
		FixtureUtil.attach(this.menuScenes, this.engine);
		this.engineStarted = true;
    	}
    }

    /**
     * Needs levelData, levelFlow and menuScenes set. The score is keyed by GameConfig.levelId
     * while GameStats.levelId comes from levelData.getId(), so the two ids come from different
     * sources.
     */
    public void completeLevel(long startTime, long elapsed) {
    	this.scoreStore.saveScore(GameConfig.levelId, FixtureUtil.computeScore(elapsed, this.levelData), elapsed);
    	// Advances Debug.highestLevel only if it has not already passed this level and the next
    	// level is at most 160. E.g. levelId 5 with Debug.highestLevel 5 gives 6; levelId 160
    	// changes nothing.
    	if (Debug.highestLevel <= GameConfig.levelId && (GameConfig.levelId + 1) <= 160){
    		Debug.highestLevel = GameConfig.levelId + 1;
    		// resources.update runs only when the highest level actually rises.
    		this.resources.update();
    	}
    	// reset is called before the fields below are assigned, so none of these assignments can
    	// be undone by it.
    	GameStats.reset();
    	GameStats.levelId = this.levelData.getId();
    	GameStats.finished = true;
    	// The cast binds to elapsed before the division, so 12345 becomes 12. An elapsed time beyond
    	// int range wraps before dividing.
    	GameStats.elapsedSeconds = (int)elapsed / 1000;
    	// One result per index 1..5, all computed from the same elapsed and levelData.
    	GameStats.result1 = FixtureUtil.computeResult(1, elapsed, this.levelData);
    	GameStats.result2 = FixtureUtil.computeResult(2, elapsed, this.levelData);
    	GameStats.result3 = FixtureUtil.computeResult(3, elapsed, this.levelData);
    	GameStats.result4 = FixtureUtil.computeResult(4, elapsed, this.levelData);
    	GameStats.result5 = FixtureUtil.computeResult(5, elapsed, this.levelData);
    	// Same closing order as onGameOver: resumeLevel, then restartLevel, then the main menu
    	// scene's showScene.
    	this.levelFlow.resumeLevel();
    	this.levelFlow.restartLevel();
        this.menuScenes.getMainMenuScene().showScene();

    }

    public void setMenuScenes(MenuScenes2 menuscenes) {
        this.menuScenes = menuscenes;
    }


    public void setLevelFlow(PlayLevel flow) {
        this.levelFlow = flow;
    }

    public void setLevelData(LevelData levelData) {
        this.levelData = levelData;
    }

    /**
     * gameScene must exist, so buildGameScene comes first; areaB is passed to gameScene.a before
     * areaA, and both are also kept in fields that releaseAll nulls.
     */
    public void attachTouchAreas(org.anddev.andengine.b.b.d areaA, org.anddev.andengine.b.b.c areaB) {
        this.touchAreaA = areaA;
        this.touchAreaB = areaB;
        gameScene.a(touchAreaB);
        gameScene.a(touchAreaA);
    }


    public void setCamera(org.anddev.andengine.f.b.a_2 camera) {
        this.camera = camera;
    }


    /**
     * Needs initCamera first, since the engine is used at the end, and setMenuScenes, since
     * menuScenes is passed with each image path. After one complete run, further calls do nothing.
     */
    public void loadTextures() {
    	if (loaded == false){
    	/* Textures. */
        mainAtlas = new a_2(1024, 512, org.anddev.andengine.opengl.a.e.h);
    	org.anddev.andengine.opengl.a.b.d.a(mainAtlas, menuScenes, "gfx/gameTextures4.png", 0, 0);
		textureBank.addTexture(mainAtlas);

    	ballAtlas = new a_2(32, 32, org.anddev.andengine.opengl.a.e.f);
    	ballRegion = org.anddev.andengine.opengl.a.b.d.b(ballAtlas, menuScenes, "gfx/ball.png", 0,0);


    	starAtlas = new a_2(128, 32, org.anddev.andengine.opengl.a.e.f);
		// Both star atlases are 128 by 32 and both reads end with 4, 1; only the image path
		// differs.
		starTiles = org.anddev.andengine.opengl.a.b.d.a(starAtlas, menuScenes, "gfx/star.png", 0, 0, 4, 1);
		blackStarAtlas = new a_2(128, 32, org.anddev.andengine.opengl.a.e.f);
		blackStarTiles = org.anddev.andengine.opengl.a.b.d.a(blackStarAtlas, menuScenes, "gfx/blackstar.png", 0, 0, 4, 1);


		// These regions come from AtlasSource's shared sheets rather than the atlases made above,
		// so the four engine calls at the end do not include them.
		this.backdropRegion = org.anddev.andengine.opengl.a.b.d.a(this.atlasSource.getBallSheet(), 0, 0, 128, 128);
		this.gameBackdropRegion = org.anddev.andengine.opengl.a.b.d.a(this.atlasSource.getMainSheet(), 0,0,720,480);
		// backgroundRegion repeats gameBackdropRegion's arguments exactly but is a separate
		// object; gameLayerRegion differs only by 481 in place of the second 0.
		this.backgroundRegion = org.anddev.andengine.opengl.a.b.d.a(this.atlasSource.getMainSheet(), 0,0,720,480);
		this.gameLayerRegion  = org.anddev.andengine.opengl.a.b.d.a(this.atlasSource.getMainSheet(), 0,481,720,480);
		this.smallIconARegion = org.anddev.andengine.opengl.a.b.d.a(this.atlasSource.getMainSheet(), 858,0,20,20);
		this.smallIconBRegion = org.anddev.andengine.opengl.a.b.d.a(this.atlasSource.getMainSheet(), 881,0,20,20);


    	this.titleRegion = org.anddev.andengine.opengl.a.b.d.a(this.atlasSource.getTitleSheet(), 0,0,650,148);
    	this.leftIconRegion  = org.anddev.andengine.opengl.a.b.d.a(this.atlasSource.getMainSheet(), 721,53,137,90);
    	this.rightIconRegion = org.anddev.andengine.opengl.a.b.d.a(this.atlasSource.getMainSheet(), 868,53,128,81);
    	this.midRegion 		 = org.anddev.andengine.opengl.a.b.d.a(this.atlasSource.getMainSheet(), 721,144,152,81);
    	this.topRightRegion  = org.anddev.andengine.opengl.a.b.d.a(this.atlasSource.getMainSheet(),888,134,120,85);
    	this.sideRegion      = org.anddev.andengine.opengl.a.b.d.a(this.atlasSource.getMainSheet(),836,313,71,113);
    	this.midRightRegion  = org.anddev.andengine.opengl.a.b.d.a(this.atlasSource.getMainSheet(),721,412,104,83);
    	this.lowerRegion     = org.anddev.andengine.opengl.a.b.d.a(this.atlasSource.getMainSheet(),825,427,112,66);
    	this.subtitleRegion  = org.anddev.andengine.opengl.a.b.d.a(this.atlasSource.getSubSheet(),735,330,232,72);

    	this.flipRegion = org.anddev.andengine.opengl.a.b.d.a(this.atlasSource.getSubSheet(),0,892,425,104);
    	this.labelRegionA = org.anddev.andengine.opengl.a.b.d.a(this.atlasSource.getMainSheet(),721,716,249,30);
    	this.labelRegionB = org.anddev.andengine.opengl.a.b.d.a(this.atlasSource.getMainSheet(),721,754,224,30);
    	this.panelRegion = org.anddev.andengine.opengl.a.b.d.a(this.atlasSource.getMenuSheet(), 0, 0, 720, 480);


		this.playRegion = org.anddev.andengine.opengl.a.b.d.a(this.atlasSource.getMainSheet(), 723,501,100,100);
		this.replayRegion = org.anddev.andengine.opengl.a.b.d.a(this.atlasSource.getMainSheet(), 824,502,100,100);
		this.backRegion = org.anddev.andengine.opengl.a.b.d.a(this.atlasSource.getMainSheet(), 928,503,100,100);

		/* Load the textures. */
		engine.g().a(mainAtlas);
		engine.g().a(ballAtlas);
		engine.g().a(starAtlas);
		engine.g().a(blackStarAtlas);
		loaded = true;
    	}
    }


    /**
     * Each call replaces gameScene and physicsWorld with new objects; the old ones are reached by
     * detachSprites and destroyPhysics only if those run before this.
     */
    public void buildGameScene() {
    	gameScene = new org.anddev.andengine.b.b.e(10, this.camera);



		// Gravity is copied into a new Vector2 from levelData's x and y, so a null levelData
		// (after clearLevelData) throws here.
		this.physicsWorld = new org.anddev.andengine.g.a.a.e(30, new Vector2(this.levelData.getGravity().x, this.levelData.getGravity().y), false, 8, 1);
		gameScene.a(this.physicsWorld);

		// gameBackdropRegion is set by loadTextures, so without it the scene gets b.b.a.a(1, 1, 1)
		// instead of a backdrop sprite.
		if (this.gameBackdropRegion != null) {
			gameScene.a(false);
			this.backgroundSprite = new org.anddev.andengine.b.d.c(0,0, this.gameBackdropRegion);
			gameScene.b(layerBackdrop).b(this.backgroundSprite);
		} else {
			gameScene.a(new org.anddev.andengine.b.b.a.a(1, 1, 1));
		}
		if (this.extraRegion != null) {
			this.extraSprite = new org.anddev.andengine.b.d.c(0,0,this.extraRegion);
			gameScene.b(layerOverlay).b(this.extraSprite);
		}
		// gameLayerSprite must be created here before showMenu, because buildMenu passes the same
		// object to the menu's index 0.
		this.gameLayerSprite = new org.anddev.andengine.b.d.c(0,0,this.gameLayerRegion);
		gameScene.b(layerGround).b(this.gameLayerSprite);

		// Level 1 alone gets the flip button, two labels and the panel. Only labelSpriteB is
		// attached at start, matching labelBShown = true.
		if (this.levelData.getId() == 1) {
			labelBShown = true;
			this.flipSprite = new FlipButton(this, 0.0f, 0.0f, this.flipRegion);
			this.flipSprite.d((720 - this.flipSprite.g()) * 0.5f, 415);
			gameScene.b(layerButtons).b(this.flipSprite);
			// flipSprite is the only object here passed to gameScene.a, the same call
			// attachTouchAreas uses; detachSprites hands it to gameScene.b.
			gameScene.a((org.anddev.andengine.b.b.a_2)this.flipSprite);

			this.labelSpriteA = new org.anddev.andengine.b.d.c(0,0,this.labelRegionA);
			this.labelSpriteA.d((720 - this.labelSpriteA.g()) * 0.5f, 432);
			this.labelSpriteB = new org.anddev.andengine.b.d.c(0,0,this.labelRegionB);
			this.labelSpriteB.d((720 - this.labelSpriteB.g()) * 0.5f, 432);
			gameScene.b(layerButtons).b(this.labelSpriteB);

			this.panelSprite = new org.anddev.andengine.b.d.c(0,0,this.panelRegion);
			this.panelSprite.d(0, 0);
			gameScene.b(layerOverlay).b(this.panelSprite);
		}

    }


	/**
	 * Order matters: buildMenu must run before gameScene.a receives menuScene, and the buttons are
	 * handed to menuScene.a last. gameState 3 here contrasts with 2 from Play or Replay and 0 from
	 * Back.
	 */
	public void showMenu() {
		haptics.vibrate(8);
		buildMenu();
		gameScene.b();
		gameScene.a(menuScene, true, true, true);
		GameConfig.gameState = 3;
		menuScene.a((org.anddev.andengine.b.b.a_2) this.playButton);
		menuScene.a((org.anddev.andengine.b.b.a_2) this.replayButton);
		menuScene.a((org.anddev.andengine.b.b.a_2) this.backButton);
	}
	/**
	 * menuScene is null until showMenu first runs, so in that case only the gameScene.b call
	 * happens.
	 */
	public void hideMenu() {
		if (menuScene != null) {
			menuScene.c();
		}
		gameScene.b();
	}


	public org.anddev.andengine.f.a_2 getEngine() {
		return engine;
	}

	public org.anddev.andengine.b.b.e getGameScene() {
		return gameScene;
	}

	public org.anddev.andengine.g.a.a.b getPhysicsWorld() {
		return physicsWorld;
	}

	public LevelData getLevelData() {
		return levelData;
	}

	public TexturePool getTextureBank() {
		return textureBank;
	}

	public org.anddev.andengine.opengl.a.b.c getBallRegion() {
		return ballRegion;
	}

	public org.anddev.andengine.opengl.a.b.e getStarTiles() {
		return starTiles;
	}

	public org.anddev.andengine.opengl.a.b.e getBlackStarTiles() {
		return blackStarTiles;
	}

	public org.anddev.andengine.opengl.a.b.c getSmallIconA() {
		return this.smallIconARegion;
	}

	public org.anddev.andengine.opengl.a.b.c getSmallIconB() {
		return this.smallIconBRegion;
	}

    public org.anddev.andengine.opengl.a.b.c getBackdropRegion() {
		return this.backdropRegion;
	}



	/**
	 * Failure path: same hand-off as completeLevel but with no score, progress or results, and
	 * finished = false.
	 */
	public void onGameOver() {
    	GameStats.reset();
    	GameStats.levelId = this.levelData.getId();
    	GameStats.finished = false;
    	this.levelFlow.resumeLevel();
    	this.levelFlow.restartLevel();
        this.menuScenes.getMainMenuScene().showScene();

	}

	public void pauseEngine() {
		// Does nothing before initCamera or after releaseAll, when engine is null.
		if (engine != null) {
			engine.b();
		}
	}

	/**
	 * Leaves buildGameScene, completeLevel and onGameOver unusable until setLevelData is called again.
	 */
	public void clearLevelData() {
		this.levelData = null;
	}


	/**
	 * Needs gameScene. Indices layerBackdrop and layerGround are left alone, and flipSprite keeps
	 * its field value, so a later level-1 buildGameScene replaces it with a new FlipButton.
	 */
	public void detachSprites() {

		if (flipSprite != null){
			gameScene.b((org.anddev.andengine.b.b.a_2) this.flipSprite);
		}
		// Reset so the flag matches a scene without the level-1 sprites; buildGameScene sets it
		// true again for level 1.
		this.labelBShown = false;
		gameScene.b(layerOverlay).s();
		gameScene.b(layerTitle).s();
		gameScene.b(layerAux).s();
		gameScene.b(layerCenter).s();
		gameScene.b(layerBottom).s();
		gameScene.b(layerTop).s();
		gameScene.b(layerFooter).s();
		gameScene.b(layerButtons).s();
		gameScene.t();
	}






    /**
     * Does nothing when physicsWorld is null. Bodies are passed to a before joints, and the field
     * still holds the object afterwards; only releaseAll clears it.
     */
    public void destroyPhysics() {


		if (physicsWorld != null) {

			physicsWorld.b();
			for (final Body body: (Iterable<Body>) physicsWorld.e()) {
				physicsWorld.a(body);
			}
			for (final Joint joint: (Iterable<Joint>) physicsWorld.f()) {
				physicsWorld.a(joint);
			}
			physicsWorld.c();
			physicsWorld.b();
			physicsWorld.a();
		}


    }

    /**
     * Full teardown. Dereferences gameScene, physicsWorld, engine and resources without null
     * checks, so buildGameScene and initCamera must have run. Afterwards getInstance builds a new,
     * unconfigured object.
     */
    public void releaseAll() {
    	
    	atlasSource = null;
    	scoreStore = null;
    	this.mainAtlas = null;
    	this.ballAtlas = null;
		this.ballRegion = null;
		this.starAtlas = null;
		this.starTiles = null;
		this.blackStarAtlas = null;
		this.blackStarTiles = null;
		this.backdropRegion = null;
    	this.gameBackdropRegion=null;
    	this.backgroundRegion=null;
    	// Every sprite below follows one pattern: when the field is non-null, its a_() value goes
    	// to opengl.e.b.a().b, then the field is nulled. Fields never built, such as the menu
    	// sprites when showMenu never ran or the level-1 sprites on other levels, are skipped.
    	if (this.backgroundSprite != null) {
    		org.anddev.andengine.opengl.e.b.a().b( this.backgroundSprite.a_() );
    	}
		this.backgroundSprite = null;
		if (this.gameLayerSprite != null){
			org.anddev.andengine.opengl.e.b.a().b( this.gameLayerSprite.a_() );
		}
		this.gameLayerSprite = null;
		this.gameLayerRegion = null;
		this.smallIconARegion = null;
		this.smallIconBRegion = null;
		this.extraRegion = null;
		if (this.extraSprite != null){
			org.anddev.andengine.opengl.e.b.a().b( this.extraSprite.a_() );
		}
		this.extraSprite = null;
		if (this.playButton != null) {
			org.anddev.andengine.opengl.e.b.a().b( this.playButton.a_() );
		}
		this.playButton = null;
		if (this.replayButton != null) {
			org.anddev.andengine.opengl.e.b.a().b( this.replayButton.a_() );
		}
		this.replayButton = null;
		if (this.backButton != null) {
			org.anddev.andengine.opengl.e.b.a().b( this.backButton.a_() );
		}
		this.backButton = null;
		if (this.spareButton != null) {
			org.anddev.andengine.opengl.e.b.a().b( this.spareButton.a_());
		}
		this.spareButton = null;
		if (this.midSprite != null) {
			org.anddev.andengine.opengl.e.b.a().b(this.midSprite.a_());
		}
		this.midSprite = null;

		if (this.sideSprite != null) {
			org.anddev.andengine.opengl.e.b.a().b(this.sideSprite.a_());
		}
		this.sideSprite = null;
		if (this.spareSpriteC != null) {
			org.anddev.andengine.opengl.e.b.a().b(this.spareSpriteC.a_());
		}
		this.spareSpriteC = null;
		if (this.leftIconSprite != null) {
			org.anddev.andengine.opengl.e.b.a().b( this.leftIconSprite.a_() );
		}
		this.leftIconSprite = null;
		if (this.midRightSprite != null) {
			org.anddev.andengine.opengl.e.b.a().b( this.midRightSprite.a_() );
		}
		this.midRightSprite = null;
		if (this.topRightSprite != null) {
			org.anddev.andengine.opengl.e.b.a().b( this.topRightSprite.a_() );
		}
		this.topRightSprite = null;
		if (this.lowerSprite != null) {
			org.anddev.andengine.opengl.e.b.a().b( this.lowerSprite.a_() );
		}
		this.lowerSprite = null;
		if (this.rightIconSprite != null) {
			org.anddev.andengine.opengl.e.b.a().b( this.rightIconSprite.a_() );
		}
		this.rightIconSprite = null;
		if (this.titleSprite != null) {
			org.anddev.andengine.opengl.e.b.a().b( this.titleSprite.a_() );
		}
		titleSprite = null;
		if (this.spareSprite != null) {
			org.anddev.andengine.opengl.e.b.a().b( this.spareSprite.a_() );
		}
		spareSprite = null;
		if (this.spareSpriteB != null) {
			org.anddev.andengine.opengl.e.b.a().b( this.spareSpriteB.a_() );
		}
		spareSpriteB = null;
		if (this.subtitleSprite != null) {
			org.anddev.andengine.opengl.e.b.a().b( this.subtitleSprite.a_() );
		}
		subtitleSprite = null;
		if (this.flipSprite != null) {
			org.anddev.andengine.opengl.e.b.a().b( this.flipSprite.a_() );
		}
		flipSprite = null;
		if (this.labelSpriteA != null) {
			org.anddev.andengine.opengl.e.b.a().b( this.labelSpriteA.a_() );
		}
		labelSpriteA = null;
		if (this.labelSpriteB != null) {
			org.anddev.andengine.opengl.e.b.a().b( this.labelSpriteB.a_() );
		}
		labelSpriteB = null;
		if (this.panelSprite != null) {
			org.anddev.andengine.opengl.e.b.a().b( this.panelSprite.a_() );
		}
		panelSprite = null;
		// Regions are only nulled, without passing anything to opengl.e.b.a().b.
		this.subtitleRegion  = null;
		this.titleRegion     = null;
		this.leftIconRegion  = null;
		this.rightIconRegion = null;
		this.midRegion 		 = null;
		this.topRightRegion  = null;
		this.sideRegion      = null;
		this.midRightRegion  = null;
		this.lowerRegion     = null;
		this.playRegion = null;
		this.flipRegion = null;
    	this.labelRegionA = null;
    	this.labelRegionB = null;
    	this.panelRegion = null;
		this.replayRegion = null;
		this.backRegion = null;
		this.levelData = null;
		this.camera = null;
		// gameScene goes through s, c, t, u and a before being dropped; menuScene gets the same
		// sequence below when it exists.
		gameScene.s();
	    gameScene.c();
	    gameScene.t();
	    gameScene.u();
	    gameScene.a();
	    gameScene = null;

		// engine.a receives physicsWorld before the world's own c, b and d calls, and both fields
		// are nulled only after the calls that dereference them.
		engine.a(physicsWorld);
		physicsWorld.c();
		physicsWorld.b();
		physicsWorld.d();
		physicsWorld = null;
		// Engine shutdown order is j, b, i, then d().a(); b is also what pauseEngine calls.
		engine.j();
		engine.b();
		engine.i();
		engine.d().a();
		engine = null;

		this.physicsWorld = null;
		this.touchAreaA = null;
		this.touchAreaB = null;
		this.menuScenes = null;
		// TexturePool.clear also nulls its own list, so this pool could not be reused even if the
		// field were kept.
		if (this.textureBank != null) {
			this.textureBank.clear();
			this.textureBank = null;
		}
		if (this.menuScene != null) {
			this.menuScene.s();
			this.menuScene.c();
			this.menuScene.t();
			this.menuScene.u();
			this.menuScene.a();
		}
		this.menuScene = null;
		// resources is used once more here, before it is nulled.
		this.resources.update();
		this.resources = null;
		this.haptics = null;
		instance = null;
    }

}
