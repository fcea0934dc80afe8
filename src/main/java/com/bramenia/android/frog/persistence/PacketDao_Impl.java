/*
 * Stores and removes serialized packets in the SQLite table packets through Room. Inserts bind a
 * blob, a creation time and a sequence. Reads return the newest rows by sequence, and deletes go
 * either by a list of sequences or by a time cutoff. Every write runs in its own transaction, and
 * replaceItems wraps the superclass logic in one transaction so that its steps commit together.
 */
package com.bramenia.android.frog.persistence;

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

/**
 * Room's generated form of PacketDao, written like its sibling CommonLogDaoImpl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PacketDao_Impl extends PacketDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PacketEntity> __insertionAdapterOfPacketEntity;

  // A shared compiled DELETE statement; each acquire must be paired with a release so the next
  // caller can reuse it.
  public final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  public PacketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPacketEntity = new EntityInsertionAdapter<PacketEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a sequence of 0 into NULL, so AUTOINCREMENT assigns the next id. An entity
        // built with sequence 0 gets a fresh id, while a nonzero sequence is stored as given, and
        // the insert aborts if that id already exists.
        return "INSERT OR ABORT INTO `packets` (`data`,`createdAt`,`sequence`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PacketEntity value) {
        stmt.bindBlob(1, value.getData());
        stmt.bindLong(2, value.getCreatedAt());
        stmt.bindLong(3, value.getSequence());
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The cutoff is inclusive: a row created exactly at the given millisecond is deleted too.
        return "DELETE FROM packets WHERE createdAt <= ?";
      }
    };
  }

  @Override
  public List<PacketEntity> getRecentItems(final int count) {
    // Rows come back with the highest sequence first, so these are the newest; with count 20 and
    // 50 stored rows, the 20 largest sequences are returned.
    final String _sql = "SELECT * FROM packets ORDER BY sequence DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, count);
    // Blocking DAO calls are rejected inside a suspending Room transaction; this check throws
    // first.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      // Column indexes are looked up once, before the loop, and the list is sized to the row
      // count.
      final List<PacketEntity> _result = new ArrayList<PacketEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new PacketEntity(_cursor.getBlob(_cursorIndexOfData),
            _cursor.getLong(_cursorIndexOfCreatedAt), _cursor.getLong(_cursorIndexOfSequence)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertItems(final List<PacketEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items are inserted in one transaction; if any insert aborts, endTransaction runs
      // without setTransactionSuccessful and the whole batch rolls back.
      __insertionAdapterOfPacketEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByIds(final List<Long> itemIds) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM packets WHERE sequence IN (");
    // Adds one ? per id, so three ids give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, itemIds.size());
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (Long _item : itemIds) {
      // A null id is bound as NULL, which IN never matches, so it deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOlderThan(final long dateBeforeInMillis) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
    _stmt.bindLong(1, dateBeforeInMillis);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, so it is not handed out again
      // while still in use.
      __preparedStmtOfDeleteOlderThan.release(_stmt);
    }
  }

  @Override
  public void replaceItems(final List<Long> itemIds) {
    // Whatever PacketDao.replaceItems does runs in this one transaction; an exception skips
    // setTransactionSuccessful, so all of its changes roll back.
    __db.beginTransaction();
    try {
      super.replaceItems(itemIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
