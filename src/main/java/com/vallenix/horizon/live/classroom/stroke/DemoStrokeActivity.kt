/*
 * Demo screen that hosts a DrawableStrokePadManager and lets the user switch between pen, eraser
 * and disabled modes, and send clear, undo and redo commands. The pad callback turns touch events
 * into commands. When a pen stroke starts, a new stroke is created and a header with the pen color
 * is sent. Each pen point is sent live as a one-point RealTimeStroke, and when the stroke ends the
 * full point list is committed through addStroke. An erase is committed only if it removed at
 * least one stroke. onCreate must build the pad before it binds the buttons or draws the mode UI.
 */
package com.vallenix.horizon.live.classroom.stroke

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.compose.runtime.internal.StabilityInferred

import app.classroom.stroke.toWidthPoint
import app.init2.LiveColorRes
import app.shape.RealTimeStroke
import app.shape.RealTimeStrokeHeader
import command.StrokeCommands

import com.vallenix.android.aries.dp.base.lib.ui.activity.BasePageActivity
import com.vallenix.horizon.live.classroom.stroke.data.Point
import com.vallenix.horizon.live.classroom.stroke.data.Stroke2
import com.vallenix.horizon.live.classroom.stroke.data.WidthPoint
import com.vallenix.horizon.live.classroom.stroke.tutorial.drawablestrokepad.IDrawableStrokePad
import com.vallenix.horizon.live.classroom.stroke.widget.DrawableStrokePadManager
import com.vallenix.horizon.live.databinding.HorizonLiveDemoStrokeActivityLayoutBinding

/**
 * DrawableStrokePadManagerDemo：展示三种典型场景（画笔端、擦除端、禁用状态）
 * 包含清屏、重做、撤销功能
 */
@StabilityInferred(parameters = 0)
class DemoStrokeActivity : BasePageActivity<HorizonLiveDemoStrokeActivityLayoutBinding>() {

    /**
     * Assigned only in initStrokePad, which runs from onCreate. Any click handler or onDestroy
     * that runs before that would throw UninitializedPropertyAccessException.
     */
    private lateinit var strokePadManager: DrawableStrokePadManager

    enum class StrokeMode {
        DISABLE, PEN, ERASER
    }

    /**
     * Starts as PEN, which matches the setDrawPadMode(PEN) call at the end of initStrokePad, so
     * the first updateModeUi highlights the mode the pad is really in.
     */
    private var strokeMode: StrokeMode = StrokeMode.PEN

    private fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun isEdgeToEdgeEnabled(): Boolean = true

    override fun createBinding(): HorizonLiveDemoStrokeActivityLayoutBinding {
        return HorizonLiveDemoStrokeActivityLayoutBinding.inflate(layoutInflater)
    }

    /**
     * The same label feeds both the mode-switch toast and the status text, so the two always
     * agree.
     */
    private fun getModeName(mode: StrokeMode): String {
        return when (mode) {
            StrokeMode.PEN -> "画笔"
            StrokeMode.ERASER -> "橡皮擦"
            StrokeMode.DISABLE -> "禁用状态"
        }
    }

    private fun onPenClick(view: View) = setStrokeMode(StrokeMode.PEN)

    private fun onEraserClick(view: View) = setStrokeMode(StrokeMode.ERASER)

    private fun onDisableClick(view: View) = setStrokeMode(StrokeMode.DISABLE)

    private fun onUndoClick(view: View) = undoStroke()

    private fun onRedoClick(view: View) = redoStroke()

    private fun onClearClick(view: View) = clearStrokes()

    /**
     * Each handler takes a View parameter only so that its reference fits the single-method
     * OnClickListener signature.
     */
    private fun bindClickListeners() {
        binding.btnPen.setOnClickListener(::onPenClick)
        binding.btnEraser.setOnClickListener(::onEraserClick)
        binding.btnDisable.setOnClickListener(::onDisableClick)
        binding.btnUndo.setOnClickListener(::onUndoClick)
        binding.btnRedo.setOnClickListener(::onRedoClick)
        binding.btnClear.setOnClickListener(::onClearClick)
    }

