/*
 * Builds a vertical form field: a rounded container frame holding a floating-hint layout that
 * wraps a single-line edit box, with an error line that can be appended below. The error text, the
 * error highlight and the focus state all feed updateBackground, which picks the container
 * drawable. Focus changes on the edit box repaint that background and are passed on to the stored
 * focus listeners. Password mode and the info icon add a view at the end of the container and set
 * the hint layout's end margin to that view's measured width, so typed text stops short of it.
 */
package com.quatetro.smarthome.ui.customview

import android.animation.LayoutTransition
import android.content.Context
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.textfield.TextInputLayout
import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.addTextChangedListener
import com.quatetro.smarthome.utils.hideKeyboard
import com.quatetro.smarthome.utils.startEdit
import com.quatetro.smarthome.utils.view.dpToPx
import org.jetbrains.anko.setBackgroundColorResource

class AuthInput @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Setting this repaints the container and swaps the hint style. errorText drives it, but it
     * can also be set directly to highlight the field without a message.
     */
    var errorHighlight: Boolean = false
        set(value) {
            field = value
            updateBackground()
            til.setHintTextAppearance(if (value) R.style.Text_Error_H3 else R.style.MyHintText)
        }

    /**
     * Non-blank text turns the highlight on and appends the error view as the last child, below
     * the container. Null or blank text removes the view and clears the highlight. The early
     * return skips the work when the same message is set again.
     */
    var errorText: String? = null
        set(value) {
            if (field == value) return
            field = value
            errorTextView.text = value
            // Removing first means a second, different message does not add the view twice;
            // addView throws if the child already has a parent.
            removeView(errorTextView)
            if (value.isNullOrBlank()) {
                errorHighlight = false
            } else {
                errorHighlight = true
                addView(errorTextView)
            }
            requestLayout()
        }

    /**
     * Returns raw text, unlike getInput, which trims. The equality check skips setText, and the
     * text watchers it would fire, when the value is unchanged.
     */
    var text: String
        get() = input.text.toString()
        set(value) {
            if (input.text.toString() == value) return
            input.setText(value)
        }

    private val focusListeners = mutableListOf<(hasFocus: Boolean) -> Unit>()

    /**
     * The height is fixed at 56dp. The 4dp top padding and the disabled clipping give the floating
     * hint room to rise without being cut off.
     */
    private val inputContainer = FrameLayout(context).apply {
        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, 56.dpToPx())
        setPadding(0, 4.dpToPx(), 0, 0)
        setBackgroundResource(R.drawable.input_fields_container_shape)
        elevation = resources.getDimension(R.dimen.auth_field_elevation)
        clipChildren = false
        clipToPadding = false
    }

    private val til = TextInputLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, Gravity.CENTER_VERTICAL)
        layoutDirection = View.LAYOUT_DIRECTION_LTR
        isHintAnimationEnabled = true
        setHintTextAppearance(R.style.MyHintText_Auth)
        isErrorEnabled = false // don't reserve space for error!
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * The same attrs are passed in, so attributes written on this view in XML are also read by the
     * edit box.
     */
    private val input = AppCompatEditText(context, attrs).apply {
        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            setMargins(0, 0, 0, 12.dpToPx())
        }
        setBackgroundColorResource(R.color.transparent)
        maxLines = 1
        val px = resources.getDimension(R.dimen.medium_dimen).toInt()
        setPadding(px, 0, px, 0)
    }

    /**
     * Created on the first error and reused after that.
     */
    private val errorTextView by lazy {
        AppCompatTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                topMargin = 8.dpToPx()
                leftMargin = 16.dpToPx()
                rightMargin = 16.dpToPx()
            }
            setTextAppearance(context, R.style.Text_Error_H3)
        }
    }

    /**
     * Starts true; setPasswordInputType sets it to false to mask the text.
     */
    private var inputVisible = true

    private var textWatcher: TextWatcher? = null

    init {
        orientation = VERTICAL

        val lt = LayoutTransition()
        // CHANGING animates the height change when the error line is added or removed.
        lt.enableTransitionType(LayoutTransition.CHANGING)
        layoutTransition = lt

        // The container is added first, so it stays the first child and the error view always
        // lands below it.
        til.addView(input)

        inputContainer.addView(til)
        addView(inputContainer)

        // A tap anywhere on the field starts editing. setInputTypeSimpleAction replaces this.
        setOnClickListener { input.startEdit() }
        input.setOnFocusChangeListener { _, hasFocus ->
            updateBackground(hasFocus)
            focusListeners.forEach { it(hasFocus) }
        }
    }

    fun getInput(): String = input.text.toString().trim()

    /**
     * Passes the state on to the nested views so they show it and the edit box stops taking input.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        til.isEnabled = enabled
        inputContainer.isEnabled = enabled
        input.isEnabled = enabled
    }

    fun startEdit() {
        input.startEdit()
    }

    private fun setInputVisible(isVisible: Boolean) {
        inputVisible = isVisible
        // A null transformation shows plain text; the star method masks it.
        input.transformationMethod = if (isVisible) null else StarPasswordTransformationMethod()
    }

    /**
     * The field starts masked. Each tap on the toggle flips visibility, relabels itself ("hide"
     * while visible, "show" while masked) and calls startEdit again.
     */
    fun setPasswordInputType() {
        input.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
        setInputVisible(false)

        // Add button
        val btn = AppCompatTextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT, Gravity.END)
            setPadding(0, 0, 16.dpToPx(), 0)
            gravity = Gravity.CENTER_VERTICAL
            setText(R.string.common_button_show)
            setTextAppearance(context, R.style.Text_HintToggle)
            setOnClickListener {
                setInputVisible(!inputVisible)
                if (inputVisible) {
                    setText(R.string.common_button_hide)
                } else {
                    setText(R.string.common_button_show)
                }
                startEdit()
            }
        }
        addEndViewToInput(btn)
    }

    /**
     * Adds a 24dp square icon at the end with 16dp margins on both sides, and passes the clicked
     * view to the listener.
     */
    fun setInfoImageButton(@DrawableRes imageRes: Int, listener: (view: View) -> Unit) {
        val size = 24.dpToPx()
        val btn = AppCompatImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(size, size, Gravity.END or Gravity.CENTER_VERTICAL).apply {
                marginStart = 16.dpToPx()
                marginEnd = 16.dpToPx()
            }
            setImageResource(imageRes)
            setOnClickListener { listener(it) }
        }
        addEndViewToInput(btn)
    }

    /**
     * Turns the field into a button. The edit box cannot take focus, and taps on this view or on
     * the edit box both run the listener.
     */
    fun setInputTypeSimpleAction(listener: () -> Unit) {
        input.isFocusable = false
        this.setOnClickListener { listener() }
        input.setOnClickListener { listener() }
    }

    /**
     * Null removes the most recently stored watcher. A non-null listener adds a new watcher and
     * stores it.
     */
    fun setTextChangeListener(listener: ((String) -> Unit)?) {
        if (listener == null) {
            textWatcher?.let { input.removeTextChangedListener(it) }
        } else {
            textWatcher = input.addTextChangedListener { listener(it) }
        }
    }

    fun hideKeyboard() {
        input.hideKeyboard()
    }

    /**
     * By default this reads the current focus; the focus listener passes the new state instead.
     * Error wins over focus, so a focused field with an error shows the error shape.
     */
    private fun updateBackground(focus: Boolean = input.hasFocus()) {
        inputContainer.setBackgroundResource(
                if (errorHighlight) R.drawable.input_fields_container_error_shape
                else if (focus) R.drawable.input_fields_container_shape_focus
                else R.drawable.input_fields_container_shape
        )
    }

    private fun addEndViewToInput(view: View) {
        inputContainer.addView(view)
        // Measure the end view so the input can leave room for it
        val measureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        // UNSPECIFIED lets the view report its natural width before any layout pass.
        view.measure(measureSpec, measureSpec)
        val til_lp = til.layoutParams as FrameLayout.LayoutParams
        // With a 60px-wide toggle, the hint layout ends 60px before the container's end. A second
        // end view sets this to its own width and does not add to it.
        til_lp.marginEnd = view.measuredWidth
        requestLayout()
    }

    // Masks every character of the password with '*'
    class StarPasswordTransformationMethod : PasswordTransformationMethod() {
        /**
         * The returned sequence keeps the source's length and returns '*' at every index, so "abc"
         * is drawn as "***".
         */
        override fun getTransformation(source: CharSequence, view: View): CharSequence {
            // Constructing a own CharSequence - replacing each letter with '*'
            return object : CharSequence {
                override val length: Int
                    get() = source.length

                override fun get(index: Int): Char {
                    return '*'
                }

                override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
                    return source.subSequence(startIndex, endIndex)
                }
            }
        }
    }
}
