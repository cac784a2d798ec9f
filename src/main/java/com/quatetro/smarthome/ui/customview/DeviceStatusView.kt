/*
 * Shows a device status pill made of a text, an optional icon, an optional switch and a dots
 * progress indicator, on the activated background drawable. Callers set the text and icon, then
 * toggle icon and switch visibility. Each show or hide call also rewrites the horizontal paddings,
 * so the last such call decides them. showProgress swaps the switch for the animated dots and
 * blocks clicks while loading.
 */
package com.quatetro.smarthome.ui.customview

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import com.quatetro.smarthome.R
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.setPaddings
import com.quatetro.smarthome.utils.view.visible
import org.jetbrains.anko.backgroundResource

class DeviceStatusView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

	init {
		(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.layout_custom_view_device_status, this)
		backgroundResource = R.drawable.device_status_activated_bg
	}

	fun setText(text: String) {
		findViewById<TextView>(R.id.tvDeviceStatusText).text = text
	}

	fun setText(@StringRes textResId: Int) {
		findViewById<TextView>(R.id.tvDeviceStatusText).setText(textResId)
	}

	fun setIconResId(@DrawableRes iconResId: Int) {
		findViewById<ImageView>(R.id.ivDeviceStatusIcon).setImageResource(iconResId)
	}

	fun hideIcon() {
		// Hiding uses symmetric 24dp padding and showing uses 20dp start and 28dp end. Icon and
		// switch calls share these values, so calling hideIcon after showSwitch leaves symmetric
		// padding even with the switch visible.
		setPaddings(start = 24.dpToPx(), end = 24.dpToPx())
		(findViewById<ImageView>(R.id.ivDeviceStatusIcon)).gone()
	}

	fun showIcon() {
		setPaddings(start = 20.dpToPx(), end = 28.dpToPx())
		(findViewById<ImageView>(R.id.ivDeviceStatusIcon)).visible()
	}

	fun hideSwitch() {
		setPaddings(start = 24.dpToPx(), end = 24.dpToPx())
		(findViewById<SwitchCompat>(R.id.switchCompat)).gone()
	}

	fun showSwitch(checked: Boolean) {
		setPaddings(start = 20.dpToPx(), end = 28.dpToPx())
		(findViewById<SwitchCompat>(R.id.switchCompat)).visible()
		findViewById<SwitchCompat>(R.id.switchCompat).isChecked = checked
		// SRC_IN replaces the track's colors with black while keeping its shape, and the filter is
		// applied again on every call.
		findViewById<SwitchCompat>(R.id.switchCompat).trackDrawable.setColorFilter(context.getColorCompat(R.color.black), PorterDuff.Mode.SRC_IN)
	}

	fun showProgress(show: Boolean) {
		// While progress is shown the view is not clickable and the switch is hidden. When
		// progress ends the switch becomes visible again even if hideSwitch was called before.
		isClickable = !show
		(findViewById<SwitchCompat>(R.id.switchCompat)).setGone(show)
		(findViewById<DotsProgressBar>(R.id.progress)).setGone(!show)
		// start returns early if the dots are already animating, so repeated showProgress(true)
		// calls do not restart them.
		if (show) {
			findViewById<DotsProgressBar>(R.id.progress).start()
		} else {
			findViewById<DotsProgressBar>(R.id.progress).stop()
		}
	}

}
