/*
 * Drives a recording player screen: it builds the record state once from its arguments, checks
 * whether a stored local copy can be played, and otherwise downloads the recording while
 * publishing progress. Two subscriptions started in setupState run side by side, one reading
 * downloaded records and one loading device details, and both write into the same State through
 * putState. Download progress lives in State.progress, where null means idle. The active download
 * subscription is kept in downloadDisposable so that cancel or an offline SD device can stop it.
 * Failures become state flags or one-off Events for the screen.
 */
package com.quatetro.smarthome.ui.screen.camera.player

import com.quatetro.domain.models.camera.Record
import com.quatetro.domain.models.camera.SourceType
import com.quatetro.domain.usecase.records.DownloadRecordUseCase
import com.quatetro.domain.usecase.records.GetDownloadedRecordsUseCase
import com.quatetro.domain.usecase.records.RecordNotFoundException
import com.quatetro.domain.usecase.records.SdNotMountedException
import com.quatetro.domain.usecase.records.StreamAlreadyInProgressException
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.online
import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import io.reactivex.disposables.Disposable

import java.io.File
import java.net.SocketTimeoutException
import java.util.Date

import javax.inject.Inject

class PlayerViewModel @Inject constructor(
    private val downloadRecordUseCase: DownloadRecordUseCase,
    private val getDeviceDetails: GetUIDeviceDetailsByIdNullableUseCase,
    private val getDownloadedRecordsUseCase: GetDownloadedRecordsUseCase
) : StatefulViewModel<PlayerViewModel.State, PlayerViewModel.Event>() {

    /**
     * Holds only the latest download subscription and is replaced each time download starts one.
     */
    private var downloadDisposable: Disposable? = null

    fun setupState(
        endpointId: String,
        fileId: String,
        preview: String?,
        fileSizeBytes: Long,
        createDate: Long,
        duration: Long,
        sourceType: SourceType
    ) {
        // Guarding on existing state makes repeated calls a no-op, so the subscriptions and the
        // download are not started twice.
        if (currentState == null) {
            // A CLOUD source gives "mp4"; SD or any other source gives "avi".
            val fileExtension = if(sourceType == SourceType.CLOUD) "mp4" else  "avi"
            putState(
                State(
                    record = Record(
                        fileId,
                        endpointId,
                        Date(createDate),
                        fileSizeBytes,
                        fileExtension,
                        fileId,
                        null,
                        sourceType
                    ),
                    preview = preview,
                    duration = duration,
                    isFullScreen = false
                )
            )

            // Check if record already downloaded
            val downloadedRecordsStream = getDownloadedRecordsUseCase.execute(endpointId)
                .map { records -> records.filter { it.id == fileId } }
            downloadedRecordsStream.subscribeOnIoObserveOnMain().subscribe({ records ->
                var record = if (records.isNotEmpty()) records.first() else currentStateNotNull.record

                var shouldDownload = true
                val localFilePath = record.localFilePath
                localFilePath?.let { path ->
                    val file = File(path)
                    // Ensure file exists and is not too small to be a valid recording
                    if (file.exists() && file.length() >= 1000) {
                        shouldDownload = false
                    }
                }
                // Clearing the path keeps State from pointing at a missing or undersized file, for
                // example one of 999 bytes, before download() fetches it again.
                if (shouldDownload) {
                    record = record.copy(localFilePath = null)
                }
                
                currentState?.let { putState(it.copy(record = record)) }
                if (shouldDownload) {
                    download()
                }
            }, {
                defaultHandleException(it)
            }).addToClearedDisposable()

            // Device details may arrive before or after download() has started, so an offline
            // device on an SD record also disposes a download already running.
            getDeviceDetails.execute(endpointId).subscribeOnIoObserveOnMain().subscribe({ wrapper ->
                currentState?.let { putState(it.copy(device = wrapper.data)) }
                val data = wrapper.data
                if (data != null && !data.online && sourceType == SourceType.SD) {
                    downloadDisposable?.dispose()
                    currentState?.let { putState(it.copy(offline = true)) }
                }
            }, {
                defaultHandleException(it)
            }).addToClearedDisposable()
        }
    }

    fun download() {
        val currentState = currentState ?: return

        if (currentState.progress != null) {
            // Already downloading
            return
        }
        // A device that is still null does not block the download; only a device known to be
        // offline stops an SD download.
        if (currentState.device?.online == false && currentState.record.source == SourceType.SD) {
            currentState?.let { putState(it.copy(offline = true)) }
            return
        }

        // Send 0.05f so we instantly start downloading and prevent double download
        currentState?.let { putState(it.copy(progress = 0.05f)) }

        // Each emitted value replaces progress, so the 0.05 placeholder lasts only until the first
        // real value arrives.
        downloadDisposable = downloadRecordUseCase.execute(currentStateNotNull.record).subscribeOnIoObserveOnMain().subscribe({ progress ->
            this@PlayerViewModel.currentState?.let { putState(it.copy(progress = progress)) }
        }, {
            // Clearing progress first lets download() run again after any failure, because a
            // non-null progress makes it return early.
            this@PlayerViewModel.currentState?.let { putState(it.copy(progress = null)) }
            when (it) {
                is StreamAlreadyInProgressException -> {
                    postEvent(Event.StreamAlreadyInProgress)
                }

                is SocketTimeoutException -> if (this@PlayerViewModel.currentState?.record?.source == SourceType.SD) {
                    // For SD records a timeout is shown as the device being offline rather than as
                    // an error event.
                    this@PlayerViewModel.currentState?.let { putState(it.copy(offline = true)) }
                } else {
                    // Non-SD download timeout
                    postEvent(Event.SomethingWentWrong)
                    defaultHandleException(it)
                }

                is RecordNotFoundException,
                is SdNotMountedException -> this@PlayerViewModel.currentState?.let { putState(it.copy(deleted = true)) }

                else -> {
                    // Any other error both notifies the screen and goes through the shared default
                    // handler.
                    postEvent(Event.SomethingWentWrong)
                    defaultHandleException(it)
                }
            }
        }).addToClearedDisposable()
    }

    fun cancel() {
        // Disposing before clearing progress stops later progress emissions from setting it again.
        downloadDisposable?.dispose()
        currentState?.let { putState(it.copy(progress = null)) }
    }

    fun seFullScreen(isFullScreen: Boolean) {
        currentState?.let { putState(it.copy(isFullScreen = isFullScreen)) }
    }

    /**
     * A null progress means no download is in flight. The deleted flag is set when the record or
     * SD card is reported missing, and offline is set for unreachable SD devices.
     */
    data class State(
        val record: Record,
        val preview: String? = null,
        val deleted: Boolean = false,
        val offline: Boolean = false,
        val duration: Long = 0L,
        val progress: Float? = null,
        val device: UIDevice? = null,
        val isFullScreen: Boolean
    )

    sealed class Event {
        object StreamAlreadyInProgress : Event()
        object SomethingWentWrong: Event()
    }
}
