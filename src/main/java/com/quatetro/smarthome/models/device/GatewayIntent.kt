/*
 * Singleton function object that builds a gateway's Intent with Launcher's generic device details
 * route, keyed by the device's uniqueId.
 */
package com.quatetro.smarthome.models.device

import android.content.Context
import android.content.Intent
import com.quatetro.smarthome.navigation.Launcher

internal object GatewayIntent : (Context, UIDevice) -> Intent {

    override fun invoke(context: Context, device: UIDevice): Intent {
        return Launcher.DeviceDetails.getDeviceIntent(context, device.uniqueId)
    }

}
