/*
 * Holds a launcher extension's display name, raw icon bytes and start parameter as BaseData.
 */
package com.bramenia.tutor.model.common

import com.zensazo.android.common.data.BaseData

class LauncherExtensionInfo(val name: String, val icon: ByteArray, val startParameter: String): BaseData(){

    companion object
}
