/*
 * Builds the user center screen with Compose: a cropped background image, a toolbar, and a
 * centered scrolling column that holds a profile card, a settings row and a log-out button.
 * userCenterUi reads the user info from the view model during composition and passes it to
 * userInfoSection, which swaps unset fields for a shared "not set" string before handing each
 * label and value pair to infoRow. Each click goes out through a caller-supplied lambda, and the
 * only state the screen remembers is its scroll position. The glassBackground and gradientBorder
 * modifiers give the card and the settings row the same border, shadow and translucent fill.
 */
package com.vallenix.horizon.user_center.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.vallenix.horizon.DrawableResources
import com.vallenix.horizon.StringIds
import com.vallenix.horizon.base.compose.extension.screenHeightPercent
import com.vallenix.horizon.base.compose.modifier.outerShadow
import com.vallenix.horizon.base.compose.widget.Toolbar
import com.vallenix.horizon.base.compose.widget.UserAvatar
import com.vallenix.horizon.base.compose.widget.height
import com.vallenix.horizon.base.userinfo.GenderType
import com.vallenix.horizon.base.userinfo.GradeType
import com.vallenix.horizon.base.userinfo.UserInfo
import com.vallenix.horizon.user_center.viewmodel.UserCenterViewModel

import app.compose.theme.ComposeColors
import theme.ComposeShapes

import app.compose.modifiers.clickable as clickableModifier

/**
 * Lays out one label and value pair at opposite ends of the row. The label is looked up from a
 * string resource id, and the value is shown exactly as given. Top alignment keeps the label level
 * with the first line of the value if the value wraps.
 */
@Composable
@NonRestartableComposable
fun infoRow(labelId: Int, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(labelId),
            color = ComposeColors.black,
            fontSize = 16.sp
        )
        Text(
            text = value,
            color = ComposeColors.black,
            fontSize = 16.sp
        )
    }
}

/**
 * The caller's modifier comes before the fixed 48dp height, so any padding or insets it carries
 * end up outside the bordered box. The click handler comes last, so it covers the whole box. The
 * label centers itself and ignores the box's TopStart alignment.
 */