    /**
     * 初始化画板：默认画笔模式
     */
    private fun initStrokePad() {
        // 初始化 DrawableStrokePadManager，传入 stroke_pad_container
        strokePadManager = DrawableStrokePadManager(binding.strokePadContainer)
        // 设置画板可见（后续切换仅改绘制模式，无需修改可见性）
        strokePadManager.setPadVisible(true)
        // 笔迹颜色
        val penColor = getColor(LiveColorRes.live_stroke_purple)
        // Shared by the callbacks below. Each pen or erase start replaces it, and the matching end
        // reads it. The initial empty Stroke2 is used only if an end event arrives without a
        // start.
        var authorStroke = Stroke2()
        // 通过回调把画板上的书写、擦除事件转换为笔迹命令
        strokePadManager.setCallback(object : IDrawableStrokePad.DrawPadCallback {
            override fun onPenStart() {
                // 1. 创建 Stroke
                val stroke = StrokeCommands.newStroke()
                // Stored so that onPenEnd builds its pen command on this same stroke, not on a
                // fresh one.
                authorStroke = stroke
                // 2. 添加 Header
                val header = RealTimeStrokeHeader()
                header.type = 0
                header.penColor = penColor
                // 3. 调用 onHeader 方法
                strokePadManager.onHeader(header)

            }

            // Each point is sent on its own, giving a live preview while the stroke is still being
            // drawn. The final points are committed separately in onPenEnd.
            override fun onPenPoint(point: Point) {
                val widthPoint = point.toWidthPoint()
                val realTimeStroke = RealTimeStroke()
                realTimeStroke.points = listOf(widthPoint)
                strokePadManager.onStroke(realTimeStroke)
            }

            // Commits the whole stroke with the same penColor that went into the header at start.
            override fun onPenEnd(points: List<Point>) {
                val authorPen = StrokeCommands.pen(authorStroke, points, penColor)
                strokePadManager.addStroke(authorPen)
            }

            override fun onEraseStart() {
                authorStroke = StrokeCommands.newStroke()
            }

            override fun onEraseEnd(removedStrokeIds: List<Long>) {
                // An erase gesture that hit no strokes adds no command at all.
                if (removedStrokeIds.isEmpty()) return
                val authorErase = StrokeCommands.erase(authorStroke, removedStrokeIds)
                strokePadManager.addStroke(authorErase)
            }

        })
        // 初始化完成后，手动同步一次画笔模式（UI更新放在 updateModeUi 中）
        strokePadManager.setDrawPadMode(IDrawableStrokePad.Mode.PEN)
    }

    // ---------------------- 核心功能：清屏 ----------------------
    /**
     * 清屏：清除所有笔迹
     */
    private fun clearStrokes() {
        // Clear, like redo and undo below, is sent as a command through addStroke rather than by
        // changing the pad directly.
        val authorErase = StrokeCommands.clear()
        strokePadManager.addStroke(authorErase)
        showToast("清屏")
    }

    // ---------------------- 核心功能：重做 ----------------------
    /**
     * 重做：恢复之前撤销的操作
     */
    private fun redoStroke() {
        val authorErase = StrokeCommands.redo()
        strokePadManager.addStroke(authorErase)
        showToast("重做操作")
    }

    // ---------------------- 核心功能：撤销 ----------------------
    /**
     * 撤销：撤回上一步操作
     */
    private fun undoStroke() {
        val undo = StrokeCommands.undo()
        strokePadManager.addStroke(undo)
        showToast("撤销操作")
    }


    // ---------------------- 模式切换 ----------------------
    private fun setStrokeMode(mode: StrokeMode) {
        // Stored before updateModeUi runs, because that method reads strokeMode to choose the
        // highlighted button.
        strokeMode = mode
        // Maps each demo mode one-to-one onto the pad's own mode. Because the when is exhaustive,
        // a new StrokeMode value will not compile until it is mapped here.
        when (mode) {
            StrokeMode.PEN -> strokePadManager.setDrawPadMode(IDrawableStrokePad.Mode.PEN)
            StrokeMode.ERASER -> strokePadManager.setDrawPadMode(IDrawableStrokePad.Mode.ERASER)
            StrokeMode.DISABLE -> strokePadManager.setDrawPadMode(IDrawableStrokePad.Mode.DISABLE)
        }
        updateModeUi()
        showToast("切换到：${getModeName(mode)}")
    }

    // ---------------------- UI联动 ----------------------
    private fun updateModeUi() {
        // 重置所有按钮样式
        listOf(binding.btnPen, binding.btnEraser, binding.btnDisable).forEach {
            // All three mode buttons are first reset to grey at 0.7 alpha, so only the button
            // chosen below stays highlighted.
            it.setBackgroundColor(Color.LTGRAY)
            it.alpha = 0.7f
        }

        // 高亮选中按钮
        val selectedButton = when (strokeMode) {
            StrokeMode.PEN -> binding.btnPen
            StrokeMode.ERASER -> binding.btnEraser
            StrokeMode.DISABLE -> binding.btnDisable
        }
        selectedButton.setBackgroundColor(getColor(LiveColorRes.live_support_engine_color_lasso))
        selectedButton.alpha = 1f

        // 更新状态文本
        binding.statusText.text = "当前模式：${getModeName(strokeMode)}"


        // The liveEraser view is shown only in eraser mode. GONE, not INVISIBLE, is used, so it
        // takes no layout space in the other modes.
        binding.liveEraser.visibility = if (strokeMode == StrokeMode.ERASER) View.VISIBLE else View.GONE

    }

    /**
     * Order matters. The pad manager must exist before the click handlers can use it, and
     * updateModeUi runs last to draw the initial PEN state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStrokePad()
        bindClickListeners()
        updateModeUi()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the pad as the activity is torn down. This relies on initStrokePad having run in
        // onCreate.
        strokePadManager.setPadVisible(false)
    }

}
