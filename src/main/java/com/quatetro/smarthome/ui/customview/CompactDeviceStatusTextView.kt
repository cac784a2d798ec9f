/*
 * Shows one short status label for a device, or hides itself when no condition applies. update
 * picks the first true condition in a fixed priority order and sets the background tint, the text
 * and an optional left icon to match. A non-empty set of watched statuses first narrows the
 * device's statuses to their intersection. armSensitive decides whether the armed state outranks
 * the later conditions.
 */
package com.quatetro.smarthome.ui.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.DeviceStatus
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.active
import com.quatetro.smarthome.models.device.armed
import com.quatetro.smarthome.models.device.canShowPower
import com.quatetro.smarthome.models.device.firmwareUpdate
import com.quatetro.smarthome.models.device.online
import com.quatetro.smarthome.models.device.siren
import com.quatetro.smarthome.models.device.info.alarm
import com.quatetro.smarthome.models.device.info.fallen
import com.quatetro.smarthome.models.device.info.overHeating
import com.quatetro.smarthome.models.device.info.overVoltage
import com.quatetro.smarthome.models.device.info.power
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.ui.getPowerBgColorDevices
import com.quatetro.smarthome.utils.ui.isHub
import com.quatetro.smarthome.utils.ui.isPowerPlugSensor
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setTextOrGone
import com.quatetro.smarthome.utils.view.visible

class CompactDeviceStatusTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * When false the armed branch is skipped, so an armed device falls through to the siren,
     * fault, power and active checks.
     */
    var armSensitive: Boolean = false

    fun update(device: UIDevice,
               statusesToWatch: Set<DeviceStatus>? = null) {
        // Re-shows the view first because the final else branch hides it; otherwise a view hidden
        // by one update would stay hidden after a later update that sets text.
        visible()

        // A null or empty filter keeps every status; otherwise the copy holds only statuses in
        // both sets, e.g. device statuses {A, B} with filter {B, C} leave {B}.
        val actualDevice = if (statusesToWatch.isNullOrEmpty()) {
            device
        } else {
            val intersect = device.statuses.intersect(statusesToWatch)
            device.copy(statuses = intersect)
        }

        val power = actualDevice.power

        // Only the first true branch runs, so a device that is both updating firmware and offline
        // shows only the updating label.
        when {
            actualDevice.firmwareUpdate -> {
                setBackgroundTint(R.color.perl_dark)
                setText(R.string.common_device_devicestatus_updating)
                // Clears any left icon that the power branch set during an earlier update.
                setCompoundDrawables(null, null, null, null)
            }
            !actualDevice.online -> {
                setBackgroundTint(R.color.gray)
                setText(R.string.common_device_devicestatus_offline)
                setCompoundDrawables(null, null, null, null)
            }
            // The locked label needs the alarm flag on a type that the power-plug check accepts;
            // an alarm on any other type falls through to the later checks.
            actualDevice.alarm && actualDevice.type.isPowerPlugSensor() -> {
                setBackgroundTint(R.color.perl_dark)
                setText(R.string.common_device_devicestatus_locked)
                setCompoundDrawables(null, null, null, null)
            }
            actualDevice.armed && armSensitive -> {
                setBackgroundTint(R.color.red)
                setText(R.string.common_device_device_armed)
                setCompoundDrawables(null, null, null, null)
            }
            actualDevice.siren -> {
                setBackgroundTint(R.color.red)
                setText(R.string.router_siren)
                setCompoundDrawables(null, null, null, null)
            }
            actualDevice.fallen -> {
                setBackgroundTint(R.color.red)
                setText(R.string.heater_status_fell)
                setCompoundDrawables(null, null, null, null)
            }
            actualDevice.overHeating -> {
                setBackgroundTint(R.color.red)
                setText(R.string.heater_status_over_heating)
                setCompoundDrawables(null, null, null, null)
            }
            actualDevice.overVoltage -> {
                setBackgroundTint(R.color.red)
                setText(R.string.heater_status_over_voltage)
                setCompoundDrawables(null, null, null, null)
            }
            actualDevice.canShowPower && power != null -> {
                setBackgroundTint(actualDevice.type.getPowerBgColorDevices(power))
                // Every space is stripped from the formatted string, so a format yielding "12 W"
                // would show "12W".
                setText(
                    context.getString(R.string.powerplug_value_watt, power)
                        .replace(" ", "")
                )
                // Zero resource ids leave the top, right and bottom slots empty.
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_power, 0, 0, 0)
            }
            // This branch and the next differ only in the sign of active, so together they catch
            // every device outside hubs, the two camera types and MiniRelay when Active passes the
            // filter; consider checks the original filter, not the intersected statuses.
            actualDevice.active
                    && !actualDevice.isHub()
                    && actualDevice.type !is UIDevice.Type.CameraFixed
                    && actualDevice.type !is UIDevice.Type.CameraMotion
                    && actualDevice.type !is UIDevice.Type.MiniRelay
                    && consider(DeviceStatus.Active, statusesToWatch) -> {
                setBackgroundTint(actualDevice.getActiveColor())
                setTextOrGone(actualDevice.type.statuses.getStatus(actualDevice.active))
                setCompoundDrawables(null, null, null, null)
            }
            !actualDevice.active
                    && !actualDevice.isHub()
                    && actualDevice.type !is UIDevice.Type.CameraFixed
                    && actualDevice.type !is UIDevice.Type.CameraMotion
                    && actualDevice.type !is UIDevice.Type.MiniRelay
                    && consider(DeviceStatus.Active, statusesToWatch) -> {
                // Here active is false, so getActiveColor always returns perl_dark.
                setBackgroundTint(actualDevice.getActiveColor())
                setTextOrGone(actualDevice.type.statuses.getStatus(actualDevice.active))
                setCompoundDrawables(null, null, null, null)
            }
            else ->
                {
                    // Reached when no earlier condition holds, e.g. an online hub with no alarm,
                    // siren, fault or power to show.
                    gone()
                    setCompoundDrawables(null, null, null, null)
                }
        }
    }

    /**
     * Red only when the device is both armed and active; armed but inactive, or active but
     * unarmed, gives perl_dark.
     */
    private fun UIDevice.getActiveColor(): Int {
        return if (armed && active) {
            R.color.red
        } else {
            R.color.perl_dark
        }
    }

    // A status is considered when no filter is given or the filter contains it
    private fun consider(status: DeviceStatus, statusesToWatch: Set<DeviceStatus>?): Boolean {
        return statusesToWatch.isNullOrEmpty() || statusesToWatch.contains(status)
    }
}
