/*
 * A theme asset identified by theme_id and parcelled as id, version and signed URL, in that order.
 * Like Engine, it reports an empty dependency string.
 */
package com.taldaro.game.asset;

import android.os.Parcel;
import android.os.Parcelable;

public class Theme extends AbsGameAsset implements Parcelable {

    public static final String TYPE = "theme";

    /**
     * CREATOR rebuilds themes through the protected Parcel constructor below.
     */
    public static final Creator<Theme> CREATOR = new Creator<Theme>() {
        @Override
        public Theme createFromParcel(Parcel in) {
            return new Theme(in);
        }

        @Override
        public Theme[] newArray(int size) {
            return new Theme[size];
        }
    };
    public String theme_id;
    public int version;
    public String signed_url;

    /**
     * Reads mirror writeToParcel's order: id string, version int, URL string.
     */
    protected Theme(Parcel in) {
        theme_id = in.readString();
        version = in.readInt();
        signed_url = in.readString();
    }

    @Override
    public String type() {
        return TYPE;
    }

    @Override
    public String getDependencies() {
        // An empty string means there are no dependency ids to report.
        return "";
    }

    @Override
    public String getSignedURL() {
        return signed_url;
    }

    @Override
    public String id() {
        return theme_id;
    }

    @Override
    public int version() {
        return version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(theme_id);
        dest.writeInt(version);
        dest.writeString(signed_url);
    }
}
