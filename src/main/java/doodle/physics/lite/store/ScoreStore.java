/*
 * Contract for loading, saving and looking up scores by id, extending LevelStore and re-declaring
 * its dispose.
 */
package doodle.physics.lite.store;

import android.content.Context;

import doodle.physics.lite.LevelStore;
import doodle.physics.lite.model2.Score;

public abstract interface ScoreStore
  extends LevelStore
{
  public abstract Score getScore(long id);

  @Override
  public abstract void dispose();

  public abstract void saveScore(long id, int score, long time);

  public abstract void setContext(Context context);

  public abstract void loadScores();
}
