package resourcedb

import com.vallenix.horizon.predownload.database.LocalResourceDao
import db.DatabaseProvider

/**
 * The downloaded-resource table of the app's database, under the name the resource manager uses.
 */
object ResourceDatabaseProvider {

    fun getLocalResourceDao(): LocalResourceDao = DatabaseProvider.instance.localResourceDao()
}
