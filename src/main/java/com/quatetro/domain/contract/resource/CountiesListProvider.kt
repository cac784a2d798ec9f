/*
 * Supplies the list of countries and may throw JSONException while building it.
 */
package com.quatetro.domain.contract.resource

import com.quatetro.domain.models.auth.Country
import org.json.JSONException

interface CountiesListProvider {

    @Throws(JSONException::class)
    fun provideCountriesList(): List<Country>

}
