/*
 * Loads the full country list from the injected provider, deferred inside a Single so nothing is
 * read until someone subscribes.
 */
package com.quatetro.domain.usecase.extradata

import com.quatetro.domain.contract.resource.CountiesListProvider
import com.quatetro.domain.models.auth.Country

import io.reactivex.Single

import javax.inject.Inject

class GetCountriesListUseCase @Inject constructor(
    private val countiesListProvider: CountiesListProvider
) {

    fun execute(): Single<List<Country>> {
        // fromCallable turns any exception the provider throws into an error signal on the Single.
        return Single.fromCallable { countiesListProvider.provideCountriesList() }
    }
}
