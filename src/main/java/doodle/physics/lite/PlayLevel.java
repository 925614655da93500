package doodle.physics.lite;

import android.util.Log;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;

import doodle.physics.lite.assets.Resources;
import doodle.physics.lite.level.LevelManager;
import doodle.physics.lite.device.AtlasSource;
import doodle.physics.lite.device.Haptics;
import doodle.physics.lite.model.Anchor;
import doodle.physics.lite.model.LevelData;
import doodle.physics.lite.model2.Attached;
import doodle.physics.lite.model2.Collider;
import doodle.physics.lite.model2.Drawable;
import doodle.physics.lite.model2.Entity;
import doodle.physics.lite.model2.Group;
import doodle.physics.lite.model2.Path;
import doodle.physics.lite.model2.Track;
import doodle.physics.lite.model2.Trigger;
import doodle.physics.lite.level.scene.LevelScene;
import doodle.physics.lite.store.ScoreFactory;
import doodle.physics.lite.store.ScoreStore;
import doodle.physics.lite.sketch.AreaTooSmallException;
import doodle.physics.lite.sketch.BodyDragger;
import doodle.physics.lite.sketch.BodyFactory;
import doodle.physics.lite.sketch.LineDrawer;
import doodle.physics.lite.sketch.ThinShapeException;
import doodle.physics.lite.util.FixtureUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.anddev.andengine.b.b.c;
import org.anddev.andengine.b.b.d;
import org.anddev.andengine.b.b.f;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.Polygon;

public class PlayLevel implements c, d {

	/** PUBLIC **/
	GameScene scene = null;
	f menuScene = null;

	/** Physics **/
	private final float tolerance = 0.1F;

	/** Interface **/
	private BaseGameActivity activity = null;

	/** Level **/
	LevelScene hub = LevelScene.getInstance();
	private LevelManager levelManager = LevelManager.getInstance();

	/** Data **/
	private ScoreStore store = ScoreFactory.getInstance();

	/** Other **/
	private Haptics haptics = Haptics.getInstance();
	private AtlasSource atlasSource = AtlasSource.getInstance();
	private Resources resources = Resources.getInstance();

	/** Drawing **/
	private LineDrawer aimer = null;
	private boolean inputEnabled = true;

	/** Collider objects **/
	List<Collider> walls = new ArrayList<Collider>();
	List<Collider> balls = new ArrayList<Collider>();
	List<Attached> pins = new ArrayList<Attached>();
	List<Drawable> coins = new ArrayList<Drawable>();
	List<Drawable> stars = new ArrayList<Drawable>();
	private List sideBars = new ArrayList();
	private List topBars = new ArrayList();
	private List activeIds = new ArrayList();

	/** Selection **/
	private final boolean locked = false;
	private boolean grabbed = false;
	private BodyDragger swipe = null;

	/** Level stats **/
	int placed = 0;

	/** Gesture detection **/
	private long lastTouchTime = 0;

	/** Game flow **/
	long startTime = 0;
	long elapsed = 0;
	boolean ended = false;
	MenuScenes2 menu = null;

	public PlayLevel(MenuScenes2 menu, org.anddev.andengine.f.b.a_2 camera) {
		this.menu = menu;
		// The menu and camera go to the shared LevelScene singleton, so they affect every user of
		// that instance.
		this.hub.setMenuScenes(menu);
		this.hub.setCamera(camera);
	}

	// ///// HELPER FUNCTIONS /////

