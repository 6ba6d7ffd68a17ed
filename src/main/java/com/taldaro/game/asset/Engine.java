/*
 * An engine asset identified by engine_id and parcelled as id, version and signed URL, in that
 * order. It reports an empty dependency string, unlike Content, which lists engine and theme ids.
 */
package com.taldaro.game.asset;

import android.os.Parcel;
import android.os.Parcelable;

public class Engine extends AbsGameAsset implements Parcelable {

    public static final String TYPE = "engine";

    /**
     * CREATOR rebuilds engines through the protected Parcel constructor below.
     */
    public static final Creator<Engine> CREATOR = new Creator<Engine>() {
        @Override
        public Engine createFromParcel(Parcel in) {
            return new Engine(in);
        }

        @Override
        public Engine[] newArray(int size) {
            return new Engine[size];
        }
    };
    public String engine_id;
    public int version;
    public String signed_url;

    /**
     * Reads mirror writeToParcel's order: id string, version int, URL string.
     */
    protected Engine(Parcel in) {
        engine_id = in.readString();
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
        return engine_id;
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
        dest.writeString(engine_id);
        dest.writeInt(version);
        dest.writeString(signed_url);
    }
}
