/*
 * Keeps saved scores in a map keyed by id and mirrors the whole map to a private text file, one
 * id;score;time line per entry. setContext must run before loadScores or persistScores, since both
 * open the file through that context. loadScores merges file lines into the map, saveScore updates
 * or adds one entry and rewrites the file, and dispose empties the store and clears the shared
 * instance.
 */
package doodle.physics.lite.store;

import android.content.Context;
import android.util.Log;

import doodle.physics.lite.util.FixtureUtil;
import doodle.physics.lite.GameConfig;
import doodle.physics.lite.model2.Score;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ScoreFactory
  implements ScoreStore
{
  /**
   * Created while the class initializes, because this initializer calls getInstance; after dispose
   * nulls it, the next getInstance builds a fresh store with an empty map.
   */
  private static ScoreStore instance = getInstance();
  private Map<Long, Score> scores = new HashMap();
  private Context context;

  private ScoreFactory() {}

  public static ScoreStore getInstance()
  {
    if (instance == null) {
      instance = new ScoreFactory();
    }
    return instance;
  }

  public Score getScore(long id) {
    return this.scores.get(Long.valueOf(id));
  }

  public void dispose() {
    if (this.scores != null) this.scores.clear();
    this.scores = null;
    this.context = null;
    instance = null;
  }

  /**
   * An existing Score object is updated in place rather than replaced, and every call rewrites the
   * full file, not just this entry.
   */
  public void saveScore(long id, int score, long time) {
    Log.d("ScoreFactory.saveScore", "init");

    if (this.scores.containsKey(Long.valueOf(id))) {
      Score s = this.scores.get(Long.valueOf(id));
      s.setScore(score);
      s.setTime(time);
    }
    else {
      Score s = new Score();
      s.setId(id);
      s.setScore(score);
      s.setTime(time);
      this.scores.put(Long.valueOf(id), s);
    }

    persistScores();
    Log.d("ScoreFactory.saveScore", "end");
  }

  public void setContext(Context context) {
    this.context = context;
  }

  /**
   * The map is not cleared first, so a line whose id is already present, or repeated in the file,
   * replaces the earlier entry. A line with fewer than three fields or a non-numeric field ends
   * the loop through the catch, keeping the lines read before it.
   */
  public void loadScores() {
    Log.d("ScoreFactory.loadScores", "init");

    FileInputStream fis = null;
    BufferedReader br = null;
    try
    {
      fis = this.context.openFileInput(GameConfig.scoresFileName);
      br = new BufferedReader(new InputStreamReader(fis));

      String line = null;
      while ((line = br.readLine()) != null) {
        String[] data = line.split(";");

        Score s = new Score();

        if (data[0] != null) s.setId(Integer.parseInt(data[0]));
        if (data[1] != null) s.setScore(Integer.parseInt(data[1])); else
          s.setScore(0);
        if (data[2] != null) s.setTime(Long.parseLong(data[2])); else
          s.setTime(0L);
        this.scores.put(Long.valueOf(s.getId()), s);
      }
    }
    catch (Exception e)
    {
      Log.e("ScoreFactory.loadScores", "Error loading scores: " + e.getStackTrace());
    }
    finally {
      FixtureUtil.closeQuietly(br);
      FixtureUtil.closeQuietly(fis);
    }

    Log.d("ScoreFactory.loadScores", "end");
  }

  public void persistScores() {
    Log.d("ScoreFactory.persistScores", "init");

    BufferedWriter bw = null;
    FileOutputStream f = null;
    try {
      // Mode 0 is Context.MODE_PRIVATE, which replaces the old file contents; for example id 3,
      // score 120, time 4500 is written as 3;120;4500.
      f = this.context.openFileOutput(GameConfig.scoresFileName, 0);
      bw = new BufferedWriter(new OutputStreamWriter(f));


      String line = null;
      int bc = 0;

      for (Iterator localIterator = this.scores.keySet().iterator(); localIterator.hasNext(); ) { bc++;
        long id = ((Long)localIterator.next()).longValue();
        Score s = this.scores.get(Long.valueOf(id));

        line = s.getId() + ";" + s.getScore() + ";" + s.getTime();

        bw.write(line);
        bw.write("\n");

        if (bc >= 50) {
          bw.flush();
        }
      }

      bw.flush();
    }
    catch (Exception e)
    {
      Log.e("ScoreFactory.persistScore", "Error persisting scores: " + e.getStackTrace());
    }
    finally {
      FixtureUtil.closeQuietly(bw);
      FixtureUtil.closeQuietly(f);
    }

    Log.d("ScoreFactory.persistScores", "end");
  }
}
