/*
 * Shows up to three colored indicator images, one per device type, inside a frame that inflates
 * its own layout and attaches it to itself.
 */
package com.quatetro.smarthome.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.history.DeviceTypeIndicator
import com.quatetro.smarthome.utils.view.setGone

class DeviceColorIndicatorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	init {
		(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.layout_custom_view_device_color_indicator, this)
	}

	/**
	 * Each image is hidden unless its type is in the set: violet for ControlDevice, green for
	 * CameraDevice and orange for SecurityDevice. An empty set hides all three.
	 */
	fun processIndicators(items: Set<DeviceTypeIndicator>) {
		(findViewById<ImageView>(R.id.ivDeviceIndicatorViolet)).setGone(!items.contains(DeviceTypeIndicator.ControlDevice))
		(findViewById<ImageView>(R.id.ivDeviceIndicatorGreen)).setGone(!items.contains(DeviceTypeIndicator.CameraDevice))
		(findViewById<ImageView>(R.id.ivDeviceIndicatorOrange)).setGone(!items.contains(DeviceTypeIndicator.SecurityDevice))
	}

}
