/*
 * A lazily created singleton that hands out the local resource DAO by delegating to
 * ResourceDatabaseProvider.
 */
package db

import com.vallenix.horizon.predownload.database.LocalResourceDao
import resourcedb.ResourceDatabaseProvider

/**
 * The app's Room database ([com.vallenix.horizon.database.AppDatabase]) under the name the preset
 * resource installer uses: the one database that [ResourceDatabaseProvider] opens.
 */
class DatabaseProvider private constructor() {

    fun localResourceDao(): LocalResourceDao = ResourceDatabaseProvider.getLocalResourceDao()

    companion object {
        // JvmStatic lets Java code call DatabaseProvider.getInstance(). The lazy delegate creates
        // the instance once, with synchronization, on first access.
        @JvmStatic
        val instance: DatabaseProvider by lazy { DatabaseProvider() }
    }
}
