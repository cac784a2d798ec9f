/*
 * Gives a smoke device the sensor details intent rather than the device details one, keyed by
 * unique id.
 */
package com.quatetro.smarthome.models.device

import android.content.Context
import android.content.Intent

import com.quatetro.smarthome.navigation.Launcher

internal object SmokeDeviceIntent : (Context, UIDevice) -> Intent {
    override fun invoke(context: Context, device: UIDevice): Intent =
        Launcher.DeviceDetails.getSensorIntent(context, device.uniqueId)
}
