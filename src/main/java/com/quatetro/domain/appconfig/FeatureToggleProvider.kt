/*
 * Reports which features are switched on as Boolean flags. Only minApplicationCodeVersion returns
 * an Int instead of a flag.
 */
package com.quatetro.domain.appconfig

interface FeatureToggleProvider {
    fun subscriptionsEnabled(): Boolean
    fun heaterEnabled(): Boolean
    fun redAtomEnable(): Boolean
    fun armSeparateDeviceEnable(): Boolean
    fun powerPlugEnable(): Boolean
    fun armRoomsEnable(): Boolean
    /**
     * Returns a version code rather than on or off, so callers compare numbers, unlike every other
     * method here.
     */
    fun minApplicationCodeVersion(): Int
    fun locationTimeZonesEnabled(): Boolean
    fun iotRouterEnable(): Boolean
    fun powerPlugTimersEnable(): Boolean
    fun scenarioTemplatesEnabled(): Boolean
    fun wifiPowerPlugEnabled(): Boolean
    fun miniRelayEnabled(): Boolean
    fun humidityEnabled(): Boolean
    fun voltageStatisticsEnabled(): Boolean
}
