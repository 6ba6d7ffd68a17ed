/*
 * Flattens game assets into plain records with public fields, either from a list of Asset objects
 * or from one row of a database Cursor. fromAssets copies each usable asset through the
 * five-argument constructor. The Cursor constructor reads type, id, version and dependencies by
 * column name.
 */
package com.taldaro.viewer.game.asset;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class AssetRecord {

    /**
     * The Id.
     */
    public String id;

    /**
     * The Type.
     */
    public String type;

    /**
     * The Version.
     */
    public int version;

    /**
     * The Dependencies.
     */
    public String dependencies;

    /**
     * The Signed url
     */
    public String signedUrl;

    public static List<AssetRecord> fromAssets(List<? extends Asset> assets) {
        List<AssetRecord> records = new ArrayList<>();
        for (Asset asset : assets) {
            // Null entries and assets whose version is zero or negative are dropped, so three
            // assets with versions 2, 0 and 1 yield two records.
            if (asset != null && asset.version() > 0) {
                // Arguments go in type-then-id order to match the constructor, not the order of
                // Asset's own methods.
                records.add(new AssetRecord(
                        asset.type(),
                        asset.id(),
                        asset.version(),
                        asset.getSignedURL(),
                        asset.getDependencies()
                ));
            }
        }

        return records;
    }

    public AssetRecord() {
    }

    /**
     * A null cursor leaves every field at its default, and the signed URL is never read from the
     * cursor, so it stays null here.
     */
    public AssetRecord(Cursor cursor) {
        if (cursor != null) {
            type = cursor.getString(cursor.getColumnIndex("game_asset_type"));
            id = cursor.getString(cursor.getColumnIndex("game_asset_id"));
            version = cursor.getInt(cursor.getColumnIndex("game_asset_version"));
            dependencies = cursor.getString(cursor.getColumnIndex("game_dependencies"));
        }
    }

    public AssetRecord(String type, String id, int version, String signedUrl) {
        this.type = type;
        this.id = id;
        this.version = version;
        this.signedUrl = signedUrl;
    }

    public AssetRecord(String type, String id, int version, String signedUrl, String dependencies) {
        this(type, id, version, signedUrl);
        this.dependencies = dependencies;
    }
}
