/*
 * Drives the level select through LevelPlayer and GameDriver taps at fixed screen points, checking
 * the shown texts and GameConfig.gameState after each step. levelSelect must run first in each
 * test: it starts a game at a given progress, opens the select screen from the menu and sets the
 * fields that stop later uses. page and assertPage check the ten slot labels shown against a run
 * of consecutive ids. One test turns pages and picks locked and unlocked slots, then compares the
 * started level's objects with its LevelData; the other covers the bottom row of buttons and
 * checks that the picked level's physics steps.
 */
package doodle.physics.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.view.KeyEvent;

import com.badlogic.gdx.physics.box2d.Body;

import doodle.physics.lite.level.scene.LevelScene;
import doodle.physics.lite.model.LevelData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The level select's pages of unlocked levels and its buttons; a picked level starts. */
@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {

	private LevelPlayer player;
	private GameDriver game;

	/**
	 * Uses the game set by levelSelect, so each test has to call levelSelect before it ends.
	 */
	@After
	public void stop() {
		game.controller.pause().stop().destroy();
	}

	/**
	 * The progress decides what is open: with 12 the select opens on the page from 11, level 12
	 * starts and level 13 stays locked.
	 */
	private void levelSelect(int pProgress) throws IOException {
		player = LevelPlayer.start(pProgress);
		game = player.game;
		game.tapText("Play");
	}

	/**
	 * For example, page(11) gives the labels "11" to "20".
	 */
	private static List<String> page(int pFirst) {
		final List<String> ids = new ArrayList<String>();
		for (int id = pFirst; id < pFirst + 10; id++) {
			ids.add(String.valueOf(id));
		}
		return ids;
	}

	/**
	 * The whole text list is compared in order, so any extra text on the screen fails the check.
	 */
	private void assertPage(int pFirst) {
		assertEquals(page(pFirst), game.texts());
		assertEquals(1, GameConfig.gameState);
	}

	@Test
	public void pagesTurnAndAnUnlockedLevelStartsWithItsObjectsOnATapOfTheOverlay() throws IOException {
		levelSelect(12);
		// The page of the highest unlocked level; the level file has two pages.
		assertPage(11);
		// The right arrow at 660,65 changes nothing on the last page, and the left arrow at 60,65
		// stops at page 1.
		game.tap(660, 65);
		assertPage(11);
		game.tap(60, 65);
		assertPage(1);
		game.tap(60, 65);
		assertPage(1);
		game.tap(660, 65);
		// Level 13 is locked.
		game.tap(360, 175);
		assertPage(11);
		// Slots sit 120 px apart in x, so 240,175 is the second slot of the first row, level 12;
		// it shows only the loading overlay, and no bodies exist yet.
		game.tap(240, 175);
		assertEquals(Arrays.asList("Loading..."), game.texts());
		assertTrue(LevelPlayer.bodies().isEmpty());
		// The tap on the overlay starts the level, which moves the state to 2.
		game.tap(360, 240);
		assertEquals(2, GameConfig.gameState);
		final LevelData data = LevelScene.getInstance().getLevelData();
		assertEquals(12, data.getId());
		final PlayLevel level = player.level();
		assertEquals(data.getWalls().size(), level.walls.size());
		assertEquals(data.getCheckpoints().size(), level.pins.size());
		assertEquals(data.getStartPoints().size(), level.coins.size());
		assertEquals(data.getGoalPoints().size(), level.stars.size());
		// The world holds one body for each wall, each pin and each joint of the level data; coins
		// and stars add none to this count.
		assertEquals(level.walls.size() + level.pins.size() + data.getJoints().size(), LevelPlayer.bodies().size());
	}

	@Test
	public void helpBackAndHighestLevelButtonsWork() throws IOException {
		levelSelect(2);
		// With progress 2, the third slot (level 3) is locked and the page stays.
		game.tap(360, 175);
		assertPage(1);
		// 360,415 opens help, 60,415 goes back to the main menu, and 660,415 jumps to the highest
		// unlocked level, which the overlay tap then starts.
		game.tap(360, 415);
		assertTrue(game.texts().contains(game.activity.getString(R.string.help_screen_1a)));
		game.key(KeyEvent.KEYCODE_BACK);
		game.tapText("Play");
		game.tap(60, 415);
		assertEquals(0, GameConfig.gameState);
		assertEquals(1, game.shownScenes().size());
		game.tapText("Play");
		game.tap(660, 415);
		game.tap(360, 240);
		assertEquals(2, LevelScene.getInstance().getLevelData().getId());
		// The physics runs: the ball falls.
		final Body ball = player.level().pins.get(0).getBody();
		// In this world y grows downwards, so a rise of more than 0.3 over 0.3 s shows the world
		// is being stepped.
		final float y = ball.getPosition().y;
		game.idle(0.3);
		assertTrue(ball.getPosition().y > y + 0.3f);
	}
}
