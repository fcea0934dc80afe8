/*
 * Room DAO for the LocalResource table, keyed by resourceUrl. Reads return every row or the one
 * row for a URL. insertIfAbsent does the lookup and the insert inside one transaction.
 */
package com.vallenix.horizon.predownload.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

/**
 * 本地资源Dao
 */
@Dao
abstract class LocalResourceDao {
    @Query("SELECT * FROM localresource")
    abstract fun getAll(): List<LocalResource>

    @Query("SELECT * FROM localresource WHERE resourceUrl = :resourceUrl")
    abstract fun findByUrl(resourceUrl: String): LocalResource?

    @Insert
    abstract fun insert(localResource: LocalResource)

    @Transaction
    open fun insertIfAbsent(localResource: LocalResource) {
        // An existing row wins, so a second call with the same URL leaves the stored filePath and
        // isDownloadFinish unchanged.
        findByUrl(localResource.resourceUrl) ?: insert(localResource)
    }

    @Delete
    abstract fun deleteAll(localResource: List<LocalResource>)
}
