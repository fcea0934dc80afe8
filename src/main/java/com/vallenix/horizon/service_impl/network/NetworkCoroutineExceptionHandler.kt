/*
 * Turns uncaught coroutine failures into user feedback plus a caller callback. handleException
 * matches the throwable by type and reacts to status codes with a logout dialog, a forced logout
 * or a toast. It then passes a FailedReason to onException via reportFailure exactly once.
 * Throwables of no matched type fall through to the connectivity message and NET_ERROR. toast
 * honours toastEnabled and posts to the main dispatcher.
 */
package com.vallenix.horizon.service_impl.network

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import app.AppContext
import com.vallenix.android.aries.dp.base.lib.utils.FragmentUtils
import com.vallenix.android.aries.dp.base.lib.utils.NetworkUtils
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.android.aries.dp.net.lib.exception.AriesApiException
import com.vallenix.android.aries.dp.net.lib.exception.DataIllegalException
import com.vallenix.android.aries.dp.net.lib.exception.HttpStatusException
import com.vallenix.horizon.StringIds
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore
import com.vallenix.horizon.base.extensions.getApplication
import com.vallenix.horizon.base.extensions.getUserInfoService
import fallback.FallbackResult
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.log2.AppLog
import retrofit2.HttpException
import java.net.HttpURLConnection

/**
 * 统一处理协程异常
 */
class NetworkCoroutineExceptionHandler(
    fallback: FallbackResult? = null,
    private val toastEnabled: Boolean = true,
    private val onException: (context: CoroutineContext, exception: Throwable, failReason: FailedReason) -> Unit,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    companion object

    val fallbackResult: FallbackResult?
        get() = null

    /**
     * Called by the coroutine machinery with the failure; it logs the failure first, then the when
     * picks a reaction by exception type.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLog.logError("NetworkCoroutineExceptionHandler", "Network Failed", exception)
        when (exception) {
            is HttpException -> {
                when (exception.code()) {
                    // On 401 the logout dialog appears only for a logged-in user, and only when
                    // the current activity is a FragmentActivity; otherwise nothing is shown.
                    HttpURLConnection.HTTP_UNAUTHORIZED -> { // 登出
                        if (getUserInfoService().isUserLogin()) {
                            (AppContext.appRuntimeDelegate.getCurrentActivity() as? FragmentActivity)?.apply {
                                FragmentUtils.showFragment(this, LogoutAlertDialog::class.java, null)
                            }
                        }
                    }

                    HttpURLConnection.HTTP_GONE -> {
                        // On 410 the forced logout happens only after the privacy agreement has
                        // been accepted.
                        if (HorizonBasePrefStore.isPrivacyAgreementAccepted()) {
                            AppContext.appRuntimeDelegate.onLogout()
                        }
                    }

                    else -> {
                        // For other HTTP codes the toast depends on current connectivity, so a 500
                        // while online shows the repair message.
                        if (NetworkUtils.getInstance().isNetworkAvailable()) {
                            toast("小海豚遇到一些问题，正在修复")
                        } else {
                            toast("无法连接至网络，请检查网络设置")
                        }
                    }
                }
                reportFailure(FailedReason.SERVER_ERROR, exception, context)
                return
            }

            is HttpStatusException -> {
                when (exception.statusCode) {
                    HttpURLConnection.HTTP_UNAUTHORIZED -> { // 登出
                        if (getUserInfoService().isUserLogin()) {
                            (AppContext.appRuntimeDelegate.getCurrentActivity() as? FragmentActivity)?.apply {
                                FragmentUtils.showFragment(this, LogoutAlertDialog::class.java, null)
                            }
                        }
                    }

                    // Here 410 logs out regardless of the privacy-agreement setting.
                    HttpURLConnection.HTTP_GONE -> {
                        AppContext.appRuntimeDelegate.onLogout()
                    }

                    else -> {
                        // Every other status shows the repair message, without the connectivity
                        // check used for HttpException.
                        toast("小海豚遇到一些问题，正在修复")
                    }
                }
                reportFailure(FailedReason.SERVER_ERROR, exception, context)
                return
            }

            is DataIllegalException -> {
                // Malformed or illegal response data is reported as a server error, not a network
                // one.
                toast("小海豚遇到一些问题，正在修复")
                reportFailure(FailedReason.SERVER_ERROR, exception, context)
                return
            }

            is AriesApiException -> {
                when (exception.statusCode) {
                    // 10999 shows the server-supplied message, 3610004 shows nothing, and unlisted
                    // codes show the generic server-error string resource; all still report
                    // SERVER_ERROR.
                    10999 -> toast(exception.msg)
                    3410001 -> toast("未开通正式版，暂不支持查看")
                    3610004 -> {}
                    else -> toastResource(StringIds.tip_server_error)
                }
                reportFailure(FailedReason.SERVER_ERROR, exception, context)
                return
            }
        }

        toast("无法连接至网络，请检查网络设置")
        reportFailure(FailedReason.NET_ERROR, exception, context)
    }

    fun reportFailure(
        reason: FailedReason,
        exception: Throwable,
        context: CoroutineContext
    ) {
        // The callback takes its arguments in context, exception, reason order, not this method's
        // parameter order.
        onException.invoke(context, exception, reason)
    }

    fun toastResource(@StringRes id: Int) {
        toast(getStringById(id))
    }

    fun getStringById(@StringRes id: Int): String {
        return getApplication().getString(id)
    }

    fun toast(string: String) {
        // When toastEnabled is false the message is dropped, but handleException still calls
        // reportFailure.
        if (toastEnabled) {
            // 切换到主线程显示Toast
            GlobalScope.launch(Dispatchers.Main) {
                ToastUtils.showToast(string)
            }
        }
    }
}
