/*
 * Draws a horizontal progress bar as two round-capped stroked lines through the view's vertical
 * centre. The first is a full-width track; the second, drawn over it, has a length that scales
 * with progress.
 */
package com.quatetro.smarthome.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.view.dpToPx

class RoundedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val firstColor = context.getColorCompat(R.color.white_rock)
    private val secondColor = context.getColorCompat(R.color.perl)
    /**
     * Shared by both paints and used to inset the line ends by half a stroke, so the round caps
     * fit inside the view.
     */
    private val strokeWidth = 4f.dpToPx()

    private val firstPaint = Paint().apply {
        color = firstColor
        isAntiAlias = true
        strokeWidth = this@RoundedProgressBar.strokeWidth
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    private val secondPaint = Paint().apply {
        color = secondColor
        isAntiAlias = true
        strokeWidth = this@RoundedProgressBar.strokeWidth
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * Every assignment redraws the view.
     */
    var progress = 0.6f
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawLine(strokeWidth * 0.5f, canvas.height * 0.5f, canvas.width - strokeWidth * 0.5f, canvas.height * 0.5f, secondPaint)
        // Drawn after the track so it covers it. With a width of 200 px, an 8 px stroke and
        // progress 0.5, the line ends at (200 - 4) * 0.5 + 4 = 102.
        canvas.drawLine(strokeWidth * 0.5f, canvas.height * 0.5f,  (canvas.width - strokeWidth * 0.5f) * progress + strokeWidth * 0.5f, canvas.height * 0.5f, firstPaint)
    }
}
