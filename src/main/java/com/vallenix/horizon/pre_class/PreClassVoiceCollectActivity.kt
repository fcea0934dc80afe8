/*
 * Hosts the pre-class collection screen and turns the view model's one-shot actions into
 * navigation: either closing, or opening the classroom with this activity's incoming intent data.
 * Back presses go to the view model, which decides whether to step back or emit a close action.
 * The action collector is started in onCreate, so no action is handled before the activity is
 * created.
 */
package com.vallenix.horizon.pre_class

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.vallenix.horizon.base.compose.BaseComposeActivity
import com.vallenix.horizon.live.classroom.DemoClassroomActivity
import com.vallenix.horizon.pre_class.ui.PreClassVoiceCollectScreen
import kotlinx.coroutines.launch
import lifecycle.ActivityLifecycleHelper

class PreClassVoiceCollectActivity : BaseComposeActivity() {

    private val viewModel by viewModels<PreClassVoiceCollectViewModel>()

    @Composable
    override fun Content() {
        PreClassVoiceCollectScreen(viewModel)
    }

    private fun setUpActions() {
        lifecycleScope.launch {
            // Collection runs only while the activity is resumed; actions are a SharedFlow with no
            // replay, so an action emitted while nobody is collecting is not handled later.
            viewModel.actions
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect {
                    when (it) {
                        PreClassVoiceCollectAction.CloseActivity -> {
                            finish()
                        }

                        PreClassVoiceCollectAction.StartClass -> {
                            Intent(this@PreClassVoiceCollectActivity, DemoClassroomActivity::class.java).also { intent ->
                                // 传递原始 Intent 的 data
                                intent.data = this@PreClassVoiceCollectActivity.intent.data
                                startActivity(intent)
                                // Finishing after starting the classroom keeps this screen off the
                                // back stack.
                                finish()
                            }
                        }
                    }
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.beforeCreate(this)
        super.onCreate(savedInstanceState)

        setUpActions()

        // The callback is always enabled, so the default back behaviour never finishes the
        // activity directly; closing only happens when the view model emits CloseActivity from the
        // first step.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.previousStepOrCloseActivity()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleHelper.afterResume(this)
    }
}
