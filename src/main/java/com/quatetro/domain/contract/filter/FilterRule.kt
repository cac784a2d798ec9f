/*
 * A named rule that turns a selected filter item into a string plus a string list.
 */
package com.quatetro.domain.contract.filter

import com.quatetro.domain.models.filter.FilterItem
import kotlin.Pair

interface FilterRule {

    fun configName(): String

    fun apply(selected: FilterItem): Pair<String, List<String>>

}
