/*
 * Builds the API environment and feature flags from Firebase Remote Config and hands them out
 * through providers that read the current fields lazily. The constructor parses both from whatever
 * Remote Config already holds, or from DefaultConfigProvider when that is blank, so the getters
 * work before any sync. sync fetches and activates remote values, saves them through
 * DefaultConfigProvider, and replaces both fields. Providers handed out earlier pick up the new
 * values, because their lambdas read the fields on each call.
 */
package com.quatetro.smarthome.core.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.reflect.TypeToken
import com.quatetro.domain.appconfig.ApiEnvironmentProvider
import com.quatetro.domain.appconfig.AppConfigManager
import com.quatetro.domain.appconfig.DefaultConfigProvider
import com.quatetro.domain.appconfig.FeatureToggleProvider
import com.quatetro.domain.appconfig.ProductFlavorDataProvider
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.extra.ApiEnvironment
import com.quatetro.domain.models.extra.FeatureFlags
import com.quatetro.domain.models.extra.UrlsBunch
import com.quatetro.domain.util.JsonUtil
import com.quatetro.smarthome.utils.extractApiEnvironment
import io.reactivex.Completable
import javax.inject.Inject

class QuatetroAppConfigManager @Inject constructor(
    private val defaultConfigProvider: DefaultConfigProvider,
    private val productFlavorDataProvider: ProductFlavorDataProvider,
    private val settingsRepository: DataSource.SettingSection
) : AppConfigManager {

    /**
     * Must be initialized before init reads from it, because property initializers and init blocks
     * run in declaration order.
     */
    private val remoteConfig = createFirebaseRemoteConfigInstance(defaultConfigProvider)

    private var currentApiEnvironment: ApiEnvironment

    private var currentFeatureFlags: FeatureFlags

    init {
        val clientSecrets = defaultConfigProvider.getClientSecrets()
        // A blank string from Remote Config falls back to the provider's saved or bundled base
        // URLs, and the same happens for the feature flags below.
        val baseUrlsString = remoteConfig.getString(BASE_URLS).ifBlank {
            defaultConfigProvider.getDefaultBaseUrls()
        }
        currentApiEnvironment = getApiEnvironment(
            clientSecrets,
            baseUrlsString,
            productFlavorDataProvider.getEnvironment()
        )
        val featureFlagsString = remoteConfig.getString(FEATURE_FLAGS).ifBlank {
            defaultConfigProvider.getDefaultFeatureFlagsValue()
        }
        currentFeatureFlags = parseFeatureFlags(featureFlagsString)
    }

    /**
     * If the subscriber disposed before the listener runs, nothing is updated. Otherwise the saved
     * copies and fields are replaced before the success check, so a failed fetch still stores the
     * values Remote Config currently holds and then signals an error.
     */
    override fun sync(): Completable = Completable.create { emitter ->
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (emitter.isDisposed)
                return@addOnCompleteListener
            val featureFlagsString = remoteConfig.getString(FEATURE_FLAGS)
            val baseUrlsString = remoteConfig.getString(BASE_URLS)
            // Saving here lets a later DefaultConfigProvider read, and the Remote Config defaults
            // set at construction, return these values.
            defaultConfigProvider.updateFeatureFlags(featureFlagsString)
            defaultConfigProvider.updateBaseUrls(baseUrlsString)
            currentFeatureFlags = parseFeatureFlags(featureFlagsString)
            currentApiEnvironment = getApiEnvironment(
                defaultConfigProvider.getClientSecrets(),
                baseUrlsString,
                productFlavorDataProvider.getEnvironment()
            )
            if (task.isSuccessful) {
                emitter.onComplete()
            } else {
                emitter.onError(RuntimeException("Firebase remote config load was failed!", task.exception))
            }
        }
    }

    /**
     * Each call creates a new provider, but all of them read currentApiEnvironment through the
     * lambda, so they follow later syncs.
     */
    override fun getApiEnvProvider(): ApiEnvironmentProvider =
        ApiEnvironmentProviderImpl({ currentApiEnvironment }, productFlavorDataProvider)

    override fun getFeatureToggleProvider(): FeatureToggleProvider =
        QuatetroFeatureToggleProvider { currentFeatureFlags }

    /**
     * Both JSON strings are maps keyed by environment name, and the flavor's environment picks one
     * entry from each. For example, with selectedEnvironment "dev", a secrets map containing "dev"
     * and a URL map lacking it ends in IllegalStateException, just as a missing secret would.
     */
    private fun getApiEnvironment(
        clientSecretsString: String,
        urlsBunchesString: String,
        selectedEnvironment: String
    ): ApiEnvironment {

        val clientSecretsType = object : TypeToken<Map<String, String>>() {}.type
        val clientSecrets: Map<String, String> = JsonUtil.fromJson(clientSecretsString, clientSecretsType)

        val remoteUrlBunchesType = object : TypeToken<Map<String, UrlsBunch>>() {}.type
        val remoteUrlBunch: Map<String, UrlsBunch> = JsonUtil.fromJson(urlsBunchesString, remoteUrlBunchesType)

        val clientSecret = clientSecrets[selectedEnvironment]
            ?: throw IllegalStateException("Selected environment not found in App secrets $selectedEnvironment")

        val urlsBunch = remoteUrlBunch[selectedEnvironment]
            ?: throw IllegalStateException("Selected environment not found in Url bunches $selectedEnvironment")

        return urlsBunch.extractApiEnvironment(clientSecret)
    }

    private fun parseFeatureFlags(featureFlagsString: String): FeatureFlags {
        val featureFlagsType = object : TypeToken<FeatureFlags>() {}.type
        return JsonUtil.fromJson(featureFlagsString, featureFlagsType)
    }

    /**
     * Registers the provider's values as in-app defaults, so getString returns them until a fetch
     * is activated. Both settings calls are asynchronous and are not awaited.
     */
    private fun createFirebaseRemoteConfigInstance(defaultConfigProvider: DefaultConfigProvider): FirebaseRemoteConfig {
        val remoteConfigSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setFetchTimeoutInSeconds(3600L)
            .build()

        val firebaseRemoteConfigInstance = FirebaseRemoteConfig.getInstance()
        firebaseRemoteConfigInstance.setConfigSettingsAsync(remoteConfigSettings)
        firebaseRemoteConfigInstance.setDefaultsAsync(
            mapOf(
                BASE_URLS to defaultConfigProvider.getDefaultBaseUrls(),
                FEATURE_FLAGS to defaultConfigProvider.getDefaultFeatureFlagsValue()
            )
        )
        return firebaseRemoteConfigInstance
    }
}

private const val BASE_URLS = "base_urls"
private const val FEATURE_FLAGS = "feature_flags"
