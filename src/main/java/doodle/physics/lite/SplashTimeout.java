package doodle.physics.lite;

import android.content.Intent;

import org.anddev.andengine.f.c.b.a;
import org.anddev.andengine.f.c.b.b;

/**
 * Ends the splash screen: starts MenuScenes2 and finishes the splash.
 */
class SplashTimeout implements a {

	final Splash splash;

	SplashTimeout(Splash splash) {
		this.splash = splash;
	}

	@Override
	public void a(b handler) {
		splash.startActivity(new Intent(splash, MenuScenes2.class));
		splash.finish();
	}
}
