/*
 * Draws three dots in a row whose radii pulse in turn, driven by an endless one-second animator.
 * One animator holds three phase-shifted float values, and every frame invalidates the view.
 * onDraw then reads the current values to scale each dot's radius. Visibility changes start or
 * stop the animation, and detaching records whether it was running so that attaching again resumes
 * it.
 */
package com.quatetro.smarthome.ui.customview

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.view.dpToPx

class DotsProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    //ATTRIBUTES

    //<editor-fold desc="ATTRIBUTES">
    var color: Int = context.getColorCompat(R.color.white)
        set(value) {
            field = value
            paint.color = value
            invalidate()
        }
    //</editor-fold>

    //PRIVATE VARIABLES

    //<editor-fold desc="PRIVATE VARIABLES">
    private val radius = 5f.dpToPx()

    /**
     * Declared after color, so color is already initialized when the paint copies it; later
     * changes reach the paint through the color setter.
     */
    private val paint =
        Paint().apply {
            color = this@DotsProgressBar.color
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }

    private val valueAnimator = ValueAnimator().apply {
        repeatCount = ValueAnimator.INFINITE
        duration = 1000
        interpolator = LinearInterpolator()
        // Each holder has five evenly spaced keyframes, 250ms apart. SECOND runs a quarter cycle
        // behind FIRST and THIRD half a cycle, so at t=0 the radii are 1, 0.5 and 0 times radius,
        // and at t=500ms they are 0, 0.5 and 1.
        setValues(
            PropertyValuesHolder.ofFloat("FIRST", 1f, 0.5f, 0f, 0.5f, 1f),
            PropertyValuesHolder.ofFloat("SECOND", .5f, 1f, .5f, 0f, 0.5f),
            PropertyValuesHolder.ofFloat("THIRD", 0f, 0.5f, 1f, .5f, 0f)
        )
        addUpdateListener { this@DotsProgressBar.invalidate() }
    }

    private var resumeOnAttach = false

    var progress: Float = 0.6f
        get() {
            return field
        }
        set(value) {
            field = value
            invalidate()
        }
    //</editor-fold>

    //BASE FUNCTIONS

    //<editor-fold desc="BASE FUNCTIONS">

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Any state other than VISIBLE, including INVISIBLE, cancels the animator.
        if (visibility == View.VISIBLE) {
            start()
        } else {
            stop()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // If getAnimatedValue yields no Float, the fallbacks 1, 0.5 and 0 match the first
        // keyframe. Dots sit at the left edge, the center and the right edge, inset by radius and
        // vertically centered. For example, with FIRST at 0.5 and a 5dp radius, the left dot is
        // drawn at 2.5dp.
        canvas.drawCircle(radius, canvas.height * 0.5f, radius * (valueAnimator.getAnimatedValue("FIRST") as? Float ?: 1f), paint)
        canvas.drawCircle(canvas.width * 0.5f, canvas.height * 0.5f, radius * (valueAnimator.getAnimatedValue("SECOND") as? Float ?: 0.5f), paint)
        canvas.drawCircle(canvas.width - radius, canvas.height * 0.5f, radius * (valueAnimator.getAnimatedValue("THIRD") as? Float ?: 0f), paint)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeOnAttach) {
            resumeOnAttach = false
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // The running state is read before stop cancels the animator, so onAttachedToWindow
        // restarts only an animation that was actually running.
        resumeOnAttach = valueAnimator.isRunning
        stop()
        super.onDetachedFromWindow()
    }

    //</editor-fold>

    //SPRITE CONTROL

    //<editor-fold desc="SPRITE CONTROL">

    fun start() {
        // Without this guard, calling start again would restart the animator from the first
        // keyframe and cause a visible jump.
        if (valueAnimator.isRunning) return
        valueAnimator.start()
    }

    fun stop() {
        valueAnimator.cancel()
    }

    //</editor-fold>

}
