/*
 * Singleton function object that opens a leak device through the same sensor details route
 * DoorIntent uses, keyed by uniqueId.
 */
package com.quatetro.smarthome.models.device

import android.content.Context
import android.content.Intent
import com.quatetro.smarthome.navigation.Launcher

internal object LeakIntent : (Context, UIDevice) -> Intent {

    override fun invoke(context: Context, device: UIDevice): Intent {
        return Launcher.DeviceDetails.getSensorIntent(context, device.uniqueId)
    }

}
