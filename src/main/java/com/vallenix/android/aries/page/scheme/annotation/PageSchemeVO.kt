/*
 * Value-object form of page scheme data; params defaults to an empty list.
 */
package com.vallenix.android.aries.page.scheme.annotation

data class PageSchemeVO(
    val pageName: String = "",
    val pageScheme: String = "",
    val pageRouter: String = "",
    val params: List<PageSchemeParamsVO> = listOf()
)
