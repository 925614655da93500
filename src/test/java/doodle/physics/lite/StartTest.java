package doodle.physics.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the splash hands over to the main menu, which shows its items. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashOpensTheMenuAfterFiveAndAHalfSeconds() {
		final GameDriver splash = new GameDriver(Robolectric.buildActivity(Splash.class).setup());
		// Layers are drawn in turn: logo, icon and author line last, over the two full-screen images.
		assertTrue(GameDriver.describe(splash.top()).endsWith(
				"layer 2: 2 sprites, texts [" + splash.activity.getString(R.string.splash_author) + "]\n"));
		splash.idle(5.3);
		assertNull(shadowOf(splash.activity).getNextStartedActivity());
		splash.idle(0.3);
		final Intent intent = shadowOf(splash.activity).getNextStartedActivity();
		assertEquals(MenuScenes2.class.getName(), intent.getComponent().getClassName());
		assertTrue(splash.activity.isFinishing());
	}

	@Test
	public void mainMenuShowsItsFourItems() {
		final GameDriver game = GameDriver.startMenu();
		assertTrue(game.texts().containsAll(Arrays.asList("Play", "Options", "Help", "Exit")));
		assertEquals(0, GameConfig.gameState);
		assertFalse(game.activity.isFinishing());
	}
}