	@SuppressWarnings("unchecked")
	private int spawnBall(Path p) {

		// While the body is built, the touch handler ignores all events. Every path below falls
		// through to re-enable input, because each exception is caught.
		inputEnabled = false;
		// Return codes: 0 means a ball was added, the list was full or an unexpected error was
		// logged; -1 means the area was too small; -2 means the shape was too thin.
		int result = -1;

		try {
			// At most maxEntries balls: with maxEntries 10, an 11th ball is not accepted.
			if (balls.size() < GameConfig.maxEntries) {

				Collider c = new BodyFactory().createPolygonPiece(
						hub.getPhysicsWorld(), atlasSource, p,
						hub.getTextureBank(), false, sideBars, topBars);

				if (c != null) {
					c.setElapsed(hub.getLevelData().getTimeLimit());
					c.setTimestamp(System.currentTimeMillis());
					hub.getGameScene().b(LevelScene.layerTitle)
							.b(c.getSprite());
					org.anddev.andengine.g.a.a.d connector = new org.anddev.andengine.g.a.a.d(
							c.getSprite(), c.getBody(),
							true, true);
					hub.getPhysicsWorld().a(
							connector);
					c.addEvent(connector);
					balls.add(c);
					activeIds.add(c.getKind());
				}
			}

			result = 0;

		} catch (AreaTooSmallException e) {
			// Too small, ignore it
		} catch (ThinShapeException e) {
			result = -2;
		} catch (Exception e) {
			Log.d("Error", "Error");
			result = 0;
		}

		// Input can resume now
		inputEnabled = true;

		return result;
	}

	/**
	 * Removes every entry equal to id, not just the first. The iterator is used so removal during
	 * the loop is allowed.
	 */
	void removeActiveId(int id) {
		Iterator ids = activeIds.iterator();
		while (ids.hasNext()) {
			if (((Integer) ids.next()).intValue() == id) {
				ids.remove();
			}
		}
	}

	/**
	 * Removes all physics connectors of an entity from the physics world
	 */
	@SuppressWarnings("unchecked")
	void destroyGroup(Entity entity) {

		Iterator i = entity.getEvents().iterator();
		while (i.hasNext()) {
			org.anddev.andengine.g.a.a.d connector = (org.anddev.andengine.g.a.a.d) i.next();

			// destroy the connector
			hub.getPhysicsWorld().b(connector);
		}
	}

	/**
	 * Removes the collider on the UI thread
	 */
	void removeCollider(Collider c) {
		activity.a(new BallInfoTask(this, c));
	}

	/**
	 * Adds up the played time and finishes the level
	 */
	private void finishLevel(boolean won) {
		elapsed += System.currentTimeMillis() - startTime;
		GameConfig.levelRunning = false;
		GameConfig.debugMode = false;
		if (won) {
			completeLevel();
		} else {
			failLevel();
		}
	}

	/**
	 * Handles a double tap
	 */
	@SuppressWarnings("unchecked")
	private void handleTap(Vector2 vec) {

		boolean hit = false;
		// Check for tap events & record selection if any
		ListIterator i = balls.listIterator(balls.size());

		// Divides the tap position by 32 to match the fixture coordinates, e.g. a tap at (320,
		// 160) is checked around (10, 5).
		List aabb = FixtureUtil.findSquare(new Vector2(vec.x
				/ 32.0F, vec.y
				/ 32.0F), tolerance);

		// Reverse iterate over the balls
		while (i.hasPrevious()) {

			Collider c = (Collider) i.previous();
			for (Fixture f : c.getBody().getFixtureList()) {

				if (FixtureUtil.findHit(aabb, f)) {

					// End of the line
					hit = true;

					// Vibrate
					vibrateShort();

					// Ball selected
					removeCollider(c);

					removeActiveId(c.getKind());
					// Removes through the iterator so balls and activeIds stay in step without a
					// concurrent modification error.
					i.remove();

					break;
				}
			}

			if (hit) {
				break;
			}
		}

		// A tap that misses every ball tries the vertical bars, newest first. If that also misses,
		// a new vertical bar is placed at the tap.
		if (!hit) {

			// Hit area around the tap
			Polygon area = (Polygon) new GeometryFactory().createPoint(
					new Coordinate(vec.x, vec.y)).buffer(40.0);

			i = topBars.listIterator(topBars.size());
			while (i.hasPrevious()) {
				Trigger t = (Trigger) i.previous();

				hit = t.accepts(area);
				if (hit) {

					// Vibrate
					vibrateShort();

					// Clean it up
					hub.getGameScene().b(LevelScene.layerBottom)
							.c(t.getSprite());
					hub.getPhysicsWorld().a(t.getBody());
					removeActiveId(t.getKind());
					i.remove();
					break;
				}
			}
		}

		if (!hit) {
			// Create a new bar
			Trigger t = createBar(vec, true, false, 0, 0);
			if (t != null) {
				activeIds.add(t.getKind());
			}
		}
	}

