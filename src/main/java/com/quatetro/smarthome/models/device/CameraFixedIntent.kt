/*
 * Singleton function object that builds the camera details Intent, passing the context and the
 * whole UIDevice, not only its uniqueId, to Launcher.
 */
package com.quatetro.smarthome.models.device

import android.content.Context
import android.content.Intent
import com.quatetro.smarthome.navigation.Launcher

internal object CameraFixedIntent : (Context, UIDevice) -> Intent {

    override fun invoke(context: Context, device: UIDevice): Intent {
        return Launcher.DeviceDetails.getCameraIntent(context, device)
    }

}
