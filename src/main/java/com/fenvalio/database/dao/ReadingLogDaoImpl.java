package com.fenvalio.database.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation of ReadingLogDao over ORCDatabase.
 */
public final class ReadingLogDaoImpl implements ReadingLogDao {
  private final RoomDatabase __db;

  public ReadingLogDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  /** The DAO uses no type converters. */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
