/*
 * Shows a non-cancelable privacy-agreement dialog built in Compose, whose three actions each close
 * it with one of three result codes. createDialog puts a ComposeView into a plain Dialog, and
 * DialogContent lays out a title, three paragraphs, a large agree button, and two small text
 * buttons. The second paragraph gets clickable link ranges from getContentLine2, which finds fixed
 * phrases in the localized text. Agreeing writes two preference flags before dismissing, rejecting
 * finishes the host activity, and choosing basic function only dismisses.
 */
package com.vallenix.horizon.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.compose.modifiers.wrapContentCenter
import app.compose.theme.ComposeColors
import theme.ComposeShapes
import theme.dialogShape
import theme.HorizonTheme
import app.config3.ApiUrls
import com.vallenix.android.aries.dp.base.lib.dialog.BaseDialogFragment
import com.vallenix.horizon.StringIds
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore
import com.vallenix.horizon.base.utils.PrivacyUtils
import com.vallenix.horizon.utils.JumpWebViewLinkInteractionListener

/**
 * Each click handler passes one of the three companion constants to dismissWithResult, so whoever
 * reads the result should compare it against these values.
 */
class UserPrivacyAgreementDialog : BaseDialogFragment() {
    companion object {
        const val RESULT_AGREE_WITH_FULL_FUNCTIONS = 0

        const val RESULT_REJECTED = 1

        const val RESULT_AGREE_WITH_BASIC_FUNCTION_ONLY = 2
    }

