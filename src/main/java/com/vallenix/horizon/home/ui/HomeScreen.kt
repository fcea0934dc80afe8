/*
 * Renders the home page as a Compose tree chosen by HomeUiState, drawing a gradient background
 * with corner images beneath every state. The state selects one of three screens: a login/privacy
 * prompt, a loading-or-error view hosted from the Android view system, or the main content with
 * header, teacher illustration and schedule area. Callbacks passed into HomeScreen flow down to
 * UserInfoHeader and the schedule composables. The haze state created at the top is shared with
 * the content subtree through LocalHazeState. An optional top notice is drawn over whichever state
 * is showing, and when AppConfig.isFeatureEnabled() is true both the loading view and the avatar
 * offer a way into ConfigureTestActivity.
 */
package com.vallenix.horizon.home.ui

import android.content.Intent
import android.view.ViewGroup
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.vallenix.horizon.R.drawable as HorizonBaseDrawables
import com.vallenix.android.aries.dp.base.lib.utils.NetworkMonitor
import com.vallenix.android.aries.dp.common.ui.view.AriesStateView
import com.vallenix.horizon.base.compose.AppShapes
import com.vallenix.horizon.base.compose.ColorPalette
import com.vallenix.horizon.base.compose.widget.UserAvatar
import com.vallenix.horizon.configure_test.ConfigureTestActivity
import com.vallenix.horizon.home.HomeUiState
import com.vallenix.horizon.home.data.HomePageViewAll
import com.vallenix.horizon.home.teacher.HomeIpTeacherUI
import commonres.CocosResourceManager
import config.AppConfig
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.rememberHazeState
import com.vallenix.horizon.R.drawable as Drawables
import com.vallenix.horizon.R.string as StringResources
import modifiers.clickableBackground
import modifiers.coloredShadow
import states.AriesStateHelper
import tracking.EventTracker

/**
 * Entry composable for the home page; it owns no state of its own besides the remembered haze
 * state and decides what to show purely from uiState and topNotice.
 */
@Composable
fun HomeScreen(
    uiState: HomeUiState,
    topNotice: String?,
    onErrorRetry: () -> Unit,
    onJumpUserCenter: () -> Unit,
    onShowAllLessons: () -> Unit,
    onShowUserPrivacyAgreementDialog: () -> Unit,
    onMarkFirstScheduleRead: () -> Unit,
) {
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        // The background is marked as the haze source so content reading LocalHazeState can blur
        // what lies behind it; the state is remembered so it survives recomposition.
        val hazeState = rememberHazeState()
        Background(Modifier.hazeSource(hazeState))
        // Idle shows the login prompt, Error and Loading share one view that tells them apart
        // internally, and only Content gets the haze state and page-view tracking.
        when (uiState) {
            is HomeUiState.Idle -> BasicFunctionModeContent(
                onShowUserPrivacyAgreementDialog = onShowUserPrivacyAgreementDialog
            )

            is HomeUiState.Error, HomeUiState.Loading -> LoadingStateContent(uiState, onErrorRetry)
            is HomeUiState.Content -> {
                CompositionLocalProvider(LocalHazeState provides hazeState) {
                    CoreContent(
                        uiState, onJumpUserCenter,
                        onShowAllLessons, onMarkFirstScheduleRead
                    )
                }
                // Keyed on loadTimestamp, so the page-view event fires once per distinct load
                // rather than on every recomposition; a new Content with the same timestamp is not
                // tracked again.
                LaunchedEffect(uiState.loadTimestamp) {
                    EventTracker.track(
                        "/pageview/homepage/homepageview",
                        mapOf("schedule_status" to uiState.scheduleStatus)
                    )
                }
            }
        }

        // Placed after the state content in the Box so it draws on top; a null notice draws
        // nothing.
        topNotice?.let {
            TopNotice(
                message = it,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 10.dp)
            )
        }
    }
}

/**
 * Bridges to the view-based AriesStateView: the factory builds the view once, and update pushes
 * the loading or error state into it whenever uiState changes.
 */
