package com.fenvalio.database.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation of GameAssetDao over ORCDatabase.
 */
public final class GameAssetDaoImpl implements GameAssetDao {
  private final RoomDatabase __db;

  public GameAssetDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  /** The DAO uses no type converters. */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
