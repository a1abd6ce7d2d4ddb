/*
 * Registration council entry: Gson fills id and regCouncilTitle from the payload's id and name
 * keys, while selectedRegCouncil is set locally. Ordering looks only at the selection flag, never
 * at id or title.
 */
package app.account.model;

import com.google.gson.annotations.SerializedName;

public class RegCouncilModel implements Comparable {


    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String regCouncilTitle;

    // not from payload
    public boolean selectedRegCouncil;

    public RegCouncilModel(int id, String regCouncilTitle, boolean selectedRegCouncil) {
        this.id = id;
        this.regCouncilTitle = regCouncilTitle;
        this.selectedRegCouncil = selectedRegCouncil;
    }


    @Override
    public int compareTo(Object o) {

        // The cast throws ClassCastException for any other type. For selected against unselected,
        // Boolean.compare gives 1, negated to -1, so the selected entry comes first; equal flags
        // give 0, so a stable sort keeps their existing order.
        RegCouncilModel reg_council = (RegCouncilModel) o;

        // selected councils sort first
        return -Boolean.compare(selectedRegCouncil, reg_council.selectedRegCouncil);
    }

    public int getId() {
        return id;
    }

    public String getRegCouncilTitle() {
        return regCouncilTitle;
    }

    @Override
    public String toString() {
        return "RegCouncilModel{" +
                "id=" + id +
                ", regCouncilTitle='" + regCouncilTitle + '\'' +
                ", selectedRegCouncil=" + selectedRegCouncil +
                '}';
    }
}
