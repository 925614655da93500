package doodle.physics.lite.level;

import android.content.Context;

import doodle.physics.lite.LevelStore;
import doodle.physics.lite.R;
import doodle.physics.lite.model.LevelData;

/**
 * Level Manager provides access to in memory representation of game levels.
 * 
 */
public class LevelManager {

	private LevelSource source;

	/**
	 * release() sets this to null, so the next getInstance() builds a new manager with an empty
	 * cache.
	 */
	private static LevelManager instance = getInstance();

	private LevelManager() {
		source = new LevelCache(R.raw.gamelevels);
	}

	public static LevelManager getInstance() {
		if (instance == null) {
			instance = new LevelManager();
		}
		return instance;
	}

	public LevelData getLevel(Long id) {
		return source.getLevel(id);
	}

	/**
	 * refresh in memory list of levels from indicated level file
	 * 
	 * @param index
	 *            file index
	 */
	public void refreshLevels(int index) {
		// Only index 0 is handled. Any other index does nothing.
		if (index == 0) {
			source.reload();
		}
	}

	/**
	 * set the context used to load levels
	 * 
	 * @param c
	 *            android context
	 */
	public void setContext(Context c) {
		source.setContext(c);
	}

	/**
	 * release internal levels
	 */
	public void release() {
		((LevelStore) source).dispose();
		source = null;
		instance = null;
	}

}
