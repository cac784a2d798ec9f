/*
 * Models remote-control command sets as a closed hierarchy: a TV set of five named strings, and a
 * conditioner set built from rules.
 */
package com.quatetro.domain.usecase.redatom

import kotlin.ranges.IntRange

sealed class Commands {
    data class Tv(
        val volumeUp: String,
        val volumeDown: String,
        val channelUp: String,
        val channelDown: String,
        val power: String
    ) : Commands()
    data class Conditioner(
        val temperature: Int,
        val currentRule: Rule? =null,
        val rules: Set<Rule>
    ) : Commands()
    /**
     * Only mode is required; wind and the temperature range may be null.
     */
    data class Rule(
        val mode: Mode,
        val wind: Wind?,
        val tempRange: IntRange? = null
    )
}
