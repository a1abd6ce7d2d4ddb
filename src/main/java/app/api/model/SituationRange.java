/*
 * Holds a score with its low and high bounds as read from JSON. All three fields are primitive
 * ints, so any missing key reads as 0.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Json model class for score
 */
public class SituationRange {

  public int getLow() {
    return low;
  }

  public int getHigh() {
    return high;
  }

  public int getScore() {
    return score;
  }

  @SerializedName("high")
  private int high;

  @SerializedName("score")
  private int score;

  @SerializedName("low")
  private int low;

  @Override
  public String toString() {
    return "SituationRange{" + "maxScore=" + high + ", situationsScore=" + score + ", lowScore=" + low + '}';
  }
}
