package doodle.physics.lite;

/**
 * The outcome of the last level played, for the results screen. Filled by LevelScene when a level
 * ends: resultN is true when star N was earned.
 */
public class GameStats {

	public static long levelId;
	public static boolean finished;
	public static int elapsedSeconds;
	public static boolean result1, result2, result3, result4, result5;

	public static void reset() {
		levelId = 0;
		finished = false;
		elapsedSeconds = 0;
		result1 = false;
		result2 = false;
		result3 = false;
		result4 = false;
		result5 = false;
	}
}
