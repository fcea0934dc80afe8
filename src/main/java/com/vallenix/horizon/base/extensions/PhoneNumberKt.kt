/*
 * Accepts a string as a phone number when it is exactly eleven digits, or eleven digits starting
 * with 7, or, only in a test environment, one of the listed test numbers.
 */
package com.vallenix.horizon.base.extensions

import java.util.regex.Pattern

// 11位
private val elevenDigitPattern = Pattern.compile("\\d{11}$")

// 11位，并且以7开头
private val sevenPrefixPattern = Pattern.compile("^7[0-9]{10}$")

private val testPhoneNumbers = listOf("99999999999")

fun String.isPhoneNumber(): Boolean {
    if (isSpecialPhoneNumber()) return true
    return elevenDigitPattern.matcher(this).matches()
}

fun String.isSpecialPhoneNumber(): Boolean {
    if (getAppInfoService().isTestEnvironment && testPhoneNumbers.contains(this)) return true
    return sevenPrefixPattern.matcher(this).matches()
}
