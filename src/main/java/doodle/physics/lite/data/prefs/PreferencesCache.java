package doodle.physics.lite.data.prefs;

/**
 * Cache of the preferences. release() drops the instance, so the next getInstance() makes a new
 * one.
 */
public class PreferencesCache {

	private static PreferencesCache instance = null;

	private PreferencesCache() {
	}

	public static PreferencesCache getInstance() {
		if (instance == null) {
			instance = new PreferencesCache();
		}
		return instance;
	}

	public void release() {
		instance = null;
	}
}
