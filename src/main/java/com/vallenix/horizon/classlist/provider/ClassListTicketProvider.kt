/*
 * Shows one ticket row in a RecyclerView list and, on tap, a Compose dialog with booking-tip text.
 * onCreateViewHolder inflates the row and ViewHolder binds its views once. bindViewHolder then
 * fills the two texts and sets a click listener. The listener passes the item's NeedBookingTip to
 * NeedBookingTipDialog in the arguments under "need_booking_tip", and the dialog reads it back
 * under the same key.
 */
package com.vallenix.horizon.classlist.provider

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.compose.theme.ComposeColors
import theme.ComposeShapes
import theme.HorizonTheme
import app.multitype.ItemViewBinder
import com.vallenix.android.aries.dp.base.lib.dialog.BaseDialogFragment
import com.vallenix.android.aries.dp.base.lib.utils.FragmentUtils
import com.vallenix.horizon.LayoutResources
import com.vallenix.horizon.classlist.data.ClassListTicketItem
import com.vallenix.horizon.classlist.data.NeedBookingTip
import com.vallenix.horizon.databinding.ViewClassListTicketItemBinding

class ClassListTicketProvider : ItemViewBinder<ClassListTicketItem, ClassListTicketProvider.ViewHolder>() {

    companion object {}

    override fun bindViewHolder(
        holder: ViewHolder,
        item: ClassListTicketItem,
        position: Int,
        isFirst: Boolean,
        isLast: Boolean
    ) {
        // If userLessonTicket is null, both texts are set to null, so the TextViews show nothing.
        holder.binding.tvTitle.text = item.userLessonTicket?.availableTicketCountDesc
        holder.binding.tvStartBtn.text = item.userLessonTicket?.buttonText
        // The listener is replaced on every bind, so a recycled holder acts on its current item,
        // not on an earlier one.
        holder.binding.root.setOnClickListener {
            // The row's context must be a FragmentActivity, or this cast throws on tap.
            val activity = holder.itemView.context as FragmentActivity
            val needBookingTip = item.needBookingTip
            // A row without a tip still takes taps but opens nothing.
            if (needBookingTip != null) {
                // The key must match the one read in createDialog, which expects a Parcelable
                // NeedBookingTip.
                FragmentUtils.showFragment(
                    activity,
                    NeedBookingTipDialog::class.java,
                    bundleOf(
                        "need_booking_tip" to needBookingTip
                    )
                )
            }
        }
    }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        val root = inflater.inflate(
            LayoutResources.view_class_list_ticket_item,
            parent, false
        )
        return ViewHolder(root)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is made once per holder and reused on every rebind.
         */
        val binding = ViewClassListTicketItemBinding.bind(itemView)
    }


    class NeedBookingTipDialog : BaseDialogFragment() {
        override fun createDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = Dialog(requireActivity())
            // A missing argument fails here with a clear message instead of showing an empty
            // dialog.
            val tip = requireArguments().getParcelable<NeedBookingTip>("need_booking_tip")
            checkNotNull(tip) { "needBookingTip is null" }
            dialog.setContentView(ComposeView(requireContext()).apply {
                setContent {
                    HorizonTheme(true) {
                        DialogContent(tip)
                    }
                }
            })
            return dialog
        }

        @Composable
        fun DialogContent(tip: NeedBookingTip) {
            // Padding comes after the background, so the 24dp inset lies inside the white card.
            Column(
                Modifier
                    .width(294.dp)
                    .background(Color.White, ComposeShapes.card())
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each null field of the tip is shown as an empty string.
                Text(
                    text = tip.title ?: "",
                    fontSize = 18.sp,
                    color = ComposeColors.black,
                    lineHeight = 26.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    text = tip.subTitle ?: "",
                    modifier = Modifier.padding(top = 8.dp),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    color = ComposeColors.scrim,
                    lineHeight = 24.sp,
                    fontWeight = FontWeight.Medium
                )
                Text(
                    text = tip.availableTicketText ?: "",
                    modifier = Modifier.padding(top = 8.dp),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    color = ComposeColors.scrim
                )
                // Modifier order matters here. The top padding is applied first, so it stays
                // outside the orange pill and outside the clickable area. wrapContentSize comes
                // last, so it centres the label inside the full-width, 48dp-high pill.
                Text(
                    text = tip.buttonText ?: "",
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth()
                        .height(48.dp)
                        .background(
                            Color(0xffff7300),
                            CircleShape
                        )
                        .clickable {
                            // The button only closes the dialog and takes no other action.
                            dismiss()
                        }
                        .wrapContentSize(),
                    fontSize = 16.sp,
                    color = ComposeColors.white,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }

}
