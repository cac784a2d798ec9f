/*
 * Draws a QR-scanner overlay on top of the zxing-android-embedded ViewfinderView. Outside the
 * framing rectangle it paints a dimmed mask, and it puts white L-shaped brackets at the frame's
 * four corners. Inside the frame it shows either a faded result bitmap or the scanner's candidate
 * result points. refreshSizes copies the framing rectangles from the attached camera preview and
 * shifts the frame by bottomPadding. onDraw reads those rectangles, so nothing is drawn until both
 * exist. While no result bitmap is set, onDraw schedules its own repaint of the frame area every
 * 80 ms, which fades candidate points from one pass to the next.
 */
package com.quatetro.smarthome.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.journeyapps.barcodescanner.ViewfinderView
import com.quatetro.smarthome.R

class QRViewfinderView(context: Context, attrs: AttributeSet) : ViewfinderView(context, attrs) {

    /**
     * Paints the corner brackets only; it gets just a colour and a stroke width, both set once in
     * init.
     */
    private val sqPaint = Paint()
    /**
     * These three start in dp and are turned into pixels once in init; values assigned later are
     * used as raw pixels, and a new squareStroke does not reach sqPaint's stroke width.
     */
    var squareStroke: Int = 3
    var squareSize: Int = 36
    var bottomPadding: Int = 0

