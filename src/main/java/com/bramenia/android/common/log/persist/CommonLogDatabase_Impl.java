/*
 * Builds and opens the SQLite database behind CommonLogDatabase through Room. createOpenHelper
 * defines schema version 1 with the header and entry tables, checks that existing tables match the
 * expected columns after a migration, and wires the lifecycle callbacks. The invalidation tracker
 * watches both tables. commonLogDao lazily creates a single CommonLogDaoImpl per database.
 * clearAllTables empties both tables off the main thread and then compacts the file.
 */
package com.bramenia.android.common.log.persist;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonLogDatabase_Impl extends CommonLogDatabase {
  // volatile lets the unsynchronized first check in commonLogDao see a fully built DAO published
  // by another thread.
  public volatile CommonLogDao _commonLogDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The first hash passed with this delegate must equal the identity hash
    // written into room_master_table, or Room treats the stored schema as mismatched on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Both blob columns are NOT NULL and both ids are AUTOINCREMENT, which the nullif(?, 0)
        // binding in the DAO relies on to assign new ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `common_log_header` (`data` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `common_log_entry` (`data` BLOB NOT NULL, `header_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e0f4ed87c08eef353a72a5d2e1b289e9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two log tables are dropped, so all header and entry rows are lost whenever this
        // runs.
        _db.execSQL("DROP TABLE IF EXISTS `common_log_header`");
        _db.execSQL("DROP TABLE IF EXISTS `common_log_entry`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database must be stored and the invalidation tracker started before any user onOpen
        // callback runs, so those callbacks can already issue queries.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCommonLogHeader = new HashMap<String, TableInfo.Column>(2);
        _columnsCommonLogHeader.put("data", new TableInfo.Column("data", "BLOB", true, 0));
        _columnsCommonLogHeader.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommonLogHeader = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommonLogHeader = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommonLogHeader = new TableInfo("common_log_header", _columnsCommonLogHeader, _foreignKeysCommonLogHeader, _indicesCommonLogHeader);
        final TableInfo _existingCommonLogHeader = TableInfo.read(_db, "common_log_header");
        // Compares the expected columns, types, NOT NULL flags and primary-key positions with what
        // is on disk. Any difference throws, which stops the open rather than running on a
        // mismatched table.
        if (! _infoCommonLogHeader.equals(_existingCommonLogHeader)) {
          throw new IllegalStateException("Migration didn't properly handle common_log_header(com.bramenia.android.common.log.persist.HeaderItem).\n"
                  + " Expected:\n" + _infoCommonLogHeader + "\n"
                  + " Found:\n" + _existingCommonLogHeader);
        }
        final HashMap<String, TableInfo.Column> _columnsCommonLogEntry = new HashMap<String, TableInfo.Column>(4);
        _columnsCommonLogEntry.put("data", new TableInfo.Column("data", "BLOB", true, 0));
        _columnsCommonLogEntry.put("header_id", new TableInfo.Column("header_id", "INTEGER", true, 0));
        _columnsCommonLogEntry.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCommonLogEntry.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommonLogEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommonLogEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommonLogEntry = new TableInfo("common_log_entry", _columnsCommonLogEntry, _foreignKeysCommonLogEntry, _indicesCommonLogEntry);
        final TableInfo _existingCommonLogEntry = TableInfo.read(_db, "common_log_entry");
        if (! _infoCommonLogEntry.equals(_existingCommonLogEntry)) {
          throw new IllegalStateException("Migration didn't properly handle common_log_entry(com.bramenia.android.common.log.persist.EntryItem).\n"
                  + " Expected:\n" + _infoCommonLogEntry + "\n"
                  + " Found:\n" + _existingCommonLogEntry);
        }
      }
    }, "e0f4ed87c08eef353a72a5d2e1b289e9", "b25fb435f39096b8a2d2687c14d561f4");
    // The file name and the open callback come from the Room configuration, and the helper factory
    // from that configuration builds the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are involved, so only the two log tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "common_log_header","common_log_entry");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because deleting rows and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `common_log_header`");
      _db.execSQL("DELETE FROM `common_log_entry`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint moves the deletions into the main database file before VACUUM
      // shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so compaction is skipped when an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CommonLogDao commonLogDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check under the lock stops two threads from each creating one.
    if (_commonLogDao != null) {
      return _commonLogDao;
    } else {
      synchronized(this) {
        if(_commonLogDao == null) {
          _commonLogDao = new CommonLogDaoImpl(this);
        }
        return _commonLogDao;
      }
    }
  }
}
