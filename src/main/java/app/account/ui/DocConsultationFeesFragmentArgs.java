/*
 * Typed view over three consultation fee arguments read from a Bundle. fromBundle is the only code
 * here that fills the map, writing all three keys as strings: chat, audio/video and in-clinic
 * fees. The getters read those entries back, and equals, hashCode and toString are built from
 * them.
 */
package app.account.ui;

import android.os.Bundle;

import java.util.HashMap;

public class DocConsultationFeesFragmentArgs {

    public final HashMap arguments = new HashMap();

    public static DocConsultationFeesFragmentArgs fromBundle(Bundle bundle) {
        DocConsultationFeesFragmentArgs __result = new DocConsultationFeesFragmentArgs();

        // The class loader is set before any read so the Bundle unparcels its values with this
        // app's classes.
        bundle.setClassLoader(DocConsultationFeesFragmentArgs.class.getClassLoader());

        String chatFees;
        String audioVideoFees;
        String inClinicFees;

        // Each key follows the same rule: absent gives "0", present but null throws
        // IllegalArgumentException, otherwise the string is kept. For example, a bundle holding
        // only ChatFees "250" yields ChatFees "250", AudioVideoFees "0" and InClinicFees "0".
        if (bundle.containsKey("ChatFees")) {
            chatFees = bundle.getString("ChatFees");
            if (chatFees == null) {
                throw new IllegalArgumentException("Argument \"ChatFees\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("ChatFees", chatFees);
            }
        } else {
            // The default is the text "0", not a number; all three getters return strings.
            __result.arguments.put("ChatFees", "0");
        }

        if (bundle.containsKey("AudioVideoFees")) {
            audioVideoFees = bundle.getString("AudioVideoFees");
            if (audioVideoFees == null) {
                throw new IllegalArgumentException("Argument \"AudioVideoFees\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("AudioVideoFees", audioVideoFees);
            }
        } else {
            __result.arguments.put("AudioVideoFees", "0");
        }

        if (bundle.containsKey("InClinicFees")) {
            inClinicFees = bundle.getString("InClinicFees");
            if (inClinicFees == null) {
                throw new IllegalArgumentException("Argument \"InClinicFees\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("InClinicFees", inClinicFees);
            }
        } else {
            __result.arguments.put("InClinicFees", "0");
        }

        return __result;
    }

    public String getChatFees() {
        return (String) arguments.get("ChatFees");
    }

    public String getAudioVideoFees() {
        return (String) arguments.get("AudioVideoFees");
    }

    public String getInClinicFees() {
        return (String) arguments.get("InClinicFees");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DocConsultationFeesFragmentArgs that = (DocConsultationFeesFragmentArgs) o;

        // Presence and value are compared for each key; instances from fromBundle hold all three
        // keys, so between those only the values can differ.
        return arguments.containsKey("ChatFees") == that.arguments.containsKey("ChatFees")
                && (getChatFees() == null ? that.getChatFees() == null : getChatFees().equals(that.getChatFees()))
                && arguments.containsKey("AudioVideoFees") == that.arguments.containsKey("AudioVideoFees")
                && (getAudioVideoFees() == null ? that.getAudioVideoFees() == null : getAudioVideoFees().equals(that.getAudioVideoFees()))
                && arguments.containsKey("InClinicFees") == that.arguments.containsKey("InClinicFees")
                && (getInClinicFees() == null ? that.getInClinicFees() == null : getInClinicFees().equals(that.getInClinicFees()));
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Values are folded in a fixed order with multiplier 31; with all three null the result is
        // 31 * 31 * 31 = 29791.
        result = 31 * result + (getChatFees() != null ? getChatFees().hashCode() : 0);
        result = 31 * result + (getAudioVideoFees() != null ? getAudioVideoFees().hashCode() : 0);
        result = 31 * result + (getInClinicFees() != null ? getInClinicFees().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DocConsultationFeesFragmentArgs{"
                + "ChatFees=" + getChatFees()
                + ", AudioVideoFees=" + getAudioVideoFees()
                + ", InClinicFees=" + getInClinicFees()
                + "}";
    }
}
