/*
 * Builds the power plug details intent by handing the context and only the device's uniqueId to
 * the Launcher.
 */
package com.quatetro.smarthome.models.device

import android.content.Context
import android.content.Intent

import com.quatetro.smarthome.navigation.Launcher

internal object PowerplugIntentProvider : (Context, UIDevice) -> Intent {

	override fun invoke(context: Context, device: UIDevice): Intent {
		return Launcher.DeviceDetails.getPowerPlugIntent(context, device.uniqueId)
	}
}