@Composable
fun LoadingStateContent(uiState: HomeUiState, onErrorRetry: () -> Unit) {
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        AndroidView(
            factory = { context ->
                AriesStateView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // Taps only retry when the view reports it is in its error state, so tapping
                    // during loading does nothing.
                    setOnClickListener {
                        if (isErrorState()) {
                            onErrorRetry()
                        }
                    }
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                if (uiState == HomeUiState.Error) {
                    // Connectivity is read at update time to choose the error icon and message;
                    // for example, when offline the network icon and network message are used
                    // instead of the generic load-failure pair.
                    val state = AriesStateHelper.errorState().apply {
                        val isConnected = NetworkMonitor.getInstance().isConnected()
                        setIcon(
                            if (isConnected) CocosResourceManager.dp_common_ui_icon_error_image
                            else CocosResourceManager.dp_common_ui_icon_error_net_image
                        )
                        setMessage(if (isConnected) "加载失败，请点击屏重试" else "网络异常，请检查网络")
                    }
                    view.showState(state)
                } else {
                    view.showState(AriesStateHelper.loadingState())
                }
            }
        )
        // Only when the feature flag is on, a button at the top end, below the status bar, opens
        // ConfigureTestActivity.
        if (AppConfig.isFeatureEnabled()) {
            val context = LocalContext.current
            Button(
                onClick = { context.startActivity(Intent(context, ConfigureTestActivity::class.java)) },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .statusBarsPadding()
                    .padding(end = 20.dp),
            ) {
            }
        }
    }
}

/**
 * Header row with the avatar and a title column; passing a null viewAll removes both the view-all
 * row and the column's click handler.
 */
@Composable
fun UserInfoHeader(
    name: String?,
    viewAll: HomePageViewAll?,
    onAvatarClick: () -> Unit,
    onViewAllClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .statusBarsPadding()
            .padding(start = 56.dp, top = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Captured here because the long-press lambda runs outside composition and cannot read
        // LocalContext itself.
        val context = LocalContext.current
        UserAvatar(
            56.dp,
            Modifier
                .then(if (AppConfig.isFeatureEnabled()) {
                    // A long press opens the configuration test screen
                    Modifier.combinedClickable(
                        onLongClick = { context.startActivity(Intent(context, ConfigureTestActivity::class.java)) },
                        onClick = onAvatarClick,
                    )
                } else {
                    // Without the feature flag the avatar only handles a plain click, so long
                    // press has no effect.
                    Modifier.clickable(onClick = onAvatarClick)
                })
                .coloredShadow(28.dp, Color(0x33646CFF), 16.dp, offsetY = 8.dp),
            Modifier.drawAvatarRing()
        )
        // The whole title column becomes the view-all tap target, but only when viewAll is
        // present.
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .then(if (viewAll != null) {
                    Modifier.clickable(onClick = onViewAllClick)
                } else {
                    Modifier
                }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null or empty name falls back to the default title string, so the header never
            // shows a blank title.
            Text(
                text = name.takeIf { !name.isNullOrEmpty() } ?: stringResource(StringResources.home_default_title),
                color = ColorPalette.title(),
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold
            )
            if (viewAll != null) {
                Row(
                    modifier = Modifier.padding(top = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // A null text renders as an empty string while the arrow icon is still shown.
                    Text(
                        text = viewAll.text ?: "",
                        color = ColorPalette.secondaryText(),
                        fontSize = 14.sp,
                    )
                    Icon(
                        painter = painterResource(HorizonBaseDrawables.horizon_base_ic_arrow_right),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 2.dp)
                            .size(16.dp),
                        tint = ColorPalette.secondaryText()
                    )
                    // A 5dp red dot after the arrow marks unread plan adjustments.
                    if (viewAll.hasUnreadPlanAdjust) {
                        Canvas(
                            modifier = Modifier
                                .padding(start = 2.dp)
                                .size(5.dp)
                        ) {
                            drawCircle(
                                color = Color(0xFFFE2727)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws the content first and then a stroked ring over it. The radius is half the smaller side
 * plus half the pen width, so the stroke's inner edge sits on the content's edge. For example, a
 * 56dp avatar at density 2 is 112px, the pen is 4px, and the radius is 58px, so the stroke spans
 * 56 to 60px from the centre. The centre is nudged up by 1dp.
 */
fun Modifier.drawAvatarRing() = drawWithContent {
    drawContent()
    val penWidth = 2.dp.toPx()
    val radius = size.minDimension / 2 + penWidth / 2
    drawCircle(
        color = Color(0xCCFFFFFF),
        radius = radius,
        center = size.center + Offset(0f, -1.dp.toPx()),
        style = Stroke(penWidth)
    )
}

/**
 * Full-size vertical gradient from a light blue at the top to a paler blue at the bottom, with
 * decorative images pinned to three corners. The caller's modifier is applied first so a haze
 * source covers the whole area.
 */
@Composable
fun Background(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color(0xFFBFE7FF),
                        Color(0xFFE8F6FF),
                    )
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(HorizonBaseDrawables.horizon_base_bg_home_top_start),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopStart)
        )
        Image(
            painter = painterResource(Drawables.bg_home_top_end),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopEnd)
        )
        Image(
            painter = painterResource(Drawables.bg_home_bottom_start),
            contentDescription = null,
            modifier = Modifier.align(Alignment.BottomStart)
        )
    }
}

/**
 * Shown for the Idle state. The header gets no name and no viewAll, so it shows the default title
 * without a view-all row, and both the avatar and the large login button open the privacy
 * agreement dialog.
 */
@Composable
fun BasicFunctionModeContent(
    onShowUserPrivacyAgreementDialog: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        UserInfoHeader(
            name = null,
            viewAll = null,
            onAvatarClick = onShowUserPrivacyAgreementDialog,
            onViewAllClick = {},
        )
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(StringResources.class_list_login_register),
                modifier = Modifier
                    .size(width = 350.dp, height = 54.dp)
                    .background(ColorPalette.buttonBackground(), AppShapes.buttonShape())
                    .clickable {
                        onShowUserPrivacyAgreementDialog()
                    }
                    .clickableBackground(),
                color = ColorPalette.accent(),
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = stringResource(StringResources.class_list_login_register_detail),
                modifier = Modifier.padding(top = 24.dp),
                color = ColorPalette.secondaryText(),
                fontSize = 18.sp,
            )
        }
    }
}

