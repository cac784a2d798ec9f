/*
 * Builds the Z-Wave power plug details intent, which needs only the context and the device's
 * uniqueId from the Launcher.
 */
package com.quatetro.smarthome.models.device

import android.content.Context
import android.content.Intent

import com.quatetro.smarthome.navigation.Launcher

internal object PowerplugZwaveIntentProvider : (Context, UIDevice) -> Intent {

	override fun invoke(context: Context, device: UIDevice): Intent {
		return Launcher.DeviceDetails.getPowerPlugZwaveIntent(context, device.uniqueId)
	}
}
