package doodle.physics.lite.controls;

import android.content.Context;

/**
 * Input set-up of the menu activity: it holds the activity's context from init until release.
 */
public class input {

	private static input instance = null;

	private Context context;

	private input() {
	}

	public static input getInstance() {
		if (instance == null) {
			instance = new input();
		}
		return instance;
	}

	public void init(Context c) {
		context = c;
	}

	public void release() {
		context = null;
		instance = null;
	}
}
