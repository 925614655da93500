package doodle.physics.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import android.view.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The results after a level. Levels 1 and 2 are won by waiting: the ball falls onto the coin in its
 * cup. Level 1 is lost when a wedge is drawn over the cup: the ball rolls off it out of the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

	private GameDriver game;

	@Before
	public void start() {
		GameConfig.soundEnabled = true;
		game = GameDriver.startMenu();
		game.tapText("Play");
	}

	@After
	public void stop() {
		game.controller.pause().stop().destroy();
	}

	/** Taps the slot of level pId (1..10) in the level select, then the loading overlay. */
	private void play(int pId) {
		game.tap(120 + (pId - 1) % 5 * 120, 175 + (pId - 1) / 5 * 115);
		assertEquals(Arrays.asList("Loading..."), game.texts());
		game.tap(360, 240);
		assertEquals(2, GameConfig.gameState);
	}

	private void lose() {
		play(1);
		game.stroke(new float[] { 270, 245, 360, 245, 450, 245, 450, 190, 270, 245 }, 0.02);
		assertEquals(Arrays.asList("Level 1", "Not solved"), results());
	}

	private List<String> results() {
		game.idle(4);
		assertEquals(4, GameConfig.gameState);
		return game.texts();
	}

	private void assertWon(int pId) {
		final List<String> texts = results();
		assertEquals("Level " + pId, texts.get(0));
		assertTrue(texts.get(1), texts.get(1).matches("Time: [0-3] s"));
		assertEquals("Stars: 5", texts.get(2));
		assertEquals(3, texts.size());
	}

	@Test
	public void wonLevelOffersMenuReplayAndNextLevel() {
		game.tap(240, 175);
		assertEquals(1, GameConfig.gameState);
		play(1);
		assertWon(1);
		game.tap(500, 390);
		assertEquals(2, GameConfig.gameState);
		assertWon(2);
		game.tap(360, 390);
		assertEquals(2, GameConfig.gameState);
		assertWon(2);
		game.tap(220, 390);
		assertEquals(0, GameConfig.gameState);
		game.tapText("Play");
		game.tap(360, 175);
		assertEquals(Arrays.asList("Loading..."), game.texts());
	}

	@Test
	public void lostLevelOffersMenuAndReplayAndBackReturnsToTheLevelSelect() {
		lose();
		game.tap(500, 390);
		assertEquals(4, GameConfig.gameState);
		game.tap(290, 390);
		assertEquals(0, GameConfig.gameState);
		assertEquals(1, game.shownScenes().size());
		game.tapText("Play");
		lose();
		game.tap(430, 390);
		assertEquals(2, GameConfig.gameState);
		assertWon(1);
		game.key(KeyEvent.KEYCODE_BACK);
		assertEquals(1, GameConfig.gameState);
		assertTrue(game.texts().contains("10"));
	}
}