	/**
	 * Finds the topmost ball under the given point
	 */
	@SuppressWarnings("unchecked")
	private Collider findBallAt(final Vector2 vec) {

		List aabb = FixtureUtil.findSquare(new Vector2(vec.x / 32.0F,
				vec.y / 32.0F), tolerance);

		ListIterator i = balls.listIterator(balls.size());

		boolean hit = false;

		Collider ball = null;

		while (i.hasPrevious()) {
			Collider c = (Collider) i.previous();
			for (Fixture f : c.getBody().getFixtureList()) {
				if (FixtureUtil.findHit(aabb, f)) {
					ball = c;
					hit = true;
					break;
				}
			}

			// If hit, reverse is over
			if (hit) {
				return ball;
			}
		}

		return ball;
	}

	/**
	 * Creates all objects of the current level
	 */
	@SuppressWarnings("unchecked")
	private void loadLevelObjects() {

		// This fills out the entire gameScene with objects
		if (hub.getLevelData() != null) {

			// Anchors
			List anchors = hub.getLevelData().getJoints();
			if (anchors != null) {
				// Level anchors are horizontal bars and, unlike tapped bars, are not added to
				// activeIds.
				for (Anchor a : (List<Anchor>) anchors) {
					createBar(a.getPosition(), false, a.isLimited(),
							a.getLowerLimit(), a.getUpperLimit());
				}
			}

			// Walls
			List walls = hub.getLevelData().getWalls();
			if (walls != null) {
				for (Track t : (List<Track>) walls) {
					createWall(t);
				}
			}

			// Pins
			List pins = hub.getLevelData().getCheckpoints();
			if (pins != null) {
				Iterator i = pins.iterator();
				while (i.hasNext()) {
					createPin((Vector2) i.next());
				}
			}

			// Coins
			List magnets = hub.getLevelData().getStartPoints();
			if (magnets != null) {
				Iterator t = magnets.iterator();
				while (t.hasNext()) {
					createCoin((Vector2) t.next());
				}
			}

			// Stars
			List stars = hub.getLevelData().getGoalPoints();
			if (stars != null) {
				Iterator s = stars.iterator();
				while (s.hasNext()) {
					createStar((Vector2) s.next());
				}
			}
		}
	}

	/**
	 * Runs the sweep on the UI thread
	 */
	final void runSweep() {
		activity.a(new PauseTask(this));
	}

	private void vibrateShort() {
		haptics.vibrate(6);
	}

	/**
	 * Checks the level progress
	 */
	final void checkLevelProgress() {

		// Not enough pins left to finish the level
		if (pins.size() < hub.getLevelData().getTargetScore()
				- placed) {

			finishLevel(false);
		}

		// End the timer, if you won
		if (hub.getLevelData().getTargetScore() == placed) {
			finishLevel(true);
		}
	}

	/**
	 * Passes the timer values on to the scene
	 */
	private void completeLevel() {
		hub.completeLevel(startTime, elapsed);
	}

	/**
	 * Ends the game
	 */
	private void failLevel() {
		hub.onGameOver();
	}

	// ///// PHYSICS FUNCTIONS /////

	/**
	 * Create new bar
	 */
	@SuppressWarnings("unchecked")
	public Trigger createBar(Vector2 vec, boolean vertical, boolean limit,
			float lower, float upper) {

		Trigger bar = null;
		if (vec != null) {

			// Pick proper icon
			org.anddev.andengine.opengl.a.b.c icon = hub.getSmallIconA();
			// Vertical bars use icon A and go into topBars. Others use icon B and go into
			// sideBars. A null vec creates nothing and returns null.
			if (!vertical) {
				icon = hub.getSmallIconB();
			}

			bar = new BodyFactory().createPivotPiece(
					hub.getPhysicsWorld(), vec, icon, vertical,
					limit, lower, upper);
			hub.getGameScene().b(LevelScene.layerBottom)
					.b(bar.getSprite());

			// Add to array straight
			if (vertical) {
				topBars.add(bar);
			} else {
				sideBars.add(bar);
			}
		}
		return bar;
	}

