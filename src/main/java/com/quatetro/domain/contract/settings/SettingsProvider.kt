/*
 * Reports whether location is enabled, as a plain Boolean.
 */
package com.quatetro.domain.contract.settings

interface SettingsProvider {

    fun isLocationEnabled(): Boolean

}
