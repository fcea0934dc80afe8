/*
 * A title bar built from an inflated layout with a left container, a centred title and a right
 * container. The constructor reads XML attributes into fields, and setupViews then applies them to
 * the children: rules, visibility, backgrounds, text colours, title and click listeners. A left
 * tap first asks the delegate to intercept, and otherwise asks the hosting Activity to go back; a
 * right tap goes to the delegate's onRightClick. At runtime, updateSideView hides a side or fills
 * it with an image, text or a default drawable.
 */
package com.bramenia.android.vgo.webapp.ui.view

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import com.vallenix.horizon.R
import lb.KeyValidator

class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * These fields are declared above the init block, so their defaults are set first and then
     * overwritten by readAttributes. A field with an initializer placed below init would undo the
     * attribute value.
     */
    private var title: String? = null
    var leftVisible: Boolean = true
    var isRightText: Boolean = false
    private var rightText: String? = null
    var rightDrawable: Int = 0
    private var leftDrawable: Int = 0
    var leftTextColor: Int = 0
    var rightTextColor: Int = 0
    var rightVisible: Boolean = true
    var titleVisible: Boolean = true

    /**
     * When this is null, a left tap always goes back and right taps do nothing.
     */
    private var barDelegate: SolarTitleBarDelegate? = null

    fun getBarDelegate(): SolarTitleBarDelegate? {
        return barDelegate
    }

    fun setBarDelegate(barDelegate: SolarTitleBarDelegate) {
        this.barDelegate = barDelegate
    }

    /**
     * The value is stored so that updateSideView falls back to this drawable when the left side
     * gets neither text nor an image.
     */
    fun setLeftDrawable(@DrawableRes leftDrawable: Int) {
        this.leftDrawable = leftDrawable
        findViewById<CheckedTextView>(R.id.checked_left_view).setBackgroundResource(this.leftDrawable)
    }

    private fun layoutViews() {
        val leftLayoutParams = leftView.layoutParams as LayoutParams
        // MATCH_PARENT is -1, which is the value RelativeLayout treats as TRUE, so each addRule
        // here simply switches the rule on.
        leftLayoutParams.addRule(ALIGN_PARENT_START, ViewGroup.LayoutParams.MATCH_PARENT)
        leftLayoutParams.addRule(CENTER_VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT)
        leftView.layoutParams = leftLayoutParams
        leftView.visibility = if (leftVisible) View.VISIBLE else View.GONE

        val rightLayoutParams = rightView.layoutParams as LayoutParams
        rightLayoutParams.addRule(ALIGN_PARENT_END, ViewGroup.LayoutParams.MATCH_PARENT)
        rightLayoutParams.addRule(CENTER_VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT)
        rightView.layoutParams = rightLayoutParams
        rightView.visibility = if (rightVisible) View.VISIBLE else View.GONE

        val titleLayoutParams = titleView.layoutParams as LayoutParams
        titleLayoutParams.addRule(CENTER_HORIZONTAL, ViewGroup.LayoutParams.MATCH_PARENT)
        titleView.layoutParams = titleLayoutParams
        titleView.visibility = if (titleVisible) View.VISIBLE else View.GONE
    }

    /**
     * Picks one side by isLeft, then either hides its container or fills its CheckedTextView with,
     * in order of preference, a Base64 image, the given text, or that side's default. For example,
     * isLeft false, hidden false, text "Share" and no image make the right container visible,
     * clear its background and show Share.
     */
    fun updateSideView(
        isLeft: Boolean,
        hidden: Boolean,
        text: String?,
        bitmapBase64: String?
    ) {
        val sideView = if (isLeft) findViewById<CheckedTextView>(R.id.checked_left_view)
        else findViewById(R.id.checked_right_view)
        // INVISIBLE rather than GONE keeps the container's space. Returning here leaves the side's
        // text and background as they were.
        if (hidden) {
            if (isLeft) {
                findViewById<RelativeLayout>(R.id.checked_left).visibility = View.INVISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.checked_right).visibility = View.INVISIBLE
            }
            return
        } else {
            if (isLeft) {
                findViewById<RelativeLayout>(R.id.checked_left).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.checked_right).visibility = View.VISIBLE
            }
        }

        // A decoded image takes priority over text. Any Throwable, including one from a null
        // bitmap when the bytes are not an image, falls through to the text or default branch.
        if (KeyValidator.isBase64(bitmapBase64)) {
            try {
                val bytes = Base64.decode(bitmapBase64, Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                bitmap.density = 480
                sideView.text = ""
                val drawable: BitmapDrawable =
                    BitmapDrawable(Resources.getSystem(), bitmap)
                // Turning tiling off and centring the gravity draws the bitmap at its own size in
                // the middle of the view instead of stretching it.
                drawable.setTileModeXY(null, null)
                drawable.gravity = Gravity.CENTER
                sideView.background = drawable
                return
            } catch (ignored: Throwable) {
            }
        }
        if (!KeyValidator.isEmpty(text)) {
            sideView.setBackgroundResource(0)
            sideView.text = text
        } else {
            // With empty text, the left side returns to leftDrawable, or to the default selector
            // when leftDrawable is 0. The right side is rebuilt from its attribute state.
            if (isLeft) {
                if (leftDrawable != 0) {
                    sideView.setBackgroundResource(leftDrawable)
                } else {
                    sideView.setBackgroundResource(R.drawable.vgo_webapp_selector_bar_back)
                }
                sideView.text = ""
            } else {
                updateRightView()
            }
        }
    }

    open class SolarTitleBarDelegate {
        open fun onRightClick() {}
        open fun interceptBackClick(): Boolean {
            return false
        }
    }

    /**
     * A null delegate makes the safe call yield null, which is not true, so the tap goes back.
     * Nothing happens when the context is not an Activity.
     */
    private fun onLeftClick(v: View) {
        val delegate = barDelegate
        if (delegate?.interceptBackClick() == true) {
            return
        }
        if (context is Activity) (context as Activity).onBackPressed()
    }

    private fun onRightViewClick(v: View) {
        notifyRightClick()
    }

    /**
     * Public so that other code can fire the same delegate callback as a tap on the right
     * container.
     */
    fun notifyRightClick() {
        barDelegate?.onRightClick()
    }

    init {
        // Inflation must come first, because readAttributes ends in setupViews, which looks up the
        // inflated children by id.
        LayoutInflater.from(context).inflate(R.layout.vgo_webapp_view_title_bar, this, true)
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.VgoWebappTitleBar, 0, 0)
        leftVisible = array.getBoolean(R.styleable.VgoWebappTitleBar_vgoWebappLeftVisible, true)
        rightVisible = array.getBoolean(R.styleable.VgoWebappTitleBar_vgoWebappRightVisible, true)
        titleVisible = array.getBoolean(R.styleable.VgoWebappTitleBar_vgoWebappTitleVisible, true)
        title = array.getString(R.styleable.VgoWebappTitleBar_vgoWebappBarTitleText)
        leftDrawable = array.getResourceId(R.styleable.VgoWebappTitleBar_vgoWebappBarLeftDrawable, 0)
        // Colours and drawables are stored as resource ids, where 0 means not set and the matching
        // step is skipped.
        leftTextColor = array.getResourceId(R.styleable.VgoWebappTitleBar_vgoWebappLeftTextColor, 0)
        isRightText = array.getBoolean(R.styleable.VgoWebappTitleBar_vgoWebappIsRightText, false)
        rightDrawable =
            array.getResourceId(R.styleable.VgoWebappTitleBar_vgoWebappBarRightDrawable, 0)
        rightText = array.getString(R.styleable.VgoWebappTitleBar_vgoWebappBarTitleText)
        rightTextColor =
            array.getResourceId(R.styleable.VgoWebappTitleBar_vgoWebappRightTextColor, 0)
        array.recycle()
        setupViews()
    }

    /**
     * Applies the stored fields to the views. It can be run again after fields such as leftVisible
     * or rightDrawable change.
     */
    fun setupViews() {
        layoutViews()
        updateRightView()
        if (leftDrawable != 0) findViewById<CheckedTextView>(R.id.checked_left_view)
            .setBackgroundResource(leftDrawable)
        if (leftTextColor != 0) findViewById<CheckedTextView>(R.id.checked_left_view).setTextColor(
            resources.getColorStateList(
                leftTextColor
            )
        )
        setTitle(title)
        findViewById<RelativeLayout>(R.id.checked_left).setOnClickListener { onLeftClick(it) }
        rightView.setOnClickListener { onRightViewClick(it) }
    }

    fun getBottomDivider(): View? {
        return findViewById(R.id.title_bar_bottom_divider)
    }

    fun getRightTextView(): CheckedTextView? {
        return findViewById(R.id.checked_right_view)
    }

    fun updateRightView() {
        // Text mode clears the background. In image mode, a rightDrawable of 0 leaves the view as
        // it is.
        if (isRightText) {
            findViewById<CheckedTextView>(R.id.checked_right_view).setBackgroundResource(0)
            findViewById<CheckedTextView>(R.id.checked_right_view).text = rightText
            if (rightTextColor != 0) findViewById<CheckedTextView>(R.id.checked_right_view).setTextColor(
                resources.getColorStateList(rightTextColor)
            )
        } else {
            if (rightDrawable != 0) {
                findViewById<CheckedTextView>(R.id.checked_right_view).setBackgroundResource(
                    rightDrawable
                )
                findViewById<CheckedTextView>(R.id.checked_right_view).text = ""
            }
        }
    }

    fun setRightText(text: String?) {
        findViewById<CheckedTextView>(R.id.checked_right_view).text = text
    }

    /**
     * maxEms 10, a single line and an end ellipsis keep a long title to one truncated line.
     */
    fun setTitle(title: String?) {
        findViewById<CheckedTextView>(R.id.text_title).text = title
        findViewById<CheckedTextView>(R.id.text_title).maxEms = 10
        findViewById<CheckedTextView>(R.id.text_title).setSingleLine(true)
        findViewById<CheckedTextView>(R.id.text_title).setEllipsize(TextUtils.TruncateAt.END)
    }

    /**
     * The side getters return the RelativeLayout containers, which hold the click listeners and
     * visibility, not the CheckedTextView inside them.
     */
    val titleView: CheckedTextView
        get() = findViewById(R.id.text_title)
    val leftView: View
        get() = findViewById(R.id.checked_left)
    val rightView: View
        get() = findViewById(R.id.checked_right)
}
