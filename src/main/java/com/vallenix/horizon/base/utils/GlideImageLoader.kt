/*
 * Implements ImageLoader with Glide: each method builds one request from a context and uri, sizes
 * the decode through override, and delivers it to an ImageView or, for a
 * SubsamplingScaleImageView, to a private target that passes the decoded bitmap on. Sized loaders
 * use high priority and fitCenter; placeholder loaders use one square size and centerCrop.
 */
package com.vallenix.horizon.base.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import nb.ImageLoader

class GlideImageLoader : ImageLoader {
    override fun loadImage(context: Context, width: Int, height: Int, imageView: ImageView, uri: Uri) {
        // asGif makes the request decode the uri only as an animated GIF.
        Glide.with(context)
            .asGif()
            .load(uri)
            .apply(RequestOptions().override(width, height).priority(Priority.HIGH).fitCenter())
            .into(imageView)
    }

    override fun loadSubsamplingImage(context: Context?, width: Int, height: Int, imageView: SubsamplingScaleImageView, uri: Uri?) {
        // The !! throws NullPointerException for a null context before any request starts.
        Glide.with(context!!)
            .asBitmap()
            .load(uri)
            .apply(RequestOptions().override(width, height).priority(Priority.HIGH).fitCenter())
            .into(SubsamplingBitmapTarget(imageView))
    }

    override fun loadBitmapWithPlaceholder(context: Context, size: Int, placeholder: Drawable, imageView: ImageView, uri: Uri) {
        Glide.with(context)
            .asBitmap()
            .load(uri)
            .apply(RequestOptions().override(size, size).placeholder(placeholder).centerCrop())
            .into(imageView)
    }

    override fun loadDrawableImage(context: Context, width: Int, height: Int, imageView: ImageView, uri: Uri) {
        // Without an as-call Glide loads a Drawable, so both still images and GIFs can be shown.
        Glide.with(context)
            .load(uri)
            .apply(RequestOptions().override(width, height).priority(Priority.HIGH).fitCenter())
            .into(imageView)
    }

    override fun loadImageWithPlaceholder(context: Context, size: Int, placeholder: Drawable, imageView: ImageView, uri: Uri) {
        Glide.with(context)
            .asBitmap()
            .load(uri)
            .apply(RequestOptions().override(size, size).placeholder(placeholder).centerCrop())
            .into(imageView)
    }

    private class SubsamplingBitmapTarget(private val imageView: SubsamplingScaleImageView) :
        CustomViewTarget<SubsamplingScaleImageView, Bitmap>(imageView) {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // cachedBitmap tells the view the bitmap is shared, so the view does not recycle it.
            imageView.setImage(ImageSource.cachedBitmap(resource))
        }

        /**
         * Failure and clearing change nothing on the view, which keeps what it showed.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {}

        override fun onResourceCleared(placeholder: Drawable?) {}
    }

}
