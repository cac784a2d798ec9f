/*
 * Runs record downloads through the use case, with at most capacity running at once and the rest
 * waiting in FIFO order. Progress is published per record id as a map on a BehaviorSubject, where
 * queued ids sit at 0.01 until they start; errors go to a separate stream. Each download that
 * finishes or is disposed drops its entry and calls updateQueue, which starts the next queued
 * record.
 */
package com.quatetro.smarthome.ui.screen.camera.playback

import com.quatetro.domain.models.camera.Record
import com.quatetro.domain.usecase.records.DownloadRecordUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.LinkedList

class RecordDownloader(private val capacity: Int, private val downloadRecordUseCase: DownloadRecordUseCase) {

    /**
     * Maps record id to progress. An id here is either queued or running, which is how download
     * drops duplicate requests.
     */
    private val downloadsSubject = BehaviorSubject.createDefault(mapOf<String, Float>())
    private val errorsSubject = PublishSubject.create<Throwable>()

    /**
     * Holds the subscriptions of running downloads, keyed by record id; its size is what gets
     * compared with capacity.
     */
    private val disposables = hashMapOf<String, Disposable>()
    private val downloadsQueue = LinkedList<Record>()

    val downloads: Observable<Map<String, Float>>
        get() = downloadsSubject

    val errors: Observable<Throwable>
        get() = errorsSubject

    fun download(record: Record) {
        if (downloadsSubject.value?.containsKey(record.id) == true) return
        downloadsQueue.add(record)
        updateQueue()
    }

    fun cancel(record: Record) {
        updateSubject(record.id, null)
        downloadsQueue.remove(record)
        disposables.remove(record.id)?.dispose()
    }

    fun cancelAll() {
        downloadsSubject.onNext(emptyMap())
        // Iterate a copy taken before clearing: each dispose() runs doOnTerminate, which may
        // start queued downloads and add them to disposables.
        val running = disposables.values.toMutableList()
        disposables.clear()
        running.forEach { it.dispose() }
        // The queue is not cleared here, so records still queued are marked at 0.01 again and one
        // of them may start.
        updateQueue()
    }

    private fun updateQueue() {
        // queued records show up with a small initial progress until their download starts
        for (item in downloadsQueue) {
            val value = downloadsSubject.value
            if (value != null && !value.containsKey(item.id)) {
                downloadsSubject.onNext( downloadsSubject.value!! + (item.id to 0.01f) )
            }
        }
        // Starts at most one record per call. For example, with capacity 2 and two running, a
        // third record stays queued at 0.01 until one of them terminates and calls updateQueue
        // again.
        if (capacity <= disposables.size || downloadsQueue.isEmpty()) return

        val record = downloadsQueue.poll() ?: return
        disposables[record.id] = downloadRecordUseCase.execute(record)
                .subscribeOnIoObserveOnMain()
                .doAfterTerminate { doOnTerminate(record) }
                .doOnDispose { doOnTerminate(record) }
                .subscribe({ updateSubject(record.id, it) }, { errorsSubject.onNext(it) })
    }

    private fun updateSubject(id: String, value: Float?) {
        val map = downloadsSubject.value ?: return
        downloadsSubject.onNext(if (value == null) map - id else map + (id to value))
    }

    private fun doOnTerminate(record: Record) {
        disposables.remove(record.id)?.dispose()
        downloadsSubject.onNext( downloadsSubject.value!! - record.id )
        downloadsQueue.remove(record)
        updateQueue()
    }
}
