package com.fenmelia.drmind.data.database;

import android.content.Context;

import c.x.h_2;
import c.x.i_2;
import c.x.j_2;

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
  public c.z.a.c_2 e(c.x.c_2 configuration) {
    // The first hash must equal the one written to room_master_table on create. Change both
    // together with any schema change.
    final j_2 _openCallback = new j_2(configuration, new j_2.a(2) {
      @Override
      public void a(c.z.a.b_2 _db) {
        // Column types and nullability here must match the expected columns in g(), or validation
        // reports a mismatch.
        _db.A("CREATE TABLE IF NOT EXISTS `history_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_symptom_id` INTEGER NOT NULL, `_symptom_test_id` INTEGER NOT NULL, `_mood_id` INTEGER NOT NULL, `_severity_id` TEXT, `_result_id` INTEGER NOT NULL, `_gender_id` INTEGER NOT NULL, `_age_selected` INTEGER NOT NULL, `_date` INTEGER, `currentScore` REAL, `maxScore` INTEGER)");
        _db.A("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the identity hash. Replacing it keeps a single row.
        _db.A("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '63195d2ce5d8bfa9c2d1ac2418b166af')");
      }

      @Override
      public void b(c.z.a.b_2 _db) {
        // Drops all history data, then notifies each registered callback in order.
        _db.A("DROP TABLE IF EXISTS `history_table`");
        List<i_2.b_2> _callbacks = MedicoDatabase_Impl.this.g;
        if (_callbacks != null) {
          // Size is read once, so the callback list must not change during the loop.
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            MedicoDatabase_Impl.this.g.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(c.z.a.b_2 _db) {
        List<i_2.b_2> _callbacks = MedicoDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            MedicoDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(c.z.a.b_2 _db) {
        // The handle is stored and passed to k before any registered callback is notified.
        MedicoDatabase_Impl.this.a_4 = _db;
        MedicoDatabase_Impl.this.k(_db);
        List<i_2.b_2> _callbacks = MedicoDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            MedicoDatabase_Impl.this.g.get(_i).c(_db);
          }
        }
      }

      @Override
      public void f(c.z.a.b_2 _db) {
        c.x.o.b_2.a(_db);
      }

      @Override
      public j_2.b_2 g(c.z.a.b_2 _db) {
        // Capacity 11 matches the eleven columns of history_table.
        final HashMap<String, c.x.o.c_2.a> _columnsHistoryTable = new HashMap<String, c.x.o.c_2.a>(11);
        // id is the only primary-key column, at position 1; all others use 0.
        _columnsHistoryTable.put("id", new c.x.o.c_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsHistoryTable.put("_symptom_id", new c.x.o.c_2.a("_symptom_id", "INTEGER", true, 0, null, 1));
        _columnsHistoryTable.put("_symptom_test_id", new c.x.o.c_2.a("_symptom_test_id", "INTEGER", true, 0, null, 1));
        _columnsHistoryTable.put("_mood_id", new c.x.o.c_2.a("_mood_id", "INTEGER", true, 0, null, 1));
        // _severity_id, _date, currentScore and maxScore are nullable, as in the create statement.
        _columnsHistoryTable.put("_severity_id", new c.x.o.c_2.a("_severity_id", "TEXT", false, 0, null, 1));
        _columnsHistoryTable.put("_result_id", new c.x.o.c_2.a("_result_id", "INTEGER", true, 0, null, 1));
        _columnsHistoryTable.put("_gender_id", new c.x.o.c_2.a("_gender_id", "INTEGER", true, 0, null, 1));
        _columnsHistoryTable.put("_age_selected", new c.x.o.c_2.a("_age_selected", "INTEGER", true, 0, null, 1));
        _columnsHistoryTable.put("_date", new c.x.o.c_2.a("_date", "INTEGER", false, 0, null, 1));
        _columnsHistoryTable.put("currentScore", new c.x.o.c_2.a("currentScore", "REAL", false, 0, null, 1));
        _columnsHistoryTable.put("maxScore", new c.x.o.c_2.a("maxScore", "INTEGER", false, 0, null, 1));
        final HashSet<c.x.o.c_2.b_2> _foreignKeysHistoryTable = new HashSet<c.x.o.c_2.b_2>(0);
        final HashSet<c.x.o.c_2.d_2> _indicesHistoryTable = new HashSet<c.x.o.c_2.d_2>(0);
        final c.x.o.c_2 _infoHistoryTable = new c.x.o.c_2("history_table", _columnsHistoryTable, _foreignKeysHistoryTable, _indicesHistoryTable);
        final c.x.o.c_2 _existingHistoryTable = c.x.o.c_2.a(_db, "history_table");
        // Any difference, including an extra or missing column, fails validation with both
        // descriptions in the message.
        if (! _infoHistoryTable.equals(_existingHistoryTable)) {
          return new j_2.b_2(false, "history_table(com.fenmelia.drmind.data.database.HistoryEntity).\n"
                  + " Expected:\n" + _infoHistoryTable + "\n"
                  + " Found:\n" + _existingHistoryTable);
        }
        return new j_2.b_2(true, null);
      }

      @Override
      public void e(c.z.a.b_2 _db) {
      }
    }, "63195d2ce5d8bfa9c2d1ac2418b166af", "88a083a0aa5bda677bfb18cea2ef1c2a");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context throws before the helper is built.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The configured factory is expected to be the framework helper factory.
    final c.z.a.g.c_2 _factory = (c.z.a.g.c_2) configuration.a;
    return new c.z.a.g.b_2(_context, _name, _openCallback, false);
  }

  @Override
  public h_2 d() {
    // No shadow tables or views; history_table is the only observed table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new h_2(this, _shadowTablesMap, _viewTables, "history_table");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // HistoryDao needs no type converters.
    _typeConvertersMap.put(HistoryDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public HistoryDao historyDao() {
    // The volatile field plus the lock ensure only one HistoryDaoImpl is built and published fully
    // constructed.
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
