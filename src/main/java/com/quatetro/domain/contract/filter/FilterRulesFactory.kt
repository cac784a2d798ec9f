/*
 * Supplies the stream of rule lists; FilterManager rebuilds its items on each emission.
 */
package com.quatetro.domain.contract.filter

import io.reactivex.Observable

interface FilterRulesFactory {

    fun createRules(): Observable<List<FilterRule>>

}
