/*
 * Implements the DAO on a RoomDatabase. Inserts and deletes go through adapters built once in the
 * constructor. Reads prepare a statement, step through its rows and rebuild LocalResource objects.
 * Each call runs inside performBlocking, whose two flags mark read-only work or a write
 * transaction. resourceType is stored as the entry's name text rather than its Int value, and
 * isDownloadFinish is stored as an integer.
 */
package com.vallenix.horizon.predownload.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.vallenix.horizon.predownload.ClassroomResourceType
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
internal class LocalResourceDao_Impl(
  __db: RoomDatabase,
) : LocalResourceDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfLocalResource: EntityInsertAdapter<LocalResource>

  private val __deleteAdapterOfLocalResource: EntityDeleteOrUpdateAdapter<LocalResource>
  /**
   * Both adapters are created once here and reused by every insert and delete call.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfLocalResource = object : EntityInsertAdapter<LocalResource>() {
      // OR ABORT makes a duplicate resourceUrl fail with a constraint error rather than replace
      // the row, and insertIfAbsent avoids this by checking first.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `LocalResource` (`resourceUrl`,`filePath`,`resourceType`,`isDownloadFinish`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LocalResource) {
        statement.bindText(1, entity.resourceUrl)
        statement.bindText(2, entity.filePath)
        // Stores the entry name, e.g. Audio is written as "Audio" and not as 1, so the enum's
        // value property never reaches the table.
        statement.bindText(3, __ClassroomResourceType_enumToString(entity.resourceType))
        val _tmp: Int = if (entity.isDownloadFinish) 1 else 0
        statement.bindLong(4, _tmp.toLong())
      }
    }
    this.__deleteAdapterOfLocalResource = object : EntityDeleteOrUpdateAdapter<LocalResource>() {
      // Rows are matched by the primary key alone, and the entity's other fields play no part.
      protected override fun createQuery(): String = "DELETE FROM `LocalResource` WHERE `resourceUrl` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LocalResource) {
        statement.bindText(1, entity.resourceUrl)
      }
    }
  }

  public override fun insert(localResource: LocalResource): Unit {
    // false, true opens a writable connection inside a transaction, so the insert commits or rolls
    // back as one unit.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfLocalResource.insert(_connection, localResource)
    }
  }

  /**
   * Runs the base check-then-insert inside one write transaction, so the lookup and the insert
   * commit together.
   */
  public override fun insertIfAbsent(localResource: LocalResource): Unit {
    performBlocking(__db, false, true) { _connection ->
      super@LocalResourceDao_Impl.insertIfAbsent(localResource)
    }
  }

  public override fun deleteAll(localResource: List<LocalResource>): Unit {
    // An empty list deletes nothing, and a URL with no row changes nothing.
    performBlocking(__db, false, true) { _connection ->
      __deleteAdapterOfLocalResource.handleMultiple(_connection, localResource)
    }
  }

  public override fun getAll(): List<LocalResource> {
    val _sql: String = "SELECT * FROM localresource"
    // true, false asks for read-only work with no transaction.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are resolved by name once, before the loop, and a missing column
        // throws.
        val _columnIndexOfResourceUrl: Int = getColumnIndexOrThrow(_stmt, "resourceUrl")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfResourceType: Int = getColumnIndexOrThrow(_stmt, "resourceType")
        val _columnIndexOfIsDownloadFinish: Int = getColumnIndexOrThrow(_stmt, "isDownloadFinish")
        val _result: MutableList<LocalResource> = mutableListOf()
        // Each step yields one row, so an empty table gives an empty list.
        while (_stmt.step()) {
          val _item: LocalResource
          val _tmpResourceUrl: String
          _tmpResourceUrl = _stmt.getText(_columnIndexOfResourceUrl)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpResourceType: ClassroomResourceType
          // Text that names no entry makes the whole read throw.
          _tmpResourceType = __ClassroomResourceType_stringToEnum(_stmt.getText(_columnIndexOfResourceType))
          val _tmpIsDownloadFinish: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownloadFinish).toInt()
          // Any nonzero value counts as finished, not only 1.
          _tmpIsDownloadFinish = _tmp != 0
          _item = LocalResource(_tmpResourceUrl,_tmpFilePath,_tmpResourceType,_tmpIsDownloadFinish)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed even when a lookup or a conversion throws.
        _stmt.close()
      }
    }
  }

  public override fun findByUrl(resourceUrl: String): LocalResource? {
    val _sql: String = "SELECT * FROM localresource WHERE resourceUrl = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // resourceUrl is the primary key, so at most one row can match.
        _stmt.bindText(_argIndex, resourceUrl)
        val _columnIndexOfResourceUrl: Int = getColumnIndexOrThrow(_stmt, "resourceUrl")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfResourceType: Int = getColumnIndexOrThrow(_stmt, "resourceType")
        val _columnIndexOfIsDownloadFinish: Int = getColumnIndexOrThrow(_stmt, "isDownloadFinish")
        val _result: LocalResource?
        if (_stmt.step()) {
          val _tmpResourceUrl: String
          _tmpResourceUrl = _stmt.getText(_columnIndexOfResourceUrl)
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpResourceType: ClassroomResourceType
          _tmpResourceType = __ClassroomResourceType_stringToEnum(_stmt.getText(_columnIndexOfResourceType))
          val _tmpIsDownloadFinish: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownloadFinish).toInt()
          _tmpIsDownloadFinish = _tmp != 0
          _result = LocalResource(_tmpResourceUrl,_tmpFilePath,_tmpResourceType,_tmpIsDownloadFinish)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The when must stay exhaustive over the enum, so adding an entry without a branch here fails to
   * compile.
   */
  private fun __ClassroomResourceType_enumToString(_value: ClassroomResourceType): String = when (_value) {
    ClassroomResourceType.Unknown -> "Unknown"
    ClassroomResourceType.Audio -> "Audio"
    ClassroomResourceType.Cocos2dx -> "Cocos2dx"
    ClassroomResourceType.CocosCreator -> "CocosCreator"
    ClassroomResourceType.Video -> "Video"
  }

  /**
   * This is the inverse of the function above. Matching is exact and case-sensitive, e.g. "audio"
   * throws.
   */
  private fun __ClassroomResourceType_stringToEnum(_value: String): ClassroomResourceType = when (_value) {
    "Unknown" -> ClassroomResourceType.Unknown
    "Audio" -> ClassroomResourceType.Audio
    "Cocos2dx" -> ClassroomResourceType.Cocos2dx
    "CocosCreator" -> ClassroomResourceType.CocosCreator
    "Video" -> ClassroomResourceType.Video
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * No TypeConverter classes are needed, because the private functions above do the enum
     * mapping.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