	/**
	 * Static level loading code
	 */
	public void loadLevel() {

		reset();
		LevelData data = levelManager
				.getLevel(GameConfig.levelId);
		if (data != null) {
			hub.setLevelData(data);
		}

		// Special level code turns on debug mode
		if (data != null && "999999999".equalsIgnoreCase(data.getTag())) {
			GameConfig.debugMode = true;
		} else {
			GameConfig.debugMode = false;
		}
	}

	/**
	 * Creates dynamic box with mesh
	 */
	public void createPin(Vector2 vec) {

		if (vec != null) {

			Attached a = new BodyFactory()
					.createDynamicPiece(hub.getPhysicsWorld(), vec,
							hub.getBallRegion());

			hub.getGameScene().b(LevelScene.layerAux)
					.b(a.getSprite());

			// Body
			org.anddev.andengine.g.a.a.d connector = new org.anddev.andengine.g.a.a.d(a.getSprite(), a.getBody(),
					true, true);

			a.addEvent(connector);
			hub.getPhysicsWorld().a(
					connector);

			// Each extra sprite gets its own connector to the same body, so all parts move with
			// it.
			Iterator i = a.getItems().iterator();
			while (i.hasNext()) {

				// Connect each extra sprite to the same body
				org.anddev.andengine.b.f.c s = (org.anddev.andengine.b.f.c) i
						.next();
				org.anddev.andengine.g.a.a.d partConnector = new org.anddev.andengine.g.a.a.d(s, a.getBody(),
						true, true);
				hub.getPhysicsWorld()
						.a(partConnector);
				a.addEvent(partConnector);
			}

			// Keep track of it
			pins.add(a);
		}
	}

	/**
	 * Creates wall with given points
	 */
	public void createWall(Track t) {

		if (t != null) {

			try {

				Collider c = new BodyFactory().createPolygonPiece(
						hub.getPhysicsWorld(), atlasSource, t.getPath(),
						hub.getTextureBank(), true, sideBars, topBars);

				if (c != null) {

					// Add to collision list
					hub.getGameScene().b(LevelScene.layerTitle)
							.b(c.getSprite());

					// Sprite
					org.anddev.andengine.g.a.a.d connector = new org.anddev.andengine.g.a.a.d(
							c.getSprite(), c.getBody(),
							true, true);
					hub.getPhysicsWorld().a(
							connector);
					c.addEvent(connector);
					walls.add(c);
				}
			} catch (AreaTooSmallException e) {
				Log.e("PlayLevel.createWall", "The length is too small");
			} catch (ThinShapeException e) {
				Log.e("PlayLevel.createWall", "Bad slender");
			}
		}
	}

	/**
	 * Set scene
	 */
	public void setScene(GameScene scene) {
		this.scene = scene;
	}

	/**
	 * Set the menu scene
	 */
	public void setMenuScene(f menuScene) {
		this.menuScene = menuScene;
	}

	/**
	 * Set activity
	 */
	public void setActivity(BaseGameActivity activity) {
		this.activity = activity;
	}

	// ///// ANDENGINE FUNCTIONS /////

