/*
 * A content asset that Android can pass between components as a Parcel; its id, version and signed
 * URL are exposed through the asset contract. Its dependencies are the warmup and wrapup engine
 * and theme ids, rendered as one single-quoted JSON-like string. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, and CREATOR rebuilds instances through
 * that constructor.
 */
package com.taldaro.game.asset;

import android.os.Parcel;
import android.os.Parcelable;

public class Content extends AbsGameAsset implements Parcelable {

    public static final String TYPE = "content";

    public String bid;
    public int version;
    public String update_date;
    public String status;
    public String warmup_engine_id;
    public String warmup_theme_id;
    public String wrapup_engine_id;
    public String wrapup_theme_id;
    public String signed_url;

    /**
     * Reads must follow writeToParcel's order field by field, or values land in the wrong fields.
     */
    protected Content(Parcel in) {
        bid = in.readString();
        version = in.readInt();
        update_date = in.readString();
        status = in.readString();
        warmup_engine_id = in.readString();
        warmup_theme_id = in.readString();
        wrapup_engine_id = in.readString();
        wrapup_theme_id = in.readString();
        signed_url = in.readString();
    }

    /**
     * Example: ("e1", "e2", "t1", "t2") gives
     * {'warmup_engine_id':'e1','wrapup_engine_id':'e2','warmup_theme_id':'t1','wrapup_theme_id':'t2'};
     * a null id appears as the text null.
     */
    public static String getDependenciesToJson(String warmupEngineId, String wrapupEngineId, String warmupThemeId, String wrapupThemeId) {
        StringBuilder sb = new StringBuilder();
        sb.append("{'warmup_engine_id':'").append(warmupEngineId).append("','")
          .append("wrapup_engine_id':'").append(wrapupEngineId).append("','")
          .append("warmup_theme_id':'").append(warmupThemeId).append("','")
          .append("wrapup_theme_id':'").append(wrapupThemeId).append("'}");
        return sb.toString();
    }

    @Override
    public String getDependencies() {
        // The arguments go engines first, then themes, which differs from the order the fields are
        // declared and parcelled in.
        return getDependenciesToJson(
                warmup_engine_id,
                wrapup_engine_id,
                warmup_theme_id,
                wrapup_theme_id
        );
    }

    @Override
    public String getSignedURL() {
        return signed_url;
    }

    @Override
    public String type() {
        return TYPE;
    }

    @Override
    public String id() {
        return bid;
    }

    @Override
    public int version() {
        return version;
    }

    /**
     * The order here, including warmup theme before wrapup engine, is the order the Parcel
     * constructor relies on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bid);
        dest.writeInt(version);
        dest.writeString(update_date);
        dest.writeString(status);
        dest.writeString(warmup_engine_id);
        dest.writeString(warmup_theme_id);
        dest.writeString(wrapup_engine_id);
        dest.writeString(wrapup_theme_id);
        dest.writeString(signed_url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable mechanism looks up this static CREATOR to unparcel Content and to build typed
     * arrays.
     */
    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel in) {
            return new Content(in);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };
}
