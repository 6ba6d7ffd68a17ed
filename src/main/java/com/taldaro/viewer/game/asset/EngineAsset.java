/*
 * Engine-type game asset holding only an id, a version and a signed URL, passed between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel share the order id,
 * version, signed URL, and CREATOR rebuilds instances from that layout.
 */
package com.taldaro.viewer.game.asset;

import android.os.Parcel;
import android.os.Parcelable;

public class EngineAsset extends Asset implements Parcelable {

    public String id, signedUrl;
    public int version;

    public static final String TYPE_ENGINE = "engine";

    /**
     * Must stay in step with writeToParcel: the int sits between the two strings.
     */
    protected EngineAsset(Parcel in) {
        id = in.readString();
        version = in.readInt();
        signedUrl = in.readString();
    }

    public static final Parcelable.Creator<EngineAsset> CREATOR =
            new Parcelable.Creator<EngineAsset>() {

                @Override
                public EngineAsset createFromParcel(Parcel in) {
                    return new EngineAsset(in);
                }

                @Override
                public EngineAsset[] newArray(int size) {
                    return new EngineAsset[size];
                }
            };

    @Override
    public String id() {
        return id;
    }

    @Override
    public String type() {
        return TYPE_ENGINE;
    }

    @Override
    public int version() {
        return version;
    }

    @Override
    public String getDependencies() {
        // Engine assets report an empty dependency string, unlike ContentAsset, which builds one
        // from its ids.
        return "";
    }

    @Override
    public String getSignedURL() {
        return signedUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(version);
        dest.writeString(signedUrl);
    }
}
