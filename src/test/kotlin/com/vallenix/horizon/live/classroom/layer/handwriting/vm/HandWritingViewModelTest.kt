/*
 * Exercises HandWritingViewModel on a page of three handwriting items: which pad is selected,
 * whether a next question follows, and how the stroke mode and the eraser hint change across pad
 * switches. The app's service registry is loaded before each test, because the hint's shown-once
 * flag is read from and written to stored preferences. Each test builds a fresh view model through
 * threePads.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.vm

import app.service.DPServiceProvider
import handwriting.HandWritingItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import service.registry.AppServiceMap

@RunWith(RobolectricTestRunner::class)
class HandWritingViewModelTest {

    @Before
    fun setUp() {
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        // The app's service registry: the eraser-hint flag lives in the store service's preferences.
        DPServiceProvider.getServiceClassNames().putAll(AppServiceMap.createAppServiceMap())
    }

    /**
     * Three items with ids area-1 to area-3 are put in through a copy of pageData, so nothing else
     * on the page changes.
     */
    private fun threePads() = HandWritingViewModel().apply {
        pageData = pageData.copy(handWritingItems = (1..3).map { HandWritingItem("area-$it", null, null) })
    }

    @Test
    fun switchingPadsKeepsToTheListAndTellsWhetherAnotherQuestionFollows() {
        val viewModel = threePads()
        // Indexes run from 0 to 2; index 1 still has index 2 after it, so another question
        // follows.
        viewModel.selectStrokePad(1)
        assertEquals(1, viewModel.currentStrokePadIndex)
        assertTrue(viewModel.hasNextQuestion)
        viewModel.selectStrokePad(2)
        assertFalse(viewModel.hasNextQuestion)
        // Out of range: nothing changes.
        viewModel.selectStrokePad(3)
        viewModel.selectStrokePad(-1)
        assertEquals(2, viewModel.currentStrokePadIndex)
    }

    @Test
    fun aPadSwitchResetsTheEraserToThePenButKeepsTheBoardDisabled() {
        val viewModel = threePads()
        // The eraser hint shows the first time only.
        viewModel.setStrokeMode(StrokeMode.ERASER)
        // This is the first eraser choice in the test's fresh preferences, so the hint shows.
        assertTrue(viewModel.pageData.isEraserHintBubbleShow)
        viewModel.selectStrokePad(1)
        assertEquals(StrokeMode.PEN, viewModel.currentMode)
        assertFalse(viewModel.pageData.isEraserHintBubbleShow)
        viewModel.setStrokeMode(StrokeMode.ERASER)
        assertFalse(viewModel.pageData.isEraserHintBubbleShow)

        // DISABLE is the one mode a pad switch leaves as it is, unlike the eraser above.
        viewModel.setStrokeMode(StrokeMode.DISABLE)
        viewModel.selectStrokePad(2)
        assertEquals(StrokeMode.DISABLE, viewModel.currentMode)
    }
}
