package db

import androidx.room.Room
import app.service.DPServiceProvider
import com.vallenix.horizon.database.AppDatabase
import com.vallenix.horizon.predownload.database.LocalResourceDao

/**
 * Opens the app's Room database ([AppDatabase]) once, on first use, and hands out its DAOs.
 */
class DatabaseProvider private constructor() {

    private val database: AppDatabase by lazy {
        Room.databaseBuilder(DPServiceProvider.application, AppDatabase::class.java, DATABASE_NAME).build()
    }

    fun localResourceDao(): LocalResourceDao = database.getLocalResourceDao()

    companion object {
        private const val DATABASE_NAME = "horizon.db"

        @JvmStatic
        val instance: DatabaseProvider by lazy { DatabaseProvider() }
    }
}
