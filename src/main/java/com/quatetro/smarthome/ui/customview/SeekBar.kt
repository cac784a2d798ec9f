package com.quatetro.smarthome.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar
import com.quatetro.smarthome.utils.view.dpToPx

/**
 * Thumbs are always 48dp square and the bar 2dp, whatever the attributes say.
 */
class SeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): CrystalSeekbar(context, attrs, defStyleAttr){
    override fun getThumbHeight(): Float {
        return dpToPx(48).toFloat()
    }

    override fun getThumbWidth(): Float {
        return dpToPx(48).toFloat()
    }

    override fun getBarHeight(): Float {
        return dpToPx(2).toFloat()
    }

    override fun getBitmap(drawable: Drawable): Bitmap {
        return getBitmapFromVectorDrawable(drawable)
    }

    /**
     * Makes the base init() callable from outside this class.
     */
    fun initialStart() {
        super.init()
    }
}
