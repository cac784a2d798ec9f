/*
 * Gates an action on recording: if neither the stream controller nor the device reports a
 * recording, the callback runs at once, otherwise a stop-recording dialog is shown first.
 */
package com.quatetro.smarthome.ui.screen.camera.stream

import android.content.Context
import com.quatetro.smarthome.core.devices.CameraInteractor
import com.quatetro.smarthome.models.device.recording
import com.quatetro.smarthome.ui.screen.camera.stream.controls.dialog.StopCameraRecordDialog
import com.quatetro.smarthome.ui.screen.camera.stream.core.StreamController
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem

// Runs the callback directly, or first asks the user to stop an ongoing recording
fun StreamController.checkIsRecording(deviceItem: DeviceItem?, context: Context, callback: () -> Unit = {}) {
    if (!isRecording() && deviceItem?.device?.recording != true) callback() else StopCameraRecordDialog(context).apply {
        initValue({
            // A device-side recording is stopped through its interactor only when that is a
            // CameraInteractor; otherwise the controller's own recording stops.
            if (deviceItem?.device?.recording == true) (deviceItem?.deviceInteractor as? CameraInteractor)?.stopRecord() else stopRecord()
            dismiss()
            callback()
        }, {
            // Cancelling only dismisses, so the callback never runs.
            dismiss()
        })
    }.show()
}
