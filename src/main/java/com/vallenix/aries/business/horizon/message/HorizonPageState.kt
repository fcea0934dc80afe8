/*
 * Pairs a page number with a nullable list of command strings.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonPageState(val page: Int, val commands: List<String>?)
