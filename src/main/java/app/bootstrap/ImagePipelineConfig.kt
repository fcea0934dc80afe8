package app.bootstrap

import android.content.Context
import android.graphics.Bitmap
import app.datasource.Fresco
import app.registry.Listener
import app.registry.ListenerRegistry
import com.facebook.imagepipeline.core.i_2
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 图片管线配置，负责 Fresco 图片库的初始化和配置
 */
object ImagePipelineConfig {
    /**
     * 收集注册进来的监听器
     */
    private val listenerCollector = object : ListenerRegistry {
        private val listeners = CopyOnWriteArrayList<Listener>()
        override fun register(listener: Listener?) {
            listener?.let { listeners.add(it) }
        }
    }

    /**
     * 创建 Fresco 图片配置
     *
     * @param context Application Context
     * @return 配置好的 i_2
     */
    private fun createImageConfig(context: Context): i_2 {
        return i_2.M.i(context)
            .P(Bitmap.Config.RGB_565)
            .S(listenerCollector)
            .T(true)
            .Q(true)
            .a()
    }

    fun initImagePipeline(context: Context) {
        // 只在未初始化时才初始化 Fresco
        if (!Fresco.isInitialized()) {
            val appContext = context.applicationContext
            Fresco.initialize(context, createImageConfig(appContext))
        }
    }
}
