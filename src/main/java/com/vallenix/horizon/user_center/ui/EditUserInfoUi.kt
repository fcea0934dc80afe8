/*
 * Builds the Compose screen for editing a user's profile: avatar, nickname, gender, grade,
 * district, a read-only account phone row and a save button. EditUserInfoUi lays out the screen
 * from EditUserInfoViewModel, reading userInfoState for display and pendingChanges to enable
 * saving. GeneralInfoPart and DistrictInfo obtain the view model through viewModel(), which yields
 * one shared instance for the same ViewModelStoreOwner, and route each edit to its update method.
 * Each editable row keeps its own remembered flag that opens a bottom dialog or inline editor, and
 * the chosen value goes back up through a callback. Avatar capture is handed out through the
 * onTakePicture and onOpenAlbum callbacks.
 */
package com.vallenix.horizon.user_center.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.vallenix.horizon.R.drawable as BaseDrawables
import com.vallenix.horizon.R.string as BaseStrings
import app.compose.modifiers.clickable as clickableModifier
import app.compose.theme.ComposeColors
import theme.ComposeShapes
import app.text.Concatenator
import app.text.UserInfoHolder

import com.vallenix.horizon.DrawableResources
import com.vallenix.horizon.StringIds
import com.vallenix.horizon.base.compose.emptyDisposableEffect
import com.vallenix.horizon.base.compose.extension.screenHeightPercent
import com.vallenix.horizon.base.compose.widget.BottomDialog
import com.vallenix.horizon.base.compose.widget.ChoicesBottomDialog
import com.vallenix.horizon.base.compose.widget.LocalDialogInterface
import com.vallenix.horizon.base.compose.widget.Toolbar
import com.vallenix.horizon.base.compose.widget.UserAvatar
import com.vallenix.horizon.base.userinfo.GenderType
import com.vallenix.horizon.base.userinfo.GradeType
import com.vallenix.horizon.user_center.repository.DistrictRegion
import com.vallenix.horizon.user_center.viewmodel.DistrictInfo as District
import com.vallenix.horizon.user_center.viewmodel.EditUserInfoViewModel

/**
 * Draws one pill-shaped label/value row used by the gender, grade and district rows. The value
 * area shows the emptyHintId text in a disabled colour when displayText is null or empty,
 * otherwise displayText in black, followed by an arrow icon.
 */
@Composable
fun GeneralInfo(
    @StringRes nameId: Int,
    @StringRes emptyHintId: Int,
    displayText: String?,
    clickCallback: (() -> Unit)?
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(Color(0xFFF5F5F5), RoundedCornerShape(50))
            .padding(start = 28.dp)
    ) {
        Text(
            text = stringResource(nameId),
            fontSize = 16.sp,
            color = ComposeColors.black
        )
        VerticalDivider(
            color = Color(0x1A000000),
            modifier = Modifier
                .height(12.dp)
                .padding(start = 24.dp)
        )
        // The value area takes all remaining width through weight(1f). It becomes clickable only
        // when clickCallback is non-null. Because clickable comes before the start padding, the
        // tap area also covers that 24.dp gap.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .let { if (clickCallback != null) it.clickable(onClick = clickCallback) else it }
                .padding(start = 24.dp)
                .padding(PaddingValues(0.dp))
        ) {
            // Null and "" are treated alike. For example, GenderInfo passes null for NotSet, so
            // the row shows the choose-gender hint.
            if (displayText.isNullOrEmpty()) {
                Text(
                    text = stringResource(emptyHintId),
                    fontSize = 16.sp,
                    color = ComposeColors.disabled,
                    modifier = Modifier.weight(1f)
                )
            } else {
                Text(
                    text = displayText,
                    fontSize = 16.sp,
                    color = ComposeColors.black,
                    modifier = Modifier.weight(1f)
                )
            }
            // The arrow is drawn even when clickCallback is null, so it alone does not mean the
            // row responds to taps.
            Image(
                painter = painterResource(DrawableResources.edit_user_info_ic_arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 28.dp)
                    .size(16.dp)
            )
        }
    }
}

