/*
 * Demo screen that wires buttons to a drawing board: clear, undo, redo, an eraser toggle, an
 * export that simplifies the board's strokes and keeps them as bytes, and a restore that decodes
 * those bytes back onto the board. Restore only works after an export, because it reads the bytes
 * export leaves in exportedData.
 */
package com.vallenix.horizon.live.classroom.handwrite

import android.os.Bundle
import com.vallenix.android.aries.dp.base.lib.ui.activity.BasePageActivity
import com.vallenix.android.aries.dp.base.lib.utils.LogEntry
import com.vallenix.horizon.live.databinding.HorizonLiveDemoHandWriteActivityBinding

class DemoHandWriteActivity : BasePageActivity<HorizonLiveDemoHandWriteActivityBinding>() {

    private fun bindListeners() {
        binding.scriptBoard.acceptInput = true
        binding.btnClear.setOnClickListener {
            binding.scriptBoard.clearAll()
        }
        binding.btnResample.setOnClickListener {
            val width = binding.scriptBoard.width
            val height = binding.scriptBoard.height
            val scale = LogEntry.getInstance().getDisplayMetrics().density
            val handwritingData = MyHandwritingData.simplifyStrokes(
                binding.scriptBoard.strokes,
                width,
                height,
                scale,
            )
            exportedData = handwritingData.to_bytes()
        }
        binding.btnReset.setOnClickListener {
            // Before the first export this is null and the tap does nothing; afterwards every tap
            // decodes the same last export again, so the board can be restored repeatedly.
            val data = exportedData ?: return@setOnClickListener
            binding.scriptBoard.strokes =
                MyHandwritingData.toStrokeArrays(
                    HandwritingData.decode(data)
                )
        }

        binding.btnEraser.setOnClickListener {
            val eraserMode = binding.scriptBoard.isEraserMode
            binding.scriptBoard.setEraserMode(!eraserMode)
            // The label is picked from the mode before the toggle, so it changes on every tap in
            // step with the mode.
            binding.btnEraser.text = if (!eraserMode) "画笔" else "橡皮擦"
        }
        binding.btnUndo.setOnClickListener {
            binding.scriptBoard.undo()
        }
        binding.btnRedo.setOnClickListener {
            binding.scriptBoard.redo()
        }
    }

    override fun isEdgeToEdgeEnabled(): Boolean {
        return true
    }

    override fun createBinding(): HorizonLiveDemoHandWriteActivityBinding {
        return HorizonLiveDemoHandWriteActivityBinding.inflate(layoutInflater)
    }

    /**
     * Kept only in memory; onCreate does not restore it, so it is null again after the activity is
     * recreated.
     */
    var exportedData: ByteArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindListeners()
    }
}
