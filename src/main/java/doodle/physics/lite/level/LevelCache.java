/*
 * Caches levels in a map keyed by Long id, filled by LevelParser from a raw resource using the
 * context passed to setContext, which must therefore be set first. reload rereads the resource
 * fixed at construction, while loadLevels can append levels from others. dispose empties the map
 * and drops both the map and the context.
 */
package doodle.physics.lite.level;

import android.content.Context;
import android.util.Log;

import doodle.physics.lite.LevelStore;
import doodle.physics.lite.model.LevelData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LevelCache implements LevelStore, LevelSource {

	private Map levels = new HashMap();

	private final int resourceId;

	private Context context;

	public LevelCache(int resourceId) {
		super();
		this.resourceId = resourceId;
	}

	@Override
	public LevelData getLevel(Long id) {
		LevelData ld = null;
		if (levels != null) {
			ld = (LevelData) levels.get(id);
		}
		return ld;
	}

	@Override
	public void dispose() {
		clearLevels();
		// After dispose(), getLevel() returns null for every id until a new map is assigned.
		levels = null;
		context = null;
	}

	/**
	 * load/append more levels from file
	 * 
	 * @param rawResId
	 *            raw resource id of the level file
	 */
	public void loadLevels(int rawResId) {
		try {
			LevelParser parser = new LevelParser();
			// Parsing finishes into temp before anything is merged, so a failure is logged below
			// and leaves the cache as it was.
			Map temp = parser.loadLevelsFromFile(context, rawResId);
			Iterator i = temp.keySet().iterator();
			Long key;
			while (i.hasNext()) {
				key = (Long) i.next();
				// An id already cached keeps its first entry.
				if (!levels.containsKey(key)) {
					levels.put(key, temp.get(key));
				}
			}

		} catch (Exception e) {
			Log.e("LevelFactory.appendLevelFromFile", "Error loading levels");
		}
	}

	@Override
	public void setContext(Context context) {
		this.context = context;
	}

	@Override
	public void reload() {
		loadLevels(resourceId);
	}

	public void clearLevels() {
		if (levels != null) {
			levels.clear();
		}
	}

}