    init {
        sqPaint.color = ContextCompat.getColor(context, R.color.white)

        val r = context.resources
        // On a density of 2.0, a stroke of 3 dp becomes 6 px and a bracket arm of 36 dp becomes 72
        // px.
        squareStroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, squareStroke.toFloat(), r.displayMetrics).toInt()
        squareSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, squareSize.toFloat(), r.displayMetrics).toInt()
        bottomPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomPadding.toFloat(), r.displayMetrics).toInt()

        sqPaint.strokeWidth = squareStroke.toFloat()
        // If no camera preview is attached yet, this returns at once and onDraw draws nothing
        // until refreshSizes runs again with a preview.
        refreshSizes()
    }

    override fun refreshSizes() {
        val cameraPreview = this.cameraPreview ?: return

        val framingRect = cameraPreview.framingRect
        val previewFramingRect = cameraPreview.previewFramingRect
        // Both rectangles are needed; if either is missing, the earlier values stay in place.
        if (framingRect != null && previewFramingRect != null) {
            this.framingRect = framingRect
            // Subtracting the same amount from top and bottom moves the frame up without resizing
            // it; with the default of 0 there is no shift.
            this.framingRect.top -= bottomPadding
            this.framingRect.bottom -= bottomPadding

            this.previewFramingRect = previewFramingRect
        }
    }

    /**
     * Replaces the base drawing entirely, since super.onDraw is never called.
     */
    override fun onDraw(canvas: Canvas) {
        if (framingRect != null && previewFramingRect != null) {
            val frame = framingRect
            val previewFrame = previewFramingRect

            val width = canvas.width
            val height = canvas.height
            val paint = this.paint

            // A result colour dims the surroundings once a result bitmap is shown; otherwise the
            // mask colour is used.
            paint.color = if (resultBitmap != null) resultColor else maskColor
            canvas.drawRect(0f, 0f, width.toFloat(), frame.top.toFloat(), paint)
            // The +1 keeps the mask from covering the frame's bottom row and right column.
            canvas.drawRect(0f, frame.top.toFloat(), frame.left.toFloat(), (frame.bottom + 1).toFloat(), paint)
            canvas.drawRect((frame.right + 1).toFloat(), frame.top.toFloat(), width.toFloat(), (frame.bottom + 1).toFloat(), paint)
            canvas.drawRect(0f, (frame.bottom + 1).toFloat(), width.toFloat(), height.toFloat(), paint)

            // Corner brackets around the framing rect, offset by the view's z
            canvas.drawLine((frame.left - squareStroke - z + 1).toFloat(),
                    (frame.top - squareStroke / 2 - z).toFloat(),
                    (frame.left + squareSize - squareStroke - z).toFloat(),
                    (frame.top - squareStroke / 2 - z).toFloat(), sqPaint)
            // Each pair of lines makes one corner: a horizontal arm and a vertical arm pushed
            // outward by the stroke and z. With a 6 px stroke, the top arm's centre runs 3 px
            // above frame.top minus z.
            canvas.drawLine((frame.left - squareStroke / 2 - z).toFloat(),
                    (frame.top - squareStroke - z + 1).toFloat(),
                    (frame.left - squareStroke / 2 - z).toFloat(),
                    (frame.top + squareSize - squareStroke - z).toFloat(), sqPaint)

            canvas.drawLine((frame.left - squareStroke - z + 1).toFloat(),
                    (frame.bottom + squareStroke / 2 + z).toFloat(),
                    (frame.left + squareSize - squareStroke - z).toFloat(),
                    (frame.bottom + squareStroke / 2 + z).toFloat(), sqPaint)
            // This vertical arm starts below frame.bottom and runs upward by squareSize.
            canvas.drawLine((frame.left - squareStroke / 2 - z).toFloat(),
                    (frame.bottom + squareStroke + z).toFloat(),
                    (frame.left - squareStroke / 2 - z).toFloat(),
                    (frame.bottom - squareSize + squareStroke + z).toFloat(), sqPaint)

            canvas.drawLine((frame.right + squareStroke + z).toFloat(),
                    (frame.top - squareStroke / 2 - z).toFloat(),
                    (frame.right - squareSize + squareStroke + z).toFloat(),
                    (frame.top - squareStroke / 2 - z).toFloat(), sqPaint)
            canvas.drawLine((frame.right + squareStroke / 2 + z).toFloat(),
                    (frame.top - squareStroke - z + 1).toFloat(),
                    (frame.right + squareStroke / 2 + z).toFloat(),
                    (frame.top + squareSize - squareStroke - z).toFloat(), sqPaint)

            canvas.drawLine((frame.right + squareStroke + z).toFloat(),
                    (frame.bottom + squareStroke / 2 + z).toFloat(),
                    (frame.right - squareSize + squareStroke + z).toFloat(),
                    (frame.bottom + squareStroke / 2 + z).toFloat(), sqPaint)
            canvas.drawLine((frame.right + squareStroke / 2 + z).toFloat(),
                    (frame.bottom + squareStroke + z).toFloat(),
                    (frame.right + squareStroke / 2 + z).toFloat(),
                    (frame.bottom - squareSize + squareStroke + z).toFloat(), sqPaint)

            if (resultBitmap != null) {
                // The captured bitmap is drawn semi-transparent, scaled into the frame.
                paint.alpha = 160
                canvas.drawBitmap(resultBitmap, null, frame, paint)
            } else {
                paint.color = laserColor
                paint.alpha = SCANNER_ALPHA[scannerAlpha]
                // The index wraps modulo the table size, so each redraw steps the laser alpha
                // through SCANNER_ALPHA in a loop.
                scannerAlpha = (scannerAlpha + 1) % SCANNER_ALPHA.size
                // Maps preview coordinates to view pixels: a 600 px frame over a 300 px preview
                // gives a scale of 2, so a point at x 100 lands at frame.left + 200.
                val scaleX = frame.width().toFloat() / previewFrame.width()
                val scaleY = frame.height().toFloat() / previewFrame.height()

                val currentPossible = possibleResultPoints
                val currentLast = lastPossibleResultPoints
                val frameLeft = frame.left
                val frameTop = frame.top
                if (currentPossible.isEmpty()) {
                    lastPossibleResultPoints = null
                } else {
                    // Points added after this pass go into a new list, while the current ones
                    // become the last set, drawn smaller and fainter on the next pass.
                    possibleResultPoints = ArrayList(5)
                    lastPossibleResultPoints = currentPossible
                    paint.alpha = 160
                    paint.color = resultPointColor
                    for (point in currentPossible) {
                        canvas.drawCircle(((point.x * scaleX).toInt() + frameLeft).toFloat(),
                                ((point.y * scaleY).toInt() + frameTop).toFloat(), 6f, paint)
                    }
                }
                if (currentLast != null) {
                    paint.alpha = 80
                    paint.color = resultPointColor
                    for (point in currentLast) {
                        canvas.drawCircle(((point.x * scaleX).toInt() + frameLeft).toFloat(),
                                ((point.y * scaleY).toInt() + frameTop).toFloat(), 3.0f, paint)
                    }
                }

                // The area is grown by 6 px on each side so that radius-6 circles at the frame
                // edge are repainted too.
                postInvalidateDelayed(80L,
                        frame.left - 6, frame.top - 6,
                        frame.right + 6, frame.bottom + 6)
            }
        }
    }

    companion object {
        const val Z = 20
    }
}
