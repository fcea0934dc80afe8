/*
 * Shows an upgrade prompt whose title, description and force flag are read from the Bundle that
 * createArguments builds. createDialog inflates the layout, adjusts the dialog window and passes
 * the binding to bindViews, which sets up the text and the buttons. Below Android 11, pressing
 * upgrade first asks for storage permission. performUpgrade then reads the stored version info and
 * starts a download, and closes the dialog only when the upgrade is optional.
 */
package com.vallenix.horizon.fragment

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.bootstrap.UpgradeHelper
import app.prefs.AppPreferences
import app.ui.common.WindowHelper
import permission.PermissionHelper
import com.vallenix.android.aries.dp.base.lib.dialog.BaseDialogFragment
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.horizon.LayoutResources
import com.vallenix.horizon.StringIds
import com.vallenix.horizon.StyleIds
import com.vallenix.horizon.base.extensions.getApplication
import com.vallenix.horizon.base.utils.PermissionUtils
import com.vallenix.horizon.databinding.ViewUpgradeDialogBinding

class UpgradeDialogFragment : BaseDialogFragment() {
    companion object {
        /**
         * The keys written here must match the ones bindViews reads; forceUpdate is stored under
         * upgrade_type.
         */
        fun createArguments(
            title: String,
            desc: String,
            forceUpdate: Boolean
        ): Bundle {
            val args = Bundle()
            args.putString("title", title)
            args.putString("desc", desc)
            args.putBoolean("upgrade_type", forceUpdate)
            return args
        }
    }

    override fun onDialogReady(dialog: Dialog) {
        super.onDialogReady(dialog)

        // If the window is null, the navigation bar colour is left unchanged.
        dialog.window?.let { dialogWindow ->
            dialogWindow.navigationBarColor = Color.parseColor("#80000000")
        }
    }

    /**
     * This override always reports the dialog as not cancelable, so here it closes only through
     * dismissAllowingStateLoss.
     */
    override fun isCancelable(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
    }

    override fun createDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            Dialog(requireActivity(), StyleIds.Theme_Dialog_HalfBlackBackground)
        dialog.apply {
            // Key events are passed on unhandled
            setOnKeyListener { _, _, _ -> false }
        }

        // The view is inflated without a parent and set as the content before it is bound, so the
        // binding refers to the views on screen.
        val view = LayoutInflater.from(activity)
            .inflate(LayoutResources.view_upgrade_dialog, null)
        dialog.setContentView(view)

        dialog.window?.apply {
            attributes = attributes?.apply {
                // A dim amount of zero leaves whatever is behind the dialog undimmed.
                dimAmount = 0.0f
            }
        }
        WindowHelper.setupWindow(dialog.window)

        val binding = ViewUpgradeDialogBinding.bind(view)

        bindViews(binding)

        return dialog
    }

    /**
     * For a forced upgrade the dialog stays open after the download starts, because the cancel
     * button is hidden and nothing else dismisses it.
     */
    private fun performUpgrade(forceUpdate: Boolean) {
        openDownloadPage(activity, getApplication().getString(StringIds.app_name))
        if (!forceUpdate) {
            dismissAllowingStateLoss()
        }
    }

    private fun bindViews(binding: ViewUpgradeDialogBinding) {
        val title = arguments?.getString("title")
        val content = arguments?.getString("desc")
        // If the arguments or the key are missing, this gives false, so the dialog falls back to
        // an optional upgrade with a visible cancel button.
        val forceUpdate = arguments?.getBoolean("upgrade_type") ?: false

        binding.titleTv.text = title

        // A null, empty or whitespace-only description hides the text view instead of leaving a
        // blank area.
        if (content.isNullOrBlank()) {
            binding.contentTv.visibility = View.GONE
        } else {
            binding.contentTv.visibility = View.VISIBLE
            binding.contentTv.text = content
        }

        if (forceUpdate) {
            binding.cancelBtn.visibility = View.GONE
        } else {
            binding.cancelBtn.visibility = View.VISIBLE
        }
        binding.cancelBtn.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Before Android 11, storage permission must be granted before downloading. If it is denied,
        // a toast is shown and the dialog stays open.
        binding.upgradeBtn.setOnClickListener {
            // From Android 11 (R) onward the permission check is skipped and the download starts
            // at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ||
                PermissionHelper.hasPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                performUpgrade(forceUpdate)
            } else {
                // When permission is granted, the same performUpgrade path runs as when the
                // permission was already held.
                PermissionUtils.buildPermissionChain(
                    context as Activity,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    null
                )
                    .onResult({
                        performUpgrade(forceUpdate)
                    }, {
                        ToastUtils.showToast("存储权限被禁用啦，请到设置中允许使用存储")
                    })
            }
        }
    }

    private fun openDownloadPage(activity: Activity?, appName: String) {
        val appPreferences = AppPreferences

        val versionInfo = appPreferences.versionInfo
        // If no version info or current version is stored, the click does nothing and the dialog
        // stays open.
        if (versionInfo?.currentVersion != null) {
            var downloadUrl = versionInfo.currentVersion?.getDownloadUrl()
            // A null URL is replaced by an empty string before it is passed to startDownload.
            if (downloadUrl == null) downloadUrl = ""
            UpgradeHelper.startDownload(activity, downloadUrl, appName)
        }
    }
}
