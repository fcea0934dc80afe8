/*
 * Hosts a Compose nickname screen and turns the view model's loading state and one-off events into
 * a loading dialog, toasts and a result for the parent fragment. The Compose content and the
 * collectors below share one view model. Collection starts once the view exists and runs only
 * while the view lifecycle is at least STARTED.
 */
package com.vallenix.horizon.logic.login

import com.vallenix.horizon.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.vallenix.android.aries.dp.base.lib.utils.FragmentLauncher
import com.vallenix.horizon.base.compose.CommonComposeContent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.toast.ToastHelper

@AndroidEntryPoint
class NicknameInputFragment : Hilt_NicknameInputFragment() {
    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation and is
     * the same instance the Compose content reads.
     */
    private val viewModel: NicknameInputViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            CommonComposeContent(true) {
                NicknameInputContent(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Cancels both child collectors when the view drops below STARTED and relaunches them
            // on return, so no dialog or toast targets a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine, because collect suspends its caller and
                // a second collect here would wait for the first flow to finish.
                launch {
                    viewModel.isLoading.collect {
                        if (it) {
                            // True shows the dialog by class; false dismisses it by that same
                            // class.
                            FragmentLauncher.show(
                                requireActivity(),
                                LoginLoadingDialogFragment::class.java,
                                null
                            )
                        } else {
                            FragmentLauncher.dismiss(
                                requireActivity(), LoginLoadingDialogFragment::class.java
                            )
                        }
                    }
                }
                launch {
                    // collectLatest cancels handling of an earlier event if a newer one arrives
                    // first.
                    viewModel.eventFlow.collectLatest {
                        when (it) {
                            is NicknameInputEvent.ErrorMessage -> {
                                ToastHelper.showToast(
                                    this@NicknameInputFragment.requireActivity(), it.message
                                )
                            }

                            NicknameInputEvent.InvalidNickname -> ToastHelper.showWarning(
                                this@NicknameInputFragment.requireActivity(),
                                getString(R.string.login_nickname_input_invalid_toast)
                            )

                            // Tells the parent that the nickname step is done
                            NicknameInputEvent.Saved -> parentFragmentManager.setFragmentResult(
                                NICKNAME_INPUT_COMPLETE_KEY, Bundle.EMPTY
                            )

                            NicknameInputEvent.SaveFailed -> ToastHelper.showToast(
                                this@NicknameInputFragment.requireActivity(),
                                getString(R.string.edit_user_info_save_fail)
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A listener on the parent fragment manager must use this key; the result carries an empty
         * bundle.
         */
        const val NICKNAME_INPUT_COMPLETE_KEY = "key_nickname_input_complete"
    }
}
