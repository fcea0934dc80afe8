/*
 * A city is identified by its adCode alone. equals and hashCode ignore name, so two cities with
 * the same code but different names are equal and collide in sets and maps. An empty adCode marks
 * no city, and isValid rejects it.
 */
package com.bramenia.tutor.infra.model.user

import com.zensazo.android.common.data.BaseData
import com.bramenia.android.common.util.ResourceUtils
import com.vallenix.horizon.R

import kotlin.jvm.JvmStatic

/**
 * 城市
 */
data class City(val name: String = "", val adCode: String = "") : BaseData() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Because this compares classes exactly, an instance of a subclass never equals a City.
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        return adCode == (other as City).adCode
    }

    override fun hashCode(): Int {
        return adCode.hashCode()
    }

    override fun toString(): String {
        return "City(name=$name, adCode=$adCode)"
    }

    companion object {
        /**
         * 空城市的 adCode
         */
        const val EMPTY_CITY_ADCODE = ""

        /**
         * 空城市名称
         */
        @JvmStatic
        fun defaultCityName(): String {
            return ResourceUtils.getString(R.string.tutor_none_city_name)
        }

        /**
         * 是否是一个有效的城市
         */
        @JvmStatic
        fun isValid(city: City?): Boolean {
            // City("X", "") is not valid, and neither is null.
            return city != null && city.adCode.isNotEmpty()
        }
    }
}
