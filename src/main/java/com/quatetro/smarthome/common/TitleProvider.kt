/*
 * Declares a read-only title string that implementing types must supply.
 */
package com.quatetro.smarthome.common

interface TitleProvider {

    val title: String

}
