/*
 * A siren warning overlay that appears only for a device whose `siren` flag is true. Tapping it
 * opens a `SirenBottomSheet` for that device, and a sheet that is still showing blocks a second
 * one.
 */
package com.quatetro.smarthome.ui.customview.device

import android.content.Context
import android.util.AttributeSet

import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.siren
import com.quatetro.smarthome.ui.screen.main.device.sheets.SirenBottomSheet
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setGone

class SirenOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AlarmOverlayView(context, attrs, defStyleAttr) {

    var device: UIDevice? = null
        set(value) {
            field = value
            // Drops the old sheet reference so that the next tap builds a sheet for the new
            // device.
            sirenBottomSheet = null
            setGone(value == null || !value.siren)
        }

    private var sirenBottomSheet: SirenBottomSheet? = null

    init {
        icon = true

        titleText = context.getString(R.string.router_siren_warning)
        buttonText = context.getString(R.string.router_siren_warning_more)

        setOnClickListener {
            device?.let { showSirenDialog(it) }
        }

        // Stays hidden until a device with a siren is assigned.
        gone()
    }

    private fun showSirenDialog(device: UIDevice) {
        // Returns without action while the earlier sheet is on screen, so repeated taps do not
        // stack dialogs.
        if (sirenBottomSheet?.isShowing == true) {
            return
        }

        sirenBottomSheet = SirenBottomSheet(context, device.id, device.endpointId, device.name).apply {
            show()
        }
    }

}
