/*
 * Finds one country by its ISO code in the provider's full list and returns it in a DataWrapper
 * inside a deferred Single.
 */
package com.quatetro.domain.usecase.extradata

import com.quatetro.domain.contract.resource.CountiesListProvider
import com.quatetro.domain.models.auth.Country
import com.quatetro.domain.models.common.DataWrapper

import io.reactivex.Single

import javax.inject.Inject

class GetCountryByIdUseCase @Inject constructor(
    private val countiesListProvider: CountiesListProvider
) {

    fun execute(id: String): Single<DataWrapper<Country>> {
        return Single.fromCallable { getCountryById(id) }
    }

    private fun getCountryById(id: String): DataWrapper<Country> {
        // firstOrNull takes the first country whose countryIso equals id; an id that matches
        // nothing gives DataWrapper(null) rather than an error.
        return DataWrapper(countiesListProvider.provideCountriesList().firstOrNull { it.countryIso == id })
    }
}
