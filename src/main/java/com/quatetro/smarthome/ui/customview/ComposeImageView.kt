/*
 * Lays out two circular icons with an image between them, inflated from a layout into this frame.
 * The drawables come from XML attributes at construction, or later from a ComposeImageViewType
 * passed to initWithType. initWithType sets the left and right images and gives each a circle
 * background tinted with that side's color. initWithDevices builds such a type from two device
 * types and tints both icons. startChainAnimation restarts the middle image's frame animation,
 * loading the default one if none is set.
 */
package com.quatetro.smarthome.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.utils.getBitmapFromResource
import com.quatetro.smarthome.utils.ui.toDp
import com.quatetro.smarthome.utils.view.getDrawableValue
import com.quatetro.smarthome.utils.view.setTint
import kotlinx.android.synthetic.main.custom_view_compose_imageview.view.*

class ComposeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Target size for resized bitmaps; toInt later truncates any fraction, so a converted width of
    // 52.5 becomes 52 pixels.
    private val bitmapResizeWidth = 40f.toDp(context)
    private val bitmapResizeHeight = 36f.toDp(context)

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching to this frame makes imgFirst, imgSecond and imgMiddle reachable through the
        // synthetic accessors used below.
        inflater.inflate(R.layout.custom_view_compose_imageview, this, true)

        // A view created in code without attributes keeps its inflated images until initWithType
        // or initWithDevices is called.
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.ComposeImageView)

            // Indices into R.styleable.ComposeImageView
            val firstImgSrc: Drawable = array.getDrawableValue(
                2,
                getDrawableByRes(DEFAULT_DRAWABLE_RES)
            )!!

            val firstImgSrcBg: Drawable = array.getDrawableValue(
                1,
                getDrawableByRes(DEFAULT_DRAWABLE_RES)
            )!!

            val secondImgSrc: Drawable = array.getDrawableValue(
                5,
                getDrawableByRes(DEFAULT_DRAWABLE_RES)
            )!!

            val secondImgSrcBg: Drawable = array.getDrawableValue(
                4,
                getDrawableByRes(DEFAULT_DRAWABLE_RES)
            )!!

            // The middle slot falls back to the animation list rather than the circle, which is
            // what startChainAnimation casts it to.
            val middleImgSrc: Drawable = array.getDrawableValue(
                0,
                getDrawableByRes(DEFAULT_ANIMATED_DRAWABLE_RES)
            )!!

            setFirstImageParams(firstImgSrc, firstImgSrcBg)
            setSecondImageParams(secondImgSrc, secondImgSrcBg)

            imgMiddle.setImageDrawable(middleImgSrc)

            // TypedArray must be recycled once all of its values have been read.
            array.recycle()
        }
    }

    // Builds an UnknownType from the left type's color and icon and the right type's, with no
    // resizing. The tint is applied afterwards, once initWithType has placed the new image
    // drawables.
    fun initWithDevices(leftDevice: UIDevice.Type<*>, rightDevice: UIDevice.Type<*>, @ColorRes iconTintColorRes: Int) {
        initWithType(
            ComposeImageViewType.UnknownType(
                leftDevice.color,
                rightDevice.color,
                leftDevice.icon,
                rightDevice.icon
            )
        )

        imgFirst.setTint(iconTintColorRes)
        imgSecond.setTint(iconTintColorRes)
    }

    // Each side gets its image, resized only when the type asks for it, plus a freshly loaded
    // circle filled with its color.
    fun initWithType(viewType: ComposeImageViewType) {
        imgFirst.setImageDrawable(
            getOriginalOrResizedDrawable(
                viewType.imgSrcLeft,
                viewType.needResizing
            )
        )
        imgFirst.background = getDrawableFilledByColor(viewType.startColor)

        imgSecond.setImageDrawable(
            getOriginalOrResizedDrawable(
                viewType.imgSrcRight,
                viewType.needResizing
            )
        )
        imgSecond.background = getDrawableFilledByColor(viewType.endColor)
    }

    // The default animation is loaded only when no drawable is set; a non-null drawable that is
    // not an AnimationDrawable makes the cast below throw.
    fun startChainAnimation() {
        if (imgMiddle.drawable == null) {
            imgMiddle.setImageDrawable(
                getDrawableByRes(DEFAULT_ANIMATED_DRAWABLE_RES)
            )
        }

        val animDrawable = imgMiddle.drawable as AnimationDrawable

        // start does nothing while the animation is running, so stopping first makes every call
        // restart from the first frame.
        animDrawable.stop()
        animDrawable.start()
    }

    private fun setFirstImageParams(firstImgSrc: Drawable, firstImgSrcBg: Drawable) {
        imgFirst.setImageDrawable(firstImgSrc)
        imgFirst.background = firstImgSrcBg
    }

    private fun setSecondImageParams(secondImgSrc: Drawable, secondImgSrcBg: Drawable) {
        imgSecond.setImageDrawable(secondImgSrc)
        imgSecond.background = secondImgSrcBg
    }

    // From Lollipop on, the theme-aware overload is used so that theme attributes inside the
    // drawable resolve; older versions use the deprecated one.
    private fun getDrawableByRes(res: Int): Drawable =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            context.resources.getDrawable(res, context.theme)
        } else {
            @Suppress("DEPRECATION")
            context.resources.getDrawable(res)
        }

    private fun getDrawableFilledByColor(colorRes: Int): Drawable {
        // The cast requires the default resource to inflate to a GradientDrawable. SRC_ATOP paints
        // the color only over the shape's opaque pixels, so the circle keeps its outline and takes
        // the given color.
        val wrapDrawable = DrawableCompat.wrap(getDrawableByRes(DEFAULT_DRAWABLE_RES) as GradientDrawable)
        wrapDrawable.setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_ATOP)
        return wrapDrawable
    }

    private fun getResizedDrawable(res: Int): Drawable {
        val myBitmap = context.getBitmapFromResource(res)
        // The source aspect ratio is ignored: the width and height targets differ, so a square
        // source comes out non-square. Filtering is turned on for the scaling.
        val resizedBitmap = Bitmap.createScaledBitmap(
            myBitmap,
            bitmapResizeWidth.toInt(),
            bitmapResizeHeight.toInt(),
            true
        )

        return BitmapDrawable(resources, resizedBitmap)
    }

    private fun getOriginalOrResizedDrawable(res: Int, resized: Boolean): Drawable {
        return if (resized)
            getResizedDrawable(res)
        else
            getDrawableByRes(res)
    }

    // needResizing applies to both images of a type; only GateWayToDarkType and GreyToGateWayType
    // set it true, so only their images go through bitmap scaling.
    sealed class ComposeImageViewType(
        @ColorRes val startColor: Int,
        @ColorRes val endColor: Int,
        @DrawableRes val imgSrcLeft: Int,
        @DrawableRes val imgSrcRight: Int,
        val needResizing: Boolean = false
    ) {
        object GreyToDarkType :
            ComposeImageViewType(R.color.gray, R.color.grey_dark, R.drawable.smartphone, R.drawable.wifi_big, false)

        object GreenToDarkType :
            ComposeImageViewType(R.color.camera_circle, R.color.grey_dark, R.drawable.camera_big, R.drawable.wifi_big, false)

        object GreyToGreenType :
            ComposeImageViewType(R.color.gray, R.color.camera_circle, R.drawable.smartphone, R.drawable.camera_big, false)

        object GateWayToDarkType : ComposeImageViewType(R.color.gateway,
            R.color.grey_dark,
            R.drawable.gateway_for_wave,
            R.drawable.wifi_big,
            true)

        object GreyToGateWayType : ComposeImageViewType(R.color.gray,
            R.color.gateway,
            R.drawable.smartphone,
            R.drawable.gateway_for_wave,
            true)

        object RedAtomToWifi :
            ComposeImageViewType(R.color.gateway, R.color.grey_dark, R.drawable.ic_redatom_big, R.drawable.wifi_big, false)

        object HeaterToWifi :
            ComposeImageViewType(R.color.gateway, R.color.grey_dark, R.drawable.ic_heater_big, R.drawable.wifi_big, false)

        object PowerplugToWifi :
            ComposeImageViewType(R.color.gateway, R.color.grey_dark, R.drawable.ic_power_plug_big, R.drawable.wifi_big, false)

        object SmartPhoneToIoTRouter :
            ComposeImageViewType(R.color.gray, R.color.gateway, R.drawable.smartphone, R.drawable.ic_iot_router_big, false)

        /**
         * Carries any colors and icons, such as those from initWithDevices, and never resizes.
         */
        class UnknownType(
            @ColorRes startColor: Int,
            @ColorRes endColor: Int,
            @DrawableRes imgSrcLeft: Int,
            @DrawableRes imgSrcRight: Int
        ) : ComposeImageViewType(startColor, endColor, imgSrcLeft, imgSrcRight, false)
    }

    // Fallbacks for the XML attributes; the circle is also the source shape for every colored
    // background.
    companion object {
        @DrawableRes
        private val DEFAULT_ANIMATED_DRAWABLE_RES: Int = R.drawable.animation_list_state_of_chain

        @DrawableRes
        private val DEFAULT_DRAWABLE_RES: Int = R.drawable.grey_circle
    }
}
