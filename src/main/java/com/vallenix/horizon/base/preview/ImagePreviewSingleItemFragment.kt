/*
 * A Fragment that shows one image. newInstance stores the URL and the animated flag in its
 * arguments, onCreateView builds a plain ImageView, and onViewCreated loads the image into it with
 * Glide.
 */
package com.vallenix.horizon.base.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

/**
 * One page of the image preview: the image at its URL, fitted to the page; a tap calls the tap
 * listener.
 */
class ImagePreviewSingleItemFragment : Fragment() {

    companion object {
        private const val KEY_URL = "key_image_preview_url"
        private const val KEY_ANIMATED = "key_image_preview_is_animated"

        /**
         * Kept in the arguments Bundle, so both values survive when the system re-creates the
         * fragment.
         */
        fun newInstance(url: String, animated: Boolean) = ImagePreviewSingleItemFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_URL, url)
                putBoolean(KEY_ANIMATED, animated)
            }
        }
    }

    /**
     * Held only in memory, so after re-creation it is null until setOnTapListener is called again.
     */
    private var onTap: (() -> Unit)? = null

    fun setOnTapListener(listener: (() -> Unit)?) {
        onTap = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(inflater.context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            // Reads onTap at click time, so a listener set after the view exists still receives
            // taps.
            setOnClickListener { onTap?.invoke() }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val url = arguments?.getString(KEY_URL)
        // An animated image (a GIF) plays; otherwise its first frame is shown as a still.
        val request = if (arguments?.getBoolean(KEY_ANIMATED) == true) Glide.with(this).load(url)
        else Glide.with(this).asBitmap().load(url)
        // Glide.with(this) ties the request to this fragment's lifecycle, so loading stops when
        // the fragment is destroyed.
        request.into(view as ImageView)
    }
}
