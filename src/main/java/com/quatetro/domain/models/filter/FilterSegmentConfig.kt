/*
 * Settings for one filter segment: preselected values, an availability flag and optional per-item
 * filters.
 */
package com.quatetro.domain.models.filter

data class FilterSegmentConfig(
    val name: String,
    val onlyAvailable: Boolean,
    val selectedValues: List<String>,
    val itemsFilters: Map<String, List<String>>? = null,
    val forScenario: Boolean = false
)
