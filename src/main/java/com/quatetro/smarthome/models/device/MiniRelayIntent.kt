/*
 * Singleton function object that builds the mini relay details Intent from the context and the
 * device's uniqueId through Launcher.
 */
package com.quatetro.smarthome.models.device

import android.content.Context
import android.content.Intent
import com.quatetro.smarthome.navigation.Launcher

internal object MiniRelayIntent : (Context, UIDevice) -> Intent {

    override fun invoke(context: Context, device: UIDevice): Intent {
        return Launcher.DeviceDetails.getMiniRelayIntent(context, device.uniqueId)
    }

}
