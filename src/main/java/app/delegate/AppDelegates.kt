package app.delegate

/**
 * 外部业务代理
 */
class AppDelegates(
    val routerDelegate: RouterDelegate,
    val userDelegate: UserDelegate,
    val appConfigDelegate: AppConfigDelegate,
    val frogLoggerDelegate: FrogLoggerDelegate,
    val shareDelegate: ShareDelegate,
    val permissionRequestDelegate: PermissionRequestDelegate,
    val imageDelegate: ImageDelegate,
    val webPayDelegate: WebPayDelegate = TagMarker(),
    val toastDelegate: ToastDelegate = ConfigMarker()
)
