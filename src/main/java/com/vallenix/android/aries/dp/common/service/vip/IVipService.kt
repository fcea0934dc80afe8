/*
 * Declares one operation taking a FragmentActivity plus nullable tip text, title, button label,
 * jump URL and page name.
 */
package com.vallenix.android.aries.dp.common.service.vip

import androidx.fragment.app.FragmentActivity
import com.vallenix.android.aries.dp.service.iinterface.IDPService

interface IVipService : IDPService {
    // 弹出会员引导弹框
    fun showVipDialog(
        activity: FragmentActivity,
        tipText: String?,
        tipTitle: String?,
        tipBtn: String?,
        jumpUrl: String?,
        pageName: String?
    )
}
