package app.bridge

/**
 * Consolidated delegate bundle.
 */
class AppBridgeDelegates(
    val routerDelegate: PermissionChecker,
    val userDelegate: UserSession,
    val shareDelegate: ShareBridge,
    val permissionRequestDelegate: PermissionRequester,
    val imageDelegate: MediaPickerBridge,
    val bitmapCacheDelegate: ImageCache,
    val extraDelegate: AnalyticsReporter? = null,
    val payDelegateFactory: PayBridgeProvider = PayDelegateFactory(),
    val toastDelegate: UrlOpener = ToastBridge(),
)
