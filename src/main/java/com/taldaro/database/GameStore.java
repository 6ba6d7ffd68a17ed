/*
 * Tracks game assets per book and their versions in the games table through one shared instance;
 * unlike the other stores, it reads and writes no user id. Version reads return a map from asset
 * id to version for one asset type. Writes insert a row per asset or update the version for a type
 * and id pair.
 */
package com.taldaro.database;

import static com.taldaro.database.SqlUtils.*;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameStore extends BaseStore {

    private static volatile GameStore INSTANCE;

    private GameStore(Context context) {
        super(context);
        this.context = context;
        tableName = GAMES;
    }

    public static GameStore getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (GameStore.class) {
                if (INSTANCE == null) {
                    INSTANCE = new GameStore(context);
                }
            }
        }
        return INSTANCE;
    }

    private Map<String, Integer> queryVersions(String selection) {
        Map<String, Integer> versions = new HashMap<>();
        Cursor cursor = null;
        try {
            // Only type, id and version are selected, so the book id is not read here. Distinct
            // rows with the same id overwrite one another in the map, so if an id has two
            // versions, the one read last is kept.
            cursor = getDb().query(true, GAMES, new String[]{TYPE, ID, VERSION},
                    selection, null, null, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                GameRecord game = new GameRecord(cursor);
                versions.put(game.id, game.version);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return versions;
    }

    private String[] gameColumns() {
        return new String[] {
                BID, TYPE, ID, VERSION
        };
    }

    public Map<String, Integer> getContentVersions() {
        // These literal type strings must match what addGame was given for rows to be found.
        return getVersionsByType("content");
    }

    public Map<String, Integer> getEngineVersions() {
        return getVersionsByType("engine");
    }

    public List<GameRecord> getGameAssets(String bookId) {
        List<GameRecord> games = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Returns all rows for the book, including the book id column, in no set order.
            cursor = getDb().query(GAMES, gameColumns(),
                    QueryClauses.byBook(bookId), null, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                games.add(new GameRecord(cursor));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return games;
    }

    public void updateVersion(String gameType, String gameId, int version) {
        ContentValues values = new ContentValues();
        values.put(VERSION, version);
        // Matches on type and id, so the version changes on every row for that asset across all
        // books.
        updateRow(QueryClauses.byGame(gameType, gameId), values);
    }

    public boolean addGame(String bookId, String gameType, String gameId, int version) {
        ContentValues values = new ContentValues();
        values.put(BID, bookId);
        values.put(TYPE, gameType);
        values.put(ID, gameId);
        values.put(VERSION, version);
        // Inserts without checking for an existing row and returns the inherited insert result.
        return insertRow(values);
    }

    public Map<String, Integer> getVersionsByType(String gameType) {
        return queryVersions(QueryClauses.byGameType(gameType));
    }

}
