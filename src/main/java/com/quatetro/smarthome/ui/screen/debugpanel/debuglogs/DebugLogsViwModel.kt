/*
 * Reads the device log once, when the view model is created, and publishes it as a State holding
 * both the raw text and one list item per line. The dump runs on the IO scheduler through
 * subscribeOnIoObserveOnMain, and the state is put on the main thread. Later, copyLogs rebuilds a
 * text from the state's items off the main thread and posts it as a CopyToClipboardEvent for the
 * screen to place on the clipboard.
 */
package com.quatetro.smarthome.ui.screen.debugpanel.debuglogs

import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.ui.screen.debugpanel.list.model.DebugItemType
import com.quatetro.smarthome.ui.screen.debugpanel.list.model.DebugListItem
import com.quatetro.smarthome.ui.screen.debugpanel.list.model.LogDebugItem
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.Observable
import io.reactivex.Single
import java.io.BufferedReader
import java.io.InputStreamReader
import javax.inject.Inject

class DebugLogsViwModel @Inject constructor() : StatefulViewModel<DebugLogsViwModel.State, DebugLogsViwModel.Event>() {

    init {
        load()
    }

    private fun load() {
        logCatOutput()
            .map { it.getLogs() }
            .subscribeOnIoObserveOnMain()
            .subscribe({
                // first is the raw text kept for saving, second is the list of items for display.
                val (string: String, logcatOutput: List<DebugListItem>) = it
                putState(State(logcatOutput, string))
            }, {
            })
            .addToClearedDisposable()
    }

    private fun logCatOutput(): Observable<Pair<String, List<String>>> {
        return Observable.create {
            // logcat -d dumps the current log buffer and exits, so the read loop ends at end of
            // stream instead of following new output.
            val process = Runtime.getRuntime().exec("logcat -d")
            val bufferedReader = BufferedReader(InputStreamReader(process.inputStream, Charsets.UTF_8))
            val log = StringBuilder()
            val list: MutableList<String> = mutableListOf()
            // the first line of the logcat output is skipped
            bufferedReader.readLine()
            var line: String? = ""
            // Each line goes into the list and, with its newline restored, into the full text, so
            // both keep the same order.
            while (bufferedReader.readLine().also { line = it } != null) {
                list.add(line!!)
                log.append("$line\n")
            }
            // One Pair is emitted per subscription: the whole text first, the line list second.
            it.onNext(Pair(log.toString(), list))
        }
    }

    private fun Pair<String, List<String>>.getLogs(): Pair<String, List<DebugListItem>> {
        // Only the items are reversed, so the newest line is shown first while the text keeps log
        // order; lines A, B, C give items C, B, A and the text "A\nB\nC\n".
        return Pair(first, second.map { LogDebugItem(DebugItemType.LOGS, it ?: "") }.reversed())
    }

    fun copyLogs() {
        // Does nothing until the first state has been loaded.
        currentState?.let { state ->
            Single.fromCallable {
                val clipString = StringBuilder()
                // Built from the displayed items with each item's toString, so the copied text is
                // newest first with " \n" after each entry, unlike source, which is used for
                // saving.
                state.items.forEach {
                    clipString.append(it.toString() + " \n")
                }
                clipString.toString()
            }
                .subscribeOnIoObserveOnMain()
                .subscribe({
                    postEvent(Event.CopyToClipboardEvent(it))
                },
                    {

                    })
                .addToClearedDisposable()
        }
    }

    /**
     * items feed the list; source is what gets written to the file on save.
     */
    data class State(
        val items: List<DebugListItem>,
        val source: String
    )

    sealed class Event {
        class CopyToClipboardEvent(val source: String) : Event()
    }
}
