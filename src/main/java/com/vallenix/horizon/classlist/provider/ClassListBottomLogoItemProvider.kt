/*
 * Renders a ClassListBottomLogoItem as a logo row in a multitype list. The ViewHolder binds the
 * inflated layout once, and each bind sets the image from item.res and toggles its visibility.
 */
package com.vallenix.horizon.classlist.provider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.horizon.R
import com.vallenix.horizon.classlist.data.ClassListBottomLogoItem
import com.vallenix.horizon.databinding.ViewClassListBottomLogoItemBinding
import app.multitype.ItemViewBinder

class ClassListBottomLogoItemProvider : ItemViewBinder<ClassListBottomLogoItem, ClassListBottomLogoItemProvider.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val binding: ViewClassListBottomLogoItemBinding = ViewClassListBottomLogoItemBinding.bind(itemView)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.view_class_list_bottom_logo_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun bindViewHolder(
        holder: ViewHolder,
        item: ClassListBottomLogoItem,
        position: Int,
        isFirst: Boolean,
        isLast: Boolean
    ) {
        val binding = holder.binding
        binding.ivLogo.setImageResource(
            item.res
        )
        // INVISIBLE rather than GONE keeps the logo's space in the layout, so the row takes the
        // same room whether or not the logo shows.
        binding.ivLogo.visibility = if (item.isVisible) View.VISIBLE else View.INVISIBLE
    }

}
