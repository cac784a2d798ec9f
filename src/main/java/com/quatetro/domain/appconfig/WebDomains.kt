/*
 * Maps a country code to a web domain suffix string.
 */
package com.quatetro.domain.appconfig

object WebDomains {
    const val BY = ".by"
    const val UA = ".com.ua"
    const val RU = ".ru"
    const val COM = ".com"

    /**
     * Matching is exact and case-sensitive, so lowercase, null or unlisted codes all give ".com".
     */
    fun getDomain(countryCode: String?): String {
        return when (countryCode) {
            "RU" -> RU
            "BY" -> BY
            "UA" -> UA
            else -> COM
        }
    }
}
