/*
 * Full-screen image viewer. The companion start method packs the URL array, the start position and
 * the download, share and animation flags into intent extras, and onCreate reads them back into
 * fields before building the views. The state view shows loading while extras are read. An empty
 * URL list switches it to the empty state and stops there; otherwise the state view is hidden and
 * a ViewPager2 shows one fragment per URL. A page-change callback keeps the "n/total" indicator in
 * step, and the download button saves the image currently on screen to the album.
 */
package com.vallenix.horizon.base.preview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.vallenix.android.aries.dp.base.lib.ui.activity.BaseActivity
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.android.aries.dp.common.ui.view.AriesState
import app.aries.state.StateFactory
import com.vallenix.horizon.base.databinding.HorizonBaseActivityImagePreviewBinding
import com.vallenix.horizon.base.extensions.downloadBitmapSuspend
import com.vallenix.horizon.base.extensions.saveImageToAlbum
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ImagePreviewActivity : BaseActivity<HorizonBaseActivityImagePreviewBinding>() {

    companion object Launcher {
        private const val KEY_PREVIEW_DATA_URL_ARRAY = "key_image_preview_url_array"
        private const val KEY_PREVIEW_DATA_NEED_DOWNLOAD = "key_image_preview_need_download"
        private const val KEY_PREVIEW_DATA_NEED_SHARE = "key_image_preview_need_share"
        private const val KEY_PREVIEW_DATA_CURRENT_POSITION =
            "key_image_preview_current_position"
        private const val KEY_PREVIEW_DATA_ANIMATED =
            "key_image_preview_is_animated"

        /**
         * Expects position to be an index into urls; it selects both the first page shown and the
         * first indicator value.
         */
        fun start(
            context: Context, urls: Array<String>, position: Int, needDownload: Boolean = false,
            needShare: Boolean = false, isAnimated: Boolean = false
        ) {
            Intent(context, ImagePreviewActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putStringArray(KEY_PREVIEW_DATA_URL_ARRAY, urls)
                bundle.putInt(KEY_PREVIEW_DATA_CURRENT_POSITION, position)
                bundle.putBoolean(KEY_PREVIEW_DATA_NEED_DOWNLOAD, needDownload)
                bundle.putBoolean(KEY_PREVIEW_DATA_NEED_SHARE, needShare)
                bundle.putBoolean(KEY_PREVIEW_DATA_ANIMATED, isAnimated)
                putExtras(bundle)
                context.startActivity(this)
            }
        }

    }

    /**
     * Filled once from the extras; the adapter is handed this same list, so it must not change
     * after initView.
     */
    private val urls = arrayListOf<String>()
    private var needDownload: Boolean = false
    private var needShare: Boolean = false
    private var currentPosition: Int = 0
    private var isAnimated: Boolean = false

    override fun createBinding(): HorizonBaseActivityImagePreviewBinding {
        return HorizonBaseActivityImagePreviewBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //图片预览黑色样式
        window?.navigationBarColor = Color.BLACK

        // Loading is shown first; initView then either replaces it with the empty state or hides
        // the state view.
        updateStateView(StateFactory.loadingState())
        readIntentExtras()
        initView()
    }

    private fun readIntentExtras() {
        // With no extras at all the fields keep their defaults: no URLs, position 0 and both
        // buttons hidden, which leads to the empty state.
        intent.extras?.let {
            it.getStringArray(KEY_PREVIEW_DATA_URL_ARRAY)?.let { array ->
                urls.clear()
                urls.addAll(array)
            }
            needDownload = it.getBoolean(KEY_PREVIEW_DATA_NEED_DOWNLOAD)
            needShare = it.getBoolean(KEY_PREVIEW_DATA_NEED_SHARE)
            currentPosition = it.getInt(KEY_PREVIEW_DATA_CURRENT_POSITION)
            isAnimated = it.getBoolean(KEY_PREVIEW_DATA_ANIMATED)
        }
    }

    private fun initView() {
        if (urls.isEmpty()) {
            updateStateView(StateFactory.emptyState())
            return
        }
        // Passing no state hides the state view so the pager underneath is visible.
        updateStateView()
        //设置指示器和按钮
        updateIndicator(currentPosition)
        binding.downloadButton.visibility =
            if (needDownload) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.shareButton.visibility =
            if (needShare) {
                View.VISIBLE
            } else {
                View.GONE
            }

        //设置viewPager2,页面切换监听
        binding.imagePager.adapter = ImagePreviewAdapter(this, urls, isAnimated) {
            //单点触发关闭
            finish()
        }
        // Passing false jumps straight to the start page without a scroll animation.
        binding.imagePager.setCurrentItem(currentPosition,false)
        binding.imagePager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateIndicator(position);
            }
        })

        //设置按钮，下载按钮获取当前的viewPager下标urls[index]
        binding.downloadButton.setOnClickListener { view ->
            MainScope().launch {
                try {
                    // currentItem is read when the click happens, so the saved image is the one on
                    // screen at that moment.
                    val url = urls[binding.imagePager.currentItem]
                    val bitmap = downloadBitmapSuspend(url, view.context)
                    saveImageToAlbum(bitmap)
                    ToastUtils.showToast("图片保存成功")
                } catch (e: Exception) {
                    ToastUtils.showToast(e.message)
                }
            }
        }
        // Share only shows a toast; nothing is sent.
        binding.shareButton.setOnClickListener { view ->
            ToastUtils.showToast("暂未支持")
        }
    }

    /**
     * 更新指示器文本
     */
    private fun updateIndicator(index: Int) {
        // index is zero-based, so one is added: index 0 with three URLs shows "1/3".
        binding.pageIndexTitle.text = String.format("%1\$s/%2\$s", index + 1, urls.size)
    }

    /**
     * 外层状态机(异常状态机)
     */
    private fun updateStateView(state: AriesState? = null) {
        // A null state hides the view, which is how initView clears the loading state.
        if (state != null) {
            binding.stateView.visibility = View.VISIBLE
            binding.stateView.refreshStateView(state)
        } else {
            binding.stateView.visibility = View.GONE
        }
    }
}
