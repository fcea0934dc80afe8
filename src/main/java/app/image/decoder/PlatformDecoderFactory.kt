/*
 * Builds an AndroidPlatformDecoder from the factory's bitmap pool and a decode buffer pool.
 * ashmemEnabled picks which buffer pool is used.
 */
package app.image.decoder

import androidx.core.util.Pools
import bitmappool.PoolFactory
import com.facebook.common.memory.DecodeBufferHelper
import java.nio.ByteBuffer

object PlatformDecoderFactory {

    @JvmStatic
    fun createDecoder(
        poolFactory: PoolFactory,
        poolEnabled: Boolean,
        ashmemEnabled: Boolean,
        platformDecoderOptions: PlatformDecoderOptions
    ): PlatformDecoder {
        val bitmapPool = poolFactory.bitmapPool
        val pool = createDecodeBufferPool(poolFactory, ashmemEnabled)

        return AndroidPlatformDecoder(bitmapPool, pool, platformDecoderOptions)
    }

    @JvmStatic
    fun createDecodeBufferPool(
        poolFactory: PoolFactory,
        ashmemEnabled: Boolean
    ): Pools.Pool<ByteBuffer> {
        // With ashmem on, the shared DecodeBufferHelper.INSTANCE is returned. Otherwise a new
        // synchronized pool is made and filled up front.
        return if (ashmemEnabled) {
            DecodeBufferHelper.INSTANCE
        } else {
            val poolSize = poolFactory.decodeBufferPoolSize
            Pools.SynchronizedPool<ByteBuffer>(poolSize).apply {
                // Each of the poolSize slots gets its own heap buffer of the recommended size, so
                // early acquires don't allocate. A poolSize of zero leaves the pool empty.
                for (i in 0 until poolSize) {
                    this.release(ByteBuffer.allocate(DecodeBufferHelper.getRecommendedDecodeBufferSize()))
                }
            }
        }
    }
}
