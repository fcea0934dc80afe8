package com.vallenix.horizon.base.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import a1.d_2
import b1.b_2
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import nb.ImageLoader

class GlideImageLoader : ImageLoader {
    /**
     * override(width, height) sets the size Glide decodes to, not the size of the view.
     */
    override fun loadImage(context: Context, width: Int, height: Int, imageView: ImageView, uri: Uri) {
        Glide.with(context)
            .l()
            .load(uri)
            .apply(RequestOptions().override(width, height).priority(Priority.HIGH).k())
            .into(imageView)
    }

    override fun loadSubsamplingImage(context: Context?, width: Int, height: Int, imageView: SubsamplingScaleImageView, uri: Uri?) {
        // A null context throws here rather than skipping the load.
        Glide.with(context!!)
            .asBitmap()
            .load(uri)
            .apply(RequestOptions().override(width, height).priority(Priority.HIGH).k())
            .into(SubsamplingBitmapTarget(imageView))
    }

    override fun loadBitmapWithPlaceholder(context: Context, size: Int, placeholder: Drawable, imageView: ImageView, uri: Uri) {
        Glide.with(context)
            .asBitmap()
            .load(uri)
            .apply(RequestOptions().override(size, size).placeholder(placeholder).c())
            .into(imageView)
    }

    override fun loadDrawableImage(context: Context, width: Int, height: Int, imageView: ImageView, uri: Uri) {
        Glide.with(context)
            .load(uri)
            .apply(RequestOptions().override(width, height).priority(Priority.HIGH).k())
            .into(imageView)
    }

    override fun loadImageWithPlaceholder(context: Context, size: Int, placeholder: Drawable, imageView: ImageView, uri: Uri) {
        Glide.with(context)
            .asBitmap()
            .load(uri)
            .apply(RequestOptions().override(size, size).placeholder(placeholder).c())
            .into(imageView)
    }

    /**
     * Hands the decoded bitmap to the subsampling view, which cannot take a Glide image itself.
     */
    private class SubsamplingBitmapTarget(private val imageView: SubsamplingScaleImageView) :
        d_2<SubsamplingScaleImageView, Bitmap>(imageView) {
        override fun e(resource: Bitmap, transition: b_2<in Bitmap>?) {
            // cachedBitmap tells the view not to recycle the bitmap, since Glide still owns it.
            imageView.setImage(ImageSource.cachedBitmap(resource))
        }

        /**
         * Placeholder callbacks do nothing, so the view keeps whatever image it last had.
         */
        override fun h(placeholder: Drawable?) {}

        override fun l(placeholder: Drawable?) {}
    }

}