/**
 * Main home layout: the header on top, then a full-size box holding the teacher illustration at
 * the bottom end and a width-limited schedule area at the top start.
 */
@Composable
fun CoreContent(
    content: HomeUiState.Content,
    onJumpUserCenter: () -> Unit,
    onShowAllLessons: () -> Unit,
    onFirstScheduleRead: () -> Unit
) {
    Column(
        modifier = Modifier.testTag("homeCoreContent"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val context = LocalContext.current
        // Each header callback runs the navigation callback first and then records its click
        // event.
        UserInfoHeader(
            name = content.headerTitle,
            viewAll = content.viewAll,
            onAvatarClick = {
                onJumpUserCenter()
                EventTracker.track("/click/homepage/avatarclick")
            },
            onViewAllClick = {
                onShowAllLessons()
                EventTracker.track("/click/homepage/viewallplanclick")
            }
        )
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(top = 16.dp), contentAlignment = Alignment.TopStart
        ) {
            val containerSize = LocalWindowInfo.current.containerSize
            val density = LocalDensity.current
            // Scale is the window width in dp over a 1024dp baseline; for example, a 1280px-wide
            // window at density 2 is 640dp, giving a scale of 0.625.
            val scale = with(density) { containerSize.width.toDp() } / 1024.dp
            HomeIpTeacherUI(scale = scale, modifier = Modifier.align(Alignment.BottomEnd))

            // The schedule area width follows the same scale; at 0.625 it is 385dp.
            val maxContentWidth = 616.dp * scale
            // Windows wider than 4:3 get less vertical padding
            Box(
                modifier = if (containerSize.width * 1f / containerSize.height > 4f / 3f) {
                    // The ratio uses the pixel container size. A 2000x1200 window has a ratio of
                    // about 1.67, which is above 4:3 and takes this branch. A 1024x768 window is
                    // exactly 4:3, so it is not greater and gets the larger padding below.
                    Modifier
                        .padding(start = 56.dp, top = 4.dp, bottom = 24.dp)
                        .width(maxContentWidth)
                } else {
                    Modifier
                        .padding(start = 56.dp, top = 16.dp, bottom = 32.dp)
                        .width(maxContentWidth)
                },
                contentAlignment = Alignment.TopStart
            ) {
                // The popup notice is null when there is no schedule or the schedule carries no
                // notice.
                val notice = content.schedule?.popupNotice
                when {
                    // The order matters: a missing schedule shows the empty state first, a
                    // FIRST_SCHEDULE notice replaces the schedule with the first-schedule guide,
                    // and anything else, including a null notice whose type comparison is false,
                    // shows the class schedule.
                    content.schedule == null -> EmptySchedule(content.emptyScheduleInfo, content.emptyScheduleTip)
                    notice?.popupType == "FIRST_SCHEDULE" -> {
                        FirstScheduleGuide(onFirstScheduleRead, notice.jumpUrl)
                    }

                    else -> HomeClassSchedule(
                        content.schedule,
                        onShowAllLessons = onShowAllLessons
                    )
                }
            }
        }
    }
}
