/*
 * Renders a ClassListIntroductionItem as an introduction card. Each bind starts a teacher
 * animation loaded asynchronously from assets and sets up a blur over the background container. It
 * then fills the title, description and button text, and makes the whole card route to jumpUrl on
 * click.
 */
package com.vallenix.horizon.classlist.provider

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.horizon.R
import com.vallenix.horizon.classlist.data.ClassListIntroductionItem
import com.vallenix.horizon.databinding.ViewClassListIntroductionItemBinding
import eightbitlab.com.blurview.RenderScriptBlur
import app.multitype.ItemViewBinder
import app.router.UrlRouter
import app.log2.AppLog

class ClassListIntroductionProvider: ItemViewBinder<ClassListIntroductionItem, ClassListIntroductionProvider.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val binding: ViewClassListIntroductionItemBinding = ViewClassListIntroductionItemBinding.bind(itemView)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.view_class_list_introduction_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun bindViewHolder(holder: ViewHolder, item: ClassListIntroductionItem, position: Int, isFirst: Boolean, isLast: Boolean) {
        val binding = holder.binding
        // Playback is started inside the load callback, so it begins only after the asset path has
        // finished loading.
        binding.pagTeacherAvatar.setPathAsync("assets://class_list/introduction_teacher.pag") { pagFile ->
            binding.pagTeacherAvatar.apply {
                setRepeatCount(-1)
                play()
            }
        }
        // The blur samples bgContainer with a 15f radius, and the setup is redone on every bind,
        // including binds of recycled holders.
        binding.blurView
            .setup(binding.bgContainer, RenderScriptBlur(binding.root.context))
            .setBlurRadius(15f)

        binding.tvTitle.text = item.title
        binding.tvDesc.text = item.desc

        binding.tvStartBtn.text = item.buttonText
        // Unlike the booking row, this listener routes jumpUrl with no empty check and casts the
        // row's context to Activity.
        binding.root.setOnClickListener {
            AppLog.info("ClassListFragment", "user click introduction: jumpUrl=${item.jumpUrl}")
            UrlRouter.routeUrlFromActivity(binding.root.context as Activity, item.jumpUrl)
        }
    }
}
