/*
 * Draws a round disc with two sine waves rising inside it and a device icon over them.
 * setConfigFor or the set…Img methods pick the colours and icon, and setProgress drives the fill
 * level through two ValueAnimators. Each animator tick calls computeBitmapAndInvalidate, which
 * renders waves and icon into a square bitmap, crops it to a circle into bitmapWithShader and
 * invalidates. onDraw paints that frame once and recycles it, so only a new tick yields a visible
 * frame.
 */
package com.quatetro.smarthome.ui.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.utils.getBitmapFromResource
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.ui.toDp

import kotlin.math.cos
import kotlin.math.sin

class WaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Target fill height from the last setProgress call; the repeating animator copies it into
     * deltaYAnimated on each tick.
     */
    private var currentProgress: Float = 0.toFloat()
    private var centerW: Float = 0.toFloat()
    private var centerH: Float = 0.toFloat()


    /**
     * Each wave swings this far around a baseline that sits 2 * amplitude plus deltaYAnimated
     * above the bitmap's bottom.
     */
    private var amplitude = 5f.toDp(context)
    /**
     * Wave phase in radians, lowered by WAVE_SPEED on every tick so the waves slide sideways.
     */
    private var speed = 0.05f
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var paintForCenterFigure = Paint()


    /**
     * Frame from the latest tick; it is null between a draw and the next tick.
     */
    private var bitmapWithShader: Bitmap? = null

    private val rectWidth = 48f.toDp(context)
    private val rectHeight = rectWidth
    private val radiusForMainCircle = 40f.toDp(context)
    private val diameter = radiusForMainCircle * 2
    private val stepWidth = 2f.toDp(context)
    /**
     * amplitude and the added 5f.toDp cancel, so this amounts to diameter, the height for 100
     * percent.
     */
    private val animatedHeight = diameter - amplitude + 5f.toDp(context)

    private var backgroundPaint = Paint().apply {
        color = context.getColorCompat(R.color.black_5)
        isAntiAlias = true
    }

    private var animatorByStayedWave: ValueAnimator? = null
    private var animatorByHeight: ValueAnimator? = null

    /**
     * Colour 0 is fully transparent, so waves stay invisible until colours are assigned.
     */
    private var foregroundColor = 0
    private var backgroundBehindColor = 0
    private var bitmapFromResource: Bitmap = context.getBitmapFromResource(R.drawable.gateway_for_wave)

    private var deltaYAnimated = 0f

    fun setGateWayImg() {
        foregroundColor = ContextCompat.getColor(context, R.color.gateway_wave)
        backgroundBehindColor = ContextCompat.getColor(context, R.color.gateway_wave_bg)
        bitmapFromResource = context.getBitmapFromResource(R.drawable.gateway_for_wave)
    }

    fun setCameraImg() {
        foregroundColor = ContextCompat.getColor(context, R.color.camera_wave)
        backgroundBehindColor = ContextCompat.getColor(context, R.color.camera_wave_bg)
        bitmapFromResource = context.getBitmapFromResource(R.drawable.camera_big)
    }

    /**
     * Types not listed throw IllegalArgumentException.
     */
    fun setConfigFor(type: UIDevice.Type<*>) {
        when (type) {
            UIDevice.Type.Gateway -> setGateWayImg()
            UIDevice.Type.CameraMotion -> setCameraImg()
            UIDevice.Type.CameraFixed -> setCameraImg()
            UIDevice.Type.Router -> {
                foregroundColor = ContextCompat.getColor(context, R.color.gateway_wave)
                backgroundBehindColor = ContextCompat.getColor(context, R.color.gateway_wave_bg)
                bitmapFromResource = context.getBitmapFromResource(R.drawable.ic_iot_router_big)

            }
            UIDevice.Type.PowerplugWifi -> {
                foregroundColor = ContextCompat.getColor(context, R.color.gateway_wave)
                backgroundBehindColor = ContextCompat.getColor(context, R.color.gateway_wave_bg)
                bitmapFromResource = context.getBitmapFromResource(R.drawable.ic_power_plug_big)
            }
            UIDevice.Type.RedAtom -> {
                foregroundColor = ContextCompat.getColor(context, R.color.gateway_wave)
                backgroundBehindColor = ContextCompat.getColor(context, R.color.gateway_wave_bg)
                bitmapFromResource = context.getBitmapFromResource(R.drawable.ic_redatom_big)
            }
            UIDevice.Type.Heater -> {
                foregroundColor = ContextCompat.getColor(context, R.color.gateway_wave)
                backgroundBehindColor = ContextCompat.getColor(context, R.color.gateway_wave_bg)
                bitmapFromResource = context.getBitmapFromResource(R.drawable.ic_heater_big)
            }
            else -> throw  IllegalArgumentException("Not implemented for $type")
        }
    }

    /**
     * Below 100 the target is (progress - 10) / 100 * animatedHeight, so 60 gives half of
     * animatedHeight and 0 gives -0.1 of it, lowering the waves. 100 goes straight to
     * animatedHeight. Either way the height animates from the previous target over DURATION ms.
     */
    fun setProgress(progress: Int) {
        if (animatorByStayedWave == null) {
            animatorByStayedWave = createAnimatorForStayedWave()
        }
        // Cancelling first keeps two height animators from writing deltaYAnimated at once.
        animatorByHeight?.cancel()
        if (progress == 100) {
            animatorByHeight = createAnimatorByHeight(
                currentProgress,
                animatedHeight,
                DURATION
            )
            animatorByHeight?.start()
            // The target is recorded at once, so a following call animates from it even while this
            // animation runs.
            currentProgress = animatedHeight
            if (animatorByStayedWave?.isRunning == false) {
                animatorByStayedWave?.start()
            }
            return
        }
        val realPercent = (progress - 10) / 100f
        val resultHeight = realPercent * animatedHeight

        animatorByHeight =
                createAnimatorByHeight(
                    currentProgress,
                    resultHeight,
                    DURATION
                )

        animatorByHeight?.start()

        currentProgress = resultHeight

        // The repeating animator is started when progress is 0 or it is not running. On a running
        // animator, start() begins it again.
        if (progress != 0 && animatorByStayedWave?.isRunning != false) {
            return
        }
        animatorByStayedWave?.start()
    }

    override fun onDraw(canvas: Canvas) {
        with(paintForCenterFigure) {
            reset()
            strokeWidth = 1f
            style = Paint.Style.FILL
            isAntiAlias = true
            color = Color.WHITE
        }

        //draw bitmap for center part
        if (bitmapWithShader == null) return
        canvas.save()


        // Background disc with the same radius as the cropped bitmap, drawn beneath it.
        canvas.drawCircle(
            canvas.width * 0.5f,
            canvas.height * 0.5f,
            diameter / 2f,
            backgroundPaint
        )
        // centerW and centerH come from width and height on each tick. Offsetting by half the
        // diameter centres the bitmap over the disc.
        canvas.translate(centerW, centerH)
        canvas.drawBitmap(bitmapWithShader!!, -diameter / 2, -diameter / 2, paintForCenterFigure)
        // The field is cleared after recycling, so later draws hit the early return instead of a
        // recycled bitmap.
        bitmapWithShader?.recycle()
        bitmapWithShader = null
        canvas.restore()
    }

    private fun createAnimatorByHeight(from: Float, to: Float, animDuration: Long): ValueAnimator {
        return ValueAnimator.ofFloat(from, to).apply {
            duration = animDuration
            addUpdateListener {
                deltaYAnimated = it.animatedValue as Float
                computeBitmapAndInvalidate()
            }
        }
    }

    private fun createAnimatorForStayedWave(): ValueAnimator? {
        // The animated value is never read; the ticks only redraw at the current target with an
        // advancing phase.
        return ValueAnimator.ofFloat(0f, diameter).apply {
            duration = DURATION_FOR_STAYED_WAVE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                deltaYAnimated = currentProgress
                computeBitmapAndInvalidate()
            }
        }
    }

    /**
     * Allocates two diameter-sized bitmaps per tick and recycles the uncropped one after the
     * cropped copy is drawn.
     */
    private fun computeBitmapAndInvalidate() {
        speed -= WAVE_SPEED
        centerW = width / 2.0f
        centerH = height / 2.0f
        val bitmapWithWaves = createBitmapWithWaves()

        bitmapWithShader = createBitmapWithShader(bitmapWithWaves)
        bitmapWithWaves.recycle()
        invalidate()
    }

    private fun createBitmapWithWaves(): Bitmap {
        val w = diameter
        val h = diameter
        val bitmap = Bitmap.createBitmap(w.toInt(), h.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // 0x000000 has zero alpha, so the bitmap stays transparent outside the waves.
        canvas.drawColor(0x000000)
        val cx = w / 2.0f
        val cy = h / 2.0f


        val rectOfBitmap = Rect(0, 0, bitmapFromResource.width, bitmapFromResource.height)

        val rectForImage = RectF()
        rectForImage.left = (cx - rectWidth / 2.0f)
        rectForImage.top = (cy - rectHeight / 2.0f)
        rectForImage.right = (cx + rectWidth / 2.0f)
        rectForImage.bottom = (cy + rectHeight / 2.0f)

        // The back wave goes first so the front wave and the icon cover it. Each createPathForWave
        // call sets paint.color, so it must run just before its drawPath.
        val wavePath1 = createPathForWave(backgroundBehindColor, false)
        canvas.drawPath(wavePath1, paint)
        val wavePath2 = createPathForWave(foregroundColor, true)
        canvas.drawPath(wavePath2, paint)

        canvas.drawBitmap(bitmapFromResource, rectOfBitmap, rectForImage, paint)
        return bitmap
    }

    /**
     * Builds a closed shape up the left edge, along wave points sampled every stepWidth, then down
     * past the right edge. The front wave uses sin((wx + 10) * PI / WAVE_AMOUNT_ON_SCREEN +
     * speed), so with 150 a period spans 300 x units. The back wave uses cos with phase times 1.7
     * plus PI/2, so it is offset and moves 1.7 times as fast.
     */
    private fun createPathForWave(color: Int, flagForward: Boolean): Path {
        val w = diameter
        val h = diameter
        /* start point */
        val left = 0f
        val bottom = h
        val height = w - amplitude - deltaYAnimated
        val wavePath = Path()
        wavePath.reset()
        paint.color = color

        /* draw wavePath */
        wavePath.moveTo(left, bottom)
        wavePath.lineTo(left, height)
        var wx = left + stepWidth
        while (wx < left + w) {

            val wy = if (flagForward) {
                bottom - amplitude * 2 - amplitude * sin(
                    (wx + 10) * Math.PI / (WAVE_AMOUNT_ON_SCREEN) + speed
                ).toFloat() - deltaYAnimated
            } else {
                bottom - amplitude * 2 - amplitude * cos(
                    (wx + 10) * Math.PI / (WAVE_AMOUNT_ON_SCREEN) + speed * 1.7 + Math.PI / 2
                ).toFloat() - deltaYAnimated
            }

            wavePath.lineTo(wx, wy)
            wx += stepWidth
        }
        /* end point */
        wavePath.lineTo(left + w + stepWidth * 2, bottom)
        wavePath.close()

        return wavePath
    }

    /**
     * Fills the inscribed circle with a CLAMP BitmapShader of the source, leaving the corners
     * transparent.
     */
    private fun createBitmapWithShader(bitmapOriginal: Bitmap): Bitmap {
        val outputBitmap =
            Bitmap.createBitmap(bitmapOriginal.width, bitmapOriginal.height, Bitmap.Config.ARGB_8888)
        val shader = BitmapShader(bitmapOriginal, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val canvas = Canvas(outputBitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = shader
        canvas.drawCircle(
            bitmapOriginal.width / 2f,
            bitmapOriginal.height / 2f,
            bitmapOriginal.width / 2f,
            paint
        )
        return outputBitmap
    }

    /**
     * Stops the per-tick bitmap allocation once the view is detached.
     */
    override fun onDetachedFromWindow() {
        animatorByHeight?.cancel()
        animatorByStayedWave?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {

        /**
         * speed of waves
         */
        const val WAVE_SPEED = 0.05f

        /**
         * how many waves on screen
         */
        const val WAVE_AMOUNT_ON_SCREEN = 150

        const val DURATION = 500L
        /**
         * One cycle of the endlessly repeating redraw animator; only its tick rate matters.
         */
        const val DURATION_FOR_STAYED_WAVE = 200L
    }
}
