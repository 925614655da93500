/*
 * Value holder for one stored result: an id, an int score and a long time, each zero until set.
 */
package doodle.physics.lite.model2;

public class Score {
  private long id = 0;
  private int score = 0;
  private long time = 0;

  public long getId() {
    return this.id;
  }

  public void setScore(int value) {
    this.score = value;
  }

  public void setId(long value) {
    this.id = value;
  }

  public int getScore() {
    return this.score;
  }

  public void setTime(long time) {
    this.time = time;
  }

  public long getTime() {
    return this.time;
  }
}
