/*
 * Robolectric tests of the bundled level file as the game loads it, and of how LevelCache handles
 * edited copies of it. The second test supplies file text through a Resources subclass whose
 * openRawResource returns that text for any id. A ContextWrapper hands that subclass to a fresh
 * LevelCache, which is then reloaded.
 */
package doodle.physics.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Scanner;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import doodle.physics.lite.level.LevelCache;
import doodle.physics.lite.level.LevelManager;
import doodle.physics.lite.model.LevelData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The level file, parsed by LevelParser when the game starts. (That every level
 * is won by play: LevelRulesTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class LevelFileTest {

	@Test
	public void theGameStartsWithTwentyLevelsAndTheSecretOne() {
		// The levels are read from LevelManager only after the menu activity has started.
		final GameDriver game = GameDriver.startMenu();
		final LevelManager levels = LevelManager.getInstance();
		for (long id = 1; id <= 20; id++) {
			final LevelData level = levels.getLevel(id);
			assertEquals(id, level.getLevelNumber());
			// Every level needs at least as many checkpoints as its target score.
			assertTrue(level.getCheckpoints().size() >= level.getTargetScore());
		}
		// Ids stop at 20, and the secret level sits apart under its own id.
		assertNull(levels.getLevel(21L));
		assertEquals("Secret", levels.getLevel(111111111L).getName());
		game.controller.pause().stop().destroy();
	}

	/** The levels a LevelCache reads from the given file text, through the context as the game does. */
	private static LevelCache read(final String pText) {
		final Context app = RuntimeEnvironment.getApplication();
		// Only openRawResource is overridden. getBytes() uses the platform default charset.
		final Resources resources = new Resources(app.getAssets(), app.getResources().getDisplayMetrics(),
				app.getResources().getConfiguration()) {
			@Override
			public InputStream openRawResource(int pId) {
				return new ByteArrayInputStream(pText.getBytes());
			}
		};
		// The raw id passed here is ignored by the overridden resources.
		final LevelCache cache = new LevelCache(R.raw.gamelevels);
		cache.setContext(new ContextWrapper(app) {
			@Override
			public Resources getResources() {
				return resources;
			}
		});
		// reload comes after setContext, because the text is read through that context's
		// resources.
		cache.reload();
		return cache;
	}

	@Test
	public void aMalformedLineIsReportedAndTheFileYieldsNoLevels() {
		final Scanner scanner = new Scanner(
				RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.gamelevels)).useDelimiter("\\A");
		final String file = scanner.next();
		scanner.close();
		// The unedited file yields level 20, which is the baseline for the broken copies.
		assertNotNull(read(file).getLevel(20L));
		// A blank line, and a level without its tag field.
		final String[] bad = { "\n", "21/Empty/x/easy/1/21/0/1;2;3;4;5/0;9.1/none/none/none/none/none\n" };
		for (String line : bad) {
			// The log is cleared on each round, so get(0) is this round's message.
			ShadowLog.clear();
			assertNull(read(file.replace("\n2/", "\n" + line + "2/")).getLevel(1L));
			assertEquals("Error on line: 13", ShadowLog.getLogsForTag("LevelIO.loadLevelsFromFile").get(0).msg);
		}
	}
}
