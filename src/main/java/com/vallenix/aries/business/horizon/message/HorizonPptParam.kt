/*
 * A key/value pair where either side may be null.
 */
package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

@Keep
data class HorizonPptParam(val key: String?, val value: String?)
