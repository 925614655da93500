package doodle.physics.lite;

/**
 * A store of loaded data (levels, scores) that can be let go of.
 */
public interface LevelStore {

	/**
	 * Drops everything the store holds; the store is not used afterwards.
	 */
	public void dispose();
}
