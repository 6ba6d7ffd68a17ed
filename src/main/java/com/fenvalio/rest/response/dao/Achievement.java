/*
 * Holds one achievement record and lets Android components pass it around as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same six fields in the same order, and
 * CREATOR is how the framework rebuilds instances from a Parcel.
 */
package com.fenvalio.rest.response.dao;

import android.os.Parcel;
import android.os.Parcelable;

public class Achievement implements Parcelable {
    public int id;
    public int user_idx;
    public long reg_time;
    public int type;
    public int level;
    public String message;
    public int next;
    public String image_url;

    public Achievement(){}

    /**
     * Sets only four display fields; id, message, user_idx and reg_time keep whatever values they
     * had.
     */
    public void setAchievements(int type, int level, int next, String image_url) {
        this.type = type;
        this.level = level;
        this.next = next;
        this.image_url = image_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Write order must match the reads in the Parcel constructor; user_idx and reg_time are
        // not written, so after a round trip they read back as 0.
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeInt(this.level);
        dest.writeString(this.message);
        dest.writeInt(this.next);
        dest.writeString(this.image_url);
    }

    protected Achievement(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.level = in.readInt();
        this.message = in.readString();
        this.next    = in.readInt();
        this.image_url = in.readString();
    }

    public static final Parcelable.Creator<Achievement> CREATOR = new Parcelable.Creator<Achievement>() {
        @Override
        public Achievement createFromParcel(Parcel source) {
            return new Achievement(source);
        }

        @Override
        public Achievement[] newArray(int size) {
            return new Achievement[size];
        }
    };

}
