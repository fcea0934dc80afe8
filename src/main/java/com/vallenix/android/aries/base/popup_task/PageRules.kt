/*
 * Page filter for a task: WHITE_RULE allows only the listed pages, BLACK_RULE excludes them, and
 * any other type matches all pages.
 */
package com.vallenix.android.aries.base.popup_task

import com.vallenix.android.aries.dp.common.service.data.BaseData

class PageRules(val pageRuleType: Int = DEFAULT, val pages: List<String> = emptyList()) : BaseData() {
    companion object {
        const val DEFAULT = 0
        const val WHITE_RULE = 1
        const val BLACK_RULE = 2
    }
}
