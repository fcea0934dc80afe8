/*
 * Opens the Room database that holds the single packets table and hands out its one PacketDao.
 * createOpenHelper supplies the callbacks that create the schema, validate it after a migration
 * and record the open connection. createInvalidationTracker watches packets for changes,
 * clearAllTables empties the table, and storageDao builds the DAO lazily, once per database
 * object.
 */
package com.bramenia.android.frog.persistence;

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

/**
 * Room's generated form of StorageDatabase (schema version 1, one table), written like its sibling
 * CommonLogDatabase_Impl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StorageDatabase_Impl extends StorageDatabase {
  // volatile, so the unlocked read in storageDao sees a DAO that another thread has fully set.
  public volatile PacketDao _packetDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed here is the schema version that this delegate builds and validates.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT stops sequence values from being reused after deletes, so each newly
        // assigned sequence is larger than any used before, which is the order getRecentItems
        // sorts by.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `packets` (`data` BLOB NOT NULL, `createdAt` INTEGER NOT NULL, `sequence` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Room keeps the schema identity hash in this table and, on open, compares it with the
        // first hash passed to RoomOpenHelper, so that a schema change without a migration is
        // detected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7b1d4f3e0c2a9e6b5d8f1a4c3e2b9d07')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room rebuilds the database destructively; only packets is dropped, and
        // createAllTables then runs again.
        _db.execSQL("DROP TABLE IF EXISTS `packets`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Calls each callback added to the database builder, in order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the invalidation tracker is set up and before the
        // callbacks run, so any code they trigger finds the database open.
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
        // Drops Room's FTS sync triggers before a migration runs; packets is not an FTS table, so
        // there are none for it.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // The expected shape of packets: three non-null columns, with sequence at primary key
        // position 1 and the other two at 0.
        final HashMap<String, TableInfo.Column> _columnsPackets = new HashMap<String, TableInfo.Column>(3);
        _columnsPackets.put("data", new TableInfo.Column("data", "BLOB", true, 0));
        _columnsPackets.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        _columnsPackets.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPackets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPackets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPackets = new TableInfo("packets", _columnsPackets, _foreignKeysPackets, _indicesPackets);
        final TableInfo _existingPackets = TableInfo.read(_db, "packets");
        // Compares the columns, foreign keys and indices read from the live table; any difference
        // after a migration throws, so the app does not run against a mismatched schema.
        if (! _infoPackets.equals(_existingPackets)) {
          throw new IllegalStateException("Migration didn't properly handle packets(com.bramenia.android.frog.persistence.PacketEntity).\n"
                  + " Expected:\n" + _infoPackets + "\n"
                  + " Found:\n" + _existingPackets);
        }
      }
    }, "7b1d4f3e0c2a9e6b5d8f1a4c3e2b9d07", "c5e80a3f6b1d2947e0a8f3b6d1c4e295");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration creates the helper; the callback above then drives
    // create, open and migrate.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only packets is observed; there are no shadow tables or view tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "packets");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because DELETE and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `packets`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends and merges the write-ahead log into the main database
      // file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when clearAllTables was
      // called within an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PacketDao storageDao() {
    // Double-checked creation: once the DAO exists, the fast path skips the lock, and the second
    // check inside the lock stops two threads from each creating one.
    if (_packetDao != null) {
      return _packetDao;
    } else {
      synchronized(this) {
        if(_packetDao == null) {
          _packetDao = new PacketDao_Impl(this);
        }
        return _packetDao;
      }
    }
  }
}
