/*
 * Base for Compose screens: onCreate locks orientation to sensor landscape, optionally goes
 * edge-to-edge, and sets the subclass Content inside CommonComposeContent with scaling on. Each
 * onResume logs a startActivity event carrying the subclass simple name and then clears
 * firstResume.
 */
package com.vallenix.horizon.base.compose

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import com.vallenix.android.aries.dp.base.lib.utils.Orientation
import com.vallenix.android.aries.dp.base.lib.utils.OrientationHelper
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.android.aries.dp.service.iinterface.IDPService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceException
import app.service.DPServiceProvider

abstract class BaseComposeActivity : FragmentActivity() {

    lateinit var orientationHelper: OrientationHelper
    /**
     * True until the first onResume finishes; subclass code placed after super.onResume() already
     * sees false.
     */
    protected var firstResume = true

    /**
     * Each read looks up the CLogger implementation class by canonical name, creates a new
     * instance by reflection and calls its init with the application context, so repeated reads
     * build separate instances; a missing entry throws DPServiceException.
     */
    val logger: CLogger
        get() {
            val implClassName =
                DPServiceProvider.getServiceClassNames()[CLogger::class.java.canonicalName!!.toString()]
                    ?: throw DPServiceException("not found ${CLogger::class.java} impl class is null")
            val clazz = Class.forName(implClassName)
            val dpService = clazz.newInstance() as IDPService
            val mInitMethod = clazz.getMethod("init", Context::class.java)
            val context = application as Context
            mInitMethod.invoke(dpService, context.applicationContext)
            val iService = dpService as CLogger?
            return iService ?: throw NullPointerException("null cannot be cast to non-null type com.vallenix.android.aries.dp.common.service.clog.CLogger")
        }

    @Composable
    abstract fun Content()

    /**
     * 子类可重写此方法来决定是否启用 edge-to-edge 体验
     * @return true 启用 edge-to-edge（默认），false 禁用
     */
    open fun isEdgeToEdgeEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orientationHelper = OrientationHelper(this)
        orientationHelper.setOrientation(Orientation.SENSOR_LANDSCAPE)

        // 根据子类配置决定是否启用 edge-to-edge
        if (isEdgeToEdgeEnabled()) {
            enableEdgeToEdge()
        }
        setContent {
            CommonComposeContent(
                useScaleLayout = true
            ) {
                Content()
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // For DemoHomeworkHandWritingActivity the message is
        // /startActivity/DemoHomeworkHandWritingActivity and the event path is
        // startActivity/DemoHomeworkHandWritingActivity.
        logger
            .extra("log.type", "frog")
            .extra("level", "info")
            .extra("log.message", "/startActivity/" + javaClass.getSimpleName())
            .log("/event", "startActivity/" + javaClass.getSimpleName())
        firstResume = false
    }
}
