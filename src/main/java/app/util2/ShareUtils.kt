package app.util2

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import com.bramenia.android.common.webview.bean.SharePlatform

object ShareUtils {

    /**
     * Two targets share one package string, so a single installed activity from that package
     * enables both of their platforms in getSharePlatforms.
     */
    @JvmField
    val shareTargets = listOf(
            ShareTarget(SharePlatform.QQ, "com.tencent.mobileqq"),
            ShareTarget(SharePlatform.QZONE, "com.qzone"),
            ShareTarget(SharePlatform.WECHAT, "com.tencent.mm"),
            ShareTarget(SharePlatform.MOMENTS, "com.tencent.mm"),
            ShareTarget(SharePlatform.WEIBO, "com.sina.weibo"))


    /**
     * Position in this list sets the sort order in the unfiltered branch; every entry that reaches
     * that result is listed here, so indexOf never returns -1 there.
     */
    @JvmField
    val SHARE_ACTIVITY_ORDER_LIST = listOf(
            "com.tencent.mobileqq.activity.JumpActivity", /** QQ  */
            "com.qzonex.module.operation.ui.QZonePublishMoodActivity", /** QZONE */
            "com.tencent.mm.ui.tools.ShareImgUI", /** WX  */
            "com.tencent.mm.ui.tools.ShareToTimeLineUI",  /** 朋友圈  */
            "com.sina.weibo.ComposerDispatchActivity",  /** 微博  */
            "com.sina.weibo.composerinde.ComposerDispatchActivity",  /** 微博  */
            "com.sina.weibo.EditActivity") /** 微博  */


    @JvmStatic
    fun queryShareActivities(context: Context): List<ResolveInfo> {
        return filterShareActivities(context, null)
    }


