/*
 * Customises the CrystalSeekbar range slider with a fixed 48dp square thumb and a 2dp bar. Thumb
 * drawables are turned into bitmaps by drawing them onto a canvas, so vector drawables work too.
 * initialStart lets callers rerun the parent class's init.
 */
package com.quatetro.smarthome.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar
import com.quatetro.smarthome.utils.view.dpToPx

class SeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): CrystalSeekbar(context, attrs, defStyleAttr){
    override fun getThumbHeight(): Float {
        return 48.dpToPx().toFloat()
    }

    override fun getThumbWidth(): Float {
        return 48.dpToPx().toFloat()
    }

    override fun getBarHeight(): Float {
        return 2.dpToPx().toFloat()
    }

    override fun getBitmap(drawable: Drawable): Bitmap {
        return getBitmapFromVectorDrawable(drawable)
    }

    /**
     * Draws the drawable, a vector one included, into a bitmap of the thumb's size.
     */
    private fun getBitmapFromVectorDrawable(drawable: Drawable): Bitmap {
        // The bitmap size comes from the thumb size overrides, so it always matches the 48dp
        // thumb. A new bitmap is allocated on every call.
        val bitmap = Bitmap.createBitmap(getThumbWidth().toInt(), getThumbHeight().toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Setting the bounds to the whole canvas stretches the drawable to fill the thumb bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    fun initialStart() {
        // Calls the parent class's init directly, so it runs again each time this method is
        // called.
        super.init()
    }
}
