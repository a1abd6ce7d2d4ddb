/*
 * Navigation arguments kept in a raw map that callers fill; the single key FeesModel is read back
 * as a FeesModel, or null when missing. equals, hashCode and toString derive from that entry
 * alone.
 */
package app.account.ui;

import com.fenmelia.drmind.model.FeesModel;

import java.util.HashMap;

public class DocConsultationFragmentArgs {

    public final HashMap arguments = new HashMap();

    public FeesModel getFeesModel() {

        return (FeesModel) this.arguments.get("FeesModel");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DocConsultationFragmentArgs that = (DocConsultationFragmentArgs) o;

        // A missing key and a key mapped to null are unequal here, though both hash to 31 (31 * 1
        // + 0).
        return this.arguments.containsKey("FeesModel") == that.arguments.containsKey("FeesModel")
                && (this.getFeesModel() == null ? that.getFeesModel() == null : this
                .getFeesModel().equals(that.getFeesModel()));
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getFeesModel() != null ? this.getFeesModel().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DocConsultationFragmentArgs{"
                + "FeesModel=" + this.getFeesModel()
                + "}";
    }
}
