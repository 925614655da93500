package doodle.physics.lite;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.anddev.andengine.b.b.f;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game under Robolectric, which stands in for Android: the splash, its 5.5 s on the
 * looper clock, then the main menu activity it opens; prints what each shown scene holds. Run it
 * with: mvn -B -q test -Dtest=GameLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {

	@Test
	public void start() {
		final GameDriver splash = new GameDriver(Robolectric.buildActivity(Splash.class).setup());
		print("Splash", splash);
		splash.idle(5.5);
		final Intent intent = shadowOf(splash.activity).getNextStartedActivity();
		System.out.println("Splash opened " + intent.getComponent().getClassName()
				+ (splash.activity.isFinishing() ? " and finished" : ""));
		final GameDriver menu = new GameDriver(Robolectric.buildActivity(MenuScenes2.class, intent).setup());
		print("MenuScenes2", menu);
	}

	private static void print(String pName, GameDriver pDriver) {
		for (f scene : pDriver.shownScenes()) {
			System.out.println(pName + " shows " + scene.getClass().getSimpleName() + ":");
			System.out.print(GameDriver.describe(scene));
		}
	}
}