	/**
	 * Touch delegates responder
	 */
	@Override
	public boolean a(f pScene, org.anddev.andengine.e.a.a_2 p) {

		boolean done = false;
		if (hub.getPhysicsWorld() != null && inputEnabled) {

			// Touch response
			switch (p.e()) {
			case MotionEvent.ACTION_DOWN:

				// Reset
				swipe = null;

				Vector2 vec = new Vector2(p.b(), p.c());
				long at = p.i().getEventTime();
				// The first touch after construction only records its time. The double-tap and
				// ball-grab checks need a previous touch.
				if (lastTouchTime != 0) {

					// Vibrate
					haptics.pulse(3);

					// Detect double tap
					if (at - lastTouchTime < 200) {

						// Create option
						handleTap(vec);

						// Lookup collidables
					} else {

						// Attempt to find a ball
						Collider s = findBallAt(vec);
						if (s != null) {
							grabbed = true;
							swipe = new BodyDragger(vec, s);
						} else {

							grabbed = false;
						}
					}
				}

				// Save touch
				lastTouchTime = at;

				// Done
				done = true;

				break;
			case MotionEvent.ACTION_MOVE:

				// Detect grabbage
				if (!grabbed) {

					// Draw points
					if (aimer == null) {
						aimer = new LineDrawer(hub.getGameScene());
					}

					if (aimer != null) {

						// Check shape being drawn quickly
						if (GameConfig.debugMode && aimer.getPointCount() == 2) {
							haptics.vibrate(3);
						}

						// Current location
						aimer.addPoint(p.b(), p.c(),
								hub.getBackdropRegion());
					}
				}

				// Done
				done = true;

				break;
			case MotionEvent.ACTION_UP:

				Vector2 location = new Vector2(p.b(), p.c());
				if (aimer != null) {
					// Vibrate
					haptics.pulse(3);

					// Grab the path & be done with it
					Path path = aimer.finishStroke(hub.getBackdropRegion());
					if (path.getPointCount() == 1) {

						long downTime = p.i().getDownTime();
						long eventTime = p.i().getEventTime();

						// How long the touch was held
						long heldTime = eventTime - downTime;
						if (heldTime > 200) {

							// Vibrate
							haptics.vibrate(7);

							// Create a vertical pivot
							Trigger bar = createBar(location, true, false, 0, 0);

							if (bar != null) {
								activeIds.add(bar.getKind());
							}
						}
					} else {

						if (path.getPointCount() == 2) {
							// Nothing to do for two points
						} else if (path.getPointCount() >= 3) {

							// Spawn
							int result = spawnBall(path);
							// spawnBall returns -1 only when the shape was too small, so a tiny
							// closed stroke becomes a vertical pivot instead of a ball. A thin
							// shape (-2) or a full ball list (0) creates nothing.
							if (result == -1) {

								// Vibrate
								haptics.vibrate(7);

								// Create a vertical pivot
								Trigger bar = createBar(location, true, false,
										0, 0);
								if (bar != null) {
									activeIds.add(bar.getKind());
								}
							}
						}
					}

					// Clear shapes
					hub.getGameScene().b(LevelScene.layerCenter)
							.s();
					aimer = null;
				} else if (grabbed && swipe != null) {
					// Drag the object
					swipe.dragTo(location);
				}

				// Done swipin'
				grabbed = false;

				// Done drawing
				done = true;

				break;
			}
		}

		return done;
	}

	@Override
	public boolean a(org.anddev.andengine.e.a.a_2 arg0, org.anddev.andengine.b.b.a_2 arg1, float arg2, float arg3) {
		return false;
	}

	// ///// LEVEL GUI MENU FUNCTIONS ///////

	/**
	 * Start the level
	 */
	public void startLevel() {

		// Add level objects
		loadLevelObjects();

		// Then update the environment
		Group env = new Group();
		ArrayList e = new ArrayList();
		// A single 720x480 item, the same size as the camera set in setArenaSize.
		e.add(new org.anddev.andengine.b.f.c(0, 0,
				720, 480));
		env.setItems(e);
		hub.getLevelData().setEnvironment(env);

		// Sets a handler using a recurring task
		hub.getGameScene().a(
				new org.anddev.andengine.f.c.b.b(0.1F, true,
						new ResumeListener(this)));
		// The timer starts only after all objects are built, so loading time is not counted.
		startTime = System.currentTimeMillis();
		haptics.vibrate(0);

		// Register here
		hub.attachTouchAreas(this, this);
		hub.setLevelFlow(this);
	}

	/**
	 * Creates coin sprite
	 */
	public void createCoin(Vector2 vec) {

		if (vec != null) {

			// Sprite
			Drawable a = new BodyFactory().createBallPiece(
					hub.getPhysicsWorld(), vec, hub.getStarTiles());

			// Then register
			a.getSprite()
					.a(150 + Math.round(Math.random() * 10));
			hub.getGameScene().b(LevelScene.layerTitle)
					.b(a.getSprite());

			coins.add(a);
		}
	}

	public void goBack() {
		activity.a(new FullResetRunnable(this));
	}

