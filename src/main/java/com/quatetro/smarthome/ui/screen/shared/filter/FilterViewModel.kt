/*
 * Tracks which filter values are chosen in each segment and shows them on the items the filter
 * manager builds from a config. selection is the single source of truth: init seeds it, and
 * onItemSelected and reset change it. Every change goes through render, which rebuilds the whole
 * state. onApplyFilterClick posts the non-empty segments as lists.
 */
package com.quatetro.smarthome.ui.screen.shared.filter

import com.quatetro.domain.contract.filter.FilterManager
import com.quatetro.domain.models.filter.FilterConfig
import com.quatetro.domain.models.filter.FilterItem
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import javax.inject.Inject

/**
 * Holds the filter screen's selection, segment by segment, over the items the filter manager
 * builds; applying hands the selection back keyed by segment name.
 */
class FilterViewModel @Inject constructor(
    private val filterManager: FilterManager
) : StatefulViewModel<FilterViewModel.State, FilterViewModel.Event>() {

    data class State(
        val items: List<FilterItem> = emptyList(),
        val hasSelected: Boolean = false
    )

    sealed class Event {
        data class FiltersSelection(val data: Map<String, List<String>>) : Event()
    }

    /**
     * Maps a segment name to its chosen values; a reset keeps the keys, each with an empty set.
     */
    private var selection: Map<String, Set<String>> = emptyMap()
    /**
     * Items as the manager produced them; render recomputes their selected flag from selection
     * every time.
     */
    private var items: List<FilterItem> = emptyList()

    /**
     * Starts from the selection the config carries. A second call, after the activity is
     * recreated, keeps the selection made since.
     */
    fun init(config: FilterConfig) {
        if (currentState != null) return
        selection = config.filterSegmentParams.associate { it.name to it.selectedValues.toSet() }
        // hasSelected is known before the items arrive, so the screen can show it while the list
        // is still empty.
        putState(State(hasSelected = selection.values.any { it.isNotEmpty() }))
        filterManager.generate(config)
            .subscribeOnIoObserveOnMain()
            .subscribe({
                items = it
                render()
            }, { defaultHandleException(it) })
            .addToClearedDisposable()
    }

    fun onItemSelected(item: FilterItem) {
        val selected = selection[item.name].orEmpty()
        // Toggle: with {type: {door}}, tapping door leaves {type: {}}, and tapping leak gives
        // {type: {door, leak}}. A segment name not yet in selection starts from an empty set.
        selection = selection + (item.name to if (item.value in selected) selected - item.value else selected + item.value)
        render()
    }

    fun reset() {
        selection = selection.mapValues { emptySet() }
        render()
    }

    /**
     * Only segments with a selection are handed back: the lists filter by every key they get.
     */
    fun onApplyFilterClick() {
        postEvent(Event.FiltersSelection(selection.filterValues { it.isNotEmpty() }.mapValues { it.value.toList() }))
    }

    private fun render() {
        putState(
            State(
                items.map { it.copy(selected = selection[it.name].orEmpty().contains(it.value)) },
                selection.values.any { it.isNotEmpty() }
            )
        )
    }
}
