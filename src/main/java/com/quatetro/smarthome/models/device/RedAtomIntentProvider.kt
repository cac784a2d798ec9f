/*
 * Builds the details intent for a RedAtom device through the Launcher's generic device screen,
 * keyed by uniqueId.
 */
package com.quatetro.smarthome.models.device

import android.content.Context
import android.content.Intent

import com.quatetro.smarthome.navigation.Launcher

internal object RedAtomIntentProvider : (Context, UIDevice) -> Intent {

	override fun invoke(context: Context, device: UIDevice): Intent {
		return Launcher.DeviceDetails.getDeviceIntent(context, device.uniqueId)
	}
}