	/**
	 * Creates star sprite
	 */
	public void createStar(Vector2 vec) {

		if (vec != null) {

			// Sprite
			Drawable a = new BodyFactory().createBallPiece(
					hub.getPhysicsWorld(), vec, hub.getBlackStarTiles());

			// Then register
			a.getSprite()
					.a(150 + Math.round(Math.random() * 10));
			hub.getGameScene().b(LevelScene.layerTitle)
					.b(a.getSprite());

			stars.add(a);
		}

	}

	/**
	 * Restart the level
	 */
	public void restartLevel() {
		activity.a(new ResetRunnable(this));
	}

	/**
	 * Level menu reset
	 */
	public void reset() {

		// Reset placed count
		placed = 0;

		// Timer stuff
		startTime = 0;
		elapsed = 0;

		// Unload all the stuff
		hub.pauseEngine();
		hub.destroyPhysics();
		hub.clearLevelData();
		hub.detachSprites();

		// Start arrays over
		sideBars.clear();
		sideBars = new ArrayList();
		topBars.clear();
		topBars = new ArrayList();
		walls.clear();
		walls = new ArrayList();
		balls.clear();
		balls = new ArrayList();
		pins.clear();
		pins = new ArrayList();
		activeIds.clear();
		stars.clear();
		stars = new ArrayList();
		coins.clear();
		coins = new ArrayList();

		// Stop music
		if (GameConfig.soundEnabled) {
			resources.stop();
		}
	}

	/**
	 * Start
	 */
	public void startGame() {

		// Letz play
		ended = false;
		menu.clearChildScene();
		hub.getEngine().a();

		// Init timer
		startTime = System.currentTimeMillis();
		elapsed = 0;
		// Marks the game as running; finishLevel clears this flag when the level ends.
		GameConfig.levelRunning = true;

		// Start audio & anim
		float delay = (float) Math.random() * 5.0f;
		if (GameConfig.soundEnabled) {

			// Start audio
			resources.stop();
			resources.play();

			// Snap
			hub.getGameScene()
					.a(new org.anddev.andengine.f.c.b.b(delay + 5.0f, true,
							new SceneClearListener(this)));
		}
	}

	/**
	 * Loads textures
	 */
	public void loadTextures() {
		hub.loadTextures();
	}

	/**
	 * Set the arena camera size
	 */
	public void setArenaSize() {
		hub.initCamera(720, 480);
	}

	/**
	 * Builds the game scene
	 */
	public void buildGameScene() {
		hub.buildGameScene();
	}

	/**
	 * Return game scene
	 */
	public f getGameScene() {
		return hub.getGameScene();
	}

	/**
	 * Replays the level
	 */
	public void replayLevel() {
		activity.a(new ResultsTask(this));
	}

	public void openLevelMenu() {
		activity.a(new LevelMenuTask(this));
	}

	/**
	 * Resumes the level
	 */
	public void resumeLevel() {
		activity.a(new HelpTask(this));
	}

	public void destroy() {

		// Clear scene refs
		hub.destroyPhysics();
		hub.clearLevelData();
		hub.detachSprites();
		hub.attachTouchAreas(null, null);

		// Clear up
		if (aimer != null) {
			aimer.release();
		}
		aimer = null;
		swipe = null;
		if (pins != null) {
			pins.clear();
			pins = null;
		}
		if (walls != null) {
			walls.clear();
			walls = null;
		}
		if (balls != null) {
			balls.clear();
			balls = null;
		}
		if (coins != null) {
			coins.clear();
			coins = null;
		}
		if (stars != null) {
			stars.clear();
			stars = null;
		}
		if (sideBars != null) {
			sideBars.clear();
			sideBars = null;
		}
		if (topBars != null) {
			topBars.clear();
			topBars = null;
		}
		if (activeIds != null) {
			activeIds.clear();
			activeIds = null;
		}
		// After destroy the shared scene and other references are null, so this instance must not
		// be used again.
		if (hub != null) {
			hub.releaseAll();
			hub = null;
		}
		if (levelManager != null) {
			levelManager = null;
		}
		if (store != null) {
			store = null;
		}
		if (resources != null) {
			resources = null;
		}
		if (atlasSource != null) {
			atlasSource = null;
		}
		if (haptics != null) {
			haptics = null;
		}

		// Other data
		menu = null;
		activity = null;
	}
}
