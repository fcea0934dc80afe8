/*
 * Supplies ViewPager2 with one ImagePreviewSingleItemFragment per URL. Each fragment gets the
 * shared animated flag and the same tap callback, which the activity uses to close itself.
 * FragmentStateAdapter calls createFragment for a position whenever that page is needed.
 */
package com.vallenix.horizon.base.preview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ImagePreviewAdapter(
    fa: FragmentActivity,
    private val urls: List<String>,
    private val animated: Boolean,
    private val callback: (() -> Unit)?
) : FragmentStateAdapter(fa) {
    override fun getItemCount(): Int = urls.size

    override fun createFragment(position: Int): Fragment {
        val fragment =
            ImagePreviewSingleItemFragment.newInstance(urls[position], animated)
        fragment.setOnTapListener(callback)
        return fragment
    }
}
