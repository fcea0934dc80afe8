/*
 * Appends env=test or env=online, chosen by the app's test-environment flag, to a URL, keeping its
 * existing query parameters.
 */
package com.vallenix.horizon.live.classroom.layer.cocos_web

import android.net.Uri
import com.vallenix.horizon.base.extensions.getAppInfoService

//为cocos相关接口追加环境参数（test / online）
fun String.appendEnvParam(): String {
    return "${Uri.parse(this).buildUpon().appendQueryParameter(
            "env",
            if (getAppInfoService().isTestEnvironment) "test" else "online"
        )}"
}