    @Composable
    private fun DialogContent() {
        // The fixed 680dp width and the white dialogShape background make up the visible card.
        // verticalScroll comes before padding, so the 32dp side padding scrolls along with the
        // content.
        Column(
            modifier = Modifier
                .width(680.dp)
                .background(Color.White, dialogShape)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                modifier = Modifier.padding(top = 32.dp),
                text = stringResource(id = StringIds.user_privacy_agreement_dialog_title),
                color = ComposeColors.black,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 26.sp,
            )
            // All three paragraphs share this style. The 25.6sp line height is 1.6 times the 16sp
            // font size.
            val contentStyle = TextStyle(
                color = ComposeColors.scrim,
                fontSize = 16.sp,
                lineHeight = 25.6.sp,
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                text = stringResource(id = StringIds.user_privacy_agreement_dialog_content_line1),
                style = contentStyle,
            )
            // This paragraph is the only one without fillMaxWidth, and it takes an AnnotatedString
            // so its link ranges can be clicked.
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = getContentLine2(),
                style = contentStyle,
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                text = stringResource(id = StringIds.user_privacy_agreement_dialog_content_line3),
                style = contentStyle,
            )
            // Size and background come before clickable, so the whole 300x48dp orange area takes
            // taps. wrapContentCenter is applied last, which centers the label inside that area.
            Text(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .size(width = 300.dp, height = 48.dp)
                    .background(ComposeColors.orange, ComposeShapes.buttonShape())
                    .clickable { onAgreeClicked() }
                    .wrapContentCenter(),
                text = stringResource(id = StringIds.user_privacy_agreement_dialog_agree),
                color = ComposeColors.white,
                fontSize = 16.sp,
            )
            Row(
                modifier = Modifier.padding(vertical = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The two small buttons share this 92x28dp box. In each Text it is chained after
                // clickable, so the touch target covers the full box and not just the glyphs.
                val buttonModifier = Modifier
                    .size(width = 92.dp, height = 28.dp)
                    .wrapContentCenter()
                val infoStyle = TextStyle(
                    color = ComposeColors.shadow,
                    fontSize = 14.sp,
                )
                Text(
                    modifier = Modifier
                        .clickable { onRejectClicked() }
                        .then(buttonModifier),
                    text = stringResource(id = StringIds.user_privacy_agreement_dialog_reject),
                    style = infoStyle,
                )
                // The 24dp horizontal padding on each side sets the gap between the two small
                // buttons. 0x33000000 is black at alpha 0x33, roughly 20 percent.
                VerticalDivider(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .height(14.dp)
                        .padding(horizontal = 24.dp),
                    thickness = 1.dp,
                    color = Color(0x33000000),
                )
                Text(
                    modifier = Modifier
                        .clickable { onUseBasicFunctionClicked() }
                        .then(buttonModifier),
                    text = stringResource(id = StringIds.user_privacy_agreement_dialog_use_basic_function),
                    style = infoStyle,
                )
            }
        }
    }

    /**
     * Marked Composable because stringResource must be read during composition. The full paragraph
     * is appended once, and link annotations are then layered onto character ranges of it.
     */
    @Composable
    private fun getContentLine2(): AnnotatedString {
        val fullText = stringResource(StringIds.user_privacy_agreement_dialog_content_line2)
        return buildAnnotatedString {
            append(fullText)
            val linkStyles = TextLinkStyles(
                style = SpanStyle(color = Color(0xFF00B7FF)),
            )
            // One listener instance is shared by all three links. It is built from requireContext,
            // so the fragment must be attached while this composes.
            val linkInteractionListener = JumpWebViewLinkInteractionListener(requireContext())

            // Each call searches the whole fullText on its own, so the three links can be added in
            // any order. Each phrase must appear in the string resource for every locale.
            addPrivacyLink(
                fullText = fullText,
                addLinkText = "用户注册协议",
                annotation = LinkAnnotation.Url(
                    url = ApiUrls.userRegisterUrl,
                    styles = linkStyles,
                    linkInteractionListener = linkInteractionListener,
                ),
            )
            addPrivacyLink(
                fullText = fullText,
                addLinkText = "用户隐私协议",
                annotation = LinkAnnotation.Url(
                    url = ApiUrls.privacyPolicyUrl,
                    styles = linkStyles,
                    linkInteractionListener = linkInteractionListener,
                ),
            )
            addPrivacyLink(
                fullText = fullText,
                addLinkText = "儿童隐私政策",
                annotation = LinkAnnotation.Url(
                    url = ApiUrls.privacyProtectionUrl,
                    styles = linkStyles,
                    linkInteractionListener = linkInteractionListener,
                ),
            )
        }
    }

    // Attaches the link to the first occurrence of addLinkText within fullText.
    private fun AnnotatedString.Builder.addPrivacyLink(
        fullText: String,
        addLinkText: String,
        annotation: LinkAnnotation.Url,
    ) {
        // indexOf returns the first match only, so later repeats of the phrase stay plain. The end
        // index is exclusive: a phrase of length 6 found at index 10 gets the range 10 until 16.
        // If the phrase is absent, indexOf returns -1.
        val startIndex = fullText.indexOf(addLinkText)
        addLink(
            url = annotation,
            start = startIndex,
            end = startIndex + addLinkText.length,
        )
    }

    /**
     * Returning false tells the base class that the user cannot cancel this dialog, so one of the
     * three buttons has to close it.
     */
    override fun isCancelable(): Boolean {
        return false
    }

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        // A plain platform Dialog is tied to the activity, and all visible content comes from the
        // ComposeView set as its content view.
        val dialog = Dialog(requireActivity())
        dialog.setContentView(ComposeView(requireContext()).apply {
            setContent {
                // DialogContent is wrapped in the app theme so that the theme's composition values
                // are available to the content.
                HorizonTheme(true) {
                    DialogContent()
                }
            }
        })
        return dialog
    }

    private fun onRejectClicked() {
        // The host activity is finished before the RESULT_REJECTED code is delivered, so whatever
        // handles the result runs while that activity is already finishing.
        requireActivity().finish()
        dismissWithResult(RESULT_REJECTED)
    }

    private fun onUseBasicFunctionClicked() {
        // No preference is written here, unlike onAgreeClicked, so any basic-mode state has to be
        // recorded by whoever handles this result.
        dismissWithResult(RESULT_AGREE_WITH_BASIC_FUNCTION_ONLY)
    }

    private fun onAgreeClicked() {
        // Both flags are written before the result is sent, so whatever receives
        // RESULT_AGREE_WITH_FULL_FUNCTIONS reads a store that already shows full mode and
        // acceptance.
        HorizonBasePrefStore.setInBasicFunctionMode(false)
        HorizonBasePrefStore.setPrivacyAgreementAccepted(true)
        dismissWithResult(RESULT_AGREE_WITH_FULL_FUNCTIONS)
        // This runs after dismissWithResult and calls requireContext, so it relies on the fragment
        // still being attached at that point.
        PrivacyUtils.onPrivacyAgreed(requireContext())
    }
}