    /**
     * query share activities according to activityNames.
     *
     * @param activityNames List<String>, null as filter all.
     */
    @JvmStatic
    fun filterShareActivities(context: Context, activityNames: List<String>?): List<ResolveInfo> {
        // Both the matched path and the placeholder path set this, so even an uninstalled weibo
        // name uses up the single weibo slot.
        var hasWeibo = false
        val result = ArrayList<ResolveInfo>()
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        val resoveList: List<ResolveInfo>
        try {
            resoveList = context.applicationContext.packageManager
                    .queryIntentActivities(shareIntent, 0)
        } catch (t: Throwable) {
            // If the query throws, the caller gets an empty list, not an exception.
            return result
        }

        // use specify name activity.
        if (activityNames != null && !activityNames.isEmpty()) {
            for (name in activityNames) {
                var found = false

                val isWeibo = isWeiboActivity(name)


                // if has weibo activity. then skip the remain weibo activity
                if (isWeibo && hasWeibo) {
                     // At most one weibo entry goes into the result: hasWeibo turns true once the
                     // first weibo name is added, and later weibo names are skipped.
                     continue
                }


                // A name matches the exact activity name, any weibo activity when it is a weibo
                // name, or JumpActivity when it is the QZonePublishMoodActivity name; only the
                // first match per name is taken.
                for (r in resoveList) {
                    /**
                     * 兼容微博多个入口：配置里的微博名称可匹配任一微博入口，只取第一个
                     */
                    if (name == r.activityInfo.name || isWeibo && isWeiboActivity(r.activityInfo.name)
                            || "com.qzonex.module.operation.ui.QZonePublishMoodActivity" == name
                            && "com.tencent.mobileqq.activity.JumpActivity" == r.activityInfo.name) {
                        //QQ空间使用固定的QQ空间条目
                        if ("com.qzonex.module.operation.ui.QZonePublishMoodActivity" == name) {
                            // The QZonePublishMoodActivity name is never resolved directly; when
                            // JumpActivity is installed, a synthetic entry with that name and a
                            // fixed package takes its place.
                            val qqQannelResolveInfo = ResolveInfo()
                            qqQannelResolveInfo.activityInfo = ActivityInfo()
                            qqQannelResolveInfo.activityInfo.name = "com.qzonex.module.operation.ui.QZonePublishMoodActivity"
                            qqQannelResolveInfo.activityInfo.packageName = "com.qzone"
                            result.add(qqQannelResolveInfo)
                        } else {
                            result.add(r)
                        }
                        found = true
                        hasWeibo = hasWeibo || isWeibo
                        break
                    }
                }
                // 未找到时仍加入一个无包名的条目
                if (!found) {
                    // Unmatched names still give an entry with a null packageName, so each
                    // requested name yields exactly one entry unless it is a weibo name skipped
                    // after the first.
                    val resolveInfo = ResolveInfo()
                    resolveInfo.activityInfo = ActivityInfo()
                    resolveInfo.activityInfo.name = name
                    resolveInfo.activityInfo.packageName = null
                    result.add(resolveInfo)

                    hasWeibo = hasWeibo || isWeibo
                }
            }

            // all activities as result.
        } else {
            // This branch keeps every installed weibo activity; the single-weibo limit applies
            // only to the named branch.
            for (r in resoveList) {
                for (activityName in SHARE_ACTIVITY_ORDER_LIST) {
                    // Skipped so that this name appears only as the synthetic entry added after
                    // JumpActivity.
                    if ("com.qzonex.module.operation.ui.QZonePublishMoodActivity" == activityName) {
                        continue
                    }
                    if (activityName == r.activityInfo.name) {
                        result.add(r)
                        //有QQ时再加入一个QQ空间条目
                        if ("com.tencent.mobileqq.activity.JumpActivity" == activityName) {
                            val qqQannelResolveInfo = ResolveInfo()
                            qqQannelResolveInfo.activityInfo = ActivityInfo()
                            qqQannelResolveInfo.activityInfo.name = "com.qzonex.module.operation.ui.QZonePublishMoodActivity"
                            qqQannelResolveInfo.activityInfo.packageName = "com.qzone"
                            result.add(qqQannelResolveInfo)
                        }
                        break
                    }
                }
            }
            // Sorting by index restores list order whatever the query order. Example: installed
            // ShareImgUI then JumpActivity give ShareImgUI, JumpActivity, synthetic
            // QZonePublishMoodActivity, with indices 2, 0, 1, sorted to JumpActivity,
            // QZonePublishMoodActivity, ShareImgUI.
            result.sortWith(Comparator<ResolveInfo> { r0, r1 -> SHARE_ACTIVITY_ORDER_LIST.indexOf(r0.activityInfo.name) - SHARE_ACTIVITY_ORDER_LIST.indexOf(r1.activityInfo.name) })
        }

        return result
    }

    /**
     * 判断是否为微博分享入口，兼容处理多个微博入口
     */
    fun isWeiboActivity(name: String): Boolean {
        return "com.sina.weibo.ComposerDispatchActivity" == name ||
                "com.sina.weibo.composerinde.ComposerDispatchActivity" == name ||
                "com.sina.weibo.EditActivity" == name
    }

    /**
     * 根据是否有分享app，获取分享面板上返回的列表
     */
    fun getSharePlatforms(context: Context): Array<SharePlatform> {
        val platforms = HashSet<SharePlatform>()
        val itemInfos: List<ResolveInfo> = queryShareActivities(context)
        // Packages match by substring, so any package whose name contains a target's package
        // string counts; the set drops duplicates and leaves the returned array in no fixed order.
        itemInfos.forEach { aInfo->
            shareTargets.forEach { target ->
                target.packageNames.forEach { packageName ->
                    if (aInfo.activityInfo.packageName.contains(packageName)) {
                        val key = target.shortName
                        // These writes go into the shared shareTargets entries, so after a call
                        // they hold the last matching package and activity name.
                        target.title = aInfo.activityInfo.packageName
                        target.content = aInfo.activityInfo.name
                        platforms.add(key)

                        //QQ空间跟QQ复用一个
                        if (SharePlatform.QQ == key) {
                            val qzoneTarget = ShareTarget(SharePlatform.QZONE, "com.qzone")
                            qzoneTarget.title = "com.qzone"
                            qzoneTarget.content = "noUse"
                            platforms.add(SharePlatform.QZONE)
                        }
                    }
                }
            }
        }
        return platforms.toTypedArray()
    }
}
