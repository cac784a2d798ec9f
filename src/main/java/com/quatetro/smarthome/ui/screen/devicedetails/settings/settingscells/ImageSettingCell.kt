/*
 * Shows a 200 dp tall image setting with a half-transparent gradient strip along its bottom and a
 * centred "tap to change" caption over it. createViewInternal builds the layers once and keeps the
 * ImageView, updateView picks the image source from the Config, and a tap anywhere on the frame
 * calls the Config's callback. createViewInternal must run before updateView, since loadImage
 * writes into the lateinit imageView.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.ui.toDp
import org.jetbrains.anko.setTextResource

class ImageSettingCell : SettingCellItem() {

    private lateinit var imageView: ImageView

    override fun createViewInternal(context: Context): View = FrameLayout(context).apply {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, 200.toDp(context))
        imageView = ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            contentDescription = context.getString(R.string.common_button_change_image)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        addView(imageView)
        addView(View(context).apply {
            // The strip covers the lower 100 dp of the 200 dp frame and sits under the caption,
            // which is added after it and so draws on top.
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, 100.toDp(context), Gravity.BOTTOM)
            setBackgroundResource(R.drawable.gradient_blue_to_transparent)
            alpha = 0.50f
        })
        addView(TextView(context).apply {
            val marginLayoutParams = ViewGroup.MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                setMargins(8.toDp(context), 0, 8.toDp(context), 12.toDp(context))
            }
            // Built from the margin params so the 8, 8 and 12 dp margins carry over before the
            // gravity is set.
            layoutParams = FrameLayout.LayoutParams(marginLayoutParams).apply {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            }
            setTextAppearance(context, R.style.Text_White)
            setTextResource(R.string.locationsetup_tap_to_change_image)
            setTextColor(context.getColorCompat(R.color.white))
        })
        // Config is read when the click happens, so a later updateView swaps the callback; if no
        // Config of this type is set, the tap does nothing.
        setOnClickListener {
            (config as? Config)?.callback?.invoke()
        }
    }

    override fun updateView(config: SettingConfig) {
        super.updateView(config)
        config as Config
        loadImage(config, imageView)
    }

    // Remote image takes precedence over a local uri, which takes precedence over a drawable
    private fun loadImage(config: Config, imageView: ImageView) {
        // Only the first non-null source is loaded; with all three null, the view keeps whatever
        // image it already showed.
        when {
            config.remoteImagePath != null -> config.imageLoader.loadImageInto(imageView, config.remoteImagePath)
            config.localImageUri != null -> config.imageLoader.loadUriInto(imageView, config.localImageUri)
            config.drawable != null -> imageView.setImageResource(config.drawable)
        }
    }

    /**
     * Every image source is optional; imageLoader handles the remote path and uri cases, and the
     * drawable is set directly.
     */
    data class Config(val imageLoader: ImageLoader, val localImageUri: Uri? = null, val remoteImagePath: String? = null,
        val drawable: Int? = null, val callback: () -> Unit
    ) : SettingConfig()
}
