/*
 * Represents an expertise option with an id, a name and a selection flag, ordered so that selected
 * options come first.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class ExpertiseModel implements Comparable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public boolean selected;

    public ExpertiseModel(int id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int compareTo(Object object) {
        // Negating Boolean.compare puts selected items first: selected A against unselected B
        // gives -(1) = -1, so A sorts ahead; equal flags give 0. A non-ExpertiseModel argument
        // throws ClassCastException.
        return -Boolean.compare(selected, ((ExpertiseModel) object).selected);
    }

    @Override
    public String toString() {
        return "ExpertiseModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                "selectedExpertise" + selected +
                '}';
    }
}
