/*
 * Holds client configuration whose values can only be set through the nested builder, because the
 * constructor and setters are private; only the app id, token, enabled flag and host are readable
 * from outside.
 */
package app.frog

class FrogConfig private constructor() {

    /**
     * Fields default to empty strings, with isEnabled true, when the builder leaves them unset.
     */
    var frogAppId = ""
        private set
    private var device = ""
    private var channel = ""
    private var screensize = ""

    private var isProduction = false  // 是否生产环境

    var frogToken = ""
        private set
    var isEnabled = true
        private set
    var frogHost = ""
        private set

    // Builder
    class FrogConfigBuilder {
        /**
         * Each builder owns one config instance and build returns it without copying, so setters
         * called after build still change the returned object.
         */
        private val config = FrogConfig()

        fun withFrogAppId(frogAppId: String) = apply { config.frogAppId = frogAppId }
        fun withDevice(device: String) = apply { config.device = device }
        fun withScreensize(screensize: String) = apply { config.screensize = screensize }
        fun withProduction(production: Boolean) = apply { config.isProduction = production }
        fun withFrogToken(frogToken: String) = apply { config.frogToken = frogToken }
        fun withEnabled(enabled: Boolean) = apply { config.isEnabled = enabled }
        fun withFrogHost(frogHost: String) = apply { config.frogHost = frogHost }
        fun build(): FrogConfig {
            return config
        }
    }
}
