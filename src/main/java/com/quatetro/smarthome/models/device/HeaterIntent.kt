/*
 * Singleton function object that builds the heater details Intent from the context and the
 * device's uniqueId through Launcher.
 */
package com.quatetro.smarthome.models.device

import android.content.Context
import android.content.Intent
import com.quatetro.smarthome.navigation.Launcher

internal object HeaterIntent : (Context, UIDevice) -> Intent {

    override fun invoke(context: Context, device: UIDevice): Intent {
        return Launcher.DeviceDetails.getHeaterIntent(context, device.uniqueId)
    }

}
