/*
 * A button that shows its title normally and, while in progress, hides the text and shows an
 * animated dot indicator. The `title` setter and `setState` both funnel into `updateState`, which
 * sets the button text, starts or stops the dots, shows or hides them and toggles clickability
 * together. Clicks reach `clickCallback` only when not in progress.
 */
package com.quatetro.smarthome.ui.customview.device

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout

import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.view.setInvisible
import kotlinx.android.synthetic.main.view_progress_button.view.*

class ProgressButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var title: String? = null
        set(value) {
            // Re-renders right away, so a new title shows at once unless progress mode blanks it.
            field = value
            updateState()
        }

    var clickCallback: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_progress_button, this, true)

        context.obtainStyledAttributes(attrs, R.styleable.ProgressButtonView).run {
            // Reads the first attribute of the ProgressButtonView styleable, which can be null if
            // it is not set.
            title = getString(0)
            recycle()
        }

        // At this point `isProgress` still holds the JVM default false, because its initializer
        // below runs after this block, so the title is shown.
        updateState()

        findViewById<Button>(R.id.btnDone).setOnClickListener {
            // Guards the callback even if the button stays clickable, so taps during progress are
            // ignored.
            if (!isProgress) clickCallback?.invoke()
        }
    }

    private var isProgress = false

    fun setText(text: String) {
        // Writes the button text directly; the next `updateState` replaces it with `title` or an
        // empty string.
        btnDone.text = text
    }

    fun setState(isProgress: Boolean) {
        this.isProgress = isProgress
        updateState()
    }

    private fun updateState() {
        if (isProgress) {
            btnDone.text = ""
            dotProgressBar.start()
            dotProgressBar.setInvisible(false)
        } else {
            btnDone.text = title
            dotProgressBar.stop()
            dotProgressBar.setInvisible(true)
        }

        btnDone.isClickable = !isProgress
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // A disabled view is drawn at 38% opacity.
        alpha = if (enabled) 1f else 0.38f
    }
}
