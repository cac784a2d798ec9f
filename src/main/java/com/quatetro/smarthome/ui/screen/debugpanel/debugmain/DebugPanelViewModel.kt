/*
 * Builds a fixed three-row menu and turns taps on it into navigation events. load publishes a new
 * State each time it runs. onItemClick maps the tapped row's type to the matching Event, which the
 * activity acts on.
 */
package com.quatetro.smarthome.ui.screen.debugpanel.debugmain

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.ui.screen.debugpanel.list.model.DebugItemType
import com.quatetro.smarthome.ui.screen.debugpanel.list.model.DebugListItem
import com.quatetro.smarthome.ui.screen.debugpanel.list.model.MainDebugItem
import javax.inject.Inject

/**
 * The debug panel's menu: the environment switcher (showing the current one), the logs and the
 * app language.
 */
class DebugPanelViewModel @Inject constructor(
    private val settingsRepository: DataSource.SettingSection
) : StatefulViewModel<DebugPanelViewModel.State, DebugPanelViewModel.Event>() {

    data class State(val items: List<DebugListItem>)

    sealed class Event {
        object OpenEnvironments : Event()
        object OpenLogs : Event()
        object OpenLang : Event()
    }

    /**
     * Read again on every call, so the current environment is fresh after returning from the
     * switcher.
     */
    fun load() {
        // Only the environment row carries a subtitle and a value; the other two have just a type
        // and a title.
        putState(
            State(
                listOf(
                    MainDebugItem(
                        DebugItemType.ENVIRONMENT,
                        "Environment",
                        "Current:",
                        settingsRepository.getCurrentEnvironmentName()
                    ),
                    MainDebugItem(DebugItemType.LOGS, "Logs"),
                    MainDebugItem(DebugItemType.LANG, "App language")
                )
            )
        )
    }

    fun onItemClick(item: DebugListItem) {
        // An item that is not a MainDebugItem casts to null and lands in the null branch, so it is
        // ignored rather than throwing.
        when ((item as? MainDebugItem)?.itemType) {
            DebugItemType.ENVIRONMENT -> postEvent(Event.OpenEnvironments)
            DebugItemType.LOGS -> postEvent(Event.OpenLogs)
            DebugItemType.LANG -> postEvent(Event.OpenLang)
            null -> Unit
        }
    }
}
