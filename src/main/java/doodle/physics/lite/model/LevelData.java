/*
 * Mutable record of one level, filled field by field by LevelParser. Besides the scalar fields, it
 * holds raw lists as the parser fills them: walls of Track; start, goal and checkpoint lists of
 * Vector2; and joints of Anchor. Each list is null when its field was "none".
 */
package doodle.physics.lite.model;

import com.badlogic.gdx.math.Vector2;

import doodle.physics.lite.model2.Group;

import java.util.List;

public class LevelData {

	/**
	 * Key of the LevelParser and LevelCache maps, boxed as Long there.
	 */
	private long id;
	private String name;
	private String hint;
	private String category;
	private int targetScore;
	/**
	 * This default 1 and the time limit's default 0 apply only to objects not built by
	 * LevelParser, which sets both from every record.
	 */
	private int levelNumber = 1;
	private long timeLimit = 0l;

	/**
	 * Star times stay 0 when the encoded list has fewer entries than this star's position.
	 */
	private int star1Time = 0;

	private int star2Time = 0;

	private int star3Time = 0;

	private int star4Time = 0;

	private int star5Time = 0;

	/**
	 * Same start value as LevelParser's default, though the parser always replaces it with the
	 * decoded vector.
	 */
	private Vector2 gravity = new Vector2(0f, 9.1f);

	private List walls;

	private List startPoints;

	private List goalPoints;

	private List checkpoints;

	private List joints;

	/**
	 * Not set by LevelParser; stays null until setEnvironment is called.
	 */
	private Group environment;
	
	/**
	 * Null when the record's tag field is "none".
	 */
	private String tag;

	public long getId() {
		return id;
	}

	public String getTag() {
		return tag;
	}

	public int getTargetScore() {
		return targetScore;
	}

	public void setTargetScore(int targetScore) {
		this.targetScore = targetScore;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setGravity(Vector2 gravity) {
		this.gravity = gravity;
	}

	public void setEnvironment(Group environment) {
		this.environment = environment;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setWalls(List walls) {
		this.walls = walls;
	}

	public String getName() {
		return name;
	}

	public void setLevelNumber(int levelNumber) {
		this.levelNumber = levelNumber;
	}

	public void setTimeLimit(long timeLimit) {
		this.timeLimit = timeLimit;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public void setCheckpoints(List checkpoints) {
		this.checkpoints = checkpoints;
	}

	public int getLevelNumber() {
		return levelNumber;
	}

	public void setStar1Time(int star1Time) {
		this.star1Time = star1Time;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setStartPoints(List startPoints) {
		this.startPoints = startPoints;
	}

	public List getWalls() {
		return walls;
	}

	public void setStar2Time(int star2Time) {
		this.star2Time = star2Time;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
	
	public void setGoalPoints(List goalPoints) {
		this.goalPoints = goalPoints;
	}

	public List getCheckpoints() {
		return checkpoints;
	}

	public void setStar3Time(int star3Time) {
		this.star3Time = star3Time;
	}

	public void setJoints(List joints) {
		this.joints = joints;
	}

	public List getStartPoints() {
		return startPoints;
	}

	public void setStar4Time(int star4Time) {
		this.star4Time = star4Time;
	}

	public List getGoalPoints() {
		return goalPoints;
	}

	public void setStar5Time(int star5Time) {
		this.star5Time = star5Time;
	}

	public List getJoints() {
		return joints;
	}

	public Group getEnvironment() {
		return environment;
	}

	public long getTimeLimit() {
		return timeLimit;
	}

	public int getStar1Time() {
		return star1Time;
	}

	public int getStar2Time() {
		return star2Time;
	}

	public int getStar3Time() {
		return star3Time;
	}

	public int getStar4Time() {
		return star4Time;
	}

	public int getStar5Time() {
		return star5Time;
	}

	public Vector2 getGravity() {
		return gravity;
	}

}
