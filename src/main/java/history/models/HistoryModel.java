/*
 * Describes one symptom test in the history summary list. It carries the test's titles and
 * category text, the result date and score, the symptom and test ids, and the gender, age and
 * result id of that result. A mutable flag marks whether the row is selected during multi-select.
 */
package history.models;

import com.fenmelia.drmind.history.model.ScoreModel;

import java.util.Date;

public class HistoryModel implements Comparable {
    public Date date;
    /**
     * Holds the symptom test description, which becomes the details screen subtitle.
     */
    public String detailsCategory;
    public boolean selected;
    public final int genderSelected;
    public final int ageSelected;
    public final int resultId;
    public ScoreModel scoreModel;
    public String shortTitle;
    public int symptomId;
    /**
     * Test id that groups results: the load observer keeps one summary model per id, and a tap
     * collects every detail entry with this id.
     */
    public int symptomTestId;
    public String title;

    public HistoryModel(String title, String shortTitle, String detailsCategory, Date date, int symptomId, ScoreModel scoreModel, int symptomTestId, int genderSelected, int ageSelected, int resultId) {
        this.title = title;
        this.shortTitle = shortTitle;
        this.detailsCategory = detailsCategory;
        this.date = date;
        this.symptomId = symptomId;
        this.scoreModel = scoreModel;
        this.symptomTestId = symptomTestId;
        this.genderSelected = genderSelected;
        this.ageSelected = ageSelected;
        this.resultId = resultId;
    }

    /**
     * Sorts newest first, which Collections.sort on historyList relies on. Equal dates give 0, and
     * a null date throws.
     */
    @Override
    public int compareTo(Object o) {
        return ((HistoryModel) o).date.compareTo(date);
    }

    @Override
    public String toString() {
        return "HistoryModel{" +
                "title='" + title + '\'' +
                ", shortTitle='" + shortTitle + '\'' +
                ", detailsCategory='" + detailsCategory + '\'' +
                ", date=" + date +
                ", symptomId=" + symptomId +
                ", resultId=" + resultId +
                ", scoreModel=" + scoreModel +
                ", symptomTestId=" + symptomTestId +
                ", isSelected=" + selected +
                ", genderSelected=" + genderSelected +
                ", ageSelected=" + ageSelected +
                '}';
    }

    /**
     * All instances share hash 0. Since equals stays identity-based, list removal by object only
     * drops the exact instance.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}
