/*
 * Holds a country's display name together with its ISO code, unvalidated.
 */
package com.quatetro.domain.models.auth

data class Country(
    val name: String,
    val countryIso: String
)
