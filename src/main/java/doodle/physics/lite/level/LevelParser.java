/*
 * Turns a raw text resource into LevelData objects keyed by id. loadLevelsFromFile reads lines,
 * skips those starting with '#', and hands each other line to parseLevel. parseLevel splits the
 * line on '/' into fifteen fields and passes them to the decode helpers. List fields separate
 * items with '_' and split each item on ';' or ','. Each helper logs and rethrows any failure,
 * which loadLevelsFromFile wraps in an IOException after logging the line number. The literal
 * "none" marks an empty field.
 */
package doodle.physics.lite.level;

import android.content.Context;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;

import doodle.physics.lite.util.FixtureUtil;
import doodle.physics.lite.GameConfig;
import doodle.physics.lite.model.Anchor;
import doodle.physics.lite.model.LevelData;
import doodle.physics.lite.model2.Bounds;
import doodle.physics.lite.model2.Path;
import doodle.physics.lite.model2.Track;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LevelParser {

	/**
	 * Matched case-insensitively; for walls, points, joints and colour it yields null rather than
	 * an empty list, and for the tag it leaves the tag unset.
	 */
	private final String noneToken = "none";

	/**
	 * 
	 * @param encodedLevel
	 *            string representation of level
	 * @return level
	 */
	private LevelData parseLevel(String encodedLevel) {
		LevelData level = new LevelData();

		if (encodedLevel == null) {
			level = null;

		} else {
			// Fields in order: id, name, hint, category, target score, level number, time limit,
			// star times, gravity, walls, start points, goal points, checkpoints, joints, tag;
			// fewer than fifteen fields throws ArrayIndexOutOfBoundsException.
			String tokens[] = encodedLevel.split("/");

			level.setId(Long.parseLong(tokens[0]));
			level.setName(tokens[1]);
			level.setHint(tokens[2]);
			level.setCategory(tokens[3]);
			level.setTargetScore(Integer.parseInt(tokens[4]));
			level.setLevelNumber(Integer.parseInt(tokens[5]));
			level.setTimeLimit(Long.parseLong(tokens[6]));

			decodeStarTimes(level, tokens[7]);

			level.setGravity(decodeGravity(tokens[8]));
			level.setWalls(decodeWalls(tokens[9]));
			level.setStartPoints(decodeVectors(tokens[10]));
			level.setGoalPoints(decodeVectors(tokens[11]));
			level.setCheckpoints(decodeVectors(tokens[12]));
			level.setJoints(decodeJoints(tokens[13]));

			String tag = tokens[14];
			if (!noneToken.equalsIgnoreCase(tag)) {
				level.setTag(tag);
			}

		}

		return level;
	}

	/**
	 * fill in star times
	 */
	private void decodeStarTimes(LevelData level, String encodedTime) {
		try {
			int starTime;
			String tokens[] = encodedTime.split(";");
			// Fills star slots in order, e.g. "30;45;60" sets stars 1 to 3 and leaves 4 and 5 at
			// their prior values; entries past the fifth are still parsed, so a bad one throws,
			// but are not stored.
			for (int i = 0; i < tokens.length; i++) {
				starTime = Integer.parseInt(tokens[i]);
				if (i == 0) {
					level.setStar1Time(starTime);
				} else if (i == 1) {
					level.setStar2Time(starTime);
				} else if (i == 2) {
					level.setStar3Time(starTime);
				} else if (i == 3) {
					level.setStar4Time(starTime);
				} else if (i == 4) {
					level.setStar5Time(starTime);
				}
			}
		} catch (Exception ex) {
			Log.e("LevelIO.decodeTimeForStars", "Error decoding time for stars");
			throw ex;
		}
	}

	/**
	 * 
	 * @param encodedWalls
	 *            string representation of an array of walls
	 * @return array of walls
	 * 
	 */
	private List decodeWalls(String encodedWalls) {
		List walls = new ArrayList();

		if (encodedWalls == null || noneToken.equalsIgnoreCase(encodedWalls)) {
			walls = null;

		} else {
			try {

				// Each wall is "active;colour;x,y;x,y...", e.g. "1;0.2,0.4,0.6;0,0;10,0" gives one
				// wall with a two-point path.
				String tokens[] = encodedWalls.split("_");
				for (int i = 0; i < tokens.length; i++) {
					Track wall = new Track();

					Path path = new Path(new Bounds(0, 0, 0, GameConfig.strokeAlpha));

					String details[] = tokens[i].split(";");

					wall.setActive(FixtureUtil.toBoolean(Integer.parseInt(details[0])));

					Bounds color = decodeColor(details[1]);

					// Start and end receive the same Bounds instance, which is null when the
					// colour field is "none".
					path.setStart(color);
					path.setEnd(color);

					String xy[];
					for (int j = 2; j < details.length; j++) {
						xy = details[j].split(",");

						Vector2 point = new Vector2(Float.parseFloat(xy[0]),
								Float.parseFloat(xy[1]));
						path.addPoint(point);
					}

					wall.setPath(path);
					walls.add(wall);
				}
			} catch (Exception ex) {
				Log.e("LevelIO.decodeWalls", "Error decoding walls");
				throw ex;
			}
		}

		return walls;

	}

	/**
	 * 
	 * @param encodedVectors
	 *            string representation of an array of vectors
	 * @return array of vectors
	 * 
	 */
	private List decodeVectors(String encodedVectors) {
		List vectors = new ArrayList();

		if (encodedVectors == null || noneToken.equalsIgnoreCase(encodedVectors)) {
			vectors = null;

		} else {
			try {

				// Points are "x,y" joined by '_', e.g. "1,2_3.5,4" gives (1,2) and (3.5,4); extra
				// comma parts are ignored and a missing y throws.
				String tokens[] = encodedVectors.split("_");
				for (int i = 0; i < tokens.length; i++) {

					String xy[] = tokens[i].split(",");

					Vector2 vector = new Vector2(Float.parseFloat(xy[0]),
							Float.parseFloat(xy[1]));

					vectors.add(vector);
				}
			} catch (Exception ex) {
				Log.e("LevelIO.decodeVector2", "Error decoding vector");
				throw ex;
			}
		}

		return vectors;
	}

	/**
	 * 
	 * @param encodedJoints
	 *            string representation of the joint array
	 * @return array of joints
	 */
	private List decodeJoints(String encodedJoints) {
		List joints = new ArrayList();

		if (encodedJoints == null || noneToken.equalsIgnoreCase(encodedJoints)) {
			joints = null;

		} else {
			try {
				String tokens[] = encodedJoints.split("_");
				for (int i = 0; i < tokens.length; i++) {
					// Each joint is "x,y,flag" or, when the flag makes it limited,
					// "x,y,flag,lower,upper"; an unlimited joint keeps the Anchor defaults of 0
					// for both limits.
					String details[] = tokens[i].split(",");
					Vector2 vector = new Vector2(Float.parseFloat(details[0]),
							Float.parseFloat(details[1]));

					Anchor joint = new Anchor();
					joint.setPosition(vector);
					joint.setLimited(FixtureUtil.toBoolean(Integer
							.parseInt(details[2])));

					if (joint.isLimited()) {
						joint.setLowerLimit(Float.parseFloat(details[3]));
						joint.setUpperLimit(Float.parseFloat(details[4]));
					}

					joints.add(joint);
				}
			} catch (Exception ex) {
				Log.e("LevelIO.decodeJoints", "Error decoding joints");
				throw ex;
			}
		}

		return joints;

	}

	/**
	 * get the gravity for the level
	 * 
	 * @param encodedGravity
	 *            string encoding of gravity
	 * @return the gravity
	 */
	private Vector2 decodeGravity(String encodedGravity) {
		Vector2 gravity = new Vector2(0f, 9.1f);
		try {
			// Expects "x;y", e.g. "0;-10" gives (0,-10); the (0, 9.1) start value is either
			// overwritten or an exception is thrown, so it never reaches the level.
			String gravityParts[] = encodedGravity.split(";");
			gravity.x = Float.parseFloat(gravityParts[0]);
			gravity.y = Float.parseFloat(gravityParts[1]);

		} catch (Exception ex) {
			Log.e("LevelIO.decodeGravity", "Error decoding gravity");
			throw ex;
		}

		return gravity;
	}

	/**
	 * decode a color from the string representation
	 * 
	 * @param encodedColor
	 *            character string
	 * 
	 * @return the color
	 */
	private Bounds decodeColor(String encodedColor) {
		Bounds color = null;

		if (encodedColor == null || noneToken.equalsIgnoreCase(encodedColor)) {
			color = null;

		} else {

			try {
				color = new Bounds(0, 0, 0, GameConfig.strokeAlpha);
				// Three comma parts go into left, top and right, e.g. "0.2,0.4,0.6"; the fourth
				// value stays GameConfig.strokeAlpha.
				String details[] = encodedColor.split(",");
				color.setLeft(Float.parseFloat(details[0]));
				color.setTop(Float.parseFloat(details[1]));
				color.setRight(Float.parseFloat(details[2]));
			} catch (Exception ex) {
				Log.e("LevelIO.decodeColor", "Error decoding color");
				throw ex;
			}

		}

		return color;
	}

	/**
	 * load levels from level file
	 * 
	 * @param context
	 *            android context
	 * @param resourceId
	 *            id of the resource in raw
	 * @throws IOException
	 */
	public Map loadLevelsFromFile(Context context, int resourceId)
			throws IOException {
		int lineCount = 0;
		Map levels = new HashMap();

		InputStream in = context.getResources().openRawResource(resourceId);

		BufferedReader br = null;
		try {
			br = new BufferedReader(new InputStreamReader(in));
			String line = null;
			LevelData level = null;
			// Any line not starting with '#', blank ones included, must be a full level record. A
			// later line with the same id replaces an earlier one in the map.
			while ((line = br.readLine()) != null) {
				lineCount++;
				if (!line.startsWith("#")) {
					level = parseLevel(line);
					levels.put(level.getId(), level);
				}
			}
		} catch (Exception ex) {
			// lineCount is the 1-based number of the line being read when the failure occurred.
			Log.e("LevelIO.loadLevelsFromFile", "Error on line: " + lineCount);
			Log.e("LevelIO.loadLevelsFromFile",
					"Error loading levels: " + ex.getStackTrace());
			throw new IOException(ex.getMessage());
		} finally {
			FixtureUtil.closeQuietly(br);
			FixtureUtil.closeQuietly(in);
		}

		return levels;
	}

}
