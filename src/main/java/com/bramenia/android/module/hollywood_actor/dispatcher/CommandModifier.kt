/*
 * Incoming modifier made of a type code and a rule list; Gson fills modifyRules from the JSON key
 * "modifiers".
 */
package com.bramenia.android.module.hollywood_actor.dispatcher

import com.zensazo.android.common.data.BaseData
import com.google.gson.annotations.SerializedName

class CommandModifier(
        val typeCode: Int,
        @SerializedName("modifiers")
        val modifyRules: List<ModifyRule>)  : BaseData() {

    /**
     * Two modifiers with the same typeCode are equal even when their rules differ, so a set keeps
     * only one of them.
     */
    override fun equals(other: Any?): Boolean {
        return other is CommandModifier
                && typeCode == other.typeCode
    }

    override fun hashCode(): Int {
        return typeCode.hashCode()
    }
}
