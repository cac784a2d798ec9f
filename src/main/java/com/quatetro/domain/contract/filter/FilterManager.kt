/*
 * Turns a filter config into one stream of filter items. Each emission of the rules stream
 * restarts, through switchMap, a combineLatest over one factory stream per segment, and the latest
 * lists are joined in segment order.
 */
package com.quatetro.domain.contract.filter

import com.quatetro.domain.models.filter.FilterConfig
import com.quatetro.domain.models.filter.FilterItem
import io.reactivex.Observable

class FilterManager(
    private val factories: List<FilterItemFactory>,
    private val filterRulesFactory: FilterRulesFactory
) {

    fun generate(config: FilterConfig): Observable<List<FilterItem>> =
        filterRulesFactory.createRules().switchMap { generateNewFilterItems(config) }

    /**
     * Throws IllegalArgumentException when no registered factory's id equals the segment name.
     */
    private fun getFilterItemFactory(id: String): FilterItemFactory =
        factories.firstOrNull { it.id == id }
            ?: throw IllegalArgumentException("Unregistered filter config name")

    private fun generateNewFilterItems(config: FilterConfig): Observable<List<FilterItem>> =
        config.filterSegmentParams
            .map { getFilterItemFactory(it.name).create(it.copy(forScenario = config.forScenarios)).distinctUntilChanged() }
            .run { Observable.combineLatest(this) { it.toList().flatMap { list -> list as List<FilterItem> } } }

}
