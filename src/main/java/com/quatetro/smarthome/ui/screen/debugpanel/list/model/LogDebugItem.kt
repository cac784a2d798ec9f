/*
 * Debug row carrying only an item type and a display title.
 */
package com.quatetro.smarthome.ui.screen.debugpanel.list.model

data class LogDebugItem(
    val itemType: DebugItemType,
    val title: String
) : DebugListItem
