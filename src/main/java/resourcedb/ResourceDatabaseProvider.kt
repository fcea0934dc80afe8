/*
 * Keeps one Room AppDatabase for the process. It is built on the first getLocalResourceDao call,
 * so DPServiceProvider.application must already be set by then.
 */
package resourcedb

import androidx.room.Room
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider
import com.vallenix.horizon.database.AppDatabase
import com.vallenix.horizon.predownload.database.LocalResourceDao

/**
 * The app's one resource database (the local resource table of the pre-download), opened on first
 * use.
 */
object ResourceDatabaseProvider {

    /**
     * by lazy is synchronized by default, so concurrent first calls still build only one instance.
     */
    private val database: AppDatabase by lazy {
        // The file name selects the on-disk database; another name would open a new, empty
        // database instead of the existing one.
        Room.databaseBuilder(DPServiceProvider.application, AppDatabase::class.java, "horizon_resource.db").build()
    }

    fun getLocalResourceDao(): LocalResourceDao = database.getLocalResourceDao()
}
