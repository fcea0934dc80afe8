/*
 * Holds a province and city pair that describes a user's district.
 */
package com.vallenix.horizon.user_center.viewmodel

data class DistrictInfo(
    val province: String,
    val city: String
)