/**
 * Shows the 96.dp avatar with a camera badge and an update caption. Tapping anywhere in the column
 * opens a two-option picker. The avatar path is read through avatarUrlGetter during this
 * composable's composition, so the state read happens here rather than in the caller.
 */
@Composable
fun AvatarPart(
    avatarUrlGetter: () -> String,
    onTakePicture: () -> Unit,
    onOpenAlbum: () -> Unit,
    modifier: Modifier
) {
    // Remembered per AvatarPart instance. It is set by the column tap and cleared only by the
    // dialog's onDismissRequest, not by picking a choice.
    var showAvatarPickerDialog by remember { mutableStateOf(false) }
    Column(
        modifier = modifier.clickable {
            showAvatarPickerDialog = true
        }
    ) {
        Box(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            contentAlignment = Alignment.TopStart
        ) {
            UserAvatar(avatarPath = avatarUrlGetter(), size = 96.dp)
            Image(
                painter = painterResource(DrawableResources.user_center_ic_take_picture),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(30.dp)
            )
        }
        Text(
            text = stringResource(StringIds.edit_user_info_update_avatar),
            fontSize = 14.sp,
            color = ComposeColors.disabled,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 12.dp)
        )
    }
    // The dialog is composed after the column, and only while the flag is true. Option order
    // matters: index 0 is the take-photo string and index 1 the album string, matching the
    // branches below.
    if (showAvatarPickerDialog) {
        val options = arrayOf(
            stringResource(StringIds.edit_user_info_change_avatar_by_take_photo),
            stringResource(StringIds.edit_user_info_change_avatar_from_album)
        )
        // Choice 0 calls onTakePicture; every other index calls onOpenAlbum. The picture itself is
        // handled outside, and the view model's avatarId is expected to reflect any change.
        ChoicesBottomDialog(
            choices = options,
            onChoiceSelect = { choice ->
                if (choice == 0) {
                    onTakePicture()
                } else {
                    onOpenAlbum()
                }
            },
            onDismissRequest = { showAvatarPickerDialog = false }
        )
    }
}

/**
 * Top-level edit screen. A cropped background image fills the Box, with a toolbar and a vertically
 * scrolling column drawn over it. onExit is wired to the toolbar's left icon. Saving goes through
 * viewModel.submitSave.
 */
@Composable
fun EditUserInfoUi(
    viewModel: EditUserInfoViewModel = viewModel(),
    onExit: () -> Unit,
    onTakePicture: () -> Unit,
    onOpenAlbum: () -> Unit
) {
    Box(modifier = Modifier) {
        Image(
            painter = painterResource(DrawableResources.bg_edit_user_info),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )
        // The toolbar sits outside the scrolling column, so it stays fixed while the fields
        // scroll. statusBarsPadding keeps it below the status bar.
        Column {
            Toolbar(
                title = stringResource(StringIds.edit_user_info_title),
                onLeftIconClick = onExit,
                modifier = Modifier.statusBarsPadding()
            )
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {
                // 顶部预留空间 15% 屏幕高度, 后面减去状态栏和 Header 高度
                val topSpaceHeight = with(LocalDensity.current) {
                    // WindowInsets reports the status bar top in pixels; toDp converts it with the
                    // current density so it can be subtracted from Dp values.
                    WindowInsets.statusBars.getTop(this).toDp()
                }
                // The avatar's top padding is the 15% screen-height share minus the status bar and
                // the widget-package height, with a floor of 44.dp. For example, 120.dp − 24.dp −
                // 56.dp = 40.dp, so 44.dp is used instead.
                val avatarTopSpace =
                    maxOf(
                        screenHeightPercent(0.15f) - topSpaceHeight - com.vallenix.horizon.base.compose.widget.height,
                        44.dp
                    )
                // The getter lambda reads userInfoState.avatarId inside AvatarPart, so a new
                // avatar id recomposes that part.
                AvatarPart(
                    avatarUrlGetter = { viewModel.userInfoState.avatarId },
                    onTakePicture = onTakePicture,
                    onOpenAlbum = onOpenAlbum,
                    modifier = Modifier.padding(top = avatarTopSpace),
                )
                // The info rows take 41% of the screen width and are centred by the column's
                // horizontal alignment.
                GeneralInfoPart(
                    modifier = Modifier
                        .fillMaxWidth(0.41f)
                        .padding(top = 20.dp),
                )
                // The derivedStateOf is remembered without keys, so it is built once for this
                // composition. It recomputes only if pendingChanges is read from snapshot state;
                // any non-empty pending set enables saving.
                val canSave = remember {
                    derivedStateOf {
                        viewModel.pendingChanges.isNotEmpty()
                    }
                }
                // navigationBarsPadding on the last item keeps the button clear of the navigation
                // bar when the content is scrolled to the end.
                SaveButton(
                    modifier = Modifier
                        .fillMaxWidth(0.2f)
                        .padding(top = 48.dp)
                        .navigationBarsPadding(),
                    enable = canSave.value,
                    onClick = { viewModel.submitSave() }
                )
            }
        }
    }
}

