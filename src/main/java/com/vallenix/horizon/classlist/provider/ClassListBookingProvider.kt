/*
 * Renders a ClassListBookingItem as a booking row in a multitype RecyclerView list. The ViewHolder
 * binds the inflated layout once, and bindViewHolder refills the avatar, title, start button and
 * debug title on every bind. The button's look follows status, while its enabled state follows
 * buttonStatus. Tapping the row routes jumpUrl and shows toast, each only when non-empty.
 */
package com.vallenix.horizon.classlist.provider

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.android.aries.dp.base.lib.utils.dpToPxInt
import com.vallenix.horizon.R
import com.vallenix.horizon.base.extensions.loadUrlWithPlaceholder
import com.vallenix.horizon.classlist.data.ClassListBookingItem
import com.vallenix.horizon.databinding.ViewClassListBookingItemBinding
import com.bramenia.android.common.extension.resolveColor
import com.vallenix.horizon.R.id as ViewTagIds
import app.multitype.ItemViewBinder
import app.log2.AppLog
import app.router.UrlRouter
import app.toast.ToastHelper
import app.bootstrap.AppConfig
import app.prefs.AppPreferences

class ClassListBookingProvider : ItemViewBinder<ClassListBookingItem, ClassListBookingProvider.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val binding: ViewClassListBookingItemBinding = ViewClassListBookingItemBinding.bind(itemView)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.view_class_list_booking_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun bindViewHolder(
        holder: ViewHolder,
        item: ClassListBookingItem,
        position: Int,
        isFirst: Boolean,
        isLast: Boolean
    ) {
        val binding = holder.binding
        binding.ivAvatar.loadUrlWithPlaceholder(
            item.profileUrl,
            64.dpToPxInt(),
            64.dpToPxInt(),
        )
        binding.tvTitle.text = item.title
        // Status 3 gets the completed look: no background, a leading completed icon and dimmed
        // text. Every other status restores the selector background, no icon and white text,
        // because a recycled holder keeps whatever the previous item set.
        if (item.status == 3) {
            binding.tvStartBtn.background = null
            binding.tvStartBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_class_list_completed, 0, 0, 0)
            binding.tvStartBtn.setTextColor(binding.tvStartBtn.resolveColor(R.color.black_30))
        } else {
            binding.tvStartBtn.setBackgroundResource(R.drawable.selector_bg_button_ff7300_29000000)
            binding.tvStartBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.tvStartBtn.setTextColor(binding.tvStartBtn.resolveColor(R.color.white))
        }
        // Enablement is set independently of the look, so only buttonStatus 1 enables the button.
        // For example, status 3 with buttonStatus 1 shows the completed style yet stays enabled.
        binding.tvStartBtn.isEnabled = item.buttonStatus == 1
        binding.tvStartBtn.text = item.buttonText
        // Stores the class id as a string under a dedicated view tag id, so it can be read back
        // from the button view.
        binding.tvStartBtn.setTag(
            ViewTagIds.horizon_base_view_tag_test_identifier,
            item.classId.toString()
        )
        // The listener covers the whole row, not just the button. When both jumpUrl and toast are
        // set, one click both routes and shows the toast.
        binding.root.setOnClickListener {
            AppLog.info("ClassListFragment", "user click booking: toast=${item.toast}, jumpUrl=${item.jumpUrl}")
            if (!item.jumpUrl.isNullOrEmpty()) {
                UrlRouter.routeUrlFromActivity(binding.root.context as Activity, item.jumpUrl)
            }
            if (!item.toast.isNullOrEmpty()) {
                ToastHelper.instance.showNeutral(holder.binding.root.context, item.toast)
            }
        }
        // The class name is only shown as a debugging aid
        if ((AppConfig.isBaseUrlDefault || AppPreferences.isClassTitleShown)
            && !item.className.isNullOrEmpty()) {
            // Visible only under the condition above with a non-empty className; the else branch
            // hides it again for recycled rows.
            binding.debugClassTitle.visibility = View.VISIBLE
            binding.debugClassTitle.text = item.className
        } else {
            binding.debugClassTitle.visibility = View.GONE
        }
    }

}
