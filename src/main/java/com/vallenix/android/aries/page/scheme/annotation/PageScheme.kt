package com.vallenix.android.aries.page.scheme.annotation

/**
 * BINARY retention keeps this in class files but not for runtime reflection; params has no
 * default.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class PageScheme(
    val pageName: String,
    val pageRouter: String,
    val pageScheme: String,
    val params: Array<PageSchemeParams>

)