/**
 * Stacks the nickname, gender, grade and district rows and the phone row with 16.dp spacing. Each
 * row's change callback is a bound reference to the matching view-model update method.
 */
@Composable
fun GeneralInfoPart(
    modifier: Modifier = Modifier,
    viewModel: EditUserInfoViewModel = viewModel()
) {
    // Taken once per composition of this part. Every row below reads its current value from this
    // snapshot of userInfoState.
    val userInfo = viewModel.userInfoState
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // 昵称
        NicknameInfo(
            nickName = userInfo.nickName,
            onNickNameChanged = viewModel::updateNickName
        )
        // 性别
        GenderInfo(
            gender = userInfo.gender,
            onGenderChanged = viewModel::updateGender
        )
        // 年级
        GradeInfo(
            gradeType = userInfo.grade,
            onGradeTypeChanged = viewModel::updateGrade
        )
        // 地区
        DistrictInfo(
            address = userInfo.address,
            onDistrictChanged = viewModel::updateDistrict,
            getChoicesFun = { viewModel.districtList.orEmpty() }
        )
        // 手机号
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(Color(0xFFF5F5F5), RoundedCornerShape(50))
                .padding(start = 28.dp)
        ) {
            // The phone row copies GeneralInfo's layout by hand, with no click handling and no
            // arrow, so the account is shown but cannot be edited here.
            Text(
                text = stringResource(StringIds.user_info_account),
                fontSize = 16.sp,
                color = ComposeColors.black
            )
            VerticalDivider(
                color = Color(0x1A000000),
                modifier = Modifier
                    .height(12.dp)
                    .padding(start = 24.dp)
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(start = 24.dp)
                    .padding(PaddingValues(0.dp))
            ) {
                // The phone number comes from UserInfoHolder, not from the view model. When
                // getUserInfo() returns null or the phone is null, the row shows an empty string
                // rather than a hint.
                Text(
                    text = UserInfoHolder.getUserInfo()?.phone.orEmpty(),
                    fontSize = 16.sp,
                    color = ComposeColors.disabled,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

/**
 * Shows the current gender, or the choose-gender hint when it is NotSet. Tapping opens a
 * two-choice bottom dialog. The picked value goes straight to onGenderChanged; it is only
 * committed when the save button is pressed.
 */
@Composable
fun GenderInfo(
    gender: GenderType,
    onGenderChanged: (GenderType) -> Unit
) {
    var openChooseGenderDialog by remember { mutableStateOf(false) }
    GeneralInfo(
        StringIds.user_info_gender,
        StringIds.edit_user_info_choose_gender,
        displayText = if (gender == GenderType.NotSet) {
            null
        } else {
            gender.displayText
        },
        clickCallback = { openChooseGenderDialog = true }
    )
    // The choices array order fixes the mapping: index 0 is Male and any other index is Female.
    // NotSet cannot be chosen again from this dialog. The flag is cleared only by
    // onDismissRequest.
    if (openChooseGenderDialog) {
        ChoicesBottomDialog(
            choices = arrayOf(
                stringResource(BaseStrings.horizon_base_gender_male),
                stringResource(BaseStrings.horizon_base_gender_female)
            ),
            onDismissRequest = {
                openChooseGenderDialog = false
            },
            onChoiceSelect = { choice ->
                val chosenGender = if (choice == 0) {
                    GenderType.Male
                } else {
                    GenderType.Female
                }
                onGenderChanged(chosenGender)
            }
        )
    }
}

/**
 * Shows the current grade, or a hint when it is NotSet. Tapping opens a bottom dialog with a
 * title, a close icon, and the school grades laid out in rows of three. The current grade is
 * highlighted. A tap reports the grade and then closes the dialog.
 */
@Composable
fun GradeInfo(
    gradeType: GradeType,
    onGradeTypeChanged: (GradeType) -> Unit
) {
    var openChooseGradeDialog by remember { mutableStateOf(false) }
    GeneralInfo(
        StringIds.user_info_grade,
        StringIds.edit_user_info_choose_grade,
        displayText = if (gradeType == GradeType.NotSet) {
            null
        } else {
            gradeType.displayText
        },
        clickCallback = {
            openChooseGradeDialog = true
        }
    )
    if (openChooseGradeDialog) {
        BottomDialog(
            onDismissRequest = {
                openChooseGradeDialog = false
            }
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Read inside the dialog content so that both the close icon and the grade cells
                // close the dialog through the same onConfirm call.
                val dialogInterface = LocalDialogInterface.current
                Box(
                    contentAlignment = Alignment.TopStart,
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(StringIds.edit_user_info_choose_grade),
                        fontSize = 20.sp,
                        color = ComposeColors.black,
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(vertical = 24.dp)
                    )
                    // The close icon uses onConfirm, not onDismissRequest, so it leaves the dialog
                    // the same way a grade tap does, just without reporting a grade. The outer
                    // padding sits outside the clickable and the inner 8.dp inside it, giving a
                    // 32.dp touch area around the 16.dp icon.
                    Image(
                        painter = painterResource(BaseDrawables.horizon_base_ic_close_small),
                        contentDescription = "Close",
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 24.dp)
                            .clickable {
                                dialogInterface.onConfirm()
                            }
                            .padding(8.dp)
                            .size(16.dp)
                    )
                }
                // schoolGrades() supplies the choices in display order. The row loop below reads
                // them three at a time.
                val gradeChoices = GradeType.schoolGrades()
                Column(
                    modifier = Modifier.padding(32.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each pass draws one row with indices index..index+2, then advances by 3.
                    // With nine grades, the rows hold 0–2, 3–5 and 6–8. Because every row reads
                    // exactly three entries, the list size must be a multiple of three for each
                    // index to exist.
                    var index = 0
                    while (index < gradeChoices.size) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(24.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            for (i in index until index + 3) {
                                val gradeChoice = gradeChoices[i]
                                // NotSet never highlights a cell, even though it is checked by
                                // equality. A match turns the text orange on a light orange
                                // circle.
                                val isActive =
                                    (gradeType != GradeType.NotSet && gradeType == gradeChoice)
                                // weight(1f) splits each row into equal thirds. wrapContentSize
                                // comes after the background and clickable, so the whole 56.dp
                                // cell is tinted and tappable while the text is centred.
                                Text(
                                    text = gradeChoice.displayText,
                                    fontSize = 16.sp,
                                    color = if (isActive) Color(0xFFFF7300) else ComposeColors.black,
                                    modifier = Modifier
                                        .weight(1f)
                                        .height(56.dp)
                                        .background(
                                            if (isActive) Color(0x29FFB578) else {
                                                Color(0xFFF3F3F3)
                                            },
                                            CircleShape
                                        )
                                        .clickable {
                                            // Reports the grade first, then closes the dialog.
                                            // This keeps the choice from being lost if closing
                                            // removes the content.
                                            onGradeTypeChanged(gradeChoice)
                                            dialogInterface.onConfirm()
                                        }
                                        .wrapContentSize(Alignment.Center)
                                )
                            }
                        }
                        index += 3
                    }
                }
            }
        }
    }
}

