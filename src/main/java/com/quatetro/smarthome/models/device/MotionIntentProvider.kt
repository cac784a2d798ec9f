/*
 * Builds the details intent for a motion device by reusing the Launcher's sensor screen, keyed by
 * the device's uniqueId.
 */
package com.quatetro.smarthome.models.device

import android.content.Context
import android.content.Intent

import com.quatetro.smarthome.navigation.Launcher

internal object MotionIntentProvider : (Context, UIDevice) -> Intent {

	override fun invoke(context: Context, device: UIDevice): Intent {
		return Launcher.DeviceDetails.getSensorIntent(context, device.uniqueId)
	}
}
