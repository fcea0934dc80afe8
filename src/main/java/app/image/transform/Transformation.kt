package app.image.transform

import android.graphics.Bitmap
import coil3.size.Size

/**
 * 图片转换处理逻辑。将原始图片 [bitmap] 进行某些转换处理，返回一个新的 [Bitmap] 对象。
 * 通过 [cacheKey] 判断两个转换是否相同
 */
abstract class Transformation {
    /**
     * 转换索引key
     */
    abstract val cacheKey: String

    /**
     * 转换方法
     * @param bitmap 原始Bitmap
     * @param size 尺寸
     */
    abstract suspend fun transform(bitmap: Bitmap, size: Size): Bitmap

    /**
     * Two transformations are equal exactly when their cacheKey strings match, even across
     * different classes, so the key must capture every parameter.
     */
    override fun equals(other: Any?): Boolean = cacheKey == (other as? Transformation)?.cacheKey

    /**
     * Hashes the same key as equals so the pair stays consistent in hash-based collections.
     */
    override fun hashCode(): Int = cacheKey.hashCode()

    override fun toString(): String = "${this::class.simpleName}(cacheKey=$cacheKey)"
}
