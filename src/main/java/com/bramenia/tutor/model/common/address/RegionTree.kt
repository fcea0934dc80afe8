/*
 * Models an administrative region as a tree node whose children are sub-regions, with a pinyin
 * initial for grouping and a conversion to City.
 */
package com.bramenia.tutor.model.common.address

import com.zensazo.android.common.data.BaseData
import com.bramenia.tutor.infra.model.user.City

data class RegionTree(
    var name: String = "",
    val pinyin: String = "",
    val adCode: String = "",
    val children: MutableList<RegionTree> = mutableListOf()
) : BaseData() {

    /**
     * Null when pinyin is empty; for example "beijing" gives "B".
     */
    val firstLetter: String? get() =
        pinyin.firstOrNull()?.uppercaseChar()?.toString()

    fun toCity(): City = City(name, adCode)
}
