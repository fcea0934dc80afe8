/*
 * Fixed set of app identifiers, each carrying a lowercase string key.
 */
package com.vallenix.horizon.base.utils

enum class AppKey(val key: String) {
	SOLAR("solar"),
	APE("ape"),
	ARIES("aries"),
}
