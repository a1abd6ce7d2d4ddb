/*
 * An immutable pair of the score reached and the highest possible score; it is Serializable, so it
 * can travel in an Intent or Bundle extra, and its toString prints both values for logs.
 */
package com.fenmelia.drmind.history.model;

import java.io.Serializable;

public class ScoreModel implements Serializable {

  public final double currentScore;
  /**
   * The current score is a double and may be fractional, while the maximum is a whole number.
   */
  public final int maxScore;

  public ScoreModel(double currentScore, int maxScore) {
    this.currentScore = currentScore;
    this.maxScore = maxScore;
  }

  @Override
  public String toString() {
    return "ScoreModel{" +
      "currentScore=" + currentScore +
      ", maxScore=" + maxScore +
      '}';
  }
}
