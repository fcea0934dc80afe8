package com.bramenia.tutor.model.common

import com.vallenix.tutor.common.model.BaseData

class LauncherExtensionInfo(val name: String, val icon: ByteArray, val startParameter: String): BaseData(){

    /**
     * Empty companion object lets other code attach extension functions to it.
     */
    companion object
}
