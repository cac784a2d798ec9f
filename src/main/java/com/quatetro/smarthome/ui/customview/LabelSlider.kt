/*
 * Shows a bubble with the current value above the thumb of a single-value Material slider while it
 * is pressed. onDraw lets the base slider draw, then widens the clip on pre-API-28 devices through
 * extendBounds. It maps the value to a track position with normalizeValue, draws the label
 * drawable there, and centers the integer text in it through drawCenterText.
 */
package com.quatetro.smarthome.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import com.google.android.material.slider.Slider
import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.getDrawableCompat
import com.quatetro.smarthome.utils.view.dpToPx

class LabelSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Slider(context, attrs, defStyleAttr) {

    private val textPaint = Paint().apply {
        color = context.getColorCompat(R.color.white)
        isAntiAlias = true
        textSize = 12f.dpToPx()
        strokeWidth = 1f
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }
    private val labelDrawable = context.getDrawableCompat(R.drawable.bg_slider_label)
    /**
     * Holds the clip rectangle taken from the canvas on the first pressed draw below API 28; it
     * stays null on newer devices.
     */
    private var bounds: Rect? = null
    private val textBounds = Rect()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (isPressed) {
            extendBounds(canvas)

            // A single slider always has a value, so every pressed frame gets a label.
            value.let { value ->
                val xPosition =
                    trackSidePadding + normalizeValue(value) * (width - (2 * trackSidePadding))
                val yPosition = 24.dpToPx()

                // The bubble is 44 dp wide, with its top 54 dp above the view and its bottom 36 dp
                // below the view's top.
                labelDrawable.setBounds(
                    xPosition.toInt() - 22.dpToPx(),
                    yPosition - 78.dpToPx(),
                    xPosition.toInt() + 22.dpToPx(),
                    yPosition + 12.dpToPx()
                )
                labelDrawable.draw(canvas)
                // The value is truncated to an integer, for example 7.8 becomes 7. The text is
                // centered 32 dp above the view's top, inside the bubble.
                drawCenterText(canvas, value.toInt().toString(), xPosition, yPosition - 56f.dpToPx(), textPaint)
            }
        }
    }

    // Before API 28 the clip is widened so the label can be drawn outside the view
    private fun extendBounds(canvas: Canvas) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            if (bounds == null) {
                bounds = canvas.clipBounds
            }
            bounds?.inset(-100.dpToPx(), -100.dpToPx())
            bounds?.let { canvas.clipRect(it, Region.Op.REPLACE) }
        }
    }

    private fun drawCenterText(
        canvas: Canvas,
        text: String,
        x: Float,
        y: Float,
        paint: Paint
    ) {
        paint.getTextBounds(text, 0, text.length, textBounds)
        // textBounds is measured relative to the baseline, so offsetting by half its height places
        // the text roughly centered vertically on y.
        canvas.drawText(
            text,
            x - textBounds.width() / 2f,
            y + textBounds.height() / 2f,
            paint
        )
    }

    // Linear scale logic
    private fun normalizeValue(value: Float): Float {
        // In a right-to-left layout the fraction is mirrored, for example 0.2 becomes 0.8.
        return ((value - valueFrom) / (valueTo - valueFrom)).let {
            if (isRtl()) 1 - it else it
        }
    }
    private fun isRtl(): Boolean = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
}
