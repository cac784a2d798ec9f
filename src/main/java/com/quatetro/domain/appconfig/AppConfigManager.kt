/*
 * Syncs config as an RxJava Completable and hands out the toggle and environment providers.
 */
package com.quatetro.domain.appconfig

import io.reactivex.Completable

interface AppConfigManager {
    fun sync(): Completable
    fun getFeatureToggleProvider(): FeatureToggleProvider
    fun getApiEnvProvider(): ApiEnvironmentProvider
}
