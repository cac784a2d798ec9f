/*
 * Singleton function object that builds the humidity details Intent from the context and the
 * device's uniqueId via Launcher.
 */
package com.quatetro.smarthome.models.device

import android.content.Context
import android.content.Intent
import com.quatetro.smarthome.navigation.Launcher

internal object HumidityIntent : (Context, UIDevice) -> Intent {

    override fun invoke(context: Context, device: UIDevice): Intent {
        return Launcher.DeviceDetails.getHumidityIntent(context, device.uniqueId)
    }

}
