/*
 * Answers feature-toggle queries, some with fixed true or false results and the rest by reading a
 * field of the FeatureFlags that the lambda returns at call time. Because the lambda runs on every
 * query and the property is a var that can be reassigned, results follow whatever flags the
 * current supplier yields.
 */
package com.quatetro.smarthome.core.config

import com.quatetro.domain.appconfig.FeatureToggleProvider
import com.quatetro.domain.models.extra.FeatureFlags

class QuatetroFeatureToggleProvider(
    var featureFlagsProvider: () -> FeatureFlags
) : FeatureToggleProvider {

    override fun humidityEnabled(): Boolean = true

    override fun minApplicationCodeVersion(): Int = featureFlagsProvider().minimalVersionCode

    override fun miniRelayEnabled(): Boolean = false

    /**
     * Each flag-backed toggle invokes the supplier again, and no value is cached here.
     */
    override fun redAtomEnable(): Boolean = featureFlagsProvider().redAtomEnabled

    override fun iotRouterEnable(): Boolean = featureFlagsProvider().iotRouterEnabled

    override fun powerPlugEnable(): Boolean = featureFlagsProvider().powerPlugEnabled

    override fun subscriptionsEnabled(): Boolean = false

    override fun locationTimeZonesEnabled(): Boolean = true

    override fun armSeparateDeviceEnable(): Boolean = featureFlagsProvider().armSeparateDeviceEnable

    override fun armRoomsEnable(): Boolean = featureFlagsProvider().armRoomsEnable

    /**
     * The power-plug timer toggle reads the timersEnabled field.
     */
    override fun powerPlugTimersEnable(): Boolean = featureFlagsProvider().timersEnabled

    override fun scenarioTemplatesEnabled(): Boolean = featureFlagsProvider().scenarioTemplatesEnabled

    override fun voltageStatisticsEnabled(): Boolean = true

    override fun heaterEnabled(): Boolean = featureFlagsProvider().heaterEnabled

    override fun wifiPowerPlugEnabled(): Boolean = featureFlagsProvider().wifiPowerPlugEnabled
}
