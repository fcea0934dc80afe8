package app.config3

/**
 * 主App的环境定义: test, staging, online
 */
@JvmInline
value class Environment2(val value: String) {
    companion object {
        val TEST = Environment2("test")
        val STAGING = Environment2("staging")
        val ONLINE = Environment2("online")

        // The names some callers use for the same environments and their stored values.
        val test get() = TEST
        val staging get() = STAGING
        const val TEST_VALUE = "test"
        const val STAGING_VALUE = "staging"
        const val ONLINE_VALUE = "online"

        fun getStaging(): String = STAGING_VALUE

        fun getOnline(): String = ONLINE_VALUE

        /**
         * The stored environment type as the app's environment value; unknown values read as test.
         */
        fun identity(type: String): String = fromValue(type).value

        fun isSameEnv(env: String, other: String): Boolean = fromValue(env) == fromValue(other)

        /**
         * 将字符串还原为 Environment 中的值, 未知值视为 test
         */
        fun fromValue(value: String): Environment2 = when (value) {
            // Matching is exact and case-sensitive, so "Online" falls through to TEST.
            STAGING.value -> STAGING
            ONLINE.value -> ONLINE
            else -> TEST
        }
    }
}
