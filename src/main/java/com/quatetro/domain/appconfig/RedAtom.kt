/*
 * Holds a default temperature of 21, a 21-second wait and two category codes.
 */
package com.quatetro.domain.appconfig

object RedAtom {

    const val DEFAULT_TEMP = 21
    const val AWAIT_SECONDS = 21L
    const val CATEGORY_TV = "2"
    const val CATEGORY_CONDITIONER = "5"

}
