/*
 * Pairs a start and an end TimeModel; the constructor stores both references as given, with no
 * ordering or null checks.
 */
package app.model;

public class StartDateEndDateModel {

    public TimeModel startDate;
    public TimeModel endDate;

    public StartDateEndDateModel(TimeModel startDate, TimeModel endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public String toString() {
        return "StartDateEndDateModel{" +
                "startDate=" + startDate +
                ", endDate=" + endDate +
                '}';
    }
}
