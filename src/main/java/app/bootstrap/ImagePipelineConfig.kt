/*
 * Initializes Fresco once per process with a memory-conscious pipeline: RGB_565 bitmaps,
 * downsampling, network resize and rotate, and buffer memory chunks. A private registry object is
 * handed to Fresco so that trimmable components register with it.
 */
package app.bootstrap

import android.content.Context
import android.graphics.Bitmap
import com.facebook.common.memory.MemoryTrimmable
import com.facebook.common.memory.MemoryTrimmableRegistry
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig as FrescoPipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 图片管线配置，负责 Fresco 图片库的初始化和配置
 */
object ImagePipelineConfig {
    /**
     * 收集注册进来的监听器
     */
    private val listenerCollector = object : MemoryTrimmableRegistry {
        private val listeners = CopyOnWriteArrayList<MemoryTrimmable>()
        // Null listeners are ignored; the copy-on-write list lets registration and removal happen
        // from different threads without external locking.
        override fun registerMemoryTrimmable(listener: MemoryTrimmable?) {
            listener?.let { listeners.add(it) }
        }

        override fun unregisterMemoryTrimmable(listener: MemoryTrimmable?) {
            listeners.remove(listener)
        }
    }

    /**
     * 创建 Fresco 图片配置
     *
     * @param context Application Context
     * @return 配置好的 ImagePipelineConfig
     */
    private fun createImageConfig(context: Context): FrescoPipelineConfig {
        // RGB_565 stores two bytes per pixel instead of the four of ARGB_8888 and has no alpha
        // channel.
        return FrescoPipelineConfig.newBuilder(context)
            .setBitmapsConfig(Bitmap.Config.RGB_565)
            .setMemoryTrimmableRegistry(listenerCollector)
            .setDownsampleEnabled(true)
            .setResizeAndRotateEnabledForNetwork(true)
            .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .build()
    }

    fun initImagePipeline(context: Context) {
        // 只在未初始化时才初始化 Fresco
        if (!Fresco.hasBeenInitialized()) {
            val appContext = context.applicationContext
            Fresco.initialize(context, createImageConfig(appContext))
        }
    }
}
