/*
 * Checks how AriesStateView shows its image, title, text and button for the error preset, the
 * hidden preset and a screen-defined AriesState. It also checks what hasState and isErrorState
 * report for each. initFresco initialises Fresco once per process, before any view is built.
 */
package com.vallenix.android.aries.dp.common.ui.view

import android.view.View
import app.aries.state.StateFactory
import app.state.StateViewPresets
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import states.AriesStateHelper

@RunWith(RobolectricTestRunner::class)
class AriesStateViewTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun initFresco() {
        // Fresco stays initialised across tests in one process, so the second and later calls are
        // skipped.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(
                context,
                ImagePipelineConfig.newBuilder(context).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build(),
                null,
                false
            )
        }
    }

    @Test
    fun theErrorStateShowsItsMessageAndIsTheOnlyPresetThatCountsAsAnError() {
        val view = AriesStateView(context)
        // The message is set on the preset before it is shown.
        val error = AriesStateHelper.errorState().apply { setMessage("网络异常，请检查网络") }

        view.showState(error)
        assertEquals(View.VISIBLE, view.binding.stateText.visibility)
        assertEquals("网络异常，请检查网络", view.binding.stateText.text.toString())
        assertEquals(View.VISIBLE, view.binding.stateImage.visibility)
        assertEquals(View.GONE, view.binding.stateBtn.visibility)
        assertTrue(view.hasState())
        assertTrue(view.isErrorState())

        // Switching to loading replaces the error: hasState stays true while isErrorState turns
        // false, so only the error preset counts as an error.
        view.showState(StateFactory.loadingState())
        assertFalse(view.isErrorState())
        assertTrue(view.hasState())
    }

    @Test
    fun theHiddenPresetShowsNothing() {
        val view = AriesStateView(context)
        // refreshStateView with the hidden preset hides all four parts.
        view.refreshStateView(StateViewPresets.hiddenState())

        assertEquals(View.GONE, view.binding.stateImage.visibility)
        assertEquals(View.GONE, view.binding.stateTitle.visibility)
        assertEquals(View.GONE, view.binding.stateText.visibility)
        assertEquals(View.GONE, view.binding.stateBtn.visibility)
    }

    @Test
    fun aScreensOwnStateShowsItsButtonAndIsNotAFrameworkState() {
        val view = AriesStateView(context)
        var clicked = 0
        // Built with a zero first argument, a title, null text and a button label.
        val own = object : AriesState(0, "暂无课程", text = null, buttonText = "去购买") {}

        view.refreshStateView(own, btnClicked = { clicked++ })
        // The click reaches the btnClicked lambda that was given to refreshStateView.
        view.binding.stateBtn.performClick()

        assertEquals("暂无课程", view.binding.stateTitle.text.toString())
        // Null text hides the text line.
        assertEquals(View.GONE, view.binding.stateText.visibility)
        assertEquals(1, clicked)
        // hasState is false for a state that is not one of the framework presets, even while it is
        // shown.
        assertFalse(view.hasState())
    }
}
