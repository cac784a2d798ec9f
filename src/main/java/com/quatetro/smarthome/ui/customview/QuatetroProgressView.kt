/*
 * Draws a circular loading indicator made of two concentric arcs that turn in opposite directions.
 * intermediateAnimator loops from 0 to 1 every DURATION_PROGRESS milliseconds and redraws each
 * frame, and onDraw turns its value into start angles and an oscillating sweep. When intermediate
 * is false, the sweep comes from progress instead, and setProgress animates progress toward its
 * target. runLoading records whether loading was requested, and the visibility and attach
 * callbacks start or pause the looping animator from it.
 */
package com.quatetro.smarthome.ui.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.isVisible

/**
 * Length in milliseconds of one full loop of intermediateAnimator.
 */
private const val DURATION_PROGRESS: Long = 2000

open class QuatetroProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var progressAnimator: ValueAnimator? = null
    /**
     * onMeasure reads this flag, so changing it asks for a new layout.
     */
    var defaultSize: Boolean = true
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * When true, only the outer arc is drawn and the stroke shrinks from 5 dp to 4 dp.
     */
    var oneLine: Boolean = false
        set(value) {
            field = value
            strokeWidth = if (value) 4f.dpToPx() else 5f.dpToPx()
            postInvalidateOnAnimation()
        }

    /**
     * Kotlin assigns the initial value straight to the field, so this setter, which uses paints
     * declared further down, never runs during construction.
     */
    var strokeWidth: Float = 5f.dpToPx()
        set(value) {
            field = value
            firstPaint.strokeWidth = value
            secondPaint.strokeWidth = value
            postInvalidateOnAnimation()
        }

    var firstRadius: Float = 30f.dpToPx()
        set(value) {
            field = value
            requestLayout()
        }
    var secondRadius: Float = 17f.dpToPx()
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * Starts as true, so an attached and visible view begins spinning without any call.
     */
    private var runLoading: Boolean = true

    var intermediate = true
        set(value) {
            field = value
            postInvalidateOnAnimation()
        }

    var firstColor = context.getColorCompat(R.color.white)
        set(value) {
            field = value
            firstPaint.color = value
            invalidate()
        }

    var secondColor = context.getColorCompat(R.color.progress_view_color)
        set(value) {
            field = value
            secondPaint.color = value
            invalidate()
        }

    private val interpolatorIn = DecelerateInterpolator(0.7f)
    private val interpolatorOut = AccelerateInterpolator(0.7f)

    private val intermediateAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
        repeatCount = ValueAnimator.INFINITE
        duration = DURATION_PROGRESS
        interpolator = LinearInterpolator()
        addUpdateListener {
            postInvalidateOnAnimation()
        }
    }

    private val firstPaint = Paint().apply {
        color = firstColor
        isAntiAlias = true
        strokeWidth = this@QuatetroProgressView.strokeWidth
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }

    private val secondPaint = Paint().apply {
        color = secondColor
        isAntiAlias = true
        strokeWidth = this@QuatetroProgressView.strokeWidth
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }


    /**
     * Fraction of a full circle drawn when intermediate is false, for example 0.5 for 180 degrees.
     */
    private var progress: Float = 0.1f

    fun setProgress(progress: Float) {
        // A value of zero or below is stored at once and returns without starting an animation.
        if (progress <= 0) {
            this.progress = 0f
            return
        }
        // Cancelling first means a new call starts from wherever the previous animation had
        // reached, with no jump.
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofFloat(this.progress, progress).apply {
            duration = 200
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animator ->
                this@QuatetroProgressView.progress = animator.animatedValue as Float
                postInvalidateOnAnimation()
            }
            start()
        }
        postInvalidateOnAnimation()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (defaultSize) {
            // Forces a square of twice firstRadius plus half the stroke. For example, a 60 px
            // radius with a 10 px stroke gives 125 px.
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec((firstRadius * 2 + strokeWidth * 0.5f).toInt(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((firstRadius * 2 + strokeWidth * 0.5f).toInt(), MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val animVal = intermediateAnimator.getAnimatedValue() as Float

        // The first half of the loop grows the sweep from 0 to a full turn. The second half runs
        // from minus a full turn back to 0. Example: animVal 0.25 gives 0.5^1.4 ≈ 0.379, about 136
        // degrees, and animVal 0.75 gives about -0.621, about -224 degrees.
        val angToDraw: Float = if (animVal > 0.5f) {
            val angFactor = 1.0f - animVal
            -1 * interpolatorIn.getInterpolation(angFactor * 2)
        } else {
            interpolatorOut.getInterpolation(animVal * 2)
        }

        val finalAngle = if (intermediate) angToDraw else progress
        val totalAngle = finalAngle * 360

        canvas.let {
            // The outer arc is inset by padding plus the full stroke width. Its negated start
            // angle and sweep make it turn opposite to the inner arc.
            it.drawArc(paddingStart.toFloat() + strokeWidth, paddingTop.toFloat() + strokeWidth,
                    it.width.toFloat() - strokeWidth - paddingEnd, it.height.toFloat() - strokeWidth - paddingBottom,
                    (-animVal) * 360, -totalAngle, false, firstPaint)

            if (!oneLine) {
                // The inner arc is centered in the view with radius secondRadius, independent of
                // padding.
                it.drawArc(it.width * 0.5f - secondRadius, it.height * 0.5f - secondRadius, it.width * 0.5f + secondRadius, it.height * 0.5f + secondRadius,
                        (+animVal) * 360, +totalAngle, false, secondPaint)
            }
        }
    }

    fun isLoading(it: Boolean) {
        when(it) {
            // runLoadingAnimation returns early when the animation is already running.
            true -> runLoadingAnimation()
            // Pausing keeps the last animated value, so the arcs freeze in place instead of
            // resetting.
            false -> stopLoadingAnimation()
        }
    }

    fun runLoadingAnimation() {
        // Skips a restart only when loading is already requested and the animator is still
        // running. Otherwise it starts when visible, and the flag lets later visibility or attach
        // calls start it.
        if (runLoading) {
            if (intermediateAnimator.isRunning) return
        }
        if (this.isVisible()) startAnim()
        runLoading = true
    }

    fun stopLoadingAnimation() {
        stopAnim()
        runLoading = false
    }

    private fun startAnim() {
        intermediateAnimator.start()
    }

    private fun stopAnim() {
        intermediateAnimator.pause()
    }

    override fun setVisibility( visibility: Int) {
        // The animator runs only while the view is visible and loading has been requested.
        if (visibility != VISIBLE && runLoading) stopAnim()
        if (visibility == VISIBLE && runLoading) startAnim()

        super.setVisibility(visibility)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (runLoading && this.isVisible()) startAnim()
    }

    override fun onDetachedFromWindow() {
        // Detaching cancels the animator rather than pausing it. onAttachedToWindow starts it
        // again if runLoading is still set.
        intermediateAnimator.cancel()
        super.onDetachedFromWindow()
    }
}
