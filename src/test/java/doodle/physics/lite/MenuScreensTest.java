/*
 * Starts the main menu with sound and vibration switched on and drives it by taps, text taps and
 * keys. Each step is checked through GameConfig.gameState, the shown texts and Robolectric shadows
 * of started activities, sound pools and the vibrator. assertMenu defines being back at the menu:
 * state 0, one scene shown and all four items visible. The tests cover the loading text timing and
 * the market links, the exit delay, each item's screen and Back, the help pages, the sound toggle
 * and the secret level, and which sounds and vibration fire under each setting.
 */
package doodle.physics.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.List;

import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.KeyEvent;

import doodle.physics.lite.assets.Resources;
import doodle.physics.lite.device.Haptics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

/** The main menu and the screens it opens: level select, options, help; Back on each. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

	/**
	 * Checked with containsAll, so order and other texts on the menu do not matter.
	 */
	private static final List<String> MENU = Arrays.asList("Play", "Options", "Help", "Exit");

	private GameDriver game;

	/**
	 * The flags are static, so they are set again before each menu start rather than taken over
	 * from an earlier run.
	 */
	@Before
	public void start() {
		GameConfig.soundEnabled = true;
		GameConfig.vibrationEnabled = true;
		game = GameDriver.startMenu();
	}

	@After
	public void stop() {
		game.controller.pause().stop().destroy();
	}

	private void assertMenu() {
		assertEquals(0, GameConfig.gameState);
		assertEquals(1, game.shownScenes().size());
		assertTrue(game.texts().containsAll(MENU));
	}

	/**
	 * getNextStartedActivity takes the intent off the queue, so each call checks a separate launch
	 * of the market details page.
	 */
	private void market() {
		final Intent intent = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=doodle.physics", intent.getDataString());
	}

	/**
	 * Resolves a string by its resource name at run time, so names such as help_screen_3a can be
	 * built in a loop.
	 */
	private String string(String pName) {
		return game.activity.getString(game.activity.getResources().getIdentifier(pName, "string",
				game.activity.getPackageName()));
	}

	@Test
	public void menuClearsLoadingAfterTenSecondsAndTheBadgeAndBulbOpenTheFullEdition() {
		// At 9.8 s the loading text still shows and by 10.1 s it is empty, so it clears between
		// these two times.
		game.idle(9.8);
		assertEquals("LOADING...", game.menu().loadingText.getText().toString());
		game.idle(0.3);
		assertEquals("", game.menu().loadingText.getText().toString());
		// The badge at 540,40 and the bulb at 670,120 each open the market page, while a tap at
		// 30,300 starts nothing.
		game.tap(540, 40);
		market();
		game.tap(670, 120);
		market();
		game.tap(30, 300);
		assertNull(shadowOf(game.activity).getNextStartedActivity());
		assertMenu();
	}

	@Test
	public void exitQuitsAfterOneSecond() {
		// Not finishing at 0.8 s but finishing at 1.1 s, so the exit waits about one second.
		game.tapText("Exit");
		game.idle(0.8);
		assertFalse(game.activity.isFinishing());
		game.idle(0.3);
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void eachItemOpensItsScreenAndBackReturnsToTheMenu() {
		// Each pair is a menu item and a text its screen must show; "10" is the last slot of the
		// first level select page.
		final String[][] screens = { { "Play", "10" }, { "Options", "Sound on" }, { "Help", string("help_screen_1a") } };
		for (String[] screen : screens) {
			game.tapText(screen[0]);
			assertTrue(screen[0] + " shows " + game.texts(), game.texts().contains(screen[1]));
			game.key(KeyEvent.KEYCODE_BACK);
			assertMenu();
		}
		// Back on the main menu itself finishes the activity.
		game.key(KeyEvent.KEYCODE_BACK);
		assertTrue(game.activity.isFinishing());
	}

	@Test
	public void helpShowsSevenPagesCreditsAndDisclaimerWithArrowsOnlyToNeighbours() {
		game.tapText("Help");
		// A left arrow tap on the first page leaves it there, since the loop still expects page 1
		// on its first pass.
		game.tap(60, 65);
		for (int page = 1; page <= 7; page++) {
			assertEquals(Arrays.asList(string("help_screen_" + page + "a"), string("help_screen_" + page + "b")),
					game.texts());
			game.tap(660, 65);
		}
		// After the seven pages come the credits and then the disclaimer, which shows no
		// secret_level text while sound is on.
		assertTrue(game.texts().containsAll(Arrays.asList(string("credits_title"), string("credits_line6"))));
		game.tap(660, 65);
		assertTrue(game.texts().contains(string("disclaimer0")));
		assertFalse(game.texts().contains(string("secret_level")));
		// A further right arrow and a tap at 500,440 leave the disclaimer in place.
		game.tap(660, 65);
		game.tap(500, 440);
		assertTrue(game.texts().contains(string("disclaimer0")));
		game.tap(60, 65);
		assertTrue(game.texts().contains(string("credits_title")));
		game.tap(60, 415);
		assertMenu();
		game.tapText("Play");
		assertEquals(1, GameConfig.gameState);
	}

	@Test
	public void soundToggleStopsAndStartsTheMusicAndSoundOffRevealsTheSecretLevel() {
		// The music pool is read from a private field; the shadow counts playbacks per path, and
		// copyAsset gives the path used to look up the music asset.
		final ShadowSoundPool music = shadowOf(
				(SoundPool) ReflectionHelpers.getField(Resources.getInstance(), "musicPool"));
		final String song = Haptics.copyAsset(game.activity, "sfx/music.wav");
		// One playback since the menu started; switching sound off and on starts the music again,
		// giving 2.
		assertEquals(1, music.getPathPlaybacks(song).size());
		game.tapText("Options");
		game.tap(60, 240);
		assertTrue(game.texts().contains("Sound on"));
		game.tapText("Sound on");
		assertFalse(GameConfig.soundEnabled);
		assertTrue(game.texts().contains("Sound off"));
		game.tapText("Sound off");
		assertTrue(GameConfig.soundEnabled);
		assertEquals(2, music.getPathPlaybacks(song).size());
		game.tapText("Sound on");
		game.tapText("Back");
		assertMenu();
		game.tapText("Help");
		// With sound off, eight right-arrow taps reach the disclaimer, which now shows the
		// secret_level text; a tap at 500,440 starts a level, whose results title is checked after
		// 10 s.
		for (int i = 0; i < 8; i++) {
			game.tap(660, 65);
		}
		assertTrue(game.texts().contains(string("secret_level")));
		game.tap(500, 440);
		assertEquals(2, GameConfig.gameState);
		game.idle(10);
		assertEquals("Level 111111111", game.texts().get(0));
	}

	@Test
	public void menuSoundsPlayOnlyWithSoundOnAndTheLevelVibratesOnlyWithVibrationOn() {
		// The menu's clicks are counted on its own audio manager's pool: click0 at start, click2
		// on opening help and on each page turn, click1 on the menu button.
		final ShadowSoundPool sounds = shadowOf(
				(SoundPool) ReflectionHelpers.getField(game.menu().audioManager, "soundPool"));
		final String open = Haptics.copyAsset(game.activity, "sfx/click2.wav");
		assertTrue(sounds.wasPathPlayed(Haptics.copyAsset(game.activity, "sfx/click0.wav")));
		game.tapText("Help");
		assertEquals(1, sounds.getPathPlaybacks(open).size());
		game.tap(660, 65);
		assertEquals(2, sounds.getPathPlaybacks(open).size());
		game.tap(60, 415);
		assertTrue(sounds.wasPathPlayed(Haptics.copyAsset(game.activity, "sfx/click1.wav")));
		GameConfig.soundEnabled = false;
		// With sound off, opening help adds no click2 playback.
		game.tapText("Help");
		assertEquals(2, sounds.getPathPlaybacks(open).size());

		game.key(KeyEvent.KEYCODE_BACK);
		game.tapText("Play");
		game.tap(120, 175);
		game.tap(360, 240);
		final ShadowVibrator vibrator = shadowOf(
				(Vibrator) game.activity.getSystemService(Context.VIBRATOR_SERVICE));
		// Switching vibration off before pausing leaves the vibrator unused; after resuming and
		// switching it back on, the next pause records an 8 ms vibration.
		GameConfig.vibrationEnabled = false;
		game.key(KeyEvent.KEYCODE_MENU);
		assertEquals(3, GameConfig.gameState);
		assertEquals(0, vibrator.getMilliseconds());
		game.key(KeyEvent.KEYCODE_MENU);
		GameConfig.vibrationEnabled = true;
		game.key(KeyEvent.KEYCODE_MENU);
		assertEquals(8, vibrator.getMilliseconds());
	}
}
