/*
 * Drives the camera recordings screen. It loads SD and cloud record lists page by page, merges in
 * records already downloaded to the device, and groups the active list by day for display. Each
 * use case runs on the io scheduler, and its result is folded on the main thread into one
 * immutable State through mutateState; whenever records change, invalidateRecords rebuilds the
 * day-grouped list. Downloads go through two RecordDownloader instances whose progress and errors
 * feed back into State and events. setupState must run before any other call, because most methods
 * read currentStateNotNull.
 */
package com.quatetro.smarthome.ui.screen.camera.playback

import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.models.camera.DeleteStrategy
import com.quatetro.domain.models.camera.Record
import com.quatetro.domain.models.camera.RecordsCount
import com.quatetro.domain.models.camera.Source
import com.quatetro.domain.models.camera.SourceType
import com.quatetro.domain.usecase.records.DeleteAllRecordsByMimeTypeMask
import com.quatetro.domain.usecase.records.DeleteRecordUseCase
import com.quatetro.domain.usecase.records.DeleteRecordsUseCase
import com.quatetro.domain.usecase.records.DownloadRecordUseCase
import com.quatetro.domain.usecase.records.GetDownloadedRecordsUseCase
import com.quatetro.domain.usecase.records.GetRecordsCountUseCase
import com.quatetro.domain.usecase.records.GetRecordsUseCase
import com.quatetro.domain.usecase.records.StreamAlreadyInProgressException
import com.quatetro.domain.util.parseType
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.models.device.info.saveTo
import com.quatetro.smarthome.ui.screen.camera.CameraNavigationState
import com.quatetro.smarthome.usecase.device.GetUIDeviceUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class RecordsViewModel @Inject constructor(
    downloadRecordUseCase: DownloadRecordUseCase,
    private val getDeviceDetails: GetUIDeviceUseCase,
    private val getRecordsCount: GetRecordsCountUseCase,
    private val getRecordsUseCase: GetRecordsUseCase,
    private val getDownloadedRecordsUseCase: GetDownloadedRecordsUseCase,
    private val deleteRecordUseCase: DeleteRecordUseCase,
    private val deleteRecordsUseCase: DeleteRecordsUseCase,
    private val deleteAllRecordsByMimeTypeMask: DeleteAllRecordsByMimeTypeMask
) :
    StatefulViewModel<RecordsViewModel.State, RecordsViewModel.Event>() {

    /**
     * Immutable screen snapshot; every change produces a new instance through copy. hasNext and
     * hasPrevious are computed in init, so each copy recomputes them, while currentRecordsList is
     * only refreshed when invalidateRecords is called.
     */
    data class State(
        val endpointId: String,
        val deviceName: String = "",
        val isFixed: Boolean = false,
        val recordsCount: RecordsCount = RecordsCount(0, 0),
        val currentRecord: Record? = null,
        val source: SourceType = SourceType.SD,
        val currentRecordsList: List<RecordItem> = emptyList(),
        val nextPageLoading: Set<SourceType> = setOf(),
        val loading: Set<SourceType> = setOf(),
        val sdSource: Source = Source(type = SourceType.SD),
        val cloudSource: Source = Source(type = SourceType.CLOUD),
        val downloads: Map<String, Float> = emptyMap(),
        val downloadedRecords: Map<String, Record> = emptyMap(),
        val deleting: Boolean = false,
        val imagePath: String? = null,
        val isSelectionMode: Boolean = false
    ) {

        /**
         * Returns cloudSource for CLOUD and sdSource for every other type.
         */
        fun source(source: SourceType) = if (source == SourceType.CLOUD) cloudSource else sdSource

        val currentSource: Source
            get() = source(source)

        /**
         * Sum of both counters, e.g. sd 3 and cloud 5 gives 8.
         */
        val count: Int
            get() = recordsCount.let { it.sd + it.cloud }

        /**
         * A stored value computed at construction, not a getter; copy builds a new State, so it
         * follows whichever source is active at that moment.
         */
        val isNexPageLoading = nextPageLoading.contains(source)

        /**
         * set defaults to false, so a call with only a source clears the flag, as the error path
         * in loadNextPage does.
         */
        fun setNexPageLoading(source: SourceType, set: Boolean = false): State {
            return copy(
                nextPageLoading =
                if (set) nextPageLoading.plus(source)
                else nextPageLoading.minus(source)
            )
        }

        /**
         * Reapplies the new map to both sources, so records missing from it lose their
         * localFilePath, then rebuilds the display list.
         */
        fun setDownloadedRecords(records: Map<String, Record>): State {
            return copy(
                sdSource = sdSource.applyDownloaded(records),
                cloudSource = cloudSource.applyDownloaded(records),
                downloadedRecords = records
            ).invalidateRecords()
        }

        //reorganize records
        fun invalidateRecords(): State {
            // One Calendar is reused for every record. The key joins day-of-year and year, so the
            // same day in different years stays separate, and undated records fall into today's
            // group. groupBy keeps first-appearance order: records on day A, day A, day B give
            // header A, two items, header B, one item.
            val calendar = Calendar.getInstance()
            val groupedByDay =
                (if (source == SourceType.CLOUD) cloudSource.records else sdSource.records)
                    .groupBy({ record ->
                        calendar.time = record.date ?: Date()
                        "${calendar.get(Calendar.DAY_OF_YEAR)} ${calendar.get(Calendar.YEAR)}"
                    }, { record -> RecordItem.UiRecord(record) })

            // Each group becomes a UiDate header, dated from its first record, followed by that
            // group's UiRecord items.
            val list = groupedByDay.flatMap {
                listOf<RecordItem>(RecordItem.UiDate(it.value.first().record.date ?: Date())) + it.value
            }
            return copy(currentRecordsList = list)
        }

        /**
         * Records found in the map take fileSize and localFilePath from the downloaded copy; all
         * others keep their fileSize but have localFilePath cleared.
         */
        fun Source.applyDownloaded(downloadedRecords: Map<String, Record>): Source {
            return copy(records = records.map {
                if (downloadedRecords.containsKey(it.id)) it.copy(
                    fileSize = downloadedRecords[it.id]?.fileSize,
                    localFilePath = downloadedRecords[it.id]?.localFilePath
                )
                else it.copy(localFilePath = null)
            })
        }

        /**
         * Appends the page to the matching source and clears that type's next-page flag. Only
         * cloud records adopt the current isSelectionMode. setDownloadedRecords then reapplies the
         * downloaded map to both sources and rebuilds the list, and the trailing invalidateRecords
         * rebuilds it once more.
         */
        fun addPage(source: Source): State {
            return if (source.type == SourceType.CLOUD) {
                this.copy(
                    nextPageLoading = nextPageLoading.minus(source.type),
                    cloudSource = cloudSource
                        .let { it.copy(records = it.records + source.records.map { it.copy(isSelectionMode = isSelectionMode) }) }
                        .applyDownloaded(this.downloadedRecords)
                )
            } else {
                this.copy(
                    nextPageLoading = nextPageLoading.minus(source.type),
                    sdSource = sdSource
                        .let { it.copy(records = it.records + source.records) }
                        .applyDownloaded(this.downloadedRecords)
                )
            }.setDownloadedRecords(downloadedRecords).invalidateRecords()
        }

        val hasNext: Boolean

        val hasPrevious: Boolean

        // neighbours are looked up among the downloaded records only
        init {
            val list = currentSource.records.filter { it.localFilePath != null }
            val currentRecordIndex = list.indexOf(currentRecord)
            // A null or missing currentRecord gives index -1, and a single downloaded record also
            // leaves both flags false. For example, with three downloaded records and the current
            // one at index 0, hasNext is true and hasPrevious is false.
            if (currentRecordIndex != -1 && list.size != 1) {
                if (currentRecordIndex == 0) {
                    hasNext = true
                    hasPrevious = false
                } else if (currentRecordIndex == list.lastIndex) {
                    hasNext = false
                    hasPrevious = true
                } else {
                    hasNext = true
                    hasPrevious = true
                }
            } else {
                hasNext = false
                hasPrevious = false
            }
        }
    }

    /**
     * One-off signals for the screen, separate from State.
     */
    sealed class Event {
        object SomethingWentWrong : Event()
        object StreamInProgress : Event()
        object RecordWasDeleted : Event()
        data class GoTo(val navigationState: CameraNavigationState) : Event()
        data class GoToWithDialog(val navigationState: CameraNavigationState) : Event()
    }

    /**
     * The page-load failure handlers push SomethingWentWrong straight into this subject.
     */
    private val eventsPublishSubject = PublishSubject.create<Event>()
    /**
     * Used to derive the next page index from how many records are loaded.
     */
    private val pageSize = 20

    /**
     * SD and cloud downloads run through separate downloaders that share one use case;
     * downloadRecord picks one by the record's source.
     */
    private val downloaderSd = RecordDownloader(
        1,
        downloadRecordUseCase
    )
    private val downloaderCloud = RecordDownloader(
        5,
        downloadRecordUseCase
    )

    init {
        // combineLatest emits only after both downloaders have emitted at least once. On equal
        // keys the SD entry wins, because Kotlin map plus keeps the right-hand value.
        Observable
            .combineLatest(
                downloaderCloud.downloads,
                downloaderSd.downloads,
                BiFunction<Map<String, Float>, Map<String, Float>, Map<String, Float>> { cloudDownloads, sdDownloads ->
                    cloudDownloads + sdDownloads
                }
            )
            .subscribe { updatedRecords ->
                mutateState {
                    copy(downloads = updatedRecords)
                }
            }.addToClearedDisposable()
        // Errors from either downloader become events: a stream already in progress gets its own
        // event, and anything else is reported generically.
        Observable.merge(downloaderCloud.errors, downloaderSd.errors)
            .subscribe {
                when (it) {
                    is StreamAlreadyInProgressException -> {
                        postEvent(Event.StreamInProgress)
                    }
                    else -> {
                        postEvent(Event.SomethingWentWrong)
                    }
                }
            }.addToClearedDisposable()
    }

    /**
     * get records info
     */

    fun setupState(uniqueId: String, model: String) {
        // Runs only once per ViewModel; a later call does nothing, even with a different uniqueId.
        if (currentState == null) {
            putState(
                State(
                    endpointId = uniqueId,
                    isFixed = model.parseType() == DeviceType.FixedCamera
                )
            )
            // Must come after putState, because loadFirstPage reads currentStateNotNull.
            loadFirstPage(SourceType.CLOUD)
            loadFirstPage(SourceType.SD)

            getDeviceDetails.execute(uniqueId).subscribeOnIoObserveOnMain().subscribe({ device ->
                mutateState {
                    // The device's saveTo setting selects the initial tab, so the list is rebuilt
                    // for that source.
                    copy(
                        deviceName = device.name,
                        source = device.saveTo,
                        imagePath = device.imageUrl
                    ).invalidateRecords()
                }
            }, { defaultHandleException(it) }).addToClearedDisposable()

            // Each emission replaces the whole downloaded map and reapplies it to both sources.
            getDownloadedRecordsUseCase.execute(
                uniqueId
            ).subscribeOnIoObserveOnMain()
                .subscribe({ list ->
                    mutateState {
                        setDownloadedRecords(list.map { it.id to it }.toMap())
                    }
                }, { defaultHandleException(it) }).addToClearedDisposable()
        }
    }

    /**
     * Marks the source as loading, fetches the count on io, and stores the counter on main. It
     * then switches back to io and requests records from page 0, using that source's count as the
     * total. If the count or the records call fails, it falls back to the records already
     * downloaded for that source.
     */
    private fun loadFirstPage(source: SourceType) {
        mutateState { copy(loading = this.loading.plus(source)) }
        // Captured once for the local fallback, which is built as an argument but only subscribed
        // on error.
        val deviceId = currentStateNotNull.endpointId
        getRecordsCount.execute(
            currentStateNotNull.endpointId, source
        ).subscribeOnIoObserveOnMain()
            .doOnSuccess { recordsCount ->
                //update counters
                updateCount(source, recordsCount)
            }.observeOn(Schedulers.io())
            .flatMap { count ->
                getRecordsUseCase.execute(
                    currentStateNotNull.endpointId,
                    Date(),
                    0,
                    if (source == SourceType.CLOUD) count.cloud else count.sd,
                    source
                )
            }.onErrorResumeNext(getLocal(source, deviceId))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::onFirstRecordsPageLoaded,
                { error -> onRecordsPageLoadFailed(type = source, it = error) }
            ).addToClearedDisposable()
    }

    /**
     * Updates only the given source's counter and leaves the other one unchanged.
     */
    private fun updateCount(source: SourceType, recordsCount: RecordsCount) {
        mutateState {
            copy(
                recordsCount = if (source == SourceType.CLOUD) {
                    this.recordsCount.copy(
                        cloud = recordsCount.cloud
                    )
                } else {
                    this.recordsCount.copy(
                        sd = recordsCount.sd
                    )
                }
            )
        }
    }

    /**
     * firstOrError takes the first emitted list, and fails if the stream completes without one.
     * The Source is built from the filtered records, the current date and their count.
     */
    private fun getLocal(sourceType: SourceType, deviceId: String): Single<Source> = getDownloadedRecordsUseCase
        .execute(deviceId)
        .firstOrError()
        .map { records ->
            records.filter {
                it.source == sourceType
            }.let {
                Source(sourceType, it, Date(), it.size)
            }
        }

    /**
     * Replaces the source's records rather than appending them, and clears the loading flag;
     * loading the cloud page also turns selection mode off.
     */
    private fun onFirstRecordsPageLoaded(source: Source) {
        mutateState {
            (if (source.type == SourceType.CLOUD) {
                copy(
                    loading = this.loading.minus(source.type),
                    cloudSource = with(this) { source.applyDownloaded(this.downloadedRecords) },
                    isSelectionMode = false
                )
            } else {
                copy(
                    loading = this.loading.minus(source.type),
                    sdSource = with(this) { source.applyDownloaded(this.downloadedRecords) }
                )
            }).invalidateRecords()
        }
    }

    /**
     * Clears the loading flag so the spinner stops, then reports the failure.
     */
    private fun onRecordsPageLoadFailed(type: SourceType, it: Throwable) {
        mutateState { copy(loading = this.loading.minus(type)) }
        eventsPublishSubject.onNext(Event.SomethingWentWrong)
        defaultHandleException(it)
    }

    fun setSource(source: SourceType) {
        mutateState { copy(source = source).invalidateRecords() }
    }

    /**
     * Reloads only the tab that is currently shown.
     */
    fun refreshRecords() = loadFirstPage(currentStateNotNull.source)

    /**
     * The guard drops calls while the active source already has a page request in flight.
     */
    fun loadNextPage() {
        val state = currentStateNotNull
        if (state.isNexPageLoading) return
        // Page index from the loaded count: 45 records / 20 gives 2.
        val from = state.currentSource.records.size / pageSize
        mutateState { setNexPageLoading(this.source, true) }
        val loadNextPageObservable =
            getRecordsUseCase.execute(
                state.endpointId,
                state.currentSource.toDate,
                from,
                state.currentSource.totalCount,
                state.source
            ).subscribeOnIoObserveOnMain()
        // Everything inside uses the snapshot taken before the request, so the flag that gets
        // cleared is the one for the source active when the request started.
        loadNextPageObservable.subscribe(::onNextPageLoaded) { error ->
            mutateState { setNexPageLoading(state.source) }
            onNextPageLoadingFailed(error)
        }.addToClearedDisposable()
    }

    private fun onNextPageLoaded(nextPage: Source) {
        mutateState {
            addPage(nextPage)
        }
    }

    private fun onNextPageLoadingFailed(error: Throwable) {
        defaultHandleException(error)
        eventsPublishSubject.onNext(Event.SomethingWentWrong)
    }

    /**
     * A null record clears playback only if something is playing, which avoids an empty state
     * update. A downloaded record becomes the current one; any other record starts a download.
     */
    fun onRecordClick(record: Record?) {
        if (record == null) {
            if (currentState?.currentRecord != null)
                mutateState { copy(currentRecord = record) }
        } else {
            if (record.localFilePath != null) { //play
                mutateState { copy(currentRecord = record) }
            } else { //download
                downloadRecord(record)
            }
        }
    }

    /**
     * Cancels on both downloaders, since nothing here checks which one holds the record.
     */
    fun onCancelClick(record: Record) {
        downloaderSd.cancel(record)
        downloaderCloud.cancel(record)
    }

    private fun downloadRecord(record: Record) {
        if (record.source == SourceType.CLOUD) {
            downloaderCloud.download(record)
        } else {
            downloaderSd.download(record)
        }
    }

    /**
     * Starts the first downloaded record only when nothing is playing.
     */
    fun playFirst() {
        if (currentStateNotNull.currentRecord == null) {
            currentState?.currentSource?.records
                ?.firstOrNull { it.localFilePath != null }
                ?.let { record -> onRecordClick(record) }
        }
    }

    /**
     * Steps forward through downloaded records only. At the last record, or when the current one
     * isn't found, nothing happens; with three records and index 1 it plays index 2.
     */
    fun playNextRecord() {
        val state = currentState ?: return
        val list = state.currentSource.records.filter { it.localFilePath != null }
        val index = list.indexOf(state.currentRecord)
        if (index != -1 && list.size != 1 && index != list.lastIndex) {
            onRecordClick(list[index + 1])
        }
    }

    /**
     * Mirror of playNextRecord: at index 0, or when not found, nothing happens.
     */
    fun playPreviousRecord() {
        val state = currentState ?: return
        val list = state.currentSource.records.filter { it.localFilePath != null }
        val index = list.indexOf(state.currentRecord)
        if (index != -1 && list.size != 1 && index != 0) {
            onRecordClick(list[index - 1])
        }
    }

    /**
     * The deleting flag is set only for non-LOCAL strategies, and playback of the record is
     * stopped before the request starts.
     */
    fun deleteRecord(record: Record, deleteStrategy: DeleteStrategy) {
        if (deleteStrategy != DeleteStrategy.LOCAL) mutateState { copy(deleting = true) }

        //stop playback for removed record
        if (record == currentState?.currentRecord) {
            onRecordClick(null)
        }
        //remove record
        deleteRecordUseCase.execute(record, deleteStrategy).subscribeOnIoObserveOnMain()
            .subscribe({
                // For LOCAL, the success handler leaves State and events untouched.
                if (deleteStrategy != DeleteStrategy.LOCAL) {
                    postEvent(Event.RecordWasDeleted)
                    mutateState {
                        // Cloud deletion also leaves selection mode; SD deletion does not touch
                        // it.
                        if (record.source == SourceType.SD) {
                            copy(
                                sdSource = deleteRecord(this.sdSource, record),
                                deleting = false
                            ).invalidateRecords()
                        } else {
                            copy(
                                cloudSource = deleteRecord(this.cloudSource, record),
                                deleting = false,
                                isSelectionMode = false
                            ).invalidateRecords()
                        }
                    }
                }
            }, {
                mutateState { copy(deleting = false) }
                postEvent(Event.SomethingWentWrong)
                defaultHandleException(it)
            }).addToClearedDisposable()
    }

    /**
     * Collects the checked cloud records and returns early when there are none.
     */
    fun deleteCheckedRecordsFromCloud() {
        val list = currentState
            ?.source(SourceType.CLOUD)
            ?.records
            ?.filter { it.isChecked }
        if (list.isNullOrEmpty()) return
        deleteRecordsUseCase.execute(
            list,
            DeleteStrategy.REMOTE
        ).subscribeOnIoObserveOnMain()
            .subscribe({
                postEvent(Event.RecordWasDeleted)
                mutateState {
                    copy(
                        cloudSource = deleteRecords(this.cloudSource, list),
                        deleting = false,
                        isSelectionMode = false
                    ).invalidateRecords()
                }
            }, {
                mutateState { copy(deleting = false) }
                postEvent(Event.SomethingWentWrong)
                defaultHandleException(it)
            }).addToClearedDisposable()
    }
    /**
     * Deletes cloud records matching the mp4 mime type and, on success, empties the cloud source
     * locally.
     */
    fun deleteAllFromCloud() {
        deleteAllRecordsByMimeTypeMask.execute(
            currentState?.endpointId ?: "",
            "video/mp4"
        ).subscribeOnIoObserveOnMain()
            .subscribe({
                postEvent(Event.RecordWasDeleted)
                mutateState {
                    copy(
                        cloudSource = deleteAllRecords(this.cloudSource),
                        deleting = false,
                        isSelectionMode = false
                    ).invalidateRecords()
                }
            }, {
                mutateState { copy(deleting = false) }
                postEvent(Event.SomethingWentWrong)
                defaultHandleException(it)
            }).addToClearedDisposable()
    }

    /**
     * true checks every cloud record and enables selection mode; false unchecks them all and
     * leaves it.
     */
    fun performRecordsSelection(isShow: Boolean) {
        currentState?.cloudSource?.let { source ->
            val list = source.records.map {
                it.copy(isChecked = isShow, isSelectionMode = isShow)
            }
            val new = source.copy(records = list)
            mutateState {
                copy(cloudSource = new, isSelectionMode = isShow).invalidateRecords()
            }
        }
    }

    fun selectSingleRecord(record: Record) {
        val recordInvertChecked = !record.isChecked
        val cloudSource = currentState?.cloudSource ?: return
        // Counted before the toggle, so it includes the clicked record if that record was checked.
        val selectedRecordsCount = cloudSource.records.count { it.isChecked }
        val list = cloudSource.records.map {
            it.copy(
                isChecked = if (it.id == record.id) recordInvertChecked else it.isChecked,
                isSelectionMode = checkInSelectionMode(
                    recordInvertChecked,
                    selectedRecordsCount
                )
            )
        }
        val new = cloudSource.copy(records = list)
        mutateState {
            copy(
                cloudSource = new,
                isSelectionMode = checkInSelectionMode(recordInvertChecked, selectedRecordsCount)
            ).invalidateRecords()
        }
    }

    /**
     * Stays in selection mode when a record gets checked, or when one is unchecked while more than
     * one was checked. With 2 checked, unchecking one keeps it on; with 1 checked, unchecking it
     * turns it off.
     */
    private fun checkInSelectionMode(
        isChecked: Boolean,
        checkedItemsCount: Int
    ) = isChecked || (!isChecked && checkedItemsCount > 1)

    /**
     * Reduces totalCount by one even when no record with that id is in the list.
     */
    private fun deleteRecord(source: Source, record: Record): Source {
        return source.copy(
            totalCount = source.totalCount - 1,
            records = source.records.filter {
                it.id != record.id
            }
        )
    }

    /**
     * Keeps the unchecked records and resets their selection flag; totalCount drops by the size of
     * the deleted list.
     */
    private fun deleteRecords(source: Source, deletedRecords: List<Record>): Source {
        return source.copy(
            totalCount = source.totalCount - deletedRecords.size,
            records = source.records.filter { !it.isChecked }.map { it.copy(isSelectionMode = false) }
        )
    }

    /**
     * Empties the source and resets totalCount to 0.
     */
    private fun deleteAllRecords(source: Source): Source {
        return source.copy(
            totalCount = 0,
            records = emptyList()
        )
    }

    /**
     * cancel download
     */
    fun clearDownloads() {
        downloaderCloud.cancelAll()
        downloaderSd.cancelAll()
    }

    fun goTo(navigationState: CameraNavigationState) {
        // Navigates directly when no download is tracked or the target is RECORDS; otherwise it
        // asks for a dialog. With no State, downloads?.isEmpty() is null, so the dialog path is
        // taken unless the target is RECORDS.
        if (currentState?.downloads?.isEmpty() == true || navigationState == CameraNavigationState.RECORDS) {
            postEvent(Event.GoTo(navigationState))
        } else {
            postEvent(Event.GoToWithDialog(navigationState))
        }
    }

    /**
     * Cancels downloads so none keep running after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        clearDownloads()
    }
}
