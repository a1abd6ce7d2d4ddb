/*
 * Implements MedicoDatabase for Room with one table, history_table, at schema version 2. Room
 * calls createOpenHelper to build the SQLite helper. Its delegate creates tables on first open,
 * drops them on destructive migration, checks after creation or migration that the live table
 * matches the expected columns, and forwards lifecycle events to registered callbacks. The
 * invalidation tracker watches history_table so observers hear about writes. historyDao builds one
 * HistoryDaoImpl per database, and clearAllTables empties the table off the main thread.
 */
package com.fenmelia.drmind.data.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.medico.repo.local.HistoryDao;
import app.medico.repo.local.HistoryDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class MedicoDatabase_Impl extends MedicoDatabase {
  public volatile HistoryDao _historyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 2 is the schema version. The two strings after the delegate are the identity and legacy
    // hashes that Room compares with the hash stored in room_master_table, so the first must equal
    // the value inserted in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and nullability here must match the expected columns in onValidateSchema(), or validation
        // reports a mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_symptom_id` INTEGER NOT NULL, `_symptom_test_id` INTEGER NOT NULL, `_mood_id` INTEGER NOT NULL, `_severity_id` TEXT, `_result_id` INTEGER NOT NULL, `_gender_id` INTEGER NOT NULL, `_age_selected` INTEGER NOT NULL, `_date` INTEGER, `currentScore` REAL, `maxScore` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps room_master_table at a single row, and running
        // creation again overwrites it.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '63195d2ce5d8bfa9c2d1ac2418b166af')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `history_table`");
        // After the drop, each registered callback is told about the destructive migration.
        List<RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        List<RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the handle and sets up invalidation tracking on this connection before user
        // callbacks run, so writes those callbacks make are tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        List<RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any full-text-search sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each column is given as name, type, notNull, primary key position, default and origin.
        // Only id has position 1; the others have 0 and so are outside the key. _severity_id,
        // _date, currentScore and maxScore have notNull false, which matches their missing NOT
        // NULL in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsHistoryTable = new HashMap<String, TableInfo.Column>(11);
        _columnsHistoryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHistoryTable.put("_symptom_id", new TableInfo.Column("_symptom_id", "INTEGER", true, 0, null, 1));
        _columnsHistoryTable.put("_symptom_test_id", new TableInfo.Column("_symptom_test_id", "INTEGER", true, 0, null, 1));
        _columnsHistoryTable.put("_mood_id", new TableInfo.Column("_mood_id", "INTEGER", true, 0, null, 1));
        _columnsHistoryTable.put("_severity_id", new TableInfo.Column("_severity_id", "TEXT", false, 0, null, 1));
        _columnsHistoryTable.put("_result_id", new TableInfo.Column("_result_id", "INTEGER", true, 0, null, 1));
        _columnsHistoryTable.put("_gender_id", new TableInfo.Column("_gender_id", "INTEGER", true, 0, null, 1));
        _columnsHistoryTable.put("_age_selected", new TableInfo.Column("_age_selected", "INTEGER", true, 0, null, 1));
        _columnsHistoryTable.put("_date", new TableInfo.Column("_date", "INTEGER", false, 0, null, 1));
        _columnsHistoryTable.put("currentScore", new TableInfo.Column("currentScore", "REAL", false, 0, null, 1));
        _columnsHistoryTable.put("maxScore", new TableInfo.Column("maxScore", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryTable = new TableInfo("history_table", _columnsHistoryTable, _foreignKeysHistoryTable, _indicesHistoryTable);
        // Reads the live table's layout from the database. Equality compares name, columns,
        // foreign keys and indices, so a column that is NOT NULL on disk but nullable here fails
        // validation.
        final TableInfo _existingHistoryTable = TableInfo.read(_db, "history_table");
        if (! _infoHistoryTable.equals(_existingHistoryTable)) {
          // The message holds both the expected and the found descriptions, so the mismatching
          // column can be read from it.
          return new RoomOpenHelper.ValidationResult(false, "history_table(com.fenmelia.drmind.data.database.HistoryEntity).\n"
                  + " Expected:\n" + _infoHistoryTable + "\n"
                  + " Found:\n" + _existingHistoryTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "63195d2ce5d8bfa9c2d1ac2418b166af", "88a083a0aa5bda677bfb18cea2ef1c2a");
    // Uses the database name from Room's configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and history_table is the
    // only table observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "history_table");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `history_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, even if the delete failed. The checkpoint flushes the write-ahead log
      // into the main file. VACUUM then shrinks the file, and it is skipped inside an open
      // transaction because SQLite rejects VACUUM there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // HistoryDao needs no type converters, so its list is empty.
    _typeConvertersMap.put(HistoryDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public HistoryDao historyDao() {
    // The volatile field is read without the lock on the fast path. It is checked again inside the
    // lock, so two racing threads get the same instance.
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDaoImpl(this);
        }
        return _historyDao;
      }
    }
  }
}