/**
 * Nickname row with two modes. Read mode shows the nickname, or an empty hint, plus an edit icon.
 * Tapping switches to an inline single-line field. Editing ends either on the keyboard's Done
 * action or when the keyboard hides after having been shown. Either way, the typed text is passed
 * to onNickNameChanged.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun NicknameInfo(
    nickName: String,
    onNickNameChanged: (String) -> Unit
) {
    // Local edit-mode flag. It is cleared only by onFinished, and tapping the row sets it.
    var isEditingNickname by remember { mutableStateOf(false) }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(Color(0xFFF5F5F5), RoundedCornerShape(50))
            .padding(start = 28.dp)
    ) {
        Text(
            text = stringResource(StringIds.user_info_nickname),
            fontSize = 16.sp,
            color = ComposeColors.black
        )
        VerticalDivider(
            color = Color(0x1A000000),
            modifier = Modifier
                .height(12.dp)
                .padding(start = 24.dp)
        )
        // The whole value area is the tap target in both modes. The guard means taps made while
        // already editing do not write the state again.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .clickable {
                    if (!isEditingNickname) {
                        isEditingNickname = true
                    }
                }
                .padding(start = 24.dp)
                .padding(end = 20.dp)
        ) {
            // Shared size and padding for the trailing icon in both modes, so switching modes does
            // not shift the layout.
            val buttonSize = 16.dp
            val buttonModifier = Modifier
                .padding(8.dp)
                .size(buttonSize)
            if (isEditingNickname) {
                // The focus requester and text state are remembered only while editing. Leaving
                // edit mode drops them, so the next edit starts again from the current nickName.
                val focusRequester = remember { FocusRequester() }
                val textFieldState = rememberTextFieldState(nickName)
                // Leaves edit mode and reports the field text, even when it is unchanged or empty.
                // Both the Done action and the keyboard-hidden effect call it.
                val onFinished = {
                    isEditingNickname = false
                    onNickNameChanged(textFieldState.text.toString())
                }
                Box(
                    contentAlignment = Alignment.CenterStart,
                    modifier = Modifier.weight(1f)
                ) {
                    // The field accepts at most 4 characters and one line. The IME shows a Done
                    // action, which calls onFinished. The cursor uses the same orange as the
                    // highlights elsewhere on the screen.
                    BasicTextField(
                        state = textFieldState,
                        lineLimits = TextFieldLineLimits.SingleLine,
                        textStyle = TextStyle(
                            color = ComposeColors.black,
                            fontSize = 16.sp
                        ),
                        inputTransformation = InputTransformation.maxLength(4),
                        keyboardOptions = KeyboardOptions(
                            imeAction = ImeAction.Done
                        ),
                        onKeyboardAction = {
                            onFinished()
                        },
                        cursorBrush = SolidColor(Color(0xFFFF7300)),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(20.dp)
                            .focusRequester(focusRequester)
                    )
                    // Keyed on Unit, so focus is requested once each time the field enters
                    // composition. That raises the keyboard right after the user taps into edit
                    // mode.
                    DisposableEffect(Unit) {
                        focusRequester.requestFocus()
                        emptyDisposableEffect()
                    }
                    // Finish editing once the keyboard has been shown and then hidden again
                    val imeTracked = remember { mutableStateOf(false) }
                    // Reading isImeVisible here makes this composable recompose as the keyboard
                    // appears and hides, which restarts the effect below.
                    val imeVisible = WindowInsets.isImeVisible
                    // Trace: the field opens with the keyboard hidden, so nothing happens; the
                    // keyboard shows, so imeTracked becomes true; the keyboard hides, so
                    // onFinished runs. Without the imeTracked gate, the first pass would finish
                    // editing before the keyboard ever appeared.
                    DisposableEffect(imeVisible) {
                        if (imeVisible) {
                            imeTracked.value = true
                        } else if (imeTracked.value) {
                            onFinished()
                        }
                        emptyDisposableEffect()
                    }
                    // The hint sits in the same Box as the field, so it appears over the empty
                    // field and disappears as soon as text is typed.
                    if (textFieldState.text.isEmpty()) {
                        Text(
                            text = stringResource(StringIds.edit_user_info_nickname_edit_hint),
                            fontSize = 16.sp,
                            color = ComposeColors.disabled
                        )
                    }
                }
                // Both icons share one click handler that clears the text. With text present, the
                // clear icon empties the field; when the field is empty, clearing changes nothing.
                val actionIcon = if (textFieldState.text.isNotEmpty()) {
                    DrawableResources.edit_user_info_ic_clear_text
                } else {
                    DrawableResources.edit_user_info_ic_edit
                }
                Image(
                    painter = painterResource(actionIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable {
                            textFieldState.clearText()
                        }
                        .then(buttonModifier)
                )
            } else {
                // Read mode falls back to the empty hint in the disabled colour. The edit icon
                // below has no click handler of its own, so the row's clickable handles the tap.
                val displayText = if (nickName.isEmpty()) {
                    stringResource(StringIds.edit_user_info_nickname_empty_hint)
                } else {
                    nickName
                }
                Text(
                    text = displayText,
                    fontSize = 16.sp,
                    color = if (nickName.isEmpty()) ComposeColors.disabled else ComposeColors.black,
                    modifier = Modifier
                        .weight(1f)
                        .height(20.dp)
                )
                Image(
                    painter = painterResource(DrawableResources.edit_user_info_ic_edit),
                    contentDescription = null,
                    modifier = buttonModifier
                )
            }
        }
    }
}

/**
 * District row. It shows the address's province and city joined by Concatenator, or the
 * choose-district hint when address is null. Opening the chooser is passed to
 * viewModel.runAfterDistrictLoaded, which receives the flag-setting lambda.
 */
