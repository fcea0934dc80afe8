/*
 * Names each service's host; the value is resolved from AppHosts whenever it is read.
 */
package app.config3

object ServiceHosts {
    /**
     * The account API (verify code, login, password reset) is served from the environment's API
     * host.
     */
    val accountHost: String
        get() = AppHosts.getApeApiHost()
}
