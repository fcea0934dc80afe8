/*
 * Handles the /classroom route. It builds the permission service by reflection, asks for
 * RECORD_AUDIO from the caller's activity, and opens DemoClassroomActivity with the route URI. The
 * implementation class name comes from DPServiceProvider.interfaceToImplMap, and a new instance is
 * created and initialised with the application context on every route call. The fourth-argument
 * callback starts the activity directly, and the fifth passes its argument on to
 * onPermissionResult.
 */
package classroom

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.router.ActivityStarter
import app.router.ActivityStarterAdapter
import app.router3.HorizonSolarHandler
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.android.aries.dp.common.service.permission.IPermissionService
import com.vallenix.android.aries.dp.service.iinterface.IDPService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceException
import com.vallenix.horizon.live.classroom.DemoClassroomActivity

class ClassroomRouteHandler : HorizonSolarHandler("/classroom") {

    override fun handleRoute(routerContext: ActivityStarter, uri: Uri): Boolean {
        val application = DPServiceProvider.getApplication()
        val className = IPermissionService::class.java.canonicalName!!
        val implClassName = DPServiceProvider.interfaceToImplMap[className]
        // A missing mapping aborts routing with DPServiceException. The message uses
        // Class.toString, so it names the interface with an "interface" prefix rather than a
        // simple name.
        if (implClassName == null) {
            val simpleName = IPermissionService::class.java.toString()
            throw DPServiceException("not found $simpleName impl class is null")
        } else {
            val cls = Class.forName(implClassName)
            val instance = cls.newInstance() as IDPService
            // init(Context) is called by reflection, so the implementation must expose a public
            // init taking a Context or getMethod throws.
            cls.getMethod("init", Context::class.java)
                .invoke(instance, application.applicationContext)
            val permissionService = instance as IPermissionService
            // routerContext must be an ActivityStarterAdapter here and in both callbacks,
            // otherwise the cast throws ClassCastException.
            permissionService.requestPermission(
                (routerContext as ActivityStarterAdapter).activity, arrayOf<String>(
                    "android.permission.RECORD_AUDIO"
                ), null, { navigateOnGranted(this@ClassroomRouteHandler, routerContext, uri) },
                {
                    onPermissionResult(permissionService,
                        this@ClassroomRouteHandler,
                        routerContext,
                        uri,
                        it)
                }
            )
            // Returns true regardless of which callback later runs.
            return true
        }
    }

    fun startClassroomActivity(starter: ActivityStarterAdapter, uri: Uri) {
        starter.startActivityForResult2(Intent(starter.activity,
            DemoClassroomActivity::class.java).also { intent -> intent.data = uri }, -1)
    }

    private fun navigateOnGranted(handler: ClassroomRouteHandler, routerContext: ActivityStarter, uri: Uri) {
        handler.startClassroomActivity((routerContext as ActivityStarterAdapter), uri)
    }

    private fun onPermissionResult(
        service: IPermissionService,
        handler: ClassroomRouteHandler,
        routerContext: ActivityStarter,
        uri: Uri,
        deniedPermissions: List<String>?
    ) {
        val messageString =
            service.findMatchPermissionReturnString(arrayOf("android.permission.RECORD_AUDIO"))
        // An empty message from the service still opens the activity. Otherwise a toast puts the
        // returned string on both sides of a fixed hint to allow it in settings.
        if (messageString.length <= 0) {
            handler.startClassroomActivity((routerContext as ActivityStarterAdapter), uri)
        } else {
            ToastUtils.showToast(messageString + "权限被禁用啦，请到设置中允许使用" + messageString)
        }
    }
}
