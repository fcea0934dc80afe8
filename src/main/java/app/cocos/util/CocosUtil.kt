package app.cocos.util

// No-op hooks: each returns its input, false or null, or does nothing.
object CocosUtil {
    @JvmStatic
    fun alwaysFalse(): Boolean = false

    @JvmStatic
    fun doNothing(any: Any?): Unit = Unit

    /**
     * default is ignored; the result is always null.
     */
    @JvmStatic
    fun getNullValue(default: Any?, runnable: String?): Any? = null

    @JvmStatic
    fun getNullString(runnable: String?): Any? = null

    @JvmStatic
    fun checkThrowable(runnable: Any?, th: Throwable): Unit = Unit

    /**
     * The runnable is returned unchanged, null included; tag is unused.
     */
    @JvmStatic
    fun wrapRunnable(runnable: Runnable?, tag: String?): Runnable? = runnable
}
