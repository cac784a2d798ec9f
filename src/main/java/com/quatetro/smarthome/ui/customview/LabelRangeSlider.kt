/*
 * Draws a value bubble above the active thumb of a Material range slider while the user presses
 * it. After the stock slider has drawn, onDraw turns the active thumb's value into an x coordinate
 * with normalizeValue. It then places the label drawable around that x and writes the truncated
 * integer value inside it with drawCenterText. Below API 28, extendBounds first enlarges the clip,
 * because the bubble reaches above the view's top edge.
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
import com.google.android.material.slider.RangeSlider
import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.getDrawableCompat
import com.quatetro.smarthome.utils.view.dpToPx

class LabelRangeSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RangeSlider(context, attrs, defStyleAttr) {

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
    private var bounds: Rect? = null
    /**
     * Filled by getTextBounds on every draw and reused, so drawing text allocates no new Rect.
     */
    private val textBounds = Rect()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The label is shown only while the slider is pressed.
        if (isPressed) {
            extendBounds(canvas)

            // activeThumbIndex can fall outside values, for example -1 when no thumb is active. In
            // that case getOrNull yields null and nothing is drawn.
            values.getOrNull(activeThumbIndex)?.let { value ->
                val xPosition =
                    trackSidePadding + normalizeValue(value) * (width - (2 * trackSidePadding))
                val yPosition = 24.dpToPx()

                // The bubble is 44 dp wide and centered on the thumb. Measured from yPosition at
                // 24 dp, it spans from 54 dp above the view's top to 36 dp below it.
                labelDrawable.setBounds(
                    xPosition.toInt() - 22.dpToPx(),
                    yPosition - 78.dpToPx(),
                    xPosition.toInt() + 22.dpToPx(),
                    yPosition + 12.dpToPx()
                )
                labelDrawable.draw(canvas)
                // toInt truncates, so 42.9 is shown as 42. The text is centered on a point 32 dp
                // above the view's top.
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
        canvas.drawText(
            text,
            x - textBounds.width() / 2f,
            y + textBounds.height() / 2f,
            paint
        )
    }

    // Linear scale logic
    private fun normalizeValue(value: Float): Float {
        // Example: valueFrom 0, valueTo 100 and value 25 give 0.25, or 0.75 in a right-to-left
        // layout where the track runs the other way.
        return ((value - valueFrom) / (valueTo - valueFrom)).let {
            if (isRtl()) 1 - it else it
        }
    }
    private fun isRtl(): Boolean = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
}
