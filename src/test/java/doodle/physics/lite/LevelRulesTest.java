package doodle.physics.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import doodle.physics.lite.model2.Attached;
import doodle.physics.lite.store.ScoreFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The sweep (PauseTask, every 0.1 s): balls home on a coin win; balls on a black star or off
 * the screen are lost; drawn shapes go after the level's time limit or out of the world. Levels 3
 * to 20 are won by play one after the other (the file's levels are solvable); the last one
 * opens Congrats.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelRulesTest {

	private LevelPlayer player;

	@After
	public void stop() {
		player.game.controller.pause().stop().destroy();
	}

	@Test
	public void levelsThreeToTwentyAreWonInTurnAndTheLastOpensCongrats() throws IOException {
		// Levels 1 and 2 won: the game saved progress 3.
		player = LevelPlayer.start(3);
		player.play(3);
		for (int id = 3; id < 20; id++) {
			player.solve(id);
			final List<String> results = player.results(20);
			assertEquals("Level " + id, results.get(0));
			assertEquals(3, results.size());
			assertEquals(id + 1, Debug.highestLevel);
			assertNotNull(ScoreFactory.getInstance().getScore(id));
			// Next level.
			player.game.tap(500, 390);
		}
		player.solve(20);
		player.results(20);
		assertNotNull(ScoreFactory.getInstance().getScore(20));
		assertEquals(Congrats.class.getName(),
				shadowOf(player.game.activity).getNextStartedActivity().getComponent().getClassName());
		final BufferedReader saved = new BufferedReader(
				new InputStreamReader(player.game.activity.openFileInput(GameConfig.configFileName)));
		assertEquals("21", saved.readLine());
		saved.close();
	}

	/** Lets up to 5 s pass until the ball is lost; where it was last seen. */
	private Vector2 lastSeen(Attached pBall) {
		final Vector2 seen = new Vector2();
		for (int i = 0; i < 50 && player.level().pins.contains(pBall); i++) {
			seen.set(pBall.getBody().getPosition()).scl(32);
			player.game.idle(0.1);
		}
		assertFalse(player.level().pins.contains(pBall));
		return seen;
	}

	@Test
	public void ballsOnABlackStarOrOffTheScreenAreLostAndTooFewLeftLoses() throws IOException {
		// Level 9: three balls, two needed.
		player = LevelPlayer.start(9);
		player.play(9);
		final List<Attached> balls = player.level().pins;
		final Attached right = balls.get(2);
		final Attached left = balls.get(0);
		// Pushed off the right shelf without a ramp: it falls out at the bottom.
		player.block(400, 69);
		player.game.stroke(new float[] { 415, 83, 490, 83, 565, 83 }, 0.05);
		assertTrue(lastSeen(right).y > 440);
		player.game.idle(1);
		assertEquals(2, GameConfig.gameState);
		// Pushed off the left shelf: it drops onto the black star at 175,440, inside the screen.
		player.block(290, 69);
		player.game.stroke(new float[] { 305, 83, 230, 83, 155, 83 }, 0.05);
		final Vector2 seen = lastSeen(left);
		assertTrue(seen.y < 440 && Math.abs(seen.x - 175) < 30);
		assertEquals(Arrays.asList("Level 9", "Not solved"), player.results(1));
		assertEquals(9, Debug.highestLevel);
		assertNull(ScoreFactory.getInstance().getScore(9));
	}

	@Test
	public void aBallOnTwoCoinsOrTwoBlackStarsAtOnceIsTakenOnceAndTheSweepGoesOn() throws IOException {
		// Level 9: three balls at rest on shelves, two needed. Two coins are laid under the left
		// ball at 270,83 and two black stars under the middle one at 340,213.
		player = LevelPlayer.start(9);
		player.play(9);
		final List<Attached> balls = player.level().pins;
		final Attached right = balls.get(2);
		player.level().createCoin(new Vector2(264, 83));
		player.level().createCoin(new Vector2(276, 83));
		player.level().createStar(new Vector2(334, 213));
		player.level().createStar(new Vector2(346, 213));
		player.game.idle(0.5);
		assertEquals(Arrays.asList(right), balls);
		assertEquals(1, player.level().placed);
		assertEquals(2, GameConfig.gameState);
		assertTrue(ShadowLog.getLogsForTag("NPE while testing collisions").isEmpty());
	}

	@Test
	public void drawnShapesGoAfterTheTimeLimitOrOutOfTheWorld() throws IOException {
		player = LevelPlayer.start(10);
		// Level 10: drawn shapes last 10 s.
		player.play(10);
		player.block(50, 29);
		final Body block = player.level().balls.get(0).getBody();
		player.game.idle(8.9);
		assertTrue(LevelPlayer.bodies().contains(block));
		player.game.idle(0.6);
		assertTrue(player.level().balls.isEmpty());
		assertFalse(LevelPlayer.bodies().contains(block));
		player.game.key(KeyEvent.KEYCODE_BACK);
		// Level 3: no limit; a block in free air falls below the screen, then out of the world.
		player.play(3);
		player.block(110, 79);
		player.block(550, 150);
		final Body falling = player.level().balls.get(1).getBody();
		player.game.idle(0.9);
		assertTrue(LevelPlayer.bodies().contains(falling) && falling.getPosition().y > 15);
		player.game.idle(1.5);
		assertEquals(1, player.level().balls.size());
		assertFalse(LevelPlayer.bodies().contains(falling));
		player.game.idle(10);
		assertEquals(1, player.level().balls.size());
	}
}
