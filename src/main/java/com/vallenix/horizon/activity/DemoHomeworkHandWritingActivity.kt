/*
 * Demo screen that steps a handwriting board through pages: two Compose buttons move a page index
 * between 0 and pageCount - 1, and each move asks the bridge handler to open the board again for
 * the new page. The handler is built in onCreate before the base class sets the Compose content,
 * and the first page is opened once creation ends. pageIndex is backed by Compose state, so
 * changing it recomposes the buttons and refreshes their enabled flags.
 */
package com.vallenix.horizon.activity

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.vallenix.horizon.base.compose.BaseComposeActivity
import com.vallenix.horizon.webapp.jsbridge.homework.HomeworkHandWritingBridgeHandler
import com.vallenix.horizon.webapp.jsbridge.homework.OpenHandwritingBoardBean
import lifecycle.ActivityLifecycleHelper

class DemoHomeworkHandWritingActivity : BaseComposeActivity() {

    lateinit var handWritingHandler: HomeworkHandWritingBridgeHandler

    /**
     * Compose state behind pageIndex; reading pageIndex inside Content is what makes the buttons
     * recompose when the page changes.
     */
    private val pageIndexState = mutableIntStateOf(0)
    var pageIndex: Int
        set(value) {
            pageIndexState.intValue = value
        }
        get() {
            return pageIndexState.intValue
        }
    var pageCount = 5

    var boardBean = OpenHandwritingBoardBean(
        x = 0.5f, y = 0.1f, width = 0.5f, height = 0.5f
    )

    @Composable
    override fun Content() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Gray)
        )
        Row(
            modifier = Modifier.statusBarsPadding(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Button(
                onClick = {
                    pageIndex -= 1
                    openHandwritingBoard()
                }, enabled = (pageIndex != 0) // 以首页加载为准
            ) {
                Text(text = "上一页")
            }

            Button(onClick = {
                pageIndex += 1
                openHandwritingBoard()
            }, enabled = (pageIndex != pageCount - 1) // 以最后1页加载为准
            ) {
                Text(text = "下一页")
            }
        }
    }

    /**
     * Reopens the board with the same geometry, passing the current index as a string to the first
     * parameter of copy; the result callback is left empty.
     */
    private fun openHandwritingBoard() {
        // 结果无需处理
        handWritingHandler.openHandwritingBoard(boardBean.copy(pageIndex.toString())) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.beforeCreate(this)
        // The handler must exist before openHandwritingBoard runs below; it gets the window's
        // content view as its container and the activity's lifecycle scope for its coroutines.
        handWritingHandler = HomeworkHandWritingBridgeHandler(
            context = this,
            container = findViewById(android.R.id.content),
            coroutineScope = lifecycleScope
        )
        super.onCreate(savedInstanceState)
        pageIndex = 0
        openHandwritingBoard()
    }


    override fun onResume() {
        super.onResume()
        ActivityLifecycleHelper.afterResume(this)
    }
}
