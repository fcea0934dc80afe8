/*
 * Pairs a share platform with its package names, plus mutable title and content.
 */
package app.util2

import com.bramenia.android.common.webview.bean.SharePlatform

class ShareTarget(
    val shortName: SharePlatform,
    vararg val packageNames: String,
) {
    var title: String? = null
    var content: String? = null
}
