/*
 * Base activity that builds a view binding, sets sensor landscape orientation, optionally turns on
 * edge-to-edge, tracks whether it is paused, and logs a startActivity event on every resume
 * through a logger created by reflection from the service registry.
 */
package com.vallenix.android.aries.dp.base.lib.ui.activity

import android.content.Context
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.vallenix.android.aries.dp.base.lib.utils.Orientation
import com.vallenix.android.aries.dp.base.lib.utils.OrientationHelper
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.android.aries.dp.service.iinterface.IDPService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceException
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider

abstract class BaseActivity<B : ViewBinding> : FragmentActivity() {

    // 从服务注册表中查找 CLogger 的实现类，反射创建实例并调用 init
    val logger: CLogger
        get() {
            val context: Context = application
            val serviceName = CLogger::class.java.canonicalName!!.toString()
            val implClassName = DPServiceProvider.getServiceClassNames()[serviceName]
                ?: throw DPServiceException("not found ${CLogger::class.java} impl class is null")
            val clazz = Class.forName(implClassName)
            val instance = clazz.newInstance()
            val service = instance as IDPService
            clazz.getMethod("init", Context::class.java).invoke(service, context.applicationContext)
            return instance as CLogger
        }

    /**
     * Assigned in onCreate from createBinding(), and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B
    lateinit var orientationHelper: OrientationHelper

    /**
     * True from onPause until the next onResume, and false before the first pause.
     */
    var paused: Boolean = false
        private set

    // 返回 true 时在 onCreate 中启用 EdgeToEdge
    open fun isEdgeToEdgeEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView uses its root view.
        binding = createBinding()
        orientationHelper = OrientationHelper(this)
        orientationHelper.setOrientation(Orientation.SENSOR_LANDSCAPE)
        setContentView(binding.root)
        if (isEdgeToEdgeEnabled()) {
            enableEdgeToEdge()
        }
    }

    abstract fun createBinding(): B

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // The tag uses the runtime subclass name, so a subclass named MainActivity logs
        // startActivity/MainActivity.
        logger.extra("log.type", "frog")
            .extra("level", "info")
            .extra("log.message", "/startActivity/${javaClass.simpleName}")
            .log("/event", "startActivity/${javaClass.simpleName}")
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

}
