/*
 * Singleton function object that opens a door device through the sensor details screen, passing
 * Launcher only the device's uniqueId.
 */
package com.quatetro.smarthome.models.device

import android.content.Context
import android.content.Intent
import com.quatetro.smarthome.navigation.Launcher

internal object DoorIntent : (Context, UIDevice) -> Intent {

    override fun invoke(context: Context, device: UIDevice): Intent {
        return Launcher.DeviceDetails.getSensorIntent(context, device.uniqueId)
    }

}
