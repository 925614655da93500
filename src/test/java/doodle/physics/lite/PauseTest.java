/*
 * Starts a game at progress 3 and checks that the Menu key pauses a running level so its bodies
 * stop moving. The pause menu's three buttons resume, replay and leave, and the Menu, Back and
 * other keys are checked on paused, running and finished levels. moves samples a body's position
 * over half a second of idle time, and assertMenu checks state 0 with one scene shown.
 */
package doodle.physics.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pause menu of a running level, and the Menu and Back keys. */
@RunWith(RobolectricTestRunner.class)
public class PauseTest {

	private LevelPlayer player;
	private GameDriver game;

	@Before
	public void start() throws IOException {
		player = LevelPlayer.start(3);
		game = player.game;
	}

	@After
	public void stop() {
		game.controller.pause().stop().destroy();
	}

	/** Whether the body moves in the next 0.5 s. */
	private boolean moves(Body pBody) {
		// Copied, because the vector getPosition returns is updated in place as the body moves; a
		// shift over 0.1 world units counts as moving.
		final Vector2 at = pBody.getPosition().cpy();
		game.idle(0.5);
		return at.dst(pBody.getPosition()) > 0.1f;
	}

	private void assertMenu() {
		assertEquals(0, GameConfig.gameState);
		assertEquals(1, game.shownScenes().size());
	}

	@Test
	public void menuKeyPausesThePhysicsAndThePauseMenuResumesReplaysOrLeaves() {
		// On the main menu the Menu key changes nothing.
		game.key(KeyEvent.KEYCODE_MENU);
		assertMenu();
		player.play(3);
		// The count before drawing, so the replay can be shown to drop the drawn block.
		final int bodies = LevelPlayer.bodies().size();
		player.block(550, 50);
		final Body block = player.level().balls.get(0).getBody();
		game.key(KeyEvent.KEYCODE_MENU);
		assertEquals(3, GameConfig.gameState);
		// Five seconds of paused time must not move the block.
		game.idle(5);
		assertFalse(moves(block));
		// 250,310 resumes, 360,310 replays and 470,310 leaves to the main menu.
		game.tap(250, 310);
		assertEquals(2, GameConfig.gameState);
		assertTrue(moves(block));
		game.key(KeyEvent.KEYCODE_MENU);
		game.tap(360, 310);
		// The level starts again, without the drawn shape.
		assertEquals(2, GameConfig.gameState);
		assertTrue(player.level().balls.isEmpty());
		assertEquals(bodies, LevelPlayer.bodies().size());
		game.key(KeyEvent.KEYCODE_MENU);
		game.tap(470, 310);
		assertMenu();
	}

	@Test
	public void menuOrBackResumeAPausedLevelAndBackLeavesARunningOne() {
		player.play(1);
		// Other keys, such as volume, are left to the system.
		assertFalse(game.activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		final Body ball = player.level().pins.get(0).getBody();
		// Menu pauses, twenty paused seconds pass, Menu resumes, and Menu pauses once more, so the
		// ball must not move.
		game.key(KeyEvent.KEYCODE_MENU);
		game.idle(20);
		game.key(KeyEvent.KEYCODE_MENU);
		assertEquals(2, GameConfig.gameState);
		game.key(KeyEvent.KEYCODE_MENU);
		assertFalse(moves(ball));
		// Back on a paused level resumes it rather than leaving.
		game.key(KeyEvent.KEYCODE_BACK);
		assertEquals(2, GameConfig.gameState);
		// Paused time does not count.
		assertTrue(player.results(3).get(1).matches("Time: [0-3] s"));
		game.key(KeyEvent.KEYCODE_BACK);
		game.key(KeyEvent.KEYCODE_BACK);
		player.play(2);
		// Back on a running level returns to the main menu.
		game.key(KeyEvent.KEYCODE_BACK);
		assertMenu();
	}
}
