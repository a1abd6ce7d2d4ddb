/*
 * Holds a day id and a checked state for a copy-to-weekdays choice, and is Parcelable so arrays of
 * it can pass between Android components. The write method and the Parcel constructor must keep
 * the same order: the int id first, then the state byte.
 */
package com.fenmelia.drmind.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CopyToWeekDaysModel implements Parcelable {
    public int id;
    public boolean state;

    public CopyToWeekDaysModel(int id, boolean state) {
        this.id = id;
        this.state = state;
    }

    @Override
    public String toString() {
        return "CopyToWeekDaysModel{" +
                "id=" + id +
                ", state=" + state +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        // Parcel has no boolean writer here, so the state is stored as byte 1 or 0 and read back
        // as true for any nonzero byte.
        dest.writeByte(this.state ? (byte) 1 : (byte) 0);
    }

    public CopyToWeekDaysModel(Parcel in) {
        this.id = in.readInt();
        this.state = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances; its createFromParcel method
     * calls the Parcel constructor.
     */
    public static final Creator<CopyToWeekDaysModel> CREATOR = new Creator<CopyToWeekDaysModel>() {
        @Override
        public CopyToWeekDaysModel createFromParcel(Parcel source) {
            return new CopyToWeekDaysModel(source);
        }

        @Override
        public CopyToWeekDaysModel[] newArray(int size) {
            return new CopyToWeekDaysModel[size];
        }
    };
}
