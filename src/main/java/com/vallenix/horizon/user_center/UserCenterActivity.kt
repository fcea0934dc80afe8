/*
 * Shows the user center screen with Compose and ties each UI callback to an action. Back finishes
 * the activity. Logout shows a toast and then calls kickOutLogin. Edit opens EditUserInfoActivity
 * directly, and settings opens a web page through the URL router. One view model is shared by the
 * UI and onResume, which reloads user info each time the screen comes back to the foreground.
 */
package com.vallenix.horizon.user_center

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.android.aries.page.scheme.annotation.PageScheme
import com.vallenix.horizon.StringIds
import com.vallenix.horizon.logic.AriesRuntime
import com.vallenix.horizon.user_center.ui.userCenterUi
import com.vallenix.horizon.user_center.viewmodel.UserCenterViewModel
import theme.HorizonTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@PageScheme(
    pageName = "个人中心",
    pageScheme = "/userCenter",
    pageRouter = "native://horizon/userCenter",
    params = []
)
class UserCenterActivity : Hilt_UserCenterActivity() {

    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes and is the
     * same instance used by the UI and onResume.
     */
    private val viewModel: UserCenterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            HorizonTheme(true) {
                // Settings is opened through the /openWebView route rather than a native screen.
                // The page URL and both flags are passed as string values in the built URI.
                userCenterUi(
                    model = viewModel,
                    onBack = { finish() },
                    onLogOut = {
                        ToastUtils.showToast(StringIds.logout_success_toast)
                        AriesRuntime.kickOutLogin(this)
                    },
                    onShowEditUserInfo = {
                        startActivity(Intent(this, EditUserInfoActivity::class.java))
                    },
                    onShowSettings = {
                        app.router.UrlRouter.routeUrlFromActivity(
                            this,
                            app.uri.RouterUtils.buildUri(
                                "/openWebView",
                                mapOf(
                                    "url" to app.config3.ApiUrls.buildWebUrl(
                                        "setting.html#/setting-home?closeType=close"
                                    ),
                                    "hideTitleBar" to "true",
                                    "immerseStatusBar" to "true",
                                )
                            )
                        )
                    }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here rather than in onCreate lets changes made in EditUserInfoActivity appear
        // when the user returns.
        viewModel.queryAndUpdateUserInfo()
    }
}
