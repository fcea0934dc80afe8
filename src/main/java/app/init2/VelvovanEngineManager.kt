/*
 * Configures the engine for a student user and forwards its log output to the app's logger. After
 * init, audio data upload is on, is turned off when a classroom is entered, and is turned back on
 * when it is exited, through a classroom lifecycle listener. updateUserId later replaces the user
 * config with a student config carrying the given ID.
 */
package app.init2

import android.content.Context
import com.vallenix.engine.sdk.api.AudioDataUploader
import com.vallenix.horizon.base.extensions.getAppInfoService
import com.vallenix.horizon.base.extensions.getCLogger
import com.vallenix.horizon.live.classroom.ClassroomLifecycleCallbacks
import com.vallenix.horizon.live.classroom.ClassroomLifecycleManager
import com.velvovan.engine.api.YLInit
import com.velvovan.engine.api.YLInitConfig
import com.velvovan.engine.api.YLLogCallback
import com.velvovan.engine.api.YLUserConfig
import com.velvovan.engine.api.YLUserType

object VelvovanEngineManager {
    fun init(context: Context) {
        val ylUserConfig = YLUserConfig().apply {
            userType = YLUserType.USER_STUDENT
        }

        val ylInitConfig = YLInitConfig(
            context,
            ylUserConfig,
            1400,
            getAppInfoService().productId
        ).apply {
            testEnvironment = getAppInfoService().isTestEnvironment
        }

        val logCallback = object : YLLogCallback {
            override fun onLogMessage(message: String?) {
                message ?: return
                getCLogger().log(emptyMap(), message)
            }

            override fun onLogMessage(message: String?, params: HashMap<*, *>?) {
                message ?: return
                // Keys and values of any type are turned into strings; a null params map logs with
                // no fields.
                getCLogger().log(params?.entries?.associate { "${it.key}" to "${it.value}" } ?: emptyMap(), message)
            }
        }

        YLInit.init(ylInitConfig, logCallback)
        // Upload is enabled before the listener is added, so it stays on until the first onEnter.
        AudioDataUploader.enableUpload()
        ClassroomLifecycleManager.addListener(object : ClassroomLifecycleCallbacks {
            override fun onEnter() {
                AudioDataUploader.disableUpload()
            }

            override fun onExit() {
                AudioDataUploader.enableUpload()
            }
        })
    }

    fun updateUserId(userId: Int) {
        val ylUserConfig = YLUserConfig(userId).apply {
            userType = YLUserType.USER_STUDENT
        }
        YLInit.updateUserConfig(ylUserConfig)
    }
}
