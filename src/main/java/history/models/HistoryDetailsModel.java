/*
 * Holds one past result of a symptom test for the details list and chart: result id, test date,
 * score, mood, severity, gender and age.
 */
package history.models;

import com.fenmelia.drmind.history.model.ScoreModel;

import java.util.Date;

public class HistoryDetailsModel implements Comparable {
    public Date dateTest;
    public int ageSelected;
    public int genderId;
    public int resultId;
    public ScoreModel scoreModel;
    public String testSeverity;
    public int moodTag;

    public HistoryDetailsModel(int resultId, Date dateTest, ScoreModel scoreModel, int moodTag, String testSeverity, int genderId, int ageSelected) {
        this.resultId = resultId;
        this.dateTest = dateTest;
        this.scoreModel = scoreModel;
        this.moodTag = moodTag;
        this.testSeverity = testSeverity;
        this.genderId = genderId;
        this.ageSelected = ageSelected;
    }

    /**
     * Orders newest first, because the other object's date is compared against this one's. A later
     * date sorts earlier, equal dates give 0, and a null date or an argument of another type
     * throws.
     */
    @Override
    public int compareTo(Object o) {
        return ((HistoryDetailsModel) o).dateTest.compareTo(dateTest);
    }

    @Override
    public String toString() {
        // Used in the row-click log, so every field appears in the logged text.
        return "HistoryDetailsModel{" +
                "resultId=" + resultId +
                ", dateTest=" + dateTest +
                ", scoreModel=" + scoreModel +
                ", moodTag=" + moodTag +
                ", testSeverity='" + testSeverity + '\'' +
                ", genderId=" + genderId +
                ", ageSelected=" + ageSelected +
                '}';
    }

    /**
     * All instances share hash 0. Since equals is not overridden, hashed collections fall back to
     * identity but put every model in one bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}
