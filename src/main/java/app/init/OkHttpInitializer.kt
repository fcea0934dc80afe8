/*
 * Start-up step that builds one OkHttp client with a custom DNS resolver and installs it on the
 * download manager's shared instance.
 */
package app.init

import android.app.Application
import app.download2.DownloadManager
import app.startup.ApplicationInitializer
import com.vallenix.android.aries.dp.common.bussiness.cocos.download.HttpDnsResolver
import okhttp3.OkHttpClient

/**
 * Gives the download manager its HTTP client, which resolves host names through HttpDNS.
 */
class OkHttpInitializer : ApplicationInitializer {
    override fun initialize(application: Application) {
        DownloadManager.getInstance().setOkHttpClient(OkHttpClient.Builder().dns(HttpDnsResolver()).build())
    }
}
