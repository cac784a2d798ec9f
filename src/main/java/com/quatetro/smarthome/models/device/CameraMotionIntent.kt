/*
 * Singleton function object that builds the motion camera details Intent by handing the context
 * and the whole UIDevice to Launcher's camera route.
 */
package com.quatetro.smarthome.models.device

import android.content.Context
import android.content.Intent
import com.quatetro.smarthome.navigation.Launcher

internal object CameraMotionIntent : (Context, UIDevice) -> Intent {

    override fun invoke(context: Context, device: UIDevice): Intent {
        return Launcher.DeviceDetails.getCameraIntent(context, device)
    }

}
