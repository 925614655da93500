/*
 * Contract for looking up LevelData by id, setting a context and reloading.
 */
package doodle.physics.lite.level;

import android.content.Context;

import doodle.physics.lite.model.LevelData;

public interface LevelSource {

	public LevelData getLevel(Long id);	

	public void setContext(Context c);

	public void reload();

}
