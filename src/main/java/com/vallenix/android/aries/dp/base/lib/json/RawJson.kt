/*
 * Declares a Moshi adapter-selecting qualifier annotation, kept at runtime, for value parameters.
 */
package com.vallenix.android.aries.dp.base.lib.json

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class RawJson
