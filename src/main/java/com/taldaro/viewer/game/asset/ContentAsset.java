/*
 * Content-type game asset that carries its id, version, source URL, checksum, signed URL and four
 * engine and theme ids, and can move between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must read and write the same nine values in the same order, and
 * CREATOR is how the platform rebuilds instances. getDependencies packs the four warmup and wrapup
 * ids into one quoted key-value string.
 */
package com.taldaro.viewer.game.asset;

import android.os.Parcel;
import android.os.Parcelable;

public class ContentAsset extends Asset implements Parcelable {

    public String id, sourceUrl, checksum, warmupEngineId, warmupThemeId, wrapupEngineId;
    public String wrapupThemeId, signedUrl;
    public int version;

    public static final String TYPE_CONTENT = "content";

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field in one
     * method without the other shifts every later value.
     */
    protected ContentAsset(Parcel in) {
        id = in.readString();
        version = in.readInt();
        sourceUrl = in.readString();
        checksum = in.readString();
        warmupEngineId = in.readString();
        warmupThemeId = in.readString();
        wrapupEngineId = in.readString();
        wrapupThemeId = in.readString();
        signedUrl = in.readString();
    }

    public static final Parcelable.Creator<ContentAsset> CREATOR =
            new Parcelable.Creator<ContentAsset>() {

                @Override
                public ContentAsset createFromParcel(Parcel in) {
                    return new ContentAsset(in);
                }

                @Override
                public ContentAsset[] newArray(int size) {
                    return new ContentAsset[size];
                }
            };

    @Override
    public String id() {
        return id;
    }

    @Override
    public int version() {
        return version;
    }

    /**
     * Builds the text by plain concatenation, so a null id appears as 'null'; for example ids e1,
     * e2, t1, t2 give
     * {'warmup_engine_id':'e1','wrapup_engine_id':'e2','warmup_theme_id':'t1','wrapup_theme_id':'t2'}.
     */
    public static String getDependenciesToJson(String warmupEngineId,
            String wrapupEngineId, String warmupThemeId, String wrapupThemeId) {
        return "{" +
                "'warmup_engine_id':'" + warmupEngineId + "'," +
                "'wrapup_engine_id':'" + wrapupEngineId + "'," +
                "'warmup_theme_id':'" + warmupThemeId + "'," +
                "'wrapup_theme_id':'" + wrapupThemeId + "'" +
                "}";
    }

    @Override
    public String type() {
        return TYPE_CONTENT;
    }

    @Override
    public String getDependencies() {
        // Argument order here is engine, engine, theme, theme, which differs from the field order
        // used in the Parcel.
        return getDependenciesToJson(warmupEngineId, wrapupEngineId, warmupThemeId, wrapupThemeId);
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
        dest.writeString(sourceUrl);
        dest.writeString(checksum);
        dest.writeString(warmupEngineId);
        dest.writeString(warmupThemeId);
        dest.writeString(wrapupEngineId);
        dest.writeString(wrapupThemeId);
        dest.writeString(signedUrl);
    }
}
