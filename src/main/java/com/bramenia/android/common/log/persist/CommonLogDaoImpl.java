/*
 * Runs the SQL behind CommonLogDao over two tables. common_log_header holds header blobs, and
 * common_log_entry holds entry blobs tied to a header by header_id and stamped with a timestamp.
 * Writes and deletes run in their own transactions. The overridden composite methods wrap the
 * base-class logic in one outer transaction, so the simple calls inside it join that transaction.
 * Reads join entries to their header, and onDataChanged removes headers that no entry points to
 * any more.
 */
package com.bramenia.android.common.log.persist;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonLogDaoImpl extends CommonLogDao {
  // The database every statement and transaction here runs against. Each insert adapter and shared
  // statement is created over this same instance.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfHeaderItem;

  public final EntityInsertionAdapter __insertionAdapterOfEntryItem;

  public final SharedSQLiteStatement __preparedStmtOfDeleteOrphanHeaders;

  public final SharedSQLiteStatement __preparedStmtOfDeleteOutdatedEntries;

  public CommonLogDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The id is bound through nullif(?, 0), so a header whose id is 0 gets a fresh AUTOINCREMENT
    // id. A nonzero id hits INSERT OR REPLACE and overwrites the row with that id.
    this.__insertionAdapterOfHeaderItem = new EntityInsertionAdapter<HeaderItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `common_log_header`(`data`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HeaderItem value) {
        if (value.getData() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindBlob(1, value.getData());
        }
        stmt.bindLong(2, value.getId());
      }
    };
    this.__insertionAdapterOfEntryItem = new EntityInsertionAdapter<EntryItem>(__db) {
      @Override
      public String createQuery() {
        // Same id rule as headers: id 0 means a new row, while an existing nonzero id replaces
        // that entry. header_id and timestamp are stored exactly as bound.
        return "INSERT OR REPLACE INTO `common_log_entry`(`data`,`header_id`,`id`,`timestamp`) VALUES (?,?,nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntryItem value) {
        if (value.getData() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindBlob(1, value.getData());
        }
        stmt.bindLong(2, value.getHeaderId());
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getTimestamp());
      }
    };
    this.__preparedStmtOfDeleteOrphanHeaders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The LEFT JOIN keeps every header and leaves entryId NULL when no entry references it, so
        // only headers without any entry are deleted.
        final String _query = "\n"
                + "        DELETE FROM common_log_header WHERE id IN\n"
                + "            (SELECT headerId FROM\n"
                + "                (SELECT header.id as headerId, entry.id as entryId\n"
                + "                    FROM common_log_header as header\n"
                + "                        LEFT JOIN common_log_entry as entry ON header.id = entry.header_id\n"
                + "                    WHERE entryId IS NULL))\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOutdatedEntries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict: an entry whose timestamp equals the argument is kept.
        final String _query = "DELETE FROM common_log_entry WHERE timestamp < ?";
        return _query;
      }
    };
  }

  @Override
  public long insertHeader(final HeaderItem header) {
    // Fails fast when called from inside a suspending transaction, since this blocking call would
    // run on the wrong connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replaced header, which callers can use as
      // header_id for its entries.
      long _result = __insertionAdapterOfHeaderItem.insertAndReturnId(header);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEntries(final List entries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entries in the list go in under one transaction, so a failure part-way rolls back the
      // whole batch.
      __insertionAdapterOfEntryItem.insert(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBefore(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired here and always released in the finally block, so later
    // calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOutdatedEntries.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOutdatedEntries.release(_stmt);
    }
  }

  @Override
  public void deleteByIds(final List entryIds) {
    __db.assertNotSuspendingTransaction();
    // Builds the IN list with one placeholder per id. Three ids give "DELETE FROM common_log_entry
    // WHERE id IN (?,?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM common_log_entry WHERE id IN (");
    final int _inputSize = entryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : (List<Long>) entryIds) {
      // A null id binds NULL, which no row id equals under IN, so it deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Run this after entries change, because deleting entries leaves their headers behind until this
  // statement clears them.
  @Override
  public void onDataChanged() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrphanHeaders.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOrphanHeaders.release(_stmt);
    }
  }

  // Runs the base implementation inside a transaction
  @Override
  public void insertHeaderAndEntries(final HeaderItem header, final List entries) {
    __db.beginTransaction();
    try {
      super.insertHeaderAndEntries(header, entries);
      // This is reached only if the base call returned normally. On an exception endTransaction
      // rolls back everything the base method wrote.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base implementation inside a transaction
  @Override
  public void deleteEntries(final List entryIds) {
    __db.beginTransaction();
    try {
      super.deleteEntries(entryIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base implementation inside a transaction
  @Override
  public void clearOutdatedData(final long timestamp) {
    __db.beginTransaction();
    try {
      super.clearOutdatedData(timestamp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base implementation inside a transaction
  @Override
  public List loadGroupedEntries(final int limit) {
    __db.beginTransaction();
    try {
      List _result = super.loadGroupedEntries(limit);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List queryHeaderAndEntries(final int limit) {
    // The INNER JOIN drops entries whose header row no longer exists. There is no ORDER BY, so
    // SQLite chooses which rows fill the LIMIT.
    final String _sql = "\n"
            + "        SELECT entry.header_id as headerId, entry.id as entryId,\n"
            + "            header.data as headerData, entry.data as entryData\n"
            + "            FROM common_log_entry as entry\n"
            + "                INNER JOIN common_log_header as header ON entry.header_id = header.id\n"
            + "            LIMIT ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound as a parameter. A limit of 0 returns an empty list.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfHeaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "headerId");
      final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
      final int _cursorIndexOfHeaderData = CursorUtil.getColumnIndexOrThrow(_cursor, "headerData");
      final int _cursorIndexOfEntryData = CursorUtil.getColumnIndexOrThrow(_cursor, "entryData");
      // Sized to the cursor's row count so the list does not grow while rows are added.
      final List _result = new ArrayList(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HeaderAndEntry _item;
        final long _tmpHeaderId;
        _tmpHeaderId = _cursor.getLong(_cursorIndexOfHeaderId);
        final long _tmpEntryId;
        _tmpEntryId = _cursor.getLong(_cursorIndexOfEntryId);
        final byte[] _tmpHeaderBlob;
        _tmpHeaderBlob = _cursor.getBlob(_cursorIndexOfHeaderData);
        final byte[] _tmpEntryBlob;
        _tmpEntryBlob = _cursor.getBlob(_cursorIndexOfEntryData);
        // Each row becomes one HeaderAndEntry, so a header with several entries repeats its header
        // blob in each item.
        _item = new HeaderAndEntry(_tmpHeaderId,_tmpEntryId,_tmpHeaderBlob,_tmpEntryBlob);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
