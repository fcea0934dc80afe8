/*
 * Builds a row of digit cells for entering a verification code, with a transparent EditText laid
 * over the row to take the real keyboard input. Each character typed into the EditText goes
 * through afterTextChanged into setCode, which writes it into the current cell and then empties
 * the EditText, while the delete key is caught by onKey and undone one cell at a time. Each cell's
 * look comes only from its state flag (empty, cursor, text or error), and the layout tracks
 * progress through those flags alone. Cells are built in a posted callback after inflation and
 * rebuilt when count or size setters change, and OnCodeChangedCallback is told of the code at set
 * steps, with a flag that is true once the row is full.
 */
package com.vallenix.horizon.logic.login

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.vallenix.android.aries.dp.base.lib.utils.ScreenUtils
import com.vallenix.android.aries.dp.base.lib.utils.ToastUtils
import com.vallenix.horizon.DrawableResources
import com.vallenix.horizon.StyleableIds
import com.vallenix.horizon.base.utils.KeyboardUtils

/**
 * 数字输入框
 */
class InputCodeLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleInt: Int = 0
) : RelativeLayout(context, attrs, defStyleInt), TextWatcher, View.OnKeyListener {
    /**
     * 验证码位数
     */
    var count = 0
    /**
     * Item size in pixels; -1 when the attribute is missing, which makes buildItems use the
     * weighted default size.
     */
    var itemWidth = 0
    var itemHeight = 0
    /**
     * Gap in pixels between cells, drawn as the container's divider and also used as the base
     * width of default-sized cells.
     */
    private var divideWidth = 0
    /**
     * Both views are created in initViews, which runs before readAttributes because setDivideWidth
     * and setGravity write to mContainer.
     */
    lateinit var mContainer: LinearLayout
    lateinit var mEdtCode: EditText

    private var callback: OnCodeChangedCallback? = null
    /**
     * One cell per digit, left to right; buildItems clears and refills it.
     */
    val items = mutableListOf<InputCodeItem>()

    /**
     * 需要自己解析property
     */
    private var textColor: ColorStateList? = null
    /**
     * Pixel size from getDimensionPixelSize, applied straight to each cell's Paint.
     */
    private var textSize = 0

    /**
     * Drawable resource ids, -1 when unset; buildItems copies normal and checked only when both
     * are set.
     */
    var checkedBackground = 0
    var normalBackground = 0
    var errorBackground = 0

    init {
        initViews()
        readAttributes(attrs)
        addListeners()
    }

    private fun initViews() {
        mContainer = LinearLayout(context).apply {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            layoutParams = RelativeLayout.LayoutParams(-1, -2)
            orientation = LinearLayout.HORIZONTAL
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        }
        mEdtCode = EditText(context).apply {
            layoutParams = RelativeLayout.LayoutParams(-1, -2)
            // The cells draw their own blinking cursor, so the EditText's cursor is hidden.
            isCursorVisible = false
            inputType = InputType.TYPE_CLASS_NUMBER
            imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
            // Transparent so the cells below the EditText stay visible while it takes the touches.
            setBackgroundResource(android.R.color.transparent)
            // A tap reopens the keyboard and, if clear() left every cell in error, restores a
            // cursor to the first cell.
            this.setOnClickListener {
                showKeyboard()
                resetItems()
            }
        }
        addView(mContainer)
        addView(mEdtCode)
        showKeyboard()
        resetItems()
    }

    private fun showKeyboard() {
        mEdtCode.run {
            // The 100 ms delay lets the view settle before focus is requested and the keyboard is
            // shown.
            postDelayed({
                requestFocus()
                KeyboardUtils.showKeyboard(mEdtCode.context, mEdtCode)
            }, 100)
        }
    }

    /**
     * 所有格子都处于错误状态时，恢复为初始状态
     */
    fun resetItems() {
        // Acts only when every cell is FLAG_ERROR, as after clear(); with any typed or cursor cell
        // it does nothing.
        if (items.any { item -> item.state != InputCodeItem.FLAG_ERROR }) {
            return
        }
        items.forEachIndexed { index, item ->
            if (index == 0) {
                item.state = InputCodeItem.FLAG_CURSOR
            } else {
                item.state = InputCodeItem.FLAG_NONE_CHAR
            }
        }
    }

    /**
     * EditText 覆盖在 items 上方，高度需要与容器保持一致
     */
    private fun syncEditTextHeight() {
        // Matching the row height makes a tap anywhere on the cells land on the EditText.
        mEdtCode.height = mContainer.measuredHeight
    }

    private fun readAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, StyleableIds.InputCodeLayout).run {
            // A missing count gives -1, so buildItems returns early until setNumber supplies one.
            count = getInt(StyleableIds.InputCodeLayout_icl_count, -1)
            itemWidth = getDimensionPixelSize(StyleableIds.InputCodeLayout_icl_width, -1)
            itemHeight = getDimensionPixelSize(StyleableIds.InputCodeLayout_icl_height, -1)
            val divideWidth = getDimensionPixelSize(StyleableIds.InputCodeLayout_icl_divideWidth, -1)
            if (divideWidth != -1) {
                setDivideWidth(divideWidth)
            }

            textColor = getColorStateList(StyleableIds.InputCodeLayout_icl_textColor)
            textSize = getDimensionPixelSize(StyleableIds.InputCodeLayout_icl_textSize, 14)
            checkedBackground = getResourceId(StyleableIds.InputCodeLayout_icl_checkedBackground, -1)
            normalBackground = getResourceId(StyleableIds.InputCodeLayout_icl_normalBackground, -1)
            errorBackground = getResourceId(StyleableIds.InputCodeLayout_icl_errorBackground, -1)

            // Resolves to this layout's setGravity override, which sets the row's gravity rather
            // than this layout's own.
            gravity = Gravity.START
            recycle()
        }
    }

    private fun addListeners() {
        mEdtCode.run {
            addTextChangedListener(this@InputCodeLayout)
            setOnKeyListener(this@InputCodeLayout)
        }
    }

    private fun buildItems() {
        // With no usable count the existing cells are left unchanged.
        if (count <= 0) return
        items.clear()
        mContainer.removeAllViews()
        for (i in 0 until count) {
            val inputCodeItem = InputCodeItem(context)
            if (checkedBackground != -1 && normalBackground != -1) {
                inputCodeItem.run {
                    normalBackground = this@InputCodeLayout.normalBackground
                    checkedBackground = this@InputCodeLayout.checkedBackground
                }
            }
            if (errorBackground != -1) {
                inputCodeItem.errorBackground = errorBackground
            }
            inputCodeItem.state = if (i == 0) InputCodeItem.FLAG_CURSOR else InputCodeItem.FLAG_NONE_CHAR
            // 如果都存在的话，就使用item的width和height属性
            if (itemWidth != -1 && itemHeight != -1) {
                inputCodeItem.layoutParams = LinearLayout.LayoutParams(itemWidth, itemHeight)
            } else {
                // 否则，需要设置item的width和height属性
                itemHeight = defaultItemHeight()
                // Every cell gets the same base width and weight 1, so spare width is split
                // evenly. With divideWidth 0 this gives -2, which LinearLayout reads as
                // WRAP_CONTENT.
                val defaultWidth = divideWidth - 2
                inputCodeItem.layoutParams = LinearLayout.LayoutParams(defaultWidth, itemHeight, 1f)
            }
            if (textSize != -1) {
                inputCodeItem.setTextSize(textSize.toFloat())
            }
            textColor?.also {
                inputCodeItem.setTextColor(it)
            }
            items.add(inputCodeItem)
            mContainer.addView(inputCodeItem)
        }
        // 完成Item的构建才能得到有效的高度
        mContainer.post { syncEditTextHeight() }
    }

    private fun defaultItemHeight(): Int {
        // 60 dp on tablets and 50 dp otherwise, converted to pixels; the result also overwrites
        // itemHeight.
        return ToastUtils.dpToPxInt(if (ScreenUtils.isTablet()) 60 else 50)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Posting defers the build until the attributes are read and the container can take
        // children; the setters call this method again to rebuild.
        mContainer.post { buildItems() }
    }

    override fun afterTextChanged(s: Editable) {
        // The setText("") inside setCode fires this again with an empty string, which setCode
        // ignores.
        setCode(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-down is handled and consumed, so each press deletes exactly one cell; the
        // EditText is always empty and has nothing to delete itself.
        return if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            deleteLastCode()
            true
        } else false
    }

    /**
     * 把字符填入光标（或错误）所在的格子，再把光标移到下一个空格子
     */
    private fun setCharToTargetTextView(forText: Char) {
        // Writes into the cursor cell, or into an error cell when clear() left no cursor. Once the
        // row is full no cell matches, so extra characters are dropped.
        items.firstOrNull { item ->
            item.state == InputCodeItem.FLAG_CURSOR || item.state == InputCodeItem.FLAG_ERROR
        }?.run {
            text = forText.toString()
            state = InputCodeItem.FLAG_TEXT
        }
        // Runs after the write, so the cell just filled is already FLAG_TEXT and the cursor moves
        // to the next empty or error cell.
        items.firstOrNull { item ->
            item.state == InputCodeItem.FLAG_NONE_CHAR || item.state == InputCodeItem.FLAG_ERROR
        }?.run {
            state = InputCodeItem.FLAG_CURSOR
        }
        // No cursor left means every cell holds text, and the callback is told the code is full.
        if (items.none { item -> item.state == InputCodeItem.FLAG_CURSOR }) {
            callback?.onCodeChanged(getCode(), true)
        }
        // 输入第一个字符时，清除其余格子的错误状态
        if (getCode().length == 1) {
            items.filter { item ->
                item.state == InputCodeItem.FLAG_ERROR
            }.forEach { item ->
                item.state = InputCodeItem.FLAG_NONE_CHAR
            }
            callback?.onCodeChanged(getCode(), false)
        }
    }

    /**
     * 将输入的字符依次填入各个格子，然后清空 EditText
     */
    private fun setCode(code: String) {
        if (TextUtils.isEmpty(code)) return
        // Pasted or batched input is spread over the cells one character at a time, in order.
        val chars = code.toCharArray()
        chars.forEach { char -> setCharToTargetTextView(char) }
        // Emptying the EditText after each edit means it never holds more than the latest input.
        mEdtCode.setText("")
    }

    fun clear() {
        setCode("")
        items.forEach { item ->
            item.text = ""
            // Every cell ends empty and in FLAG_ERROR, which resetItems() and the next typed character
            // both recognise.
            item.state = InputCodeItem.FLAG_ERROR
        }
        // Cells are now empty, so the callback receives an empty code.
        callback?.onCodeChanged(getCode(), false)
    }

    fun getCode(): String {
        // Empty cells add nothing, so cells 1, 2, empty, empty give "12".
        return items.joinToString("") { item -> item.text }
    }

    fun deleteLastCode() {
        // A cursor on the first cell means nothing is typed. Requires the cells to be built, since
        // first() throws on an empty list.
        if (items.first().state == InputCodeItem.FLAG_CURSOR) {
            return
        }
        // Example with four cells holding 1, 2: cell 2 loses the cursor, then cell 1 is cleared
        // and takes it. On a full row there is no cursor, and cell 3 is cleared instead.
        items.firstOrNull { item ->
            item.state == InputCodeItem.FLAG_CURSOR
        }?.run {
            state = InputCodeItem.FLAG_NONE_CHAR
        }
        items.lastOrNull { item ->
            item.state == InputCodeItem.FLAG_TEXT
        }?.run {
            text = ""
            state = InputCodeItem.FLAG_CURSOR
        }
        callback?.onCodeChanged(getCode(), false)
    }

    fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(mEdtCode.context, mEdtCode)
    }

    fun setOnCodeChangedCallback(callback: OnCodeChangedCallback?) {
        this.callback = callback
    }

    fun setNumber(number: Int) {
        if (count == number) return
        count = number
        // Caps how many characters one edit can place in the EditText at count.
        mEdtCode.filters = arrayOf(InputFilter.LengthFilter(count))
        onFinishInflate()
    }

    fun setWidth(width: Int) {
        if (itemWidth == width) return
        itemWidth = width
        onFinishInflate()
    }

    fun setHeight(height: Int) {
        if (itemHeight == height) return
        itemHeight = height
        onFinishInflate()
    }

    fun setDivideWidth(width: Int) {
        if (width == divideWidth) return
        divideWidth = width
        // The divider has width but no height, so it only spaces the cells apart.
        mContainer.dividerDrawable = createDividerDrawable(divideWidth)
    }

    override fun setGravity(gravity: Int) {
        mContainer.gravity = gravity
    }

    private fun createDividerDrawable(width: Int): Drawable = GradientDrawable().apply {
        setSize(width, 0)
    }

    interface OnCodeChangedCallback {
        fun onCodeChanged(newCode: String, isFull: Boolean)
    }

    /**
     * 每个数字对应的组件
     */
    class InputCodeItem @JvmOverloads constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleInt: Int = 0
    ) : FrameLayout(context, attrs, defStyleInt) {
        /**
         * Centered bold digit filling the whole cell.
         */
        private val textView: TextView = TextView(context)
        private val cursor: View = View(context)
        private var animator: ValueAnimator? = null

        init {
            textView.run {
                layoutParams = LayoutParams(-1, -1)
                gravity = Gravity.CENTER
                isFocusable = false
                setTypeface(null, Typeface.BOLD)
            }
            cursor.run {
                // A 2 by 24 dp bar centered over the text, shown only while the cell holds the
                // cursor.
                layoutParams = LayoutParams(ToastUtils.dpToPxInt(2), ToastUtils.dpToPxInt(24)).apply { gravity = Gravity.CENTER }
                setBackgroundResource(DrawableResources.shape_composition_search_cursor)
            }
            addView(textView)
            addView(cursor)
        }

        var text: CharSequence
            get() = textView.text
            set(value) {
                textView.text = value
            }

        /**
         * Setting a state applies its cursor visibility, background and blink at once. FLAG_ERROR
         * leaves the cursor's visibility as it was, and an unset background id of 0 clears the
         * background.
         */
        var state: Int = 0

            set(value) {
                field = value
                when (value) {
                    FLAG_NONE_CHAR -> {
                        cursor.visibility = View.GONE
                        setBackgroundResource(normalBackground)
                        cancelAnimator()
                    }

                    FLAG_CURSOR -> {
                        cursor.visibility = View.VISIBLE
                        setBackgroundResource(checkedBackground)
                        startAnimator()
                    }

                    FLAG_TEXT -> {
                        cursor.visibility = View.GONE
                        setBackgroundResource(normalBackground)
                        cancelAnimator()
                    }

                    FLAG_ERROR -> {
                        setBackgroundResource(errorBackground)
                        startAnimator()
                    }
                }
            }

        private fun cancelAnimator() {
            animator?.run {
                removeAllUpdateListeners()
                cancel()
                // Clearing the reference lets the next startAnimator create a fresh animator.
                animator = null
            }
        }

        private fun startAnimator() {
            // Guarded so repeated cursor or error states reuse one running animator instead of
            // stacking new ones.
            if (animator == null) {
                animator = ValueAnimator.ofInt(0, 100).apply {
                    // Counts 0 to 100 over 1500 ms, repeating forever, until cancelAnimator or
                    // detachment stops it.
                    duration = 1500
                    repeatMode = ValueAnimator.RESTART
                    repeatCount = ValueAnimator.INFINITE
                    addUpdateListener { animation ->
                        updateCursorAlpha(this@InputCodeItem, animation)
                    }
                    start()
                }
            }
        }

        private fun updateCursorAlpha(item: InputCodeItem, animation: ValueAnimator) {
            val value = animation.animatedValue as Int
            // The cursor is opaque while the value is 50 or less and transparent above it, which
            // makes it blink once per cycle.
            item.cursor.alpha = if (value > 50) 0f else 1f
        }

        var checkedBackground: Int = 0
        var normalBackground: Int = 0
        var errorBackground: Int = 0

        fun setTextColor(color: ColorStateList) {
            textView.setTextColor(color)
        }

        fun setTextSize(textSize: Float) {
            // Sets the Paint size in pixels directly, with no unit conversion.
            textView.paint.textSize = textSize
        }

        companion object {
            /**
             * These values are only compared for equality; their order has no meaning.
             */
            const val FLAG_NONE_CHAR = 0
            const val FLAG_CURSOR = 2
            const val FLAG_TEXT = 1
            const val FLAG_ERROR = 3
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            // Stops the endless animator once the cell leaves the window.
            cancelAnimator()
        }
    }
}
