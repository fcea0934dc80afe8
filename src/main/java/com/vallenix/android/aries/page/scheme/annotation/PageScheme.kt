package com.vallenix.android.aries.page.scheme.annotation

/**
 * Kept at runtime, where PageSchemeResolver reads it; params has no default.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class PageScheme(
    val pageName: String,
    val pageRouter: String,
    val pageScheme: String,
    val params: Array<PageSchemeParams>

)
