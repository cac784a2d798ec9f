/*
 * Stacks an image view and an indeterminate progress bar in one frame, both centred and filling
 * it, so they occupy the same spot. Each setter stores its resource id and applies it at once to
 * the frame or to the matching child, so the values can be set in any order after construction.
 * setProgress switches which child is seen, and setEnabled fades only the icon.
 */
package com.quatetro.smarthome.ui.customview.device.list

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.setInvisible

/**
 * An icon button that shows a spinner in place of its icon while a command runs.
 */
class ImageButtonProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val iconView = AppCompatImageView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)
    }

    /**
     * Added after the icon in init, so it draws on top of it. It starts out gone until
     * setProgress(true) is called.
     */
    private val progressBar = ProgressBar(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)
        isIndeterminate = true
        setGone(true)
    }

    var bgRes: Int = 0
        set(value) {
            field = value
            setBackgroundResource(value)
        }

    /**
     * Tints whatever background bgRes set. The colour resource is resolved to one colour that is
     * used for every state.
     */
    var bgColorRes: Int = 0
        set(value) {
            field = value
            backgroundTintList = ColorStateList.valueOf(context.getColorCompat(value))
        }

    var iconRes: Int = 0
        set(value) {
            field = value
            iconView.setImageResource(value)
        }

    var iconColorRes: Int = 0
        set(value) {
            field = value
            iconView.imageTintList = ColorStateList.valueOf(context.getColorCompat(value))
        }

    var progressColorRes: Int = 0
        set(value) {
            field = value
            progressBar.indeterminateTintList = ColorStateList.valueOf(context.getColorCompat(value))
        }

    /**
     * Applied to both children alike, so the spinner sits inside the same inset as the icon.
     */
    var iconPadding: Int = 0
        set(value) {
            field = value
            iconView.setPadding(value, value, value, value)
            progressBar.setPadding(value, value, value, value)
        }

    init {
        addView(iconView)
        addView(progressBar)
    }

    /**
     * The two children are switched by different helpers: setGone for the spinner and setInvisible
     * for the icon. setProgress(false) reverses both.
     */
    fun setProgress(progress: Boolean) {
        progressBar.setGone(!progress)
        iconView.setInvisible(progress)
    }

    /**
     * Only the icon's alpha changes; the background and the spinner keep full opacity. super still
     * records the disabled state on the frame.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        iconView.alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    private companion object {
        const val DISABLED_ALPHA = 0.38f
    }
}
