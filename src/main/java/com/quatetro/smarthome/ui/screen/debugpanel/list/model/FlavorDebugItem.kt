/*
 * Debug row holding one environment and a flag for its checked state.
 */
package com.quatetro.smarthome.ui.screen.debugpanel.list.model

import com.quatetro.domain.models.common.Environments

data class FlavorDebugItem(
    val environment: Environments,
    val isChecked: Boolean
) : DebugListItem
