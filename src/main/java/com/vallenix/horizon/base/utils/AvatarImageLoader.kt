/*
 * Loads avatar images into an ImageView. loadAvatar turns an image id into a URL through AppHosts
 * and passes it to loadImageWithDefault. That method either builds and enqueues a Coil request
 * with a circle crop, or, for a null or empty URL, calls loadDefaultAvatar. loadDefaultAvatar sets
 * the bundled default avatar at once, with no request at all.
 */
package com.vallenix.horizon.base.utils

import android.widget.ImageView
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import coil3.request.transformations
import app.config3.AppHosts
import com.vallenix.horizon.R.drawable as BaseDrawables
import app.image.transform.CircleCropTransformation

object AvatarImageLoader {

    /**
     * 加载头像（自动处理ID到URL转换）
     */
    fun loadAvatar(imageView: ImageView, id: String?) {
        // 如果ID为空，加载默认头像
        val url = if (id.isNullOrEmpty()) "" else AppHosts.buildImageUrl(id)

        loadImageWithDefault(imageView, url)
    }

    /**
     * 加载图片，URL为空时使用默认头像
     */
    fun loadImageWithDefault(imageView: ImageView, url: String?) {
        // 如果URL为空，直接加载默认头像
        if (url.isNullOrEmpty()) {
            loadDefaultAvatar(imageView)
            return
        }

        // 创建Coil请求
        val builder = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
        // 设置默认头像
        builder.placeholder(BaseDrawables.horizon_base_default_avatar)
        // The default avatar is both placeholder and error image, so the view shows it while
        // loading and after a failed load.
        builder.error(BaseDrawables.horizon_base_default_avatar)
        val request = builder
            .transformations(listOf(CircleCropTransformation()))
            .build()

        // 执行加载
        imageView.context.imageLoader.enqueue(request)
    }

    /**
     * 直接加载默认头像
     */
    private fun loadDefaultAvatar(imageView: ImageView) {
        imageView.setImageResource(BaseDrawables.horizon_base_default_avatar)
    }
}
