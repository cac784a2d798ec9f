/*
 * Draws a bar chart with up to two overlaid series per column, a dashed grid, x labels, y labels
 * and a unit caption, and lets the user select a bar by touch. Data comes from XML attributes at
 * construction or from the public setters, and every setter calls invalidate so the next onDraw
 * repaints. onDraw draws the grid first and the bars second. Both read the same y-scale
 * (yLabelsStep, yLabelsCount, maxValue), which is derived from the current data, so the grid lines
 * and bar heights always agree. selectedBarIndex is shared state: touch handling sets it, the
 * colour helpers read it to dim other bars, and drawBars reads it to draw the indicator.
 */
package com.quatetro.smarthome.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.getColor
import com.quatetro.smarthome.utils.view.spToPx
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * Fallback y-step, used when no entry in steps matches the data maximum (for example a NaN
 * maximum); it equals the smallest step in the table.
 */
private const val MIN_STEP = .4f

class BarChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Called only from onTouchEvent when the selection changes, with null when a touch lands
     * outside the plot field; assigning selectedBarIndex directly does not call it.
     */
    var onBarSelectListener: ((Int?) -> Unit)? = null
    var selectedBarIndex: Int? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Kept as a property so the init block can read it; it is recycled at the end of init and must
     * not be read afterwards.
     */
    private val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BarChartView)

    var measurements: String = ""
        set(value) {
            field = value
            invalidate()
        }
    var colorMain = 0
        set(value) {
            field = value
            invalidate()
        }
    var colorSecond = 0
        set(value) {
            field = value
            invalidate()
        }
    var colorMainDisable = 0
        set(value) {
            field = value
            invalidate()
        }
    var colorSecondDisable = 0
        set(value) {
            field = value
            invalidate()
        }
    var colorText = 0
        set(value) {
            field = value
            textPaint.color = value
            invalidate()
        }
    var colorAxis = 0
        set(value) {
            field = value
            axisPaint.color = value
            axisDashPaint.color = value
            invalidate()
        }
    var colorIndicator = 0
        set(value) {
            field = value
            indicatorPaint.color = value
            invalidate()
        }
    var textSize = 0f
        set(value) {
            field = value
            textPaint.textSize = value
            invalidate()
        }
    var barPadding = 0f
        set(value) {
            field = value
            invalidate()
        }
    var barPaddingStart = 0f
        set(value) {
            field = value
            invalidate()
        }
    var barPaddingEnd = 0f
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Also acts as fieldTop, the top edge of the plot frame; the first y label and grid line sit
     * labelPaddingTop below it.
     */
    var fieldPaddingTop = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Chooses how x labels are placed inside their column: START draws from the left edge plus
     * labelXPaddingStart, and CENTER centres the text in the column.
     */
    enum class LabelGravity {
        START, CENTER
    }

    var labelGravity = LabelGravity.START
        set(value) {
            field = value
            invalidate()
        }

    private val fieldPaddingStart = 48f.dpToPx()
    private val fieldPaddingEnd = 16f.dpToPx()
    private val fieldPaddingBottom = 40f.dpToPx()
    private val labelPaddingTop = 12f.dpToPx()

    private val labelXPaddingStart = 4f.dpToPx()
    private val labelXPaddingBottom = 5f.dpToPx()
    private val labelYPaddingBottom = 28f.dpToPx()

    /**
     * Maps an upper bound on the data maximum to a y-axis step, for example a maximum up to 100
     * gives a step of 20; the sort keeps firstOrNull picking the smallest bound that still covers
     * the maximum.
     */
    private val steps = listOf(
        2f to .4f,
        10f to 2f,
        50f to 10f,
        100f to 20f,
        500f to 100f,
        1000f to 250f,
        5000f to 1000f,
        10000f to 2000f,
        50000f to 10000f,
        Float.MAX_VALUE to 50000f,
    ).sortedBy { it.first }

    private val fieldStart
        get() = fieldPaddingStart
    private val fieldEnd
        get() = width.toFloat() - fieldPaddingEnd
    private val fieldTop
        get() = fieldPaddingTop
    private val fieldBottom
        get() = height.toFloat() - fieldPaddingBottom

    /**
     * These paints are declared before init because Kotlin runs initializers in source order, and
     * setters such as colorText and textSize write into them during init.
     */
    private val barPain = Paint()
    private val axisPaint = Paint()
    private val axisDashPaint = Paint()
    private val textPaint = Paint()
    private val indicatorPaint = Paint()

    /**
     * Bars are indexed by position; a series shorter than the other contributes 0 for the missing
     * indices.
     */
    private var mainData: MutableList<Float> = mutableListOf()
    private var secondData: MutableList<Float> = mutableListOf()
    private var xLabels: MutableList<String> = mutableListOf()

    init {
        // attributes are read by their index in R.styleable.BarChartView
        measurements = typedArray.getString(5) ?: ""
        colorMain = typedArray.getColor(2, getColor(R.color.bar_main))
        colorSecond = typedArray.getColor(10, getColor(R.color.bar_second))
        colorMainDisable = typedArray.getColor(4, getColor(R.color.bar_main_disabled))
        colorSecondDisable = typedArray.getColor(12, getColor(R.color.bar_second_disabled))
        colorText = typedArray.getColor(13, getColor(R.color.bar_text))
        colorAxis = typedArray.getColor(0, getColor(R.color.bar_axis))
        colorIndicator = typedArray.getColor(0, getColor(R.color.bar_indicator))
        textSize = typedArray.getDimension(14, 12f.spToPx())
        barPadding = typedArray.getDimension(6, 4f.dpToPx())
        barPaddingStart = typedArray.getDimension(7, 3f.dpToPx())
        barPaddingEnd = typedArray.getDimension(8, 2f.dpToPx())
        fieldPaddingTop = typedArray.getDimension(9, 55f.dpToPx())

        // Colour is left unset here because drawBars sets it before each rectangle.
        barPain.let {
            it.isAntiAlias = true
            it.style = Paint.Style.FILL
        }
        axisPaint.let {
            it.isAntiAlias = true
            it.color = colorAxis
            it.strokeWidth = 1f.dpToPx()
            it.style = Paint.Style.STROKE
            it.strokeJoin = Paint.Join.ROUND
            it.strokeCap = Paint.Cap.ROUND
        }
        axisDashPaint.let {
            it.isAntiAlias = true
            it.color = colorAxis
            it.strokeWidth = 1f.dpToPx()
            it.style = Paint.Style.STROKE
            it.strokeJoin = Paint.Join.ROUND
            it.strokeCap = Paint.Cap.ROUND
            it.pathEffect = DashPathEffect(floatArrayOf(4f.dpToPx(), 4f.dpToPx()), 0f)
        }
        textPaint.let {
            it.isAntiAlias = true
            it.color = colorText
            it.textSize = textSize
            it.style = Paint.Style.FILL
            it.strokeJoin = Paint.Join.ROUND
            it.strokeCap = Paint.Cap.ROUND
        }
        indicatorPaint.let {
            it.isAntiAlias = true
            it.color = colorIndicator
            it.strokeWidth = 2f.dpToPx()
            it.style = Paint.Style.STROKE
            it.strokeJoin = Paint.Join.ROUND
            it.strokeCap = Paint.Cap.ROUND
        }

        // Attribute data is space-separated; a token that is not a number makes toFloat throw
        // NumberFormatException while the view is being inflated.
        typedArray.getString(3)?.let { data ->
            mainData = data.split(" ").map { it.toFloat() }.toMutableList()
        }
        typedArray.getString(11)?.let { data ->
            secondData = data.split(" ").map { it.toFloat() }.toMutableList()
        }
        typedArray.getString(15)?.let { labels ->
            xLabels = labels.split(" ").toMutableList()
        }

        typedArray.recycle()
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    private val textBounds = Rect()

    /**
     * Grid and labels are drawn before the bars, so the bars paint over the dashed lines.
     */
    override fun onDraw(canvas: Canvas) {
        drawAxis(canvas)
        drawBars(canvas)
    }

    private fun drawAxis(canvas: Canvas) = with(canvas) {
        val w = width.toFloat()
        val h = height.toFloat()

        //axis layout
        drawLine(fieldStart, fieldTop, fieldStart, h, axisPaint)
        drawLine(fieldStart, fieldTop, w - fieldPaddingEnd, fieldTop, axisPaint)
        drawLine(w - fieldPaddingEnd, fieldTop, w - fieldPaddingEnd, h, axisPaint)
        drawLine(fieldStart, h - fieldPaddingBottom, w - fieldPaddingEnd, h - fieldPaddingBottom, axisPaint)

        //axis labels vertical dash
        val labelWidth = (w - fieldPaddingEnd - fieldPaddingStart) / xLabels.size
        // Column boundaries only; the outer left and right edges are already drawn as solid frame
        // lines.
        for (i in 1 until xLabels.size) {
            drawLine(fieldPaddingStart + labelWidth * i, fieldTop, fieldPaddingStart + labelWidth * i, h, axisDashPaint)
        }

        //axis labels x
        for ((i, label) in xLabels.withIndex()) {
            // Each label belongs to the column of the same index; column width is the field width
            // divided by the label count.
            when (labelGravity) {
                LabelGravity.START -> drawText(label, fieldPaddingStart + labelWidth * i + labelXPaddingStart, h - labelXPaddingBottom, textPaint)
                LabelGravity.CENTER -> drawCenterText(this, label, fieldPaddingStart + labelWidth * i + labelWidth * 0.5f, h - labelXPaddingBottom, textPaint)
            }
        }

        //axis labels field horizontal dash
        val fieldHeight = (h - fieldPaddingBottom - fieldPaddingTop - labelPaddingTop) / yLabelsCount()
        // One dashed line per step, from the top value down; the zero line is left to the solid
        // bottom frame line. For example, with 4 steps the dashed lines mark 4, 3, 2 and 1 steps,
        // and the labels below cover 4 down to 0.
        for (i in 0 until yLabelsCount()) {
            drawLine(fieldPaddingStart, fieldPaddingTop + fieldHeight * i + labelPaddingTop, w - fieldPaddingEnd, fieldPaddingTop + fieldHeight * i + labelPaddingTop, axisDashPaint)
        }

        //axis labels y
        for (i in 0..yLabelsCount()) {
            // The 0.4 step is the only one in the table that is not a whole number, so it keeps
            // decimals; with that step and a count of 1, the labels read "0.4" and "0.0".
            drawCenterText(this, if (yLabelsStep() == .4f) (yLabelsStep() * (yLabelsCount() - i)).toString() else (yLabelsStep() * (yLabelsCount() - i)).toInt().toString(), labelYPaddingBottom, fieldPaddingTop + fieldHeight * i + labelPaddingTop, textPaint)
        }

        //measurements
        drawCenterText(this, measurements, labelYPaddingBottom, 24f.dpToPx(), textPaint)
    }

    /**
     * Shifts left by half the measured text width and the baseline down by half its height, so (x,
     * y) becomes roughly the centre of the text.
     */
    private fun drawCenterText(canvas: Canvas, text: String, x: Float, y: Float, paint: Paint) {
        paint.getTextBounds(text, 0, text.length, textBounds)
        canvas.drawText(text, x - textBounds.width() / 2.0f, y + textBounds.height() / 2.0f, paint)
    }

    private fun drawBars(canvas: Canvas) {
        val maxValue = maxValue()
        // Pixel height of the value range; the zero baseline at fieldTop + labelPaddingTop + scale
        // equals fieldBottom.
        val scale = fieldBottom - fieldTop - labelPaddingTop
        val count = barsCount()
        // For example, a field 300 px wide with start 3, end 2, padding 4 and 6 bars gives (300 -
        // 5 - 20) / 6 ≈ 45.8 px per bar.
        val barWidth = (fieldEnd - fieldStart - barPaddingStart - barPaddingEnd - barPadding * (count - 1)) / count
        for (i in 0 until count) {
            val mainValue = if (i in mainData.indices) mainData[i] else 0f
            var secondValue = if (i in secondData.indices) secondData[i] else 0f

            // Equal non-zero values would hide one series, so the second is lifted by the value
            // worth one dp; with scale 300 px, maxValue 40 and density 1, that adds about 0.133.
            if (mainValue == secondValue && mainValue != 0f) {
                secondValue += 1f.dpToPx() / scale * maxValue
            }

            // Both rectangles start at the baseline: the taller one is drawn first and the shorter
            // one over it, so the shorter bar shows whole and the taller shows only above it.
            val topValue = max(mainValue, secondValue)
            val bottomValue = min(mainValue, secondValue)
            barPain.color = if (topValue == mainValue) mainColor(i) else secondColor(i)

            val barLeft = fieldStart + barPaddingStart + barWidth * i + barPadding * i
            val topHeight = (topValue / maxValue * scale)
            val topTop = fieldTop + scale - topHeight + labelPaddingTop
            val topBottom = topTop + topHeight
            if (topValue != 0f) canvas.drawRect(barLeft, topTop, barLeft + barWidth, topBottom, barPain)

            barPain.color = if (bottomValue == mainValue) mainColor(i) else secondColor(i)
            val bottomHeight = (bottomValue / maxValue * scale)
            val bottomTop = fieldTop + scale - bottomHeight + labelPaddingTop
            val bottomBottom = bottomTop + bottomHeight
            if (bottomValue != 0f) canvas.drawRect(barLeft, bottomTop, barLeft + barWidth, bottomBottom, barPain)

            // The indicator is a line along the top edge of the view and a vertical line from
            // there down to 6 dp above the selected bar's top.
            if (selectedBarIndex == i) {
                canvas.drawLine(0f, 0f, canvas.width.toFloat(), 0f, indicatorPaint)
                val x = barLeft + barWidth / 2
                canvas.drawLine(x, 0f, x, topTop - 6.dpToPx(), indicatorPaint)
            }
        }
    }

    /**
     * Each accepted event, including moves, re-evaluates the selection, so the selection follows
     * the finger; the event is consumed whenever the view is clickable and maxValue is non-zero.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isClickable) return false
        if (maxValue() == 0f) return false
        val prevIndex: Int? = selectedBarIndex
        val x = event.x
        val y = event.y
        // The touched column is the x offset divided by an equal share of the field; with a 300 px
        // field and 6 bars the share is 50 px, so an offset of 120 px selects index 2.
        selectedBarIndex = if (x > fieldStart && x < fieldEnd && y > fieldTop && y < fieldBottom) {
            ((fieldEnd - fieldStart) / barsCount()).let { step ->
                ((x - fieldStart) / step).toInt()
            }
        } else {
            null
        }
        // With no bars the share above divides by zero, so any computed index is discarded here.
        if (barsCount() == 0) {
            selectedBarIndex = null
        }
        if (selectedBarIndex != prevIndex) {
            onBarSelectListener?.invoke(selectedBarIndex)
            invalidate()
        }
        return true
    }

    /**
     * With nothing selected every bar keeps full colour; once a bar is selected, all the others
     * use the disabled colour.
     */
    private fun mainColor(index: Int): Int {
        val selected = selectedBarIndex
        return if (selected == null || selected == index) colorMain else colorMainDisable
    }

    private fun secondColor(index: Int): Int {
        val selected = selectedBarIndex
        return if (selected == null || selected == index) colorSecond else colorSecondDisable
    }

    private fun barsCount() = max(mainData.size, secondData.size)
    /**
     * Returns 0 when both series are empty.
     */
    private fun realMaxValue(): Float {
        val main = mainData.maxOrNull() ?: 0f
        val second = secondData.maxOrNull() ?: 0f
        return max(main, second)
    }

    /**
     * For a maximum of 37, the first bound at or above it is 50, which gives a step of 10.
     */
    private fun yLabelsStep() = steps.firstOrNull { it.first >= realMaxValue() }?.second ?: MIN_STEP
    /**
     * For 37 with step 10 this is ceil(3.7) = 4; with no data the maximum is treated as one step,
     * so the count is 1.
     */
    private fun yLabelsCount() = ceil((if (realMaxValue() == 0f) yLabelsStep() else realMaxValue()).div(yLabelsStep())).toInt()
    /**
     * The value at the top of the scale, always a whole number of steps: 4 × 10 = 40 for a maximum
     * of 37, and 0.4 for empty data.
     */
    private fun maxValue() = yLabelsCount() * yLabelsStep()

    /**
     * Replaces the contents of the existing list rather than the list itself; the caller's list is
     * copied in, so later changes to it are not seen.
     */
    fun setMainData(data: List<Float>) {
        mainData.clear()
        mainData.addAll(data)
        invalidate()
    }

    fun setSecondData(data: List<Float>) {
        secondData.clear()
        secondData.addAll(data)
        invalidate()
    }

    /**
     * Labels set the number of x columns in drawAxis independently of the bar count; drawBars
     * sizes bars from the data alone.
     */
    fun setLabelsData(data: List<String>) {
        xLabels.clear()
        xLabels.addAll(data)
        invalidate()
    }
}
