/*
 * Holds a time as separate integer hours and minutes, stored as given with no range limits.
 */
package app.model;

public class TimeModel {
    public int hours;
    public int minutes;

    public TimeModel(int hours, int minutes) {
        this.hours = hours;
        this.minutes = minutes;
    }

    @Override
    public String toString() {
        return "TimeModel{" +
                "hours=" + hours +
                ", minutes=" + minutes +
                '}';
    }
}
