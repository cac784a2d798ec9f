/*
 * Debug row with type and title, plus optional description and label, both null by default.
 */
package com.quatetro.smarthome.ui.screen.debugpanel.list.model

data class MainDebugItem(
    val itemType: DebugItemType,
    val title: String,
    val descriptionLabel: String? = null,
    val description: String? = null
) : DebugListItem
