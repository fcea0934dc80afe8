/*
 * Runtime-visible parameter description whose name, node and type all default to empty.
 */
package com.vallenix.android.aries.page.scheme.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class PageSchemeParams(
    val name: String = "",
    val node: String = "",
    val type: String = "",
)
