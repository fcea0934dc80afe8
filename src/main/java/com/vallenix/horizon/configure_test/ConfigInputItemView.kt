/*
 * A vertical row for one config entry, holding a label, a text field with clear and QR-scan
 * buttons, an enable switch and an optional description. The layout is inflated and its children
 * are looked up once in init, and then the listeners forward user edits to the public callbacks.
 * setSwitchCheckedSilently and setTextWithSwitch raise isUpdating, so the text watcher and the
 * switch listener skip their callbacks during those calls; plain setText and setSwitchChecked
 * still fire them. bind sets only the label and description, and leaves the text and switch as
 * they are.
 */
package com.vallenix.horizon.configure_test

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import com.vallenix.horizon.IdResources
import com.vallenix.horizon.LayoutResources

/**
 * 配置项输入控件
 */
@StabilityInferred(parameters = 0)
class ConfigInputItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val labelView: TextView
    private val inputField: EditText
    private val clearButton: ImageView
    private val qrScanButton: TextView
    private val enableSwitch: Switch

    private val descriptionLayout: LinearLayout
    private val descriptionView: TextView
    private val simpleMarginView: View

    /** QR 扫码按钮点击回调 */
    var onQrScanClick: (() -> Unit)? = null

    /** 输入文本变化回调 */
    var onTextChanged: ((String) -> Unit)? = null

    /** 开关变化回调 */
    var onSwitchChanged: ((Boolean) -> Unit)? = null

    /** 标记是否正在通过代码更新（此时不触发回调） */
    private var isUpdating = false

    /**
     * 配置数据类
     */
    data class Config(
        val label: String,
        val description: String? = null,
    )

    init {
        orientation = VERTICAL

        /**
         * Passing true attaches the inflated children to this view, so the findViewById calls
         * below can find them.
         */
        LayoutInflater.from(context).inflate(LayoutResources.view_config_input_item, this, true)

        labelView = findViewById(IdResources.tv_label)
        inputField = findViewById(IdResources.et_input)
        clearButton = findViewById(IdResources.iv_clear)
        qrScanButton = findViewById(IdResources.tv_qr_scan)
        descriptionLayout = findViewById(IdResources.layout_description)
        descriptionView = findViewById(IdResources.tv_description)
        enableSwitch = findViewById(IdResources.switch_enable)
        simpleMarginView = findViewById(IdResources.view_simple_margin)

        /**
         * This must run after the lookups above, because the listeners use those views.
         */
        setupListeners()
    }

    /**
     * 从 Config 绑定数据
     */
    fun bind(config: Config) {
        setLabel(config.label)
        if (config.description != null) {
            setDescription(config.description)
        } else {
            hideDescription()
        }
    }

    private fun setupListeners() {
        // Clearing goes through setText, so it reports an empty string to onTextChanged.
        clearButton.setOnClickListener {
            inputField.setText("")
        }

        qrScanButton.setOnClickListener {
            onQrScanClick?.invoke()
        }

        inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // afterTextChanged fires on every setText, including calls made by code, so this
                // flag is the only filter; a null Editable is reported as an empty string.
                if (!isUpdating) {
                    onTextChanged?.invoke(s?.toString() ?: "")
                }
            }
        })

        enableSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!isUpdating) {
                onSwitchChanged?.invoke(isChecked)
            }
        }
    }

    fun setLabel(label: String) {
        labelView.text = label
    }

    fun getText(): String = inputField.text?.toString() ?: ""

    fun setText(text: String) {
        inputField.setText(text)
    }

    /** 设置开关选中状态（触发回调） */
    fun setSwitchChecked(checked: Boolean) {
        // The listener runs only when the checked state actually changes, so setting the current
        // value fires nothing.
        enableSwitch.isChecked = checked
    }

    /** 设置开关选中状态（不触发回调） */
    fun setSwitchCheckedSilently(checked: Boolean) {
        // The flag is raised before the assignment and cleared after it, so the listener, which
        // runs synchronously, sees it.
        isUpdating = true
        enableSwitch.isChecked = checked
        isUpdating = false
    }

    fun setDescription(description: String) {
        descriptionView.text = description
        descriptionLayout.visibility = android.view.View.VISIBLE
        // The description block and the margin spacer are shown one at a time, and hideDescription
        // swaps them back.
        simpleMarginView.visibility = android.view.View.GONE
    }

    fun hideDescription() {
        descriptionLayout.visibility = android.view.View.GONE
        simpleMarginView.visibility = android.view.View.VISIBLE
    }

    /** 静默设置文本和开关状态（不触发回调） */
    fun setTextWithSwitch(text: String, switchChecked: Boolean = false) {
        // While the flag is up, setText and setSwitchChecked both trigger their listeners but the
        // callbacks are suppressed; for example, setTextWithSwitch("abc") sets the text and
        // unchecks the switch without firing any callback.
        isUpdating = true
        setText(text)
        setSwitchChecked(switchChecked)
        isUpdating = false
    }
}
