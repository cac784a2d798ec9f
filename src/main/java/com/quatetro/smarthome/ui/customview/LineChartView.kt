/*
 * Draws a column-based chart: the plot is split into size equal columns, and each column shows a
 * filled band between its top and bottom values and a polyline through its mid value with a dot at
 * the column center. Callers push values with setData, which fixes the y range and turns the
 * values into cached pixel Paths and Segments. onSizeChanged rebuilds those shapes, and onDraw
 * paints them along with the axes, labels and selection marks, which it computes on the spot. A
 * touch inside the plot picks a column, dims every other column and reports the index, or null,
 * through onPeriodSelectListener. All text helpers share one Rect for measuring.
 */
package com.quatetro.smarthome.ui.customview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.getColor
import com.quatetro.smarthome.utils.view.spToPx
import kotlin.math.ceil
import kotlin.math.floor

class LineChartView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Chooses how each x label sits within its step: START left-aligns it 7dp after the step's
     * left edge, and CENTER centers it in the step.
     */
    enum class LabelGravity {START, CENTER}

    /**
     * A pixel coordinate on the canvas, not a data value.
     */
    data class Point(val x: Float, val y: Float)

    /**
     * One column of the mid line: startPoint and endPoint lie on the column's left and right edges
     * at the average of this value and its neighbour, and centerPoint sits at the column center at
     * the value itself, so consecutive segments meet at shared edge points.
     */
    data class Segment(val startPoint: Point, val endPoint: Point, val centerPoint: Point)

    /**
     * Must stay above every property that reads it, because Kotlin runs initializers in
     * declaration order and the init block recycles it after them.
     */
    private val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.LineChartView)
    /**
     * Unit text drawn at the top left, above the y labels, once mid data exists.
     */
    var measurements: String = typedArray.getString(R.styleable.LineChartView_measurements) ?: ""
            set(value) {
                field = value
                invalidate()
            }

    /**
     * The initial value reaches textPaint through its apply block, since an initializer does not
     * run the setter; later assignments go through the setter.
     */
    var colorText = typedArray.getColor(
            R.styleable.LineChartView_colorText,
            getColor(R.color.bar_text)
    )
            set(value) {
                field = value
                textPaint.color = value
                invalidate()
            }

    /**
     * Shared by the solid frame paint and the dashed separator paint, so the setter updates both.
     */
    var colorAxis = typedArray.getColor(
            R.styleable.LineChartView_colorAxis,
            getColor(R.color.bar_axis)
    )
            set(value) {
                field = value
                axisPaint.color = value
                axisDashPaint.color = value
                invalidate()
            }

    var colorIndicator = typedArray.getColor(
            R.styleable.LineChartView_colorAxis,
            getColor(R.color.bar_indicator)
    )
            set(value) {
                field = value
                indicatorPaint.color = value
                invalidate()
            }

    /**
     * The setter resizes textPaint only; deselectPaint keeps the size read at construction.
     */
    var textSize = typedArray.getDimension(
            R.styleable.LineChartView_textSize, 12f.spToPx())
            set(value) {
                field = value
                textPaint.textSize = field
                invalidate()
            }

    /**
     * The 56dp left margin holds the y value labels and the unit text, which are centered at
     * labelYPaddingBottom.
     */
    private val fieldPaddingStart = 56f.dpToPx()
    private val fieldPaddingEnd = 16f.dpToPx()
    private val fieldPaddingBottom = 40f.dpToPx()

    /**
     * Top of the plot area; the space above it holds the selection indicator and the deselect
     * label.
     */
    var fieldPaddingTop = typedArray.getDimension(
            R.styleable.LineChartView_fieldPaddingTop, 55f.dpToPx())
            set(value) {
                field = value
                invalidate()
            }

    var barPadding = typedArray.getDimension(
            R.styleable.LineChartView_barPadding, 4f.dpToPx())
            set(value) {
                field = value
                invalidate()
            }

    var barPaddingStart = typedArray.getDimension(
            R.styleable.LineChartView_barPaddingStart, 3f.dpToPx())
            set(value) {
                field = value
                invalidate()
            }

    var barPaddingEnd = typedArray.getDimension(
            R.styleable.LineChartView_barPaddingEnd, 2f.dpToPx())
            set(value) {
                field = value
                invalidate()
            }

    private val labelXPaddingStart = 7f.dpToPx()
    private val labelXPaddingBottom = 5f.dpToPx()
    /**
     * Used as an x coordinate: the y labels and the measurements text are centered horizontally on
     * it.
     */
    private val labelYPaddingBottom = 28f.dpToPx()

    var labelGravity: LabelGravity = LabelGravity.START
        set(value) {
            field = value
            invalidate()
        }

    /**
     * When true, x separators are spaced every 7 columns and the column count is printed at the
     * plot's right end.
     */
    var monthLabels: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    private val axisPaint = Paint().apply {
        isAntiAlias = true
        color = colorAxis
        strokeWidth = 1f.dpToPx()
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    private val axisDashPaint = Paint().apply {
        isAntiAlias = true
        color = colorAxis
        strokeWidth = 1f.dpToPx()
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        // 4dp dashes with 4dp gaps.
        pathEffect = DashPathEffect(floatArrayOf(4f.dpToPx(), 4f.dpToPx()), 0F)
    }

    private val textPaint = Paint().apply {
        isAntiAlias = true
        color = colorText
        textSize = this@LineChartView.textSize
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    private val polygonPaint = Paint().apply {
        isAntiAlias = true
        color = context.getColorCompat(R.color.voltage_polygone)
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.BEVEL
        strokeCap = Paint.Cap.SQUARE
    }

    private val polygonDisabledPaint = Paint().apply {
        isAntiAlias = true
        color = context.getColorCompat(R.color.voltage_polygone_disable)
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.BEVEL
        strokeCap = Paint.Cap.SQUARE
    }

    private val linePaint = Paint().apply {
        isAntiAlias = true
        color = context.getColorCompat(R.color.voltage_line)
        strokeWidth = 2f.dpToPx()
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.BEVEL
        strokeCap = Paint.Cap.SQUARE
    }

    private val lineDisabledPaint = Paint().apply {
        isAntiAlias = true
        color = context.getColorCompat(R.color.voltage_line_disable)
        strokeWidth = 2f.dpToPx()
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.BEVEL
        strokeCap = Paint.Cap.SQUARE
    }

    private val dotPaint = Paint().apply {
        isAntiAlias = true
        color = context.getColorCompat(R.color.voltage_dot)
        strokeWidth = 1f.dpToPx()
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    private val dotDisabledPaint = Paint().apply {
        isAntiAlias = true
        color = context.getColorCompat(R.color.voltage_dot_disable)
        strokeWidth = 2f.dpToPx()
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.BEVEL
        strokeCap = Paint.Cap.SQUARE
    }

    private val deselectPaint = Paint().apply {
        isAntiAlias = true
        color = context.getColorCompat(R.color.gray)
        textSize = this@LineChartView.textSize
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }
    private val textBackgroundPaint = Paint().apply {
        isAntiAlias = true
        color = context.getColorCompat(R.color.white)
        style = Paint.Style.FILL_AND_STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    private val indicatorPaint = Paint().apply {
        isAntiAlias = true
        color = colorIndicator
        strokeWidth = 2f.dpToPx()
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * Parallel per-column values; null marks a column with no data.
     */
    private var midData = emptyList<Float?>()
    private var topData = emptyList<Float?>()
    private var bottomData = emptyList<Float?>()
    /**
     * Number of equal columns in the plot; setting it does not rebuild segments or polygons, which
     * happens only on the next setData or size change.
     */
    var size = 24
    /**
     * Pixel geometry cached by calculateSegments and calculatePolygones; entries are null for
     * columns without data.
     */
    private var segments = emptyList<Segment?>()
    private var polygones = emptyList<Path?>()

    /**
     * Y range mapped onto plotBottom..plotTop; these defaults hold until setData replaces them.
     */
    private var maxValue = 280f
    private var minValue = 160f

    /**
     * Index of the highlighted column, or null for none; while it is set, every other column is
     * drawn with the disabled paints.
     */
    var selectedSegmentIndex: Int? = null
        set(value) {
            field = value
            invalidate()
        }

    private val deselectLabel = context.getString(R.string.statistics_common_deselect)

    /**
     * Called with the new index, or with null when the selection clears, either by touch or
     * because setData got a mid list of a different length.
     */
    var onPeriodSelectListener: ((value: Int?) -> Unit)? = null

    private var xLabels = mutableListOf<String>()

    init {
        // The attribute is split on single spaces, so each label must be one word.
        typedArray.getString(R.styleable.LineChartView_xLabels)?.let { xLabels = it.split(" ").toMutableList() }
        typedArray.recycle()
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Paint order sets the stacking: axes and grid at the back, then the bands with the selection
     * highlight, then the mid lines and dots on top.
     */
    override fun onDraw(canvas: Canvas) {
        drawAxis(canvas)
        drawPolygones(canvas)
        drawLines(canvas)
    }

    /**
     * Besides the bands, draws the selection highlight and the unit label, so it runs before
     * drawLines to keep the lines visible over the highlight rectangle.
     */
    private fun drawPolygones(canvas: Canvas) {
        val selectedIndex = selectedSegmentIndex
        if (selectedIndex != null) {
            // Example at density 1 with a 1000px wide view: (1000 - 16 - 56) / 24 = 38.67px per
            // column, so index 3 highlights x 172 to 210.67.
            val rangeWidth = (canvas.width - fieldPaddingEnd - fieldPaddingStart) / size
            canvas.drawRect(plotStart + (selectedIndex * rangeWidth),
                    plotTop,
                    plotStart + ((selectedIndex + 1) * rangeWidth),
                    plotBottom,
                    polygonDisabledPaint)

            // A full-width line along the top edge plus a vertical line from 8dp above the plot up
            // to it, at the selected column's center.
            canvas.drawLine(
                    0f,
                    0f,
                    canvas.width.toFloat(),
                    0f,
                    indicatorPaint
            )

            canvas.drawLine(
                    plotStart + (selectedIndex * rangeWidth) + (0.5f * rangeWidth),
                    plotTop - 8.dpToPx(),
                    plotStart + (selectedIndex * rangeWidth) + (0.5f * rangeWidth),
                    0f,
                    indicatorPaint
            )
            // getTextBounds returns the shared textBounds, so its size must be used in the
            // drawRect below before drawCenterEndText measures again and overwrites it.
            val deselectTextBounds = getTextBounds(deselectLabel, deselectPaint)
            // White backing box behind the deselect text, reaching 4dp past it on the left and
            // right and centered on y = 24dp.
            canvas.drawRect(
                    plotStart + (canvas.width - fieldPaddingEnd - fieldPaddingStart) - deselectTextBounds.width() - 4.dpToPx(),
                    24f.dpToPx() - deselectTextBounds.height() * 0.5f,
                    plotEnd + 4.dpToPx(),
                    24f.dpToPx() + deselectTextBounds.height() * 0.5f + 4.dpToPx(),
                    textBackgroundPaint
            )
            // Right-aligns the label at plotEnd; with the default 55dp top padding it lies above
            // plotTop, so tapping it falls outside the plot and onTouchEvent clears the selection.
            drawCenterEndText(
                    canvas,
                    deselectLabel,
                    plotEnd,
                    24f.dpToPx(),
                    deselectPaint
            )
        }

        // The unit label belongs with the y labels, which drawAxis also skips until data exists.
        if (midData.isNotEmpty()) {
            drawCenterText(canvas, measurements, labelYPaddingBottom, 24f.dpToPx(), textPaint)
        }
        polygones.forEachIndexed { index, polygon ->
            if (polygon != null) {
                canvas.drawPath(polygon, if (selectedSegmentIndex == null || selectedSegmentIndex == index) polygonPaint else polygonDisabledPaint)
            }
        }
    }

    /**
     * Left and right frame lines run down to the canvas bottom, through the x label strip below
     * plotBottom.
     */
    private fun drawAxis(canvas: Canvas) {
        // left
        canvas.drawLine(fieldPaddingStart, fieldPaddingTop, fieldPaddingStart, canvas.height.toFloat(),
                axisPaint)
        // top
        canvas.drawLine(fieldPaddingStart, fieldPaddingTop, canvas.width - fieldPaddingEnd, fieldPaddingTop,
                axisPaint)
        // right
        canvas.drawLine(canvas.width - fieldPaddingEnd, fieldPaddingTop, canvas.width - fieldPaddingEnd, canvas.height.toFloat(),
                axisPaint)
        // bottom
        canvas.drawLine(fieldPaddingStart, canvas.height - fieldPaddingBottom, canvas.width - fieldPaddingEnd,
                canvas.height - fieldPaddingBottom, axisPaint)
        // Example with monthLabels and size 28: one step spans 7 columns, a quarter of the plot;
        // otherwise each x label gets an equal share of the plot width.
        val xStep = if (monthLabels)
            (canvas.width - fieldPaddingEnd - fieldPaddingStart) / (size) * 7
        else (canvas.width - fieldPaddingEnd - fieldPaddingStart) / (xLabels.size)
        // For size 28 with five labels the loop draws separators at columns 7, 14 and 21; for size
        // 30 it also reaches i = 4 at column 28.
        val counter = if (size == 28 && monthLabels) (xLabels.size - 1) else xLabels.size
        // separators
        for (i in 1 until counter) {
            // That last month separator at the last label index stops at plotBottom instead of
            // running into the label strip.
            val endY = if (monthLabels && i == xLabels.lastIndex) plotBottom else canvas.height.toFloat()
            canvas.drawLine(fieldPaddingStart + i * xStep, fieldPaddingTop, fieldPaddingStart + i * xStep,
                    endY, axisDashPaint)
        }
        // x labels
        xLabels.forEachIndexed { index, label ->
            if (labelGravity == LabelGravity.START) {
                // The baseline sits 5dp above the bottom edge, inside the strip under plotBottom.
                canvas.drawText(label, fieldPaddingStart + index * xStep + labelXPaddingStart, canvas.height - labelXPaddingBottom, textPaint)
            } else {
                drawCenterText(canvas, label, (fieldPaddingStart + index * xStep) + (0.5f * xStep), canvas.height - labelXPaddingBottom, textPaint)
            }
        }

        // last day of the month
        if (monthLabels) {
            // Prints the column count, right-aligned 7dp inside plotEnd, as the final day label.
            drawEndText(canvas, size.toString(), plotEnd - labelXPaddingStart, canvas.height - labelXPaddingBottom,
                    textPaint)
        }

        // middle dotted line
        canvas.drawLine(
                fieldPaddingStart,
                plotTop + (plotBottom - plotTop) * 0.5f,
                canvas.width - fieldPaddingEnd,
                plotTop + (plotBottom - plotTop) * 0.5f,
                axisDashPaint
        )

        // The y labels need the range set by setData, so nothing more is drawn before data
        // arrives.
        if (midData.isEmpty()) return
        // y labels
        val middleValue = minValue + (maxValue - minValue) * 0.5f
        // Example: minValue 198 and maxValue 242 give 220, drawn as "220"; 199 and 242 give 220.5,
        // kept as a decimal.
        val middleValueText = if (middleValue == floor(middleValue)) {
            middleValue.toInt().toString()
        } else {
            middleValue.toString()
        }
        drawCenterText(canvas, maxValue.toInt().toString(), labelYPaddingBottom, plotTop, textPaint)
        drawCenterText(
                canvas,
                middleValueText,
                labelYPaddingBottom,
                plotTop + (plotBottom - plotTop) * 0.5f,
                textPaint
        )
        drawCenterText(canvas, minValue.toInt().toString(), labelYPaddingBottom, plotBottom, textPaint)
    }

    private val textBounds = Rect()
    /**
     * Returns the shared textBounds, valid only until the next measurement by this method or any
     * draw helper.
     */
    private fun getTextBounds(text: String, paint: Paint): Rect {
        paint.getTextBounds(text, 0, text.length, textBounds)
        return textBounds
    }

    /**
     * Recomputed from the view's current width and height on each read.
     */
    private val plotStart get() = fieldPaddingStart
    private val plotEnd get() = width - fieldPaddingEnd
    private val plotTop get() = fieldPaddingTop
    private val plotBottom get() = height - fieldPaddingBottom

    /**
     * Shifts left by half the text width and moves the baseline half a text height below y, so the
     * glyphs sit roughly centered on the point.
     */
    private fun drawCenterText(canvas: Canvas, text: String, x: Float, y: Float, paint: Paint) {
        paint.getTextBounds(text, 0, text.length, textBounds)
        canvas.drawText(text, x - textBounds.width() / 2f, y + textBounds.height() / 2f, paint)
    }

    /**
     * Like drawCenterText, but with the right edge of the text at x.
     */
    private fun drawCenterEndText(canvas: Canvas, text: String, x: Float, y: Float, paint: Paint) {
        paint.getTextBounds(text, 0, text.length, textBounds)
        canvas.drawText(text, x - textBounds.width(), y + textBounds.height() / 2f, paint)
    }

    /**
     * Right edge at x; y is used directly as the baseline.
     */
    private fun drawEndText(canvas: Canvas, text: String, x: Float, y: Float, paint: Paint) {
        paint.getTextBounds(text, 0, text.length, textBounds)
        canvas.drawText(text, x - textBounds.width(), y, paint)
    }

    /**
     * Each mid segment becomes two strokes meeting at the column center plus a 2.5dp dot there;
     * null entries leave a gap.
     */
    private fun drawLines(canvas: Canvas) {
        segments.forEachIndexed { index, segment ->
            if (segment == null) return@forEachIndexed
            val isEnabled = selectedSegmentIndex == null || selectedSegmentIndex == index
            canvas.drawLine(
                    segment.startPoint.x,
                    segment.startPoint.y,
                    segment.centerPoint.x,
                    segment.centerPoint.y,
                    if (isEnabled) linePaint else lineDisabledPaint
            )

            canvas.drawLine(
                    segment.endPoint.x,
                    segment.endPoint.y,
                    segment.centerPoint.x,
                    segment.centerPoint.y,
                    if (isEnabled) linePaint else lineDisabledPaint
            )
            canvas.drawCircle(segment.centerPoint.x, segment.centerPoint.y, 2.5f.dpToPx(), if (isEnabled) dotPaint else dotDisabledPaint)
        }
    }

    /**
     * Every event inside the plot, including moves, recomputes the column, so dragging moves the
     * selection and any event outside clears it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isClickable) return false
        // Touches are ignored while maxValue is 0.
        if (maxValue == 0f) return false

        val clickX = event.x
        val clickY = event.y
        val newSelectedIndex: Int?

        // find segment index by touched point
        newSelectedIndex = if (clickX > plotStart && clickX < plotEnd && clickY > plotTop && clickY < plotBottom) {
            // Example: 38.67px columns, plotStart 56 and a tap at x 200 give (200 - 56) / 38.67 =
            // 3.72, truncated to column 3.
            val rangeWidth = (plotEnd - plotStart) / size
            ((clickX - (plotStart)) / rangeWidth).toInt()
        } else {
            null
        }

        // The listener fires only on a real change, not on every move event.
        if (newSelectedIndex != selectedSegmentIndex) {
            selectedSegmentIndex = newSelectedIndex
            onPeriodSelectListener?.invoke(newSelectedIndex)
            invalidate()
        }
        invalidate()

        // Returning true keeps this view receiving the rest of the gesture.
        return true
    }

    /**
     * Each list holds one value per column: top and bottom feed the band and fix the y range, and
     * mid feeds the line.
     */
    fun setData(
            mid: List<Float?>,
            top: List<Float?>,
            bottom: List<Float?>) {

        // List equality compares contents, so pushing equal values again does no work.
        if (mid == midData && top == topData && bottom == bottomData) return

        // A different column count makes the old index meaningless, so the selection is dropped
        // and reported as null.
        if (mid.size != midData.size) {
            selectedSegmentIndex = null
            onPeriodSelectListener?.invoke(null)
        }

        midData = mid
        topData = top
        bottomData = bottom

        // With no non-null values, both ends fall back to 160.
        var maxHoursValue = top.filterNotNull().maxByOrNull { it } ?: 160f
        val minHoursValue = bottom.filterNotNull().minByOrNull { it } ?: 160f

        // Keeps the span from being zero, which would make maxValue - minValue zero in the y
        // mapping when both ends are whole numbers.
        if (maxHoursValue - minHoursValue < 1) {
            maxHoursValue += 1f
        }

        // Example: a top max of 240 and a bottom min of 200 give delta 2, so maxValue = 242 and
        // minValue = 198; with no data, 161 and 160 give delta 0.05, so 162 and 159.
        val delta = (maxHoursValue - minHoursValue) * 0.05f

        maxValue = ceil(maxHoursValue + delta)
        minValue = floor(minHoursValue - delta)

        // Pixel positions are computed here from the current width and height and kept until the
        // next setData or size change.
        calculateSegments()
        calculatePolygones()
        invalidate()
    }

    /**
     * The cached pixel shapes depend on width and height, so they are rebuilt here; before setData
     * the lists are empty and so are the results.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        calculateSegments()
        calculatePolygones()
    }

    /**
     * Each band is a six-point polygon across its column: the top edge runs from the left edge at
     * the average of the previous and current top, through the center at the top value, to the
     * right edge at the average with the next, and the bottom edge mirrors it.
     */
    private fun calculatePolygones() {
        if (topData.isEmpty() || bottomData.isEmpty()) {
            polygones = emptyList()
            return
        }

        // Indexes topData and bottomData directly for every column below size, so both lists need
        // at least size entries; a column whose top or bottom is null gets null.
        polygones = (0 until size).map { index ->
            val topValue = topData[index]
            val bottomValue = bottomData[index]
            if (topValue != null && bottomValue != null) {
                // A missing or null neighbour falls back to the current value and flattens that
                // half of the band; for example, a top of 220 with no previous value gives a left
                // edge at 220 rather than a midpoint.
                val topPreviousValue = topData.getOrNull(index - 1) ?: topValue
                val bottomPreviousValue = bottomData.getOrNull(index - 1) ?: bottomValue
                val topNextValue = topData.getOrNull(index + 1) ?: topValue
                val bottomNextValue = bottomData.getOrNull(index + 1) ?: bottomValue

                // find center between pre and cur point, nex and cur point and set it to related top / bottom
                val startTopValue = topValue + ((topPreviousValue - topValue) * 0.5f)
                val startBottomValue = bottomValue + ((bottomPreviousValue - bottomValue) * 0.5f)
                val endTopValue = topValue + ((topNextValue - topValue) * 0.5f)
                val endBottomValue = bottomValue + ((bottomNextValue - bottomValue) * 0.5f)

                Path().apply {
                    moveTo(calcX(index, 0f), calcY(startTopValue))
                    lineTo(calcX(index, 0.5f), calcY(topValue))
                    lineTo(calcX(index, 1f), calcY(endTopValue))
                    lineTo(calcX(index, 1f), calcY(endBottomValue))
                    lineTo(calcX(index, 0.5f), calcY(bottomValue))
                    lineTo(calcX(index, 0f), calcY(startBottomValue))
                    close()
                }
            } else {
                null
            }
        }
    }

    /**
     * A stepMultiplier of 0, 0.5 or 1 gives the column's left edge, center or right edge.
     */
    private fun calcX(index: Int, stepMultiplier: Float): Float {
        val rangeWidth = (plotEnd - plotStart) / size
        return plotStart + (index * rangeWidth) + rangeWidth * stepMultiplier
    }

    /**
     * Linear map: minValue lands on plotBottom and maxValue on plotTop, so with a 198..242 range
     * the value 220 falls exactly midway.
     */
    private fun calcY(value: Float): Float {
        return plotBottom - (plotBottom - plotTop) * ((value - minValue) / (maxValue - minValue))
    }

    /**
     * Applies the same y mapping as calcY inline and maps midData by its own length rather than by
     * size.
     */
    private fun calculateSegments() {
        val rangeWidth = (plotEnd - plotStart) / size
        segments = midData.mapIndexed { index, midPoint ->
            if (midPoint == null) return@mapIndexed null
            // Example: mids 210, 220 and 230 give column 1 edges at 215 and 225 and its dot at
            // 220, while the first column, with no previous value, starts level at its own value.
            val topPreviousValue = midData.getOrNull(index - 1) ?: midPoint
            val topNextValue = midData.getOrNull(index + 1) ?: midPoint

            // find center between prev and cur point, next and cur point
            val startPreviousValue = midPoint + ((topPreviousValue - midPoint) * 0.5f)
            val endPreviousValue = midPoint + ((topNextValue - midPoint) * 0.5f)
            Segment(
                    Point(
                            plotStart + (index * rangeWidth),
                            plotBottom - (plotBottom - plotTop) * ((startPreviousValue - minValue) /
                                    (maxValue - minValue))
                    ),
                    Point(
                            plotStart + (index * rangeWidth) + rangeWidth,
                            plotBottom - (plotBottom - plotTop) * ((endPreviousValue - minValue) /
                                    (maxValue - minValue))
                    ),
                    Point(
                            plotStart + (index * rangeWidth) + (rangeWidth * 0.5f),
                            plotBottom - (plotBottom - plotTop) * ((midPoint - minValue) /
                                    (maxValue - minValue))
                    )
            )
        }
    }

    /**
     * The label count sets the x step, except when monthLabels is on, and also sets how many
     * separators are drawn.
     */
    fun setLabelsData(data: List<String>) {
        xLabels.clear()
        xLabels.addAll(data)
        invalidate()
    }
}
