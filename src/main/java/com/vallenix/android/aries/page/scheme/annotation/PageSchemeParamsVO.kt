/*
 * Value-object counterpart of PageSchemeParams with data-class equality and empty-string defaults.
 */
package com.vallenix.android.aries.page.scheme.annotation

data class PageSchemeParamsVO(
    val name: String = "",
    val type: String = "",
    val node: String = "",
)
