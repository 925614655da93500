/*
 * Robolectric tests that drive two activities through GameDriver. Congrats is set up, then its
 * shown texts and entities are checked and taps are sent at two points. Splash's dialog 0 is built
 * twice, so each of its two buttons is clicked on a fresh dialog, and the test checks the started
 * intent or the finishing state.
 */
package doodle.physics.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.anddev.andengine.b.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens outside the main menu activity: Congrats, and the splash's licence dialog. */
@RunWith(RobolectricTestRunner.class)
public class CongratsTest {

	@Test
	public void congratsShowsItsTextsAndFountainAndItsButtonClosesIt() {
		// setup() runs the activity through its lifecycle up to resume, so the engine's scene
		// exists before texts() reads the innermost shown scene.
		final GameDriver congrats = new GameDriver(Robolectric.buildActivity(Congrats.class).setup());
		assertEquals(Arrays.asList("Congratulations!", "You solved every level. We hope you had fun!"),
				congrats.texts());
		// The child at index 1 of the top scene is searched for any entity of the class the test
		// expects there.
		final Entity entities = congrats.top().b(1);
		boolean fountain = false;
		for (int i = 0; i < entities.getChildCount(); i++) {
			fountain |= entities.getChild(i) instanceof org.anddev.andengine.b.a.a_2;
		}
		assertTrue(fountain);
		// Two seconds of looper time let the engine run frames before the taps. The tap at 360,420
		// must leave the activity running, and only the one at 75,419 closes it.
		congrats.idle(2);
		congrats.tap(360, 420);
		assertFalse(congrats.activity.isFinishing());
		congrats.tap(75, 419);
		assertTrue(congrats.activity.isFinishing());
	}

	@Test
	public void licenceDialogBuysOrExits() {
		final GameDriver driver = new GameDriver(Robolectric.buildActivity(Splash.class).setup());
		final Splash splash = (Splash) driver.activity;
		AlertDialog dialog = (AlertDialog) splash.onCreateDialog(0);
		dialog.show();
		// The click posts work to the looper, and that work runs during the short idle, before the
		// next started activity is read.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		driver.idle(0.1);
		final Intent intent = shadowOf(splash).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=doodle.physics", intent.getDataString());
		// The positive button opens a view intent but keeps the splash open. Only the negative
		// button on the second dialog makes it finish.
		assertFalse(splash.isFinishing());
		dialog = (AlertDialog) splash.onCreateDialog(0);
		dialog.show();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		driver.idle(0.1);
		assertTrue(splash.isFinishing());
	}
}
