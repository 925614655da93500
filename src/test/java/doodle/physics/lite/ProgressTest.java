package doodle.physics.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import android.content.Context;
import android.view.KeyEvent;

import doodle.physics.lite.model2.Score;
import doodle.physics.lite.store.ScoreFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Scores and the highest unlocked level are saved to the app's files as levels are won
 * and read back by a new start. instrumentedPackages (robolectric.properties) lets the game's System.currentTimeMillis
 * follow the looper clock, as its frames do.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

	private static final List<String> SLOTS = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10");

	private GameDriver game;

	@Before
	public void setUp() {
		GameConfig.gameState = 0;
		GameConfig.soundEnabled = true;
	}

	@After
	public void tearDown() {
		game.controller.pause().stop().destroy();
	}

	/** A new process: Debug.highestLevel as the class has it, then MenuScenes2 starts. */
	private void start() {
		Debug.highestLevel = 1;
		game = GameDriver.startMenu();
	}

	/** The level select from the main menu: "Play" (its lower half lies under "Options"). */
	private void levelSelect() {
		game.tap(360, 60);
		assertEquals(SLOTS, game.texts());
	}

	/** Taps slot id (first row); true when the loading overlay shows. */
	private boolean pick(int id) {
		game.tap(120 * id, 175);
		return game.texts().equals(Arrays.asList("Loading..."));
	}

	/**
	 * Plays level id from the level select to its results, the activity paused for the given time
	 * right after the start; then Back to the level select.
	 */
	private List<String> win(int id, double backgroundSeconds) {
		assertTrue(pick(id));
		game.tap(360, 240);
		game.controller.pause();
		game.idle(backgroundSeconds);
		game.controller.resume();
		game.idle(3);
		final List<String> results = game.texts();
		game.key(KeyEvent.KEYCODE_BACK);
		return results;
	}

	private static Score score(long id) {
		return ScoreFactory.getInstance().getScore(id);
	}

	@Test
	public void scoresOfWonLevelsComeBackAfterExitAndALaterWinReplacesThem() {
		start();
		// No scores file yet.
		assertNull(score(1));
		levelSelect();
		assertTrue(win(1, 0).containsAll(Arrays.asList("Level 1", "Stars: 5")));
		assertTrue(win(2, 0).containsAll(Arrays.asList("Level 2", "Stars: 5")));
		// Time in the background counts: the second win of level 1 takes 13.5 s, one star less.
		assertEquals(Arrays.asList("Level 1", "Time: 13 s", "Stars: 4"), win(1, 12.5));
		game.key(KeyEvent.KEYCODE_BACK);
		game.tapText("Exit");
		game.idle(1.2);
		assertTrue(game.activity.isFinishing());
		game.controller.pause().stop().destroy();
		start();
		assertEquals(4, score(1).getScore());
		assertEquals(13500, score(1).getTime(), 400);
		assertEquals(5, score(2).getScore());
		assertEquals(1100, score(2).getTime(), 400);
		// Replaying level 1 did not lock level 3 again.
		assertEquals(3, Debug.highestLevel);
	}

	@Test
	public void wonLevelsStayUnlockedAfterTheActivityIsDestroyed() {
		start();
		levelSelect();
		// No progress file yet: level 1 only.
		assertFalse(pick(2));
		win(1, 0);
		win(2, 0);
		game.controller.pause().stop().destroy();
		start();
		levelSelect();
		assertFalse(pick(4));
		assertTrue(pick(3));
	}

	@Test
	public void damagedFilesStartWithWhatWasReadBeforeTheBadLine() throws IOException {
		write(GameConfig.scoresFileName, "1;4;12000\n2;x;900\n3;5;900\n");
		write(GameConfig.configFileName, "two\n");
		start();
		assertEquals(12000, score(1).getTime());
		assertNull(score(2));
		assertNull(score(3));
		levelSelect();
		assertFalse(pick(2));
		assertTrue(pick(1));
	}

	private static void write(String name, String text) throws IOException {
		final OutputStream out = RuntimeEnvironment.getApplication().openFileOutput(name, Context.MODE_PRIVATE);
		out.write(text.getBytes("UTF-8"));
		out.close();
	}
}