@Composable
fun DistrictInfo(
    address: District?,
    onDistrictChanged: (District) -> Unit,
    getChoicesFun: () -> List<DistrictRegion>,
    viewModel: EditUserInfoViewModel = viewModel()
) {
    var openChooseDistrictDialog by remember { mutableStateOf(false) }
    GeneralInfo(
        StringIds.user_info_district,
        StringIds.edit_user_info_choose_district,
        displayText = address?.let {
            Concatenator.INSTANCE.concat(address.province, address.city)
        },
        clickCallback = {
            viewModel.runAfterDistrictLoaded {
                openChooseDistrictDialog = true
            }
        }
    )
    if (openChooseDistrictDialog) {
        // districtList is fetched through getChoicesFun on every recomposition while the dialog is
        // open. GeneralInfoPart passes districtList.orEmpty(), so a null list reaches the dialog
        // as empty. The flag is cleared only by onDismissRequest.
        DistrictChooseDialog(
            onDismissRequest = {
                openChooseDistrictDialog = false
            },
            region = address,
            districtList = getChoicesFun(),
            onChooseDistrict = { chosenDistrict ->
                onDistrictChanged(chosenDistrict)
            }
        )
    }
}

/**
 * Save button. When disabled, it keeps the same orange at about 30% alpha (0x4D out of 0xFF). Taps
 * are always received, but onClick runs only while enable is true.
 */
@Composable
fun SaveButton(
    modifier: Modifier,
    enable: Boolean,
    onClick: () -> Unit
) {
    val backgroundColor = if (enable) {
        Color(0xFFFF7300)
    } else {
        Color(0x4DFF7300)
    }
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .height(48.dp)
            .background(backgroundColor, ComposeShapes.largeButton)
            .clickableModifier {
                if (enable) {
                    onClick()
                }
            }
    ) {
        Text(
            text = stringResource(StringIds.edit_user_info_save),
            fontSize = 16.sp,
            color = ComposeColors.white,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
