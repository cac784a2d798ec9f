/*
 * Gives a router device the intent that opens its device details screen, keyed by the device's
 * unique id.
 */
package com.quatetro.smarthome.models.device

import android.content.Context
import android.content.Intent

import com.quatetro.smarthome.navigation.Launcher

internal object RouterDeviceIntent : (Context, UIDevice) -> Intent {
    override fun invoke(context: Context, device: UIDevice): Intent =
        Launcher.DeviceDetails.getDeviceIntent(context, device.uniqueId)
}
