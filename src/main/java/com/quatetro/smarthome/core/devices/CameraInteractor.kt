/*
 * Sends camera commands for the current device and turns their outcome into UI events. setArmed,
 * startRecord and stopRecord each pass a request to executeWithAwait from DeviceInteractor. With
 * it goes an Await keyed by one of the constants below, whose progressState and restoreState
 * lambdas set and clear a status flag on the device and whose until predicate is tested against
 * it. move subscribes directly instead. Errors become Toast or SomethingWentWrong events through
 * postEvent, and stopRecord cancels the startRecord await by key before sending its own request.
 */
package com.quatetro.smarthome.core.devices

import com.quatetro.data.util.mapServerError
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.camera.SourceTypeForced.CLOUD
import com.quatetro.domain.models.camera.SourceTypeForced.GALLERY
import com.quatetro.domain.models.camera.SourceTypeForced.SD
import com.quatetro.domain.models.video.VideoDuration
import com.quatetro.domain.usecase.camera.MoveCameraUseCase
import com.quatetro.domain.usecase.camera.OutRangeCoordinateException
import com.quatetro.domain.util.DataServerException
import com.quatetro.smarthome.R
import com.quatetro.smarthome.core.devices.DeviceInteractor.Await
import com.quatetro.smarthome.core.devices.DeviceInteractor.Event.SomethingWentWrong
import com.quatetro.smarthome.core.devices.DeviceInteractor.Event.Toast
import com.quatetro.smarthome.models.device.DeviceStatus.Arming
import com.quatetro.smarthome.models.device.DeviceStatus.RecordSaving
import com.quatetro.smarthome.models.device.DeviceStatus.Recording
import com.quatetro.smarthome.models.device.armed
import com.quatetro.smarthome.models.device.arming
import com.quatetro.smarthome.models.device.available
import com.quatetro.smarthome.models.device.updateStatus
import com.quatetro.smarthome.models.device.info.cameraInfo
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.functions.Predicate
import retrofit2.HttpException
import javax.inject.Inject

/**
 * Keys name pending awaits, so cancelAwait can end a specific one.
 */
private const val KEY_ARM = "KEY_ARM"

private const val KEY_RECORD = "KEY_RECORD"
/**
 * Kept apart from KEY_RECORD, so stopRecord's cancelAwait(KEY_RECORD) leaves the stop await
 * untouched.
 */
private const val KEY_RECORD_STOP = "KEY_RECORD_STOP"

class CameraInteractor @Inject constructor(
    private val deviceSection: DataSource.DeviceSection,
    private val moveCameraUseCase: MoveCameraUseCase,
    private val cameraSection: DataSource.CameraSection,
) : DeviceInteractor() {

    fun setArmed(armed: Boolean) {
        // Ignore while arming is already in progress or the device is unavailable
        if (device.arming || !device.available) return

        // The until predicate compares the reported armed flag with the requested one, so Arming
        // stays set until the device state matches; a request for true waits for armed == true.
        deviceSection.armDevice(
            armed,
            device.endpointId,
            device.id
        ).executeWithAwait(
            await = Await(KEY_ARM,
                progressState = { it.updateStatus(true, Arming) },
                restoreState = { it.updateStatus(false, Arming) },
                until = Predicate { it.armed == armed }
            )
        )
    }

    /**
     * Success is ignored; an OutRangeCoordinateException becomes a toast about the maximum
     * position, and any other error becomes the generic event.
     */
    fun move(direction: OffsetDirection) {
        val endpointId = device.endpointId
        // Destructuring a List reads its first two items, so getOffset must return at least two.
        val (offsetX, offsetY) = getOffset(direction)
        moveCameraUseCase.execute(endpointId, offsetX, offsetY)
            .subscribeOnIoObserveOnMain()
            .subscribe(
                {},
                { throwable ->
                    when (throwable) {
                        is OutRangeCoordinateException ->
                            postEvent(Toast(R.string.devicedetails_camera_control_max_position))
                        else -> postEvent(SomethingWentWrong)
                    }
                }
            ).addToClearedDisposable()
    }

    fun startRecord() {
        // Recording needs a save destination, so without camera info or saveForcedTo it does
        // nothing.
        val saveForcedTo = device.cameraInfo?.saveForcedTo ?: return

        // Without a chosen video duration, DURATION_60 is used, and the value goes to Await as a
        // Long.
        val recordDuration = device.cameraInfo?.currentVideoDuration?.duration
            ?: VideoDuration.DURATION_60.duration

        // mapServerError runs before the await so onFail can recognise DataServerException. The
        // until predicate never matches, and onTimeout posts the destination's done toast.
        cameraSection.startRecord(
            device.endpointId,
            saveForcedTo
        ).mapServerError().executeWithAwait(
            await = Await(KEY_RECORD, recordDuration.toLong(),
                progressState = { it.updateStatus(true, Recording) },
                restoreState = { it.updateStatus(false, Recording) },
                until = Predicate { false },
                onTimeout = { _, _ ->
                    postEvent(Toast(
                        when (saveForcedTo) {
                            SD -> R.string.records_forced_video_to_sd_card_done
                            CLOUD -> R.string.records_forced_video_to_cloud_done
                            GALLERY -> R.string.records_forced_video_to_gallery_done
                        }
                    ))
                }
            ),

            onRequestSuccess = {
                postEvent(Toast(R.string.records_forced_video_record_started))
            },

            onFail = { _, throwable ->
                when {
                    // Status 500 is reported as SD card unavailable whatever saveForcedTo is.
                    throwable is HttpException && throwable.code() == 500 ->
                        postEvent(Toast(R.string.records_forced_video_to_sd_card_not_available))
                    throwable is DataServerException &&
                        throwable.error == DataServerException.Error.RECORDING_ALREADY_RUNNING ->
                        postEvent(Toast(R.string.records_forced_video_recording_already_running))
                    else -> postEvent(SomethingWentWrong)
                }
            }
        )
    }

    fun stopRecord() {
        val saveForcedTo = device.cameraInfo?.saveForcedTo ?: return
        // Ends the startRecord await by its key before the stop request is sent.
        cancelAwait(KEY_RECORD)

        // The resolver never matches, so RecordSaving is cleared by the cancelAwait in onRequestSuccess.
        cameraSection.stopRecord(device.endpointId)
            .subscribeOnIoObserveOnMain().executeWithAwait(
            await = Await(KEY_RECORD_STOP,
                progressState = { it.updateStatus(true, RecordSaving) },
                restoreState = { it.updateStatus(false, RecordSaving) },
                until = Predicate { false }
            ),

            onRequestSuccess = {
                postEvent(Toast(
                    when (saveForcedTo) {
                        // Same destination-to-message mapping as the onTimeout in startRecord.
                        SD -> R.string.records_forced_video_to_sd_card_done
                        CLOUD -> R.string.records_forced_video_to_cloud_done
                        GALLERY -> R.string.records_forced_video_to_gallery_done
                    }
                ))
                cancelAwait(KEY_RECORD_STOP)
            }
        )
    }

    // Camera move step (first and second coordinate) for each direction
    private fun getOffset(direction: OffsetDirection): List<Int> = when (direction) {
        OffsetDirection.TOP -> listOf(0, -30)
        // The X signs run opposite to the direction names: LEFT sends +30 and RIGHT -30, while TOP
        // sends -30 on Y.
        OffsetDirection.LEFT -> listOf(30, 0)
        OffsetDirection.BOTTOM -> listOf(0, 30)
        OffsetDirection.RIGHT -> listOf(-30, 0)
    }
}
