/*
 * Open base data type whose validation check always returns true.
 */
package com.vallenix.android.aries.dp.common.service.data

import androidx.annotation.Keep
import validation.Validatable

@Keep
open class BaseData : Validatable {

    override fun isValid() = true
}
