/*
 * Keeps game asset rows (type, id, version, dependencies) in the game_asset table through a single
 * shared store. The content, engine and theme getters each build a where clause with QueryClauses
 * and pass it to queryAssets, which reads the rows into AssetRecord objects. saveAsset first
 * queries for the (type, id) key, then either inserts a full row or rewrites the version and
 * dependencies. Writes go through the inherited SpindleDatabase helpers, which act on the
 * tableName that the constructor sets.
 */
package com.taldaro.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.taldaro.viewer.game.asset.AssetRecord;

import java.util.ArrayList;
import java.util.List;

public class GameAssetStore extends SpindleDatabase {
    /**
     * The field is volatile so the unlocked check in getInstance sees either null or a fully built
     * store.
     */
    private static volatile GameAssetStore instance;

    /**
     * Only the Context from the first call is kept; later calls return the same store and ignore
     * their argument.
     */
    public static GameAssetStore getInstance(Context context) {
        if (instance == null) {
            synchronized (GameAssetStore.class) {
                if (instance == null) {
                    // This second null check, inside the lock, stops two threads that both passed
                    // the first check from each building a store.
                    instance = new GameAssetStore(context);
                }
            }
        }
        return instance;
    }

    private GameAssetStore(Context context) {
        super(context);
        this.context = context;
        // The inherited insertRow, updateRow and deleteRows write to this table, so it must name
        // the table that queryAssets reads.
        tableName = "game_asset";
    }

    /**
     * The primary key is (game_asset_type, game_asset_id), so this list holds at most one record:
     * empty when the asset is unknown.
     */
    public List<AssetRecord> getContentAssetById(String id) {
        return queryAssets(QueryClauses.assetKey("content", id));
    }

    public List<AssetRecord> getContentAssets() {
        return getAssetsByType("content");
    }

    public List<AssetRecord> getEngineAssets() {
        return getAssetsByType("engine");
    }

    public List<AssetRecord> getThemeAssetById(String id) {
        return queryAssets(QueryClauses.assetKey("theme", id));
    }

    public List<AssetRecord> getThemeAssets() {
        return getAssetsByType("theme");
    }

    public List<AssetRecord> getEngineAssetById(String id) {
        return queryAssets(QueryClauses.assetKey("engine", id));
    }

    public void saveAsset(String type, String id, int version, String dependencies) {
        ContentValues values = new ContentValues();
        // An empty result means no row has this type and id yet, so a full row is inserted;
        // otherwise only version and dependencies change, because type and id are the key.
        if (queryAssets(QueryClauses.assetKey(type, id)).size() == 0) {
            insertAsset(type, id, version, dependencies);
        } else {
            values.put("game_asset_version", version);
            values.put("game_dependencies", dependencies);
            updateRow(QueryClauses.assetKey(type, id), values);
        }
    }

    public void deleteAsset(String type, String id) {
        deleteRows(QueryClauses.assetKey(type, id));
    }

    /**
     * A second insert with the same type and id breaks the primary key, so insertRow reports
     * false, and that result is not passed back to the caller.
     */
    public void insertAsset(String type, String id, int version, String dependencies) {
        ContentValues values = new ContentValues();
        values.put("game_asset_type", type);
        values.put("game_asset_id", id);
        values.put("game_asset_version", version);
        values.put("game_dependencies", dependencies);
        insertRow(values);
    }

    public List<AssetRecord> getAssetsByType(String type) {
        return queryAssets(QueryClauses.byAssetType(type));
    }

    /**
     * The selection string is used as it is, with no bound arguments. A database error is printed,
     * and the rows read before it are still returned, so the result is never null. The cursor is
     * closed in the finally block on every path.
     */
    public List<AssetRecord> queryAssets(String selection) {
        List<AssetRecord> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getDb().query("game_asset",
                    new String[]{"game_asset_type", "game_asset_id", "game_asset_version", "game_dependencies"}, selection, null, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                // AssetRecord is built while the cursor is on the current row, with the columns in
                // the order type, id, version, dependencies.
                list.add(new AssetRecord(cursor));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return list;
    }
}
