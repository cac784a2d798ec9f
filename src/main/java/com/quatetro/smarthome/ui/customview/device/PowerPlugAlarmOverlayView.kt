/*
 * Overlay for a power plug that shows only while the assigned device reports an alarm, with a
 * title that names the alarm kind. A tap while the device is not in progress opens an unlock
 * dialog, and confirming it runs removeAlarmCall and hides the dialog. Each assignment of device
 * updates the overlay's visibility, title and progress state.
 */
package com.quatetro.smarthome.ui.customview.device

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.app.AppCompatDialog

import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.progress
import com.quatetro.smarthome.models.device.info.alarm
import com.quatetro.smarthome.models.device.info.powerPlugInfo
import com.quatetro.smarthome.ui.screen.devicedetails.settings.dialog.createUnlockDialog
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setGone

class PowerPlugAlarmOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AlarmOverlayView(context, attrs, defStyleAttr) {

    init {
        icon = true
        titleText = context.getString(R.string.powerplug_unlock_title)
        buttonText = context.getString(R.string.powerplug_unlock_button)

        // Each accepted tap builds a fresh dialog and replaces removeAlarmDialog. A null device
        // counts as not in progress.
        setOnClickListener {
            if (device?.progress != true) {
                removeAlarmDialog = createUnlockDialog(context) {
                    removeAlarmCall?.invoke()
                    removeAlarmDialog?.hide()
                }
                removeAlarmDialog?.show()
            }
        }

        // Starts hidden; only a device with an alarm makes it visible.
        gone()
    }

    var device: UIDevice? = null
        set(value) {
            // For an update of the same device whose alarm has cleared, the open dialog is hidden
            // before its reference is cleared. A different device also clears the reference.
            if (field?.id == value?.id) {
                if (value != null && !value.alarm) {
                    removeAlarmDialog?.hide()
                    removeAlarmDialog = null
                }
            } else {
                removeAlarmDialog = null
            }
            field = value
            // Hidden for a null device or one without an alarm; the title is recomputed on every
            // assignment.
            setGone((value == null || !value.alarm))
            titleText = context.getString(getAlarmString())
            isProgress(value != null && (value.progress))
        }
    var removeAlarmCall: (() -> Unit)? = null
    private var removeAlarmDialog: AppCompatDialog? = null

    /**
     * Checks the alarm flags in a fixed order: temperature, power, voltage, consumed energy. If
     * both power and voltage are set, the power message wins. If no flag is set or there is no
     * power plug info, the unlock title is returned.
     */
    private fun getAlarmString(): Int {
        if (device?.powerPlugInfo?.alarmTemperature == true) return R.string.powerplug_alarm_temperature_limit_reached
        if (device?.powerPlugInfo?.alarmPower == true) return R.string.powerplug_alarm_power_limit_reached
        if (device?.powerPlugInfo?.alarmVoltage == true) return R.string.powerplug_alarm_voltage_max_limit_reached
        if (device?.powerPlugInfo?.alarmConsumed == true) return R.string.powerplug_alarm_consumed_energy_limit_reached
        return R.string.powerplug_unlock_title
    }
}
