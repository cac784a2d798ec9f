/*
 * Filter setup with per-segment settings; rules and scenario use are on by default.
 */
package com.quatetro.domain.models.filter

data class FilterConfig(
    val filterSegmentParams: List<FilterSegmentConfig>,
    val useRules: Boolean = true,
    val forScenarios: Boolean = true
)
