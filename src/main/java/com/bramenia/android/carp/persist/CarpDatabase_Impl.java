/*
 * Backs CarpDatabase with SQLite through Room, supplying an open helper, an invalidation tracker
 * over the carp_header and carp_entry blob tables, a bulk clear and a lazily built DAO. When a
 * file is opened, RoomOpenHelper calls createAllTables for a new file or validateMigration after
 * migrations. onOpen then records the database and starts change tracking before builder callbacks
 * run. clearAllTables refuses the main thread, and getCarpDao hands every caller the same
 * CarpDaoImpl once it has been built.
 */
package com.bramenia.android.carp.persist;

import androidx.annotation.NonNull;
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
public final class CarpDatabase_Impl extends CarpDatabase {
  // Volatile, so a DAO published inside the synchronized block in getCarpDao is seen fully by
  // threads that read it on the unlocked path.
  public volatile CarpDao _carpDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // Delegate(2) declares schema version 2. RoomOpenHelper combines it with the identity hash to
    // choose between creating, migrating or only validating when the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // carp_entry.header_id is a plain INTEGER with no foreign key, so SQLite neither ties
        // entries to header rows nor cascades deletes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `carp_header` (`data` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `carp_entry` (`data` BLOB NOT NULL, `header_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL)");
        // room_master_table keeps the schema identity hash in row 42, and RoomOpenHelper reads it
        // on later opens to detect a schema mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'deebe3e81d444674255e3c1e1d073633')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the two entity tables; room_master_table is not touched here.
        db.execSQL("DROP TABLE IF EXISTS `carp_header`");
        db.execSQL("DROP TABLE IF EXISTS `carp_entry`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // mCallbacks holds callbacks added on the database builder and is null when none were
        // added; each one is notified in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored and the tracker set up before user callbacks run, so callbacks
        // that query or observe tables find a ready instance.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before migrations alter tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void validateMigration(@NonNull final SupportSQLiteDatabase db) {
        // Builds the expected carp_header shape and compares it with what TableInfo.read finds.
        // Any difference in a column's name, type, not-null flag or primary key position throws,
        // aborting the open rather than running on a mismatched schema.
        final HashMap<String, TableInfo.Column> _columnsCarpHeader = new HashMap<String, TableInfo.Column>(2);
        _columnsCarpHeader.put("data", new TableInfo.Column("data", "BLOB", true, 0));
        // The last argument 1 makes id the first and only primary key column; 0 means the column
        // is not part of the key.
        _columnsCarpHeader.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarpHeader = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCarpHeader = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarpHeader = new TableInfo("carp_header", _columnsCarpHeader, _foreignKeysCarpHeader, _indicesCarpHeader);
        final TableInfo _existingCarpHeader = TableInfo.read(db, "carp_header");
        if (!_infoCarpHeader.equals(_existingCarpHeader)) {
          throw new IllegalStateException("Migration didn't properly handle carp_header(com.bramenia.android.carp.persist.HeaderItem).\n"
                  + " Expected:\n" + _infoCarpHeader + "\n"
                  + " Found:\n" + _existingCarpHeader);
        }
        // Same check for carp_entry with four columns. Because the expected shape has no foreign
        // keys or indices, adding either to the table also means updating these sets.
        final HashMap<String, TableInfo.Column> _columnsCarpEntry = new HashMap<String, TableInfo.Column>(4);
        _columnsCarpEntry.put("data", new TableInfo.Column("data", "BLOB", true, 0));
        _columnsCarpEntry.put("header_id", new TableInfo.Column("header_id", "INTEGER", true, 0));
        _columnsCarpEntry.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCarpEntry.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarpEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCarpEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarpEntry = new TableInfo("carp_entry", _columnsCarpEntry, _foreignKeysCarpEntry, _indicesCarpEntry);
        final TableInfo _existingCarpEntry = TableInfo.read(db, "carp_entry");
        if (!_infoCarpEntry.equals(_existingCarpEntry)) {
          throw new IllegalStateException("Migration didn't properly handle carp_entry(com.bramenia.android.carp.persist.EntryItem).\n"
                  + " Expected:\n" + _infoCarpEntry + "\n"
                  + " Found:\n" + _existingCarpEntry);
        }
      }
    }, "deebe3e81d444674255e3c1e1d073633", "416ae010f490b5d667d16aa2938d044c");
    // The file name comes from the builder configuration, and a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory from the configuration picks the SQLite implementation; the file is
    // opened only when a database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // With no full-text-search shadow tables and no views, both maps stay empty and only the two
    // tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "carp_header","carp_entry");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, unless main-thread queries were allowed, because the deletes and
    // VACUUM are blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes share one transaction, so the tables are emptied together or not at all.
      // AUTOINCREMENT counters in sqlite_sequence survive, so new ids continue above old ones.
      _db.execSQL("DELETE FROM `carp_header`");
      _db.execSQL("DELETE FROM `carp_entry`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so a failing delete still ends the transaction, which then rolls back
      // because setTransactionSuccessful was not reached.
      super.endTransaction();
      // The checkpoint folds write-ahead-log content into the main file; the cursor is closed at
      // once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection, for example when this method is called from within
      // runInTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CarpDao getCarpDao() {
    // Double-checked locking: the unlocked read serves most calls, and the second null check
    // inside synchronized stops two threads that both saw null from each building a DAO.
    if (_carpDao != null) {
      return _carpDao;
    } else {
      synchronized(this) {
        if(_carpDao == null) {
          _carpDao = new CarpDaoImpl(this);
        }
        return _carpDao;
      }
    }
  }
}
