package doodle.physics.lite.data.prefs;

/**
 * Preferences of the menu activity. release() drops the instance, so the next getInstance() makes
 * a new one.
 */
public class PreferencesManager {

	private static PreferencesManager instance = null;

	private PreferencesManager() {
	}

	public static PreferencesManager getInstance() {
		if (instance == null) {
			instance = new PreferencesManager();
		}
		return instance;
	}

	public void release() {
		instance = null;
	}
}
