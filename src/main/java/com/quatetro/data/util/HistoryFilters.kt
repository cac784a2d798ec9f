/*
 * Turns the filter screen's selections into SQL fragments for two tables of the same shape: the
 * history query filters event columns, the calendar query filters calendar columns. Each fragment
 * must be paired with filterQueryArgs on the same map, whose values bind to its placeholders in
 * turn.
 */
package com.quatetro.data.util

/**
 * The history filters the filter screen returns: device models under "device_types" and device
 * or sensor ids under "device_names". Each builds an "AND … IN (?, …) " clause whose values come
 * from filterQueryArgs in the same order; a missing or empty selection adds nothing.
 */
private const val DEVICE_TYPES = "device_types"
private const val DEVICE_NAMES = "device_names"

fun createHistoryFiltersQueryParam(filter: Map<String, List<String>>?): String =
    createFilterQueryParam(filter, mapOf(DEVICE_TYPES to "event_device_type", DEVICE_NAMES to "event_slave_id"))

fun createCalendarFilterQueryParam(filter: Map<String, List<String>>?): String =
    createFilterQueryParam(filter, mapOf(DEVICE_TYPES to "calendar_type", DEVICE_NAMES to "calendar_device_id"))

fun filterQueryArgs(filter: Map<String, List<String>>?): Array<Any> =
    selections(filter).flatMap { it.value }.toTypedArray()

private fun createFilterQueryParam(filter: Map<String, List<String>>?, columns: Map<String, String>): String =
    selections(filter).entries.joinToString("") { (key, values) ->
        "AND ${columns.getValue(key)} IN (${values.joinToString { "?" }}) "
    }

/**
 * Example: {"device_types": [a, b], "device_names": [], "x": [c]} keeps only device_types, giving
 * "AND event_device_type IN (?, ?) " with args [a, b].
 */
private fun selections(filter: Map<String, List<String>>?) =
    filter.orEmpty().filter { (key, values) -> (key == DEVICE_TYPES || key == DEVICE_NAMES) && values.isNotEmpty() }
