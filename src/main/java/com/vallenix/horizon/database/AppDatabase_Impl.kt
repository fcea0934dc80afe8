/*
 * Implements AppDatabase for Room. It supplies an open delegate that creates, drops and validates
 * the LocalResource table, an invalidation tracker that watches that table, and a DAO built on
 * first use. Room calls createAllTables when it creates a fresh database and onValidateSchema to
 * check an existing table. It calls onOpen once the database is ready, which starts invalidation
 * tracking.
 */
package com.vallenix.horizon.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.vallenix.horizon.predownload.database.LocalResourceDao
import com.vallenix.horizon.predownload.database.LocalResourceDao_Impl
import kotlin.reflect.KClass

class AppDatabase_Impl : AppDatabase() {
  /**
   * Created on first access and reused after that. Kotlin's lazy is synchronized by default, so
   * concurrent callers share one instance.
   */
  private val lazyLocalResourceDao: Lazy<LocalResourceDao_Impl> = lazy {
    LocalResourceDao_Impl(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 1 with two identity hashes. The first is the same value that createAllTables
    // writes into room_master_table.
    val _openDelegate = object : RoomOpenDelegate(1, "2079aeb1b24642b28ef6e110dbbeebc5", "abba3c8f5310b3388a793fb86269d5ed") {
      override fun createAllTables(connection: SQLiteConnection) {
        // resourceUrl is the primary key, so there is at most one row per URL. isDownloadFinish is
        // stored as an INTEGER, and all four columns are NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LocalResource` (`resourceUrl` TEXT NOT NULL, `filePath` TEXT NOT NULL, `resourceType` TEXT NOT NULL, `isDownloadFinish` INTEGER NOT NULL, PRIMARY KEY(`resourceUrl`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the identity hash in row 42. INSERT OR REPLACE keeps that row single if this runs
        // again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2079aeb1b24642b28ef6e110dbbeebc5')")
      }

      override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `LocalResource`")
      }

      override fun onCreate(connection: SQLiteConnection) {
      }

      override fun onOpen(connection: SQLiteConnection) {
        // Starts invalidation tracking on this connection so that observers of LocalResource learn
        // about writes.
        internalInitInvalidationTracker(connection)
      }

      override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes any FTS sync triggers before a migration runs.
        dropFtsSyncTriggers(connection)
      }

      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // The expected columns, each with its type, NOT NULL flag and primary-key position.
        // resourceUrl has position 1 and the other columns have 0.
        val _columnsLocalResource: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLocalResource.put("resourceUrl", TableInfo.Column("resourceUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalResource.put("filePath", TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalResource.put("resourceType", TableInfo.Column("resourceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalResource.put("isDownloadFinish", TableInfo.Column("isDownloadFinish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLocalResource: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLocalResource: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLocalResource: TableInfo = TableInfo("LocalResource", _columnsLocalResource, _foreignKeysLocalResource, _indicesLocalResource)
        val _existingLocalResource: TableInfo = read(connection, "LocalResource")
        // A mismatch returns an invalid result whose message shows the expected table info next to
        // the table info read from disk.
        if (!_infoLocalResource.equals(_existingLocalResource)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |LocalResource(com.vallenix.horizon.predownload.database.LocalResource).
              | Expected:
              |""".trimMargin() + _infoLocalResource + """
              |
              | Found:
              |""".trimMargin() + _existingLocalResource)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // There are no shadow or view tables, so LocalResource is the only table tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "LocalResource")
  }

  public override fun clearAllTables() {
    // Deletes the rows of LocalResource. Passing false tells Room that it has no foreign keys to
    // handle while clearing.
    super.performClear(false, "LocalResource")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Lists the type converters that LocalResourceDao_Impl requires, keyed by the DAO class.
    _typeConvertersMap.put(LocalResourceDao::class, LocalResourceDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // No auto-migrations are declared, so both this set and the list below stay empty.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Every call returns the same DAO instance from the lazy holder.
   */
  public override fun getLocalResourceDao(): LocalResourceDao = lazyLocalResourceDao.value
}
