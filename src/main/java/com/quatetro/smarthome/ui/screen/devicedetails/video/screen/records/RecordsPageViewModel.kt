/*
 * Drives a paged list of SD-card camera recordings and the playback of one of them at a time.
 * setupState stores the endpoint, fetches the total count and then page 0, and starts listening to
 * camera screen events. Later pages are fetched when the list end is reached, with the page number
 * derived from how many items are shown. Playing needs external storage permission; without it a
 * request event is sent and the record waits in pendingAction. A separate downloaded-records
 * stream fills in local paths and plays a pending record whose file it reports. Every list change
 * is a putState copy of State, and each item's overlay marks it as none, loading or playing.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.video.screen.records

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.permission.PermissionProvider
import com.quatetro.domain.models.camera.Record
import com.quatetro.domain.models.camera.Source
import com.quatetro.domain.models.camera.SourceType
import com.quatetro.domain.models.video.CameraScreenEvent
import com.quatetro.domain.usecase.records.DownloadRecordUseCase
import com.quatetro.domain.usecase.records.GetDownloadedRecordsUseCase
import com.quatetro.domain.usecase.records.GetRecordsCountUseCase
import com.quatetro.domain.usecase.records.GetRecordsUseCase
import com.quatetro.domain.util.getSimpleTag
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.device.CameraArgs
import com.quatetro.smarthome.models.record.UIRecord
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Date
import java.util.LinkedList

import javax.inject.Inject

class RecordsPageViewModel @Inject constructor(
    private val downloadRecordUseCase: DownloadRecordUseCase,
    private val getPageUseCase: GetRecordsUseCase,
    private val videoPlayerSection: DataSource.VideoPlayerSection,
    private val getRecordsCount: GetRecordsCountUseCase,
    private val getDownloadedRecords: GetDownloadedRecordsUseCase,
    private val permissionProvider: PermissionProvider
) : StatefulViewModel<RecordsPageViewModel.State, RecordsPageViewModel.Event>() {

    /**
     * The next page number is the shown item count divided by this, so 40 shown items request page
     * 2.
     */
    private val pageSize = 20

    /**
     * Set before a next-page request and cleared on its success or failure; while true, playRecord
     * ignores taps and onListEndReached starts no second request.
     */
    private var nextPageLoadingNow = false
    /**
     * Domain records from every loaded page, in load order; used to find the Record to download by
     * id and to match a local path on playback.
     */
    private var records = LinkedList<Record>()


    /**
     * The record last marked loading or playing; cancelCurrentRecord resets its list overlay, and
     * next/previous navigation start from its file name position.
     */
    private var currentRecord: UIRecord? = null

    /**
     * Kept so cancelCurrentRecord can dispose a running download; the same disposable is also
     * registered with the cleared disposables.
     */
    private var downloadFileDisposable: Disposable? = null

    /**
     * A play request that must wait, either for the permission result or for the
     * downloaded-records stream to report its file.
     */
    private var pendingAction: PendingAction? = null

    /**
     * The State must be put first, because loadFirstRecordsPage reads the endpoint id through
     * currentStateNotNull.
     */
    fun setupState(cameraArgs: CameraArgs) {
        putState(State(cameraArgs.endpointId))
        loadFirstRecordsPage()
        observeCameraScreenEvents()
    }

    /**
     * Stops any download or playback first; the shown items are then replaced by the newly loaded
     * first page.
     */
    fun refreshRecords() {
        cancelCurrentRecord()
        loadFirstRecordsPage()
    }

    /**
     * Does nothing when the record equals currentRecord or while a next page is loading. With
     * permission, the previous record is cancelled, this one is shown as LOADING and then
     * downloaded or played; without it, a permission request is sent and
     * onWriteToExternalStorageResult replays the request later.
     */
    fun playRecord(record: UIRecord) {
        if (currentRecord != record) {
            if (nextPageLoadingNow) return
            if (permissionProvider.isExternalStoragePermissionGranted()) {
                cancelCurrentRecord()
                // currentRecord keeps the LOADING copy, and apply pushes that same copy into the
                // list.
                currentRecord = record.asLoading().apply { updateUIRecord(this) }
                downloadAndPlayRecord(record)
            } else {
                videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.Permissions.WriteToExternalPermissionRequest)
                pendingAction = PendingAction.PlayRecord(record)
            }
        }
    }

    /**
     * Skips once the item count equals totalCount; otherwise cancels the current record, since
     * playRecord is blocked while the page loads, and requests the next page.
     */
    fun onListEndReached() {
        if (isAllRecordsLoaded(currentStateNotNull.items)) return
        if (!nextPageLoadingNow) {
            nextPageLoadingNow = true
            cancelCurrentRecord()
            loadNextPage()
        }
    }

    private fun loadNextPage() {
        // Pages are 0-based
        val pageNumber = currentStateNotNull.items.size / pageSize
        getPageUseCase.execute(
            currentStateNotNull.endpointId,
            Date(),
            pageNumber,
            currentStateNotNull.totalCount,
            SourceType.SD
        ).subscribeOnIoObserveOnMain()
            .subscribe(
                { onNextPageLoaded(it) },
                { onNextPageLoadingFailed(it) }
            ).apply { addToClearedDisposable() }
    }

    /**
     * Appends the page both to records and to the shown items, then recomputes allItemsAreLoaded
     * against totalCount; clearing the flag last re-enables playback and further page loads.
     */
    private fun onNextPageLoaded(nextRecordsPage: Source) {
        records.addAll(nextRecordsPage.records)
        val items = mutableListOf<UIRecord>().apply {
            addAll(currentStateNotNull.items)
            addAll(nextRecordsPage.toUiRecordsList())
        }
        val allRecordLoaded = isAllRecordsLoaded(items)
        currentState?.let { putState(it.updateItems(items, allRecordLoaded)) }
        nextPageLoadingNow = false
    }


    /**
     * Clearing the flag lets the next list-end event retry the same page.
     */
    private fun onNextPageLoadingFailed(e: Throwable) {
        nextPageLoadingNow = false
        defaultHandleException(e)
        postEvent(Event.ShowDownloadRecordsPageErrorAlert)
    }

    /**
     * Acts only when the id is found in records. A record that already has a local path plays at
     * once; otherwise it is parked in pendingAction and downloaded, and playback happens when
     * onDownloadFilesResult sees the file, since the download's success callback does nothing
     * else.
     */
    private fun downloadAndPlayRecord(record: UIRecord) {
        records.find { it.id == record.id }?.let { cameraRecord ->
            if (record.localFilePath != null) {
                sendEventForPlayLocalRecord(record)
                currentRecord = record
                updateUIRecord(record.asPlaying())
                pendingAction = null
            } else {
                pendingAction = PendingAction.PlayRecord(record)
                downloadRecordUseCase.execute(cameraRecord)
                    .subscribeOnIoObserveOnMain()
                    .subscribe(
                        { this.getSimpleTag() },
                        { onDownloadRecordFailure(record, it) }
                    )
                    .apply { downloadFileDisposable = addToClearedDisposable() }
            }
        }
    }

    /**
     * Each emission ends the loading state started by loadFirstRecordsPage and merges local file
     * paths into the list.
     */
    private fun observerDownloadedRecords() {
        getDownloadedRecords.execute(currentStateNotNull.endpointId)
            .subscribeOnIoObserveOnMain()
            .subscribe(
                {
                    currentState?.let { state -> putState(state.loadingDone()) }
                    onDownloadFilesResult(it)
                },
                { this.getSimpleTag() }
            ).apply { addToClearedDisposable() }
    }

    /**
     * Copies the items and sets localFilePath on those whose id matches a downloaded record;
     * downloaded records not in the list are ignored. A pending play request is then served from
     * the matching downloaded record, and pendingAction is cleared whether or not a match was
     * found.
     */
    private fun onDownloadFilesResult(downloadedRecords: List<Record>) {
        val updatedList = ArrayList(currentStateNotNull.items)
        downloadedRecords.forEach { downloadedRecord ->
            updatedList.indexOfFirst { downloadedRecord.id == it.id }
                .takeIf { it >= 0 }
                ?.let {
                    val item = updatedList[it]
                    updatedList[it] = item.copy(localFilePath = downloadedRecord.localFilePath)
                }
        }
        currentState?.let { putState(it.copy(items = updatedList)) }
        val localFilePlayingAction = pendingAction as? PendingAction.PlayRecord
        localFilePlayingAction?.let {
            val downloadedCameraRecord = downloadedRecords.find { it.id == localFilePlayingAction.record.id }
            downloadedCameraRecord?.toUIRecord()?.let { uiRecord ->
                sendEventForPlayLocalRecord(uiRecord)
                currentRecord = uiRecord.asPlaying().apply { updateUIRecord(this) }
            }
            pendingAction = null
        }
    }


    /**
     * hasPrevious is false when the record is the first item by file name and hasNext false when
     * it is the last; a one-item list gives both false. first() and last() need a non-empty list,
     * and nothing is sent without a local path.
     */
    private fun sendEventForPlayLocalRecord(uiRecord: UIRecord) {
        val hasPrevious = currentStateNotNull.items.first().fileName != uiRecord.fileName
        val hasNext = currentStateNotNull.items.last().fileName != uiRecord.fileName
        uiRecord.localFilePath?.let {
            videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.PlayLocalFileVideo(it, hasNext, hasPrevious))
        } ?: this.getSimpleTag()
    }

    /**
     * Disposes the download, resets the current record's list overlay to NONE without clearing
     * currentRecord, and stops the player only when it reports playing.
     */
    private fun cancelCurrentRecord() {
        downloadFileDisposable?.dispose()
        currentRecord?.asNone()?.apply { updateUIRecord(this) }
        if (videoPlayerSection.isVideoPlayingNow()) {
            videoPlayerSection.onCameraVideoEvent(CameraScreenEvent.StopVideo)
        }
    }

    /**
     * Sets loading, fetches the SD count and stores it as totalCount, then requests page 0 with
     * that count on the io scheduler and handles the result on the main thread. Loading is cleared
     * by the downloaded-records stream or on failure.
     */
    private fun loadFirstRecordsPage() {
        currentState?.let { putState(it.loadingStart()) }
        getRecordsCount.execute(currentStateNotNull.endpointId, SourceType.SD)
            .subscribeOnIoObserveOnMain()
            .doOnSuccess { count -> currentState?.let { putState(it.copy(totalCount = count.sd)) } }
            .observeOn(Schedulers.io())
            .flatMap {
                getPageUseCase.execute(currentStateNotNull.endpointId, Date(), 0, it.sd, SourceType.SD)
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onFirstRecordsPageLoaded(it) },
                { onRecordsPageLoadFailed(it) }
            ).apply { addToClearedDisposable() }
    }


    /**
     * The shown items are replaced by this page, after which the downloaded-records stream is
     * observed to fill in local paths.
     */
    private fun onFirstRecordsPageLoaded(source: Source) {
        records.addAll(source.records)
        val pageRecords = source.toUiRecordsList()
        val allRecordLoaded = isAllRecordsLoaded(pageRecords)
        currentState?.let { putState(it.updateItems(pageRecords, allRecordLoaded)) }
        observerDownloadedRecords()
    }

    /**
     * With totalCount 45, 40 items give false and 45 give true; an empty list with totalCount 0
     * also gives true.
     */
    private fun isAllRecordsLoaded(records: List<UIRecord>) =
        records.size == currentStateNotNull.totalCount


    /**
     * Reached when either the count or the page request fails; ends loading and shows the alert.
     */
    private fun onRecordsPageLoadFailed(e: Throwable) {
        defaultHandleException(e)
        currentState?.let { putState(it.loadingDone()) }
        postEvent(Event.ShowDownloadRecordsPageErrorAlert)
    }

    /**
     * Events are handled on the main thread; an error goes to defaultHandleException and, as in
     * RxJava, ends this subscription.
     */
    private fun observeCameraScreenEvents() {
        videoPlayerSection.getCameraScreenEventsObservable()
            .subscribeOnIoObserveOnMain()
            .subscribe(
                { onCameraScreenEvent(it) },
                { defaultHandleException(it) }
            ).apply { addToClearedDisposable() }
    }

    /**
     * Event types not listed here are ignored.
     */
    private fun onCameraScreenEvent(event: CameraScreenEvent) {
        when (event) {
            is CameraScreenEvent.Permissions.WriteToExternalPermissionResult -> {
                onWriteToExternalStorageResult(event)
            }
            is CameraScreenEvent.OnLocalVideoPlay -> {
                onLocalFilePlay(event)
            }
            is CameraScreenEvent.PlayNextVideo -> {
                playNextVideo()
            }
            is CameraScreenEvent.PlayPreviousVideo -> {
                playPreviousVideo()
            }
            is CameraScreenEvent.StopVideo -> {
                onVideoStopped()
            }
        }
    }

    /**
     * pendingAction is cleared before the replay so playRecord can store a fresh one; a denied
     * permission drops the request.
     */
    private fun onWriteToExternalStorageResult(event: CameraScreenEvent.Permissions.WriteToExternalPermissionResult) {
        val action = pendingAction
        pendingAction = null
        if (event.allowed) {
            if (action is PendingAction.PlayRecord) {
                playRecord(action.record)
            }
        }
    }

    /**
     * The record is found by local path, and the list item with its file name is marked PLAYING;
     * currentRecord is left unchanged.
     */
    private fun onLocalFilePlay(event: CameraScreenEvent.OnLocalVideoPlay) {
        val playRecord = records.find { it.localFilePath == event.localVideoPath }
        playRecord?.let {
            val uiRecord = it.toUIRecord().asPlaying()
            updateUIRecord(uiRecord)
        }
    }

    /**
     * Plays the item after currentRecord's position, e.g. current at index 3 plays index 4;
     * playRecord then handles permission and download.
     */
    private fun playNextVideo() {
        currentRecord?.let {
            val newVideoPosition = indexOfRecordByFileName(it) + 1
            playRecord(currentStateNotNull.items[newVideoPosition])
        }
    }

    /**
     * Plays the item before currentRecord's position, e.g. current at index 3 plays index 2.
     */
    private fun playPreviousVideo() {
        currentRecord?.let {
            val newPosition = indexOfRecordByFileName(it) - 1
            playRecord(currentStateNotNull.items[newPosition])
        }
    }

    private fun indexOfRecordByFileName(record: UIRecord) = currentStateNotNull.items.indexOfFirst { it.fileName == record.fileName }

    /**
     * Resets the item's overlay to NONE, shows the download alert and logs the error.
     */
    private fun onDownloadRecordFailure(record: UIRecord, error: Throwable) {
        updateUIRecord(record.asNone())
        postEvent(Event.ShowDownloadRecordErrorAlert)
        defaultHandleException(error)
    }

    /**
     * The item is matched by file name, not id, and the update always passes false for
     * allItemsAreLoaded.
     */
    private fun updateUIRecord(newRecord: UIRecord) {
        val updatedList = ArrayList(currentStateNotNull.items)
        val targetIndex = updatedList.indexOfFirst { it.fileName == newRecord.fileName }
        updatedList[targetIndex] = newRecord
        currentState?.let { putState(it.updateItems(updatedList, false)) }
    }

    /**
     * Resets every overlay to NONE only when the player still reports playing.
     */
    private fun onVideoStopped() {
        if (videoPlayerSection.isVideoPlayingNow()) {
            val updatedRecords = currentStateNotNull.items.asNoneAll()
            currentState?.let { putState(it.copy(items = updatedRecords)) }
        }
    }


    /**
     * totalCount stays 0 until the count request returns, and items start empty.
     */
    data class State(
        val endpointId: String,
        val items: List<UIRecord> = mutableListOf(),
        val totalCount: Int = 0,
        val allItemsAreLoaded: Boolean = false,
        val loading: Boolean = false
    )

    sealed class Event {
        object ShowDownloadRecordsPageErrorAlert : Event()
        object ShowDownloadRecordErrorAlert : Event()
    }


    /**
     * PlayRecord is the only kind of pending action.
     */
    sealed class PendingAction {
        class PlayRecord(val record: UIRecord) : PendingAction()
    }

    companion object {
        /**
         * Maps page records to list items with a placeholder image and the remote path as file
         * name; localFilePath is not passed here and is filled in later by onDownloadFilesResult.
         */
        private fun Source.toUiRecordsList(): List<UIRecord> {
            return this.records.map {
                UIRecord(
                    id = it.id,
                    imageRes = R.drawable.nav_header_temp,
                    dateRec = it.date,
                    fileName = it.remoteFilePath
                )
            }
        }

        /**
         * Unlike the page mapping, this carries localFilePath, so records from the downloaded
         * stream can be played directly.
         */
        private fun Record.toUIRecord(): UIRecord {
            return UIRecord(
                id = this.id,
                imageRes = R.drawable.nav_header_temp,
                dateRec = this.date,
                fileName = this.remoteFilePath,
                localFilePath = this.localFilePath
            )
        }


        private fun State.loadingStart() = copy(loading = true)


        private fun State.loadingDone() = copy(loading = false)

        private fun State.updateItems(items: List<UIRecord>, allItemsAreLoaded: Boolean) =
            copy(items = items, allItemsAreLoaded = allItemsAreLoaded)

        private fun UIRecord.asLoading() = copy(overlayState = UIRecord.OverlayState.LOADING)

        private fun UIRecord.asNone() = copy(overlayState = UIRecord.OverlayState.NONE)

        private fun UIRecord.asPlaying() = copy(overlayState = UIRecord.OverlayState.PLAYING)

        // Resets every overlay that is not already NONE
        private fun List<UIRecord>.asNoneAll(): List<UIRecord> {
            return this.map {
                if (it.overlayState != UIRecord.OverlayState.NONE) {
                    it.copy(overlayState = UIRecord.OverlayState.NONE)
                } else {
                    it
                }
            }
        }
    }

}