@Composable
@NonRestartableComposable
fun logOutButton(modifier: Modifier, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .height(48.dp)
            .gradientBorder()
            .background(Color(0x80FFFFFF), ComposeShapes.buttonShape())
            .clickableModifier(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = stringResource(StringIds.user_center_logout),
            modifier = Modifier.align(Alignment.Center),
            color = ComposeColors.scrim,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * The click modifier comes before the 32dp horizontal padding, so the whole 70dp row responds to
 * taps while the text and arrow stay inset.
 */
@Composable
@NonRestartableComposable
fun settingsRow(modifier: Modifier, onClick: () -> Unit) {
    Row(
        modifier = modifier
            .height(70.dp)
            .glassBackground()
            .clickable { onClick() }
            .padding(horizontal = 32.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(StringIds.user_center_settings),
            color = ComposeColors.black,
            fontSize = 16.sp
        )
        Image(
            painter = painterResource(DrawableResources.edit_user_info_ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }
}

/**
 * The view model defaults to the one from viewModel(), so a call site only has to supply the four
 * navigation callbacks. The Box children are drawn in order, so the background image sits under
 * the toolbar, and the scrolling column is drawn over both. The column takes 41% of the width and
 * is centered horizontally.
 */
@Composable
fun userCenterUi(
    model: UserCenterViewModel = viewModel(),
    onBack: () -> Unit,
    onLogOut: () -> Unit,
    onShowEditUserInfo: () -> Unit,
    onShowSettings: () -> Unit,
) {
    Box(contentAlignment = Alignment.TopStart) {
        Image(
            painter = painterResource(DrawableResources.bg_user_center),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Toolbar(
            onLeftIconClick = onBack,
            modifier = Modifier.statusBarsPadding()
        )
        Column(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth(.41f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start,
        ) {
            // The status bar inset comes back in pixels, and the current density converts it to dp
            // so it can be compared with other dp values.
            val top = WindowInsets.statusBars.getTop(LocalDensity.current)
            val systemTopDp =
                with(LocalDensity.current) {
                    top.toDp()
                }
            // Keep the card below the status bar and toolbar on short screens
            val topPadding = max(screenHeightPercent(.18f), systemTopDp + height)
            // If screenHeightPercent gives 130dp and the status bar plus height comes to 40dp +
            // 56dp = 96dp, max picks 130dp as the card's top padding.
            userInfoSection(
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .padding(top = topPadding),
                model.getUserInfo(),
                onShowEditUserInfo
            )
            settingsRow(
                Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                onShowSettings
            )
            // These modifiers come before the button's own height and border, so the navigation
            // bar inset adds space around the 48dp button instead of shrinking it.
            logOutButton(
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .padding(top = 32.dp)
                    .navigationBarsPadding(),
                onLogOut
            )
        }
    }
}

/**
 * The outer Box takes its size from the Column. The backdrop uses matchParentSize, so it follows
 * that size without changing it. Its 54dp top padding leaves the upper part of the 112dp avatar
 * sticking out above the glass card. Because the backdrop is declared first, the Column draws over
 * it.
 */
@Composable
fun userInfoSection(modifier: Modifier, info: UserInfo, onEditClick: () -> Unit) {
    Box(modifier = modifier) {
        Box(
            modifier = Modifier
                .matchParentSize()
                .padding(top = 54.dp)
                .glassBackground()
        )
        Column {
            Box(
                modifier = Modifier.fillMaxWidth(),
            ) {
                UserAvatar(
                    info.avatarId,
                    112.dp,
                    Modifier
                        .align(Alignment.TopCenter)
                )
                // The edit icon sits at the bottom end of a box that is only as tall as the
                // avatar, so its bottom lines up with the avatar's bottom, 32dp in from the right.
                // The click modifier comes after the size, so only the 24dp icon responds to taps.
                Image(
                    painter = painterResource(DrawableResources.user_center_ic_edit),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 32.dp)
                        .size(24.dp)
                        .clickable(onClick = onEditClick)
                )
            }
            // An empty nickname shows the default nickname resource instead.
            Text(
                text = info.nickname.ifEmpty {
                    stringResource(StringIds.horizon_default_nickname)
                },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 18.dp, bottom = 36.dp),
                color = ComposeColors.black,
                fontSize = 20.sp
            )
            Column(
                modifier = Modifier.padding(start = 32.dp, end = 32.dp, bottom = 56.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The "not set" string is looked up once here and reused for gender, grade and
                // district.
                val unsetText = stringResource(StringIds.user_info_not_set)
                infoRow(
                    StringIds.user_info_gender,
                    if (info.gender == GenderType.NotSet) {
                        unsetText
                    } else {
                        info.gender.displayText
                    }
                )
                infoRow(
                    StringIds.user_info_grade,
                    if (info.grade == GradeType.NotSet) {
                        unsetText
                    } else {
                        info.gradeText
                    }
                )
                // "Not set" appears only when both province and city are empty. If only one of
                // them is filled in, the district text is shown as it is.
                infoRow(
                    StringIds.user_info_district,
                    if (info.province.isEmpty() && info.city.isEmpty()) {
                        unsetText
                    } else {
                        info.district
                    }
                )
                // The phone number has no "not set" fallback, so an empty phone leaves the value
                // blank.
                infoRow(
                    StringIds.user_info_account,
                    info.phone
                )
            }
        }
    }
}

/**
 * The vertical gradient goes from 40% alpha white at the top to opaque white at 54% of the height
 * and stays opaque below that. It is stroked 2dp wide along the card shape.
 */
fun Modifier.gradientBorder(): Modifier {
    val gradient = Brush.verticalGradient(
        0f to Color(0x66FFFFFF),
        0.54f to Color(0xFFFFFFFF)
    )
    return border(2.dp, gradient, ComposeShapes.cardShape())
}

/**
 * The border comes first in the chain, ahead of the shadow and fill added by the later modifiers.
 * The shadow is a faint black (0x0A alpha) with a 24dp spread, shifted 20dp downward. The fill is
 * white at about 70% alpha on the same card shape as the border.
 */
fun Modifier.glassBackground(): Modifier {
    return gradientBorder()
        .outerShadow(
            Color(0x0A000000),
            24.dp,
            shapeRadius = 16.dp,
            offsetY = 20.dp
        )
        .background(Color(0xB3FFFFFF), ComposeShapes.cardShape())
}
