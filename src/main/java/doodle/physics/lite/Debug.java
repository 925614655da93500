package doodle.physics.lite;

/**
 * Saved progress.
 */
public class Debug {

	/**
	 * The highest unlocked level id, 1 at first. Resources loads and saves it.
	 */
	public static long highestLevel = 1;
}
