/*
 * Builds the country list by parsing a JSON object held in a string resource; each key becomes the
 * second Country argument and its string value the first.
 */
package com.quatetro.smarthome.core.resource

import android.content.Context
import com.quatetro.domain.contract.resource.CountiesListProvider
import com.quatetro.domain.models.auth.Country
import com.quatetro.smarthome.R
import org.json.JSONObject

/**
 * Реализация [CountiesListProvider]. Список стран хранится в ресурсах
 */
class CountiesListProviderImpl(private val context: Context) : CountiesListProvider {

    override fun provideCountriesList(): List<Country> {
        val strCountries = context.resources.getString(R.string.countries_list_json)
        // A malformed resource string makes JSONObject throw JSONException.
        val jsonCountries = JSONObject(strCountries)
        val iterator = jsonCountries.keys()

        // Countries come out in the key iterator's order, and an empty object gives an empty list.
        return iterator.asSequence()
            .map { key -> Country(jsonCountries.getString(key), key) }
            .toList()
    }
}
