/*
 * Hosts a Compose screen for editing the user's profile, backed by EditUserInfoViewModel. A
 * picture picker feeds a picked avatar file to the view model for upload. onCreate sets the UI,
 * requests the district list, then starts collectData, which turns the view model's loading, toast
 * and result streams into dialogs, toasts and finishing. Exiting by back press or by the screen's
 * exit callback checks pendingChanges first. The isExitDialogVisible flag is shared by both exit
 * paths and the composition.
 */
package com.vallenix.horizon.user_center

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.vallenix.android.aries.dp.base.lib.utils.FragmentUtils
import com.vallenix.android.aries.page.scheme.annotation.PageScheme
import com.vallenix.horizon.StringIds
import com.vallenix.horizon.base.ui.CommonLoadingDialogFragment
import com.vallenix.horizon.user_center.ui.EditUserInfoExitConfirmDialog
import com.vallenix.horizon.user_center.ui.EditUserInfoUi
import com.vallenix.horizon.user_center.viewmodel.EditUserInfoViewModel
import com.vallenix.horizon.user_center.viewmodel.ProfileState
import theme.HorizonTheme
import app.toast.ToastHelper
import app.bootstrap.PicturePicker
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

@AndroidEntryPoint
@PageScheme(
    pageName = "个人信息编辑",
    pageRouter = "native://horizon/editUserInfo",
    pageScheme = "/editUserInfo",
    params = [],
)
class EditUserInfoActivity : Hilt_EditUserInfoActivity() {
    private val viewModel: EditUserInfoViewModel by viewModels()
    /**
     * Built during field initialization with this activity as host and cropping on. Picked files
     * reach onPicturesPicked and errors reach onUploadAvatarError, but only because
     * onActivityResult forwards results to it.
     */
    private val imagePicker = PicturePicker(
        activity = this,
        cropEnabled = true,
        onGetPicture = ::onPicturesPicked,
        onError = ::onUploadAvatarError
    )
    /**
     * Compose state, so setting it from onBackPressed or onExit recomposes the setContent block
     * and shows the confirm dialog.
     */
    private var isExitDialogVisible by mutableStateOf(false)

    private fun onPicturesPicked(pictures: List<File>) {
        // Only the first picked file is uploaded. first() throws on an empty list, so the picker
        // is relied on to pass at least one file.
        viewModel.uploadAvatarAndUpdate(pictures.first())
    }

    /**
     * The throwable is ignored, and every picker error shows the same upload-failed toast.
     */
    private fun onUploadAvatarError(throwable: Throwable?) {
        ToastHelper.instance.showNeutral(
            context = this,
            text = getString(StringIds.edit_user_info_upload_avatar_fail),
        )
    }

    /**
     * Runs three collectors as concurrent child coroutines. coroutineScope returns only when all
     * three end, and cancelling the caller's job cancels them together.
     */
    private suspend fun collectData() = coroutineScope {
        launch {
            // 0 hides the loading dialog, any other code shows it with a matching text
            viewModel.loadingState.collect { state ->
                if (state == 0) {
                    FragmentUtils.removeFragment(
                        this@EditUserInfoActivity,
                        CommonLoadingDialogFragment::class.java
                    )
                } else {
                    // A non-zero code picks the dialog text. For example, 2 shows the saving text,
                    // while an unknown code such as 5 gives null, which still shows the dialog
                    // with a null loadingText in the bundle.
                    val loadingText = when (state) {
                        1 -> {
                            getString(StringIds.edit_user_info_upload_avatar_ing)
                        }

                        2 -> {
                            getString(StringIds.edit_user_info_save_ing)
                        }

                        3 -> {
                            getString(StringIds.edit_user_info_show_district_ing)
                        }

                        else -> {
                            null
                        }
                    }
                    FragmentUtils.showFragment(
                        this@EditUserInfoActivity,
                        CommonLoadingDialogFragment::class.java,
                        bundleOf("loadingText" to loadingText),
                    )
                }
            }
        }
        launch {
            viewModel.toastEvents.collect { event ->
                val strId = when (event) {
                    1 -> StringIds.edit_user_info_upload_avatar_fail
                    2 -> StringIds.edit_user_info_show_district_fail
                    3 -> StringIds.edit_user_info_nickname_invalid_toast
                    else -> -1
                }
                if (strId > 0) {
                    ToastHelper.instance.showNeutral(
                        context = this@EditUserInfoActivity,
                        text = getString(strId),
                    )
                }
            }
        }
        launch {
            viewModel.errorEvents.collect { state ->
                when (state) {
                    is ProfileState.Success -> {
                        ToastHelper.instance.showSuccess(
                            context = this@EditUserInfoActivity,
                            text = getString(StringIds.edit_user_info_save_success),
                        )
                        // Because collect handles one value at a time, this two-second wait before
                        // finish also holds back any later result events until it ends.
                        delay(2000.milliseconds)
                        finish()
                    }

                    is ProfileState.Failure -> {
                        ToastHelper.instance.showError(
                            context = this@EditUserInfoActivity,
                            text = state.reason,
                        )
                    }

                    is ProfileState.Idle -> {
                        ToastHelper.instance.showError(
                            context = this@EditUserInfoActivity,
                            text = getString(StringIds.edit_user_info_save_fail),
                        )
                    }
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The super call runs first, then the result is passed on so the picker receives camera
        // and gallery results. Removing this would stop avatar uploads from ever starting.
        imagePicker.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Same check as the screen's onExit callback: unsaved edits raise the confirm dialog
        // instead of leaving.
        if (viewModel.pendingChanges.isNotEmpty()) {
            isExitDialogVisible = true
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setContent {
            HorizonTheme(true) {
                EditUserInfoUi(
                    viewModel = viewModel,
                    onExit = {
                        if (viewModel.pendingChanges.isNotEmpty()) {
                            isExitDialogVisible = true
                        } else {
                            finish()
                        }
                    },
                    onTakePicture = {
                        imagePicker.openCamera()
                    },
                    onOpenAlbum = {
                        imagePicker.openGallery(1)
                    },
                )
                if (isExitDialogVisible) {
                    // Dismissing only clears the flag. Confirming finishes the activity without
                    // saving, whatever pendingChanges holds.
                    EditUserInfoExitConfirmDialog(
                        onDismissCallback = { isExitDialogVisible = false },
                        onConfirmCallback = { finish() }
                    )
                }
            }
        }

        // Runs on every onCreate, so it also runs again after the activity is recreated.
        viewModel.fetchDistrictList()

        // Collection runs in lifecycleScope, so all three collectors are cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            collectData()
        }
    }
}
