/*
 * Sets up process-wide networking at startup: installs a default CookieHandler that accepts all
 * cookies and stores them through CookieStoreAdapter, registers the application as the global
 * context provider, and registers a DNS delegate with HTTP-DNS always switched on. The delegate's
 * config builds its lookup URL from the server named in the manifest metadata, falling back to a
 * fixed server when that entry or the metadata bundle is missing.
 */
package app.init2

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import appcontext.AppContextHolder
import com.zensazo.android.common.network.dns.DnsConfig
import com.zensazo.android.common.network.dns.DnsDelegate
import httpdns.DnsDelegateHolder
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import app.startup.ApplicationInitializer

class NetworkInitializer : ApplicationInitializer {
    override fun initialize(application: Application) {
        // The HTTP-DNS server: the manifest's <meta-data> horizon.HTTP_DNS_SERVER when it is set.
        val dnsServer = application.packageManager
            .getApplicationInfo(application.packageName, PackageManager.GET_META_DATA).metaData
            ?.getString("horizon.HTTP_DNS_SERVER") ?: "119.29.29.29"
        // After this, any code using java.net's default CookieHandler shares cookies with
        // CookieStore2 through the adapter.
        val cookieHandler = CookieManager(CookieStoreAdapter(), CookiePolicy.ACCEPT_ALL)
        CookieHandler.setDefault(cookieHandler)
        AppContextHolder.setProvider(object : AppContextHolder.Provider() {
            override fun getContext(): Context {
                return application
            }
        })
        DnsDelegateHolder.setProvider(object : DnsDelegateHolder.Provider() {
            override fun getDnsDelegate(): DnsDelegate {
                // A new delegate object is built each time the holder asks for one, and each reads
                // the same dnsServer captured above.
                return object : DnsDelegate() {
                    override fun getContext(): Context {
                        return application.applicationContext
                    }

                    override fun getDnsConfig(): DnsConfig {
                        return DnsConfig(
                            "http://$dnsServer/d?dn=%s&id=%s&ttl=1",
                            "YOUR_DNS_ACCOUNT_ID",
                            "YOUR_DNS_KEY",
                            "DES",
                            "DES/ECB/PKCS5Padding"
                        )
                    }

                    override fun isDnsSwitchOn(): Boolean {
                        return true
                    }
                }
            }
        })
    }
}
