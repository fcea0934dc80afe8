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
