/*
 * Mood choice with an icon id, a name, a level and a selection flag.
 */
package app.home.model;

public class MoodModel {

    public int moodIcon;
    public String moodName;
    public int moodLevel;
    /**
     * Starts false; the constructor never sets it.
     */
    public boolean selected;


    public MoodModel(int moodIcon, String moodName, int moodLevel) {
        this.moodIcon = moodIcon;
        this.moodName = moodName;
        this.moodLevel = moodLevel;
    }


    @Override
    public String toString() {
        return "MoodModel{" +
                "moodIcon=" + moodIcon +
                ", moodName='" + moodName + '\'' +
                ", isSelected=" + selected +
                '}';
    }
}
