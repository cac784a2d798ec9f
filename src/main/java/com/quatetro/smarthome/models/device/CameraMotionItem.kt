/*
 * Singleton function object that picks the list item for a motion camera, using the same camera
 * item types as the fixed camera.
 */
package com.quatetro.smarthome.models.device

import com.quatetro.smarthome.core.devices.CameraInteractor
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem

internal object CameraMotionItem : (UIDevice, CameraInteractor, Boolean) -> DeviceItem {

    override fun invoke(device: UIDevice,
                        interactor: CameraInteractor,
                        compact: Boolean): DeviceItem {
        // A true compact flag yields DeviceItem.CameraCompact and false yields DeviceItem.Camera,
        // each holding the given device and interactor.
        return when (compact) {
            true -> DeviceItem.CameraCompact(device, interactor)
            false -> DeviceItem.Camera(device, interactor)
        }
    }

}
