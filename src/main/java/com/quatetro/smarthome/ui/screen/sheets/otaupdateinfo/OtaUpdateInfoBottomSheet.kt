/*
 * Shows a bottom sheet telling the user that a device's firmware is updating, with a title, an
 * icon and an HTML description chosen by device type. On start it observes the view model's state
 * and then calls initWith with the device, so renderState receives whatever state the view model
 * puts. A SensorView state shows a composite hub-and-sensor image with text keyed on the hub's
 * type. A DeviceView state shows one tinted icon with text keyed on the device's own type.
 */
package com.quatetro.smarthome.ui.screen.sheets.otaupdateinfo

import android.content.Context
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.UIDevice.Type.CameraFixed
import com.quatetro.smarthome.models.device.UIDevice.Type.CameraMotion
import com.quatetro.smarthome.models.device.UIDevice.Type.Gateway
import com.quatetro.smarthome.models.device.UIDevice.Type.Heater
import com.quatetro.smarthome.models.device.UIDevice.Type.Router
import com.quatetro.smarthome.ui.screen.sheets.MvvmBottomSheet
import com.quatetro.smarthome.utils.fromHtml
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setTint
import com.quatetro.smarthome.utils.view.visible
import kotlinx.android.synthetic.main.bottom_sheet_ota_update_info.*

class OtaUpdateInfoBottomSheet(
    context: Context,
    private val device: UIDevice
) :
    MvvmBottomSheet<OtaUpdateInfoViewModel>(context), LifecycleOwner {
    // The cast throws if the inflated bottomSheetLayout has no View parent at the time this getter
    // is read.
    override val parent: View get() {
        return bottomSheetLayout.parent as View
    }

    override fun provideViewModelClass(): Class<OtaUpdateInfoViewModel> {
        return OtaUpdateInfoViewModel::class.java
    }

    override fun onStart() {
        super.onStart()
        // The sheet is its own LifecycleOwner, and the observer is registered before initWith so
        // that a state put during initWith reaches renderState.
        viewModel.stateLiveData.observe(this, Observer { state ->
            renderState(state)
        })

        viewModel.initWith(device)
    }

    private fun renderState(state: OtaUpdateInfoViewModel.State) {
        when (state) {
            is OtaUpdateInfoViewModel.State.SensorView -> {
                // Title and description are chosen by the hub's type rather than the sensor's, so
                // a sensor paired with a Router gets the router title.
                val hubType = state.hub.type
                val deviceType = state.sensor.type
                // Visibility is swapped between the two image views so that only one of them
                // shows, whichever state arrived last.
                ivIcon.gone()
                imgCompose.visible()
                imgCompose.initWithDevices(hubType, deviceType, R.color.white)
                tvTitle.setText(getTitle(hubType))
                tvDescription.setText(
                    getSensorDescriptionMessage(
                        hubType,
                        state.sensor.name,
                        state.hub.name
                    )
                )
            }
            is OtaUpdateInfoViewModel.State.DeviceView -> {
                val type = state.device.type
                imgCompose.gone()
                ivIcon.visible()
                // The background takes the type's colour and the glyph is tinted white on top of
                // it.
                ivIcon.setBackgroundTint(type.color)
                ivIcon.setImageResource(type.icon)
                ivIcon.setTint(R.color.white)
                tvTitle.setText(getTitle(type))
                tvDescription.setText(getDeviceDescriptionMessage(type, state.device.name))
            }
        }
    }

    // Both camera types share one title resource, and any type not listed here falls back to the
    // generic updating title.
    private fun getTitle(deviceType: UIDevice.Type<*>): Int {
        return when {
            deviceType == Gateway -> R.string.common_device_firmware_updating_gateway
            deviceType == Router -> R.string.common_device_firmware_updating_router
            deviceType == Heater -> R.string.common_device_firmware_updating_heater
            deviceType == CameraFixed || deviceType == CameraMotion ->
                R.string.common_device_firmware_updating_camera
            else -> R.string.common_device_firmware_updating
        }
    }

    // The device name fills the string's placeholder and the result is parsed as HTML into a
    // Spanned. A type that is not Gateway, Router, Heater or a camera gets the empty-string
    // resource, which renders as blank text.
    private fun getDeviceDescriptionMessage(deviceType: UIDevice.Type<*>, deviceName: String): Spanned {
        return when {
            deviceType == Gateway ->
                context.getString(R.string.common_device_firmware_updating_gateway_description, deviceName)
            deviceType == Router ->
                context.getString(R.string.common_device_firmware_updating_router_description, deviceName)
            deviceType == Heater ->
                context.getString(R.string.common_device_firmware_updating_heater_description, deviceName)
            deviceType is CameraMotion ->
                context.getString(R.string.common_device_firmware_updating_camera_description, deviceName)
            deviceType is CameraFixed ->
                context.getString(R.string.common_device_firmware_updating_camera_description, deviceName)
            else -> context.getString(R.string.common_empty_string)
        }.fromHtml()
    }

    // Only Router and Gateway hubs have a sensor description, with the sensor name passed as the
    // first format argument and the hub name as the second. Any other hub type yields the
    // empty-string resource.
    private fun getSensorDescriptionMessage(
        hubType: UIDevice.Type<*>,
        sensorName: String,
        hubName: String
    ): Spanned {
        return when {
            hubType == Router -> context.getString(
                R.string.common_device_firmware_updating_sensor_router_description, sensorName, hubName
            )
            hubType == Gateway -> context.getString(
                R.string.common_device_firmware_updating_sensor_gateway_description, sensorName, hubName
            )
            else -> context.getString(R.string.common_empty_string)
        }.fromHtml()
    }

    override val layoutId: Int get() = R.layout.bottom_sheet_ota_update_info
    override val peekHeight: Int get() = ViewGroup.LayoutParams.MATCH_PARENT
}
