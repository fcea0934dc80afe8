/*
 * Shows a non-cancelable dialog after a voice recording fails a quality check, listing the failure
 * reasons and a tip, with a re-record button. The companion's show puts the response data in the
 * fragment arguments and attaches the caller's callback as the positive action. DialogDesc later
 * reads that data back from the arguments and passes the reasons to FailReasonList, which lays
 * them out inside a bordered card under a corner badge. The other overrides give the base dialog
 * its teacher image, title and button text.
 */
package com.vallenix.horizon.voice_record

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity

import com.vallenix.android.aries.dp.base.lib.utils.FragmentLauncher
import com.vallenix.horizon.base.compose.AppShapes
import com.vallenix.horizon.base.compose.ColorPalette
import com.vallenix.horizon.base.dialog.CommonIpTeacherDialog
import com.vallenix.horizon.voice_record.repository.QualityCheckFailResponseData

import com.vallenix.horizon.R.drawable as DrawableResources
import com.vallenix.horizon.R.string as StringResources

class QualityCheckFailDialog : CommonIpTeacherDialog() {
    companion object Companion {
        /**
         * The "qualityCheckFailData" key must match the key DialogDesc reads back. onReRecord is
         * set on the instance returned by showDialog rather than placed in the bundle.
         */
        fun show(activity: FragmentActivity, qualityCheckFailData: QualityCheckFailResponseData, onReRecord: () -> Unit) {
            FragmentLauncher.showDialog(
                activity,
                QualityCheckFailDialog::class.java,
                bundleOf("qualityCheckFailData" to qualityCheckFailData, "key_dialog_cancelable" to false)
            ).onPositive = onReRecord
        }
    }

    override fun getTeacherDrawable(): Int {
        return DrawableResources.teacher_dialog_voice_record_fail
    }

    override fun getDialogTitle(): String {
        // requireContext throws if the fragment is not attached, so this should only be called
        // while the dialog is showing.
        return requireContext().getString(StringResources.voice_record_quality_check_fail_title)
    }

    override fun getPositiveButtonText(): String {
        return requireContext().getString(StringResources.voice_collect_re_record)
    }

    @Composable
    override fun DialogDesc() {
        // remember reads the parcelable once and keeps it across recompositions. The result is
        // null if there are no arguments or the key is absent; then the reason list is empty and
        // the tip is blank.
        val data = remember {
            arguments?.let {
                BundleCompat.getParcelable(
                    it,
                    "qualityCheckFailData",
                    QualityCheckFailResponseData::class.java
                )
            }
        }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // A null or empty reason list falls through to FailReasonList's single-item branch
            // with empty text.
            FailReasonList(
                data?.failReasons.orEmpty(),
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
            )
            Text(
                text = data?.tipText ?: "",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 10.dp),
                color = Color(0xCC191919),
                fontSize = 16.sp,
                lineHeight = 24.sp,
            )
        }
    }

    @Composable
    fun FailReasonItem(text: String, modifier: Modifier = Modifier) {
        // The dot's CenterVertically alignment overrides the row's Top alignment. For wrapped
        // text, the dot therefore sits at the middle of the whole text block, not beside its first
        // line.
        Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(4.dp)
                    .background(ColorPalette.accentColor(), CircleShape)
            )

            Text(
                text = text,
                modifier = Modifier.padding(start = 4.dp),
                color = Color(0xCC191919),
                fontSize = 14.sp,
                lineHeight = 24.sp,
            )
        }
    }

    @Composable
    fun FailReasonList(failReasons: List<String>, modifier: Modifier = Modifier) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .border(1.dp, Color(0xFFFFE8D4), AppShapes.cardShape()),
            contentAlignment = Alignment.TopStart
        ) {
            // Because the outer Box stacks its children, this 41×22 dp badge overlaps the card's
            // top-start corner. The label is drawn over the badge image.
            Box(modifier = Modifier.size(41.dp, 22.dp), contentAlignment = Alignment.TopStart) {
                Image(
                    painter = painterResource(id = DrawableResources.voice_record_quality_check_fail_reason),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                )
                Text(
                    text = stringResource(id = StringResources.voice_record_quality_check_fail_reason),
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 7.dp),
                    color = ColorPalette.accentColor(),
                    fontSize = 12.sp,
                )
            }

            // The start inset of 44 dp is wider than the badge's 41 dp. Reasons therefore start to
            // the right of the badge, even though the 14 dp top inset lies within the badge's 22
            // dp height.
            val contentPadding = PaddingValues(
                start = 44.dp,
                top = 14.dp,
                end = 44.dp,
                bottom = 12.dp
            )
            // With three reasons, chunked(2) gives [a, b] and [c]. Each item takes weight 1f, so
            // the 24 dp gap splits the rest of the width in half. Because of its spacer, c fills
            // only the left half and lines up under a.
            if (failReasons.size >= 2) {
                Column(
                    modifier = Modifier.padding(contentPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Two reasons per row; a lone last reason gets an empty cell beside it
                    failReasons.chunked(2).forEach { reasonPair ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(24.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            reasonPair.forEach {
                                FailReasonItem(
                                    text = it,
                                    Modifier.weight(1f)
                                )
                            }
                            if (reasonPair.size == 1) Box(modifier = Modifier.weight(1f))
                        }
                    }
                }
            } else {
                // This branch covers zero or one reason. The item is not width-filled, so
                // TopCenter centers it by its own width. With zero reasons, it still draws the
                // bullet dot next to empty text.
                FailReasonItem(
                    text = failReasons.firstOrNull() ?: "",
                    Modifier
                        .padding(contentPadding)
                        .align(Alignment.TopCenter)
                )
            }
        }
    }
}
