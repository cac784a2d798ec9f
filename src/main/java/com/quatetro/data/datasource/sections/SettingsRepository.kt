/*
 * Stores user settings and the chosen environment in SharedPreferences through the base provider.
 * Observable settings, such as compact view and per-screen device sorting, are kept as strings.
 * Each key gets a cached BehaviorSubject, created on first read, so writes reach every current
 * subscriber. The environment name is read directly, falling back to a default chosen by build
 * flavor.
 */
package com.quatetro.data.datasource.sections

import android.content.SharedPreferences
import com.quatetro.data.local.sharedpreference.base.BaseSharedPreferencesProvider
import com.quatetro.domain.appconfig.ProductFlavorDataProvider
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.common.Environments
import com.quatetro.domain.models.device.SortingConfig
import com.quatetro.domain.models.device.SortingScreen
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class SettingsRepository @Inject constructor(
    sharedPreferences: SharedPreferences,
    private val flavorDataProvider: ProductFlavorDataProvider
) : BaseSharedPreferencesProvider(sharedPreferences), DataSource.SettingSection
{

    // One subject per preference key, shared by all callers of getValue for that key, so every
    // subscriber sees the same stream.
    private val subjects = mutableMapOf<String, BehaviorSubject<String>>()

    // The stored string is parsed with toBoolean, so only "true", in any letter case, gives true
    // and anything else gives false.
    override fun getCompactView() =
        getValue(KEY_COMPACT_VIEW, DEFAULT_COMPACT_VIEW.toString()).map { it.toBoolean() }

    override fun setCompactView(enable: Boolean) {
        putValue(KEY_COMPACT_VIEW, enable.toString())
    }

    override fun setDevicesSorting(screen: SortingConfig) {
        putValue(screen.screen.toKey(), screen.toValue())
    }

    override fun getDevicesSorting(screen: SortingScreen): Observable<SortingConfig> {
        return getValue(screen.toKey(), DEFAULT_SORTING).map { it.toSortingConfig(screen) }
    }

    // If nobody has read the key yet, there is no subject and the value is only saved; the first
    // later getValue reads it back from storage.
    private fun putValue(key: String, value: String) {
        // If subject already exists we should put new value
        subjects[key]?.onNext(value)

        // And save this value
        save(key, value)
    }

    private fun getValue(key: String, default: String): Observable<String> {
        return subjects.getOrPut(key) {
            createSubject(key, default)
        }
    }

    // Seeding the subject right away means new subscribers always get the current value first,
    // taken from storage or else the default.
    private fun createSubject(key: String, default: String): BehaviorSubject<String> {
        return BehaviorSubject.create<String>().apply {
            //Not null initial value
            onNext(getString(key, default) ?: default)
        }
    }

    override fun setCurrentEnvironmentName(name: String) {
        save(CURRENT_ENVIRONMENT, name)
    }

    // Unlike the observable settings, this is a one-off read with no subject, so changes are not
    // pushed to anyone.
    override fun getCurrentEnvironmentName(): String {
        return getString(CURRENT_ENVIRONMENT) ?: getDefaultEnv()
    }

    // Default environment depends on the build flavor
    private fun getDefaultEnv(): String {
        // An unrecognised flavor throws, so every shipped flavor needs its own branch here.
        return when (flavorDataProvider.getFlavor()) {
            "winext" -> Environments.WINEXT_UAT.name
            "quatetro" -> Environments.STAGE.name
            "a1" -> Environments.A1_UAT.name
            else -> throw IllegalArgumentException("Build config not found in getDefaultEnv!")
        }
    }
}
