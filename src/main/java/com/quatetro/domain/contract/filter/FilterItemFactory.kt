/*
 * Builds a stream of filter item lists for one segment; FilterManager picks each factory by its
 * id.
 */
package com.quatetro.domain.contract.filter

import com.quatetro.domain.models.filter.FilterItem
import com.quatetro.domain.models.filter.FilterSegmentConfig
import io.reactivex.Observable

interface FilterItemFactory {

    val id: String

    fun create(segment: FilterSegmentConfig): Observable<List<FilterItem>>

}
