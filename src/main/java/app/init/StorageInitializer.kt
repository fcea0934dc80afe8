/*
 * Start-up step that initialises MMKV with the application. MMKV has to be initialised before any
 * of its instances is opened.
 */
package app.init

import android.app.Application
import app.startup.ApplicationInitializer
import com.tencent.mmkv.MMKV

/**
 * Opens the key-value store that StoreServiceImpl's preferences live in.
 */
class StorageInitializer : ApplicationInitializer {
    override fun initialize(application: Application) {
        MMKV.initialize(application)
    }
}
