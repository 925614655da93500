/*
 * Base activity whose finish first frees subclass resources, then closes the screen with the
 * window transition animation turned off.
 */
package doodle.physics.lite;

import org.anddev.andengine.ui.activity.BaseGameActivity;

public abstract class AbstractMagicActivity extends BaseGameActivity {

	public void finishWithTransition() {
		releaseResources();
		finish();
		overridePendingTransition(0, 0);
	}

	public abstract void releaseResources();

	@Override
	public void d() {
		engine.g().a();
	}
	
}
