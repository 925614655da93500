package doodle.physics.lite;

public class GameConfig 
{
	public static boolean soundEnabled = true;
	public static boolean debugMode = false;
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	public static int lineWidth = 1;
	public static long levelId = 1L;
	public static int difficulty = 1;
	public static String configFileName = "config.mdx";
	public static String scoresFileName = "scores.mdx";
	public static float strokeAlpha = 0.8f;
	public static int maxEntries = 20;
	public static boolean levelRunning = false;
	public static boolean levelMenuShown = false;

	/**
	 * Set to 0 by GameResetTapHandler and to 2 by GameStartTapHandler when a level starts.
	 */
	public static int gameState = 0;
	
	public static boolean vibrationEnabled = true;

	/** The lite edition: the menu shows the badge and the link to the full edition. */
	public static boolean lite = true;

	/** True while the main menu's items take touches; MenuScenes2 sets and clears it. */
	public static boolean menuActive = false;
}
