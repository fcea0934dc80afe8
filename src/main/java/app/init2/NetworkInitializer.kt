package app.init2

import android.app.Application
import android.content.Context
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
        val cookieHandler = CookieManager(CookieStoreAdapter(), CookiePolicy.ACCEPT_ALL)
        CookieHandler.setDefault(cookieHandler)
        AppContextHolder.setProvider(object : AppContextHolder.Provider() {
            override fun getContext(): Context {
                return application
            }
        })
        DnsDelegateHolder.setProvider(object : DnsDelegateHolder.Provider() {
            override fun getDnsDelegate(): DnsDelegate {
                return object : DnsDelegate() {
                    override fun getContext(): Context {
                        return application.applicationContext
                    }

                    override fun getDnsConfig(): DnsConfig {
                        return DnsConfig(
                            "http://119.29.29.29/d?dn=%s&id=%s&ttl=1",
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
