/*
 * Supplies default configuration strings, preferring values last saved to a private
 * SharedPreferences file and falling back to bundled string resources when no value has been
 * saved. The update methods write through apply, which changes the in-memory preferences at once,
 * so the next getter already returns the new value.
 */
package com.quatetro.smarthome.core.config

import android.content.Context
import com.quatetro.domain.appconfig.DefaultConfigProvider
import com.quatetro.smarthome.R
import javax.inject.Inject

class AndroidDefaultConfigProvider @Inject constructor(
    private val context: Context
) : DefaultConfigProvider {

    private val configCache = context.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE)

    /**
     * The non-null assertion holds because getString returns the supplied resource string when the
     * key is absent.
     */
    override fun getDefaultBaseUrls(): String {
        return configCache.getString(
            KEY_BASE_URLS,
            context.getString(R.string.default_base_url)
        )!!
    }

    /**
     * Always read from resources, since no update method stores a replacement.
     */
    override fun getClientSecrets(): String {
        return context.getString(R.string.default_client_secrets)
    }

    override fun getDefaultFeatureFlagsValue(): String {
        return configCache.getString(
            KEY_FEATURE_FLAGS,
            context.getString(R.string.default_feature_flags)
        )!!
    }

    override fun updateBaseUrls(urlsBunch: String) {
        configCache.edit().putString(KEY_BASE_URLS, urlsBunch).apply()
    }

    override fun updateFeatureFlags(flags: String) {
        configCache.edit().putString(KEY_FEATURE_FLAGS, flags).apply()
    }
}

private const val CACHE_NAME = "REMOTE_CONFIG_CACHE"
private const val KEY_BASE_URLS = "BASE_URLS"
private const val KEY_FEATURE_FLAGS = "FEATURE_FLAGS"
