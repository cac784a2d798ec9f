/*
 * Returns default base URLs, client secrets and feature flags as strings, and replaces URLs and
 * flags.
 */
package com.quatetro.domain.appconfig

interface DefaultConfigProvider {
    fun getDefaultBaseUrls(): String
    fun getClientSecrets(): String
    fun getDefaultFeatureFlagsValue(): String

    fun updateBaseUrls(urlsBunch: String)
    fun updateFeatureFlags(flags: String)
}
