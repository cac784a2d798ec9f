/*
 * Stores the chosen language code in private shared preferences and produces contexts whose
 * resources use it. setNewLocale saves a code and setLocale reads it back, falling back to the
 * device default language. Both then set the JVM default locale and build a configuration context
 * for it. On Android N and later, the chosen locale is placed ahead of the device locale list and
 * the passed context's resources are also updated in place. Older versions only set the single
 * locale and the layout direction.
 */
package com.quatetro.smarthome.ui.screen.debugpanel.debuglang

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import java.util.LinkedHashSet
import java.util.Locale

class LocalizationManager(appContext: Context) {

    private val preferences =
        appContext.getSharedPreferences("${appContext.packageName}.pref", Context.MODE_PRIVATE)

    fun setLocale(context: Context): Context {
        val language = getLanguage()
        return updateResources(context, language)
    }

    fun setNewLocale(context: Context, language: String): Context {
        persistLocale(language)
        return updateResources(context, language)
    }

    private fun getLanguage(): String {
        // The elvis fallback only satisfies getString's nullable return type, since the default
        // argument already covers a missing key.
        return preferences.getString(LANGUAGE_KEY, Locale.getDefault().language)
            ?: Locale.getDefault().language
    }

    @SuppressLint("ApplySharedPref")
    private fun persistLocale(language: String) {
        // commit writes synchronously, so the choice is on disk before the caller exits the
        // process.
        preferences.edit().putString(LANGUAGE_KEY, language).commit()
    }

    private fun updateResources(context: Context, language: String): Context {
        // The Locale is built from the language code alone, so no region applies. setDefault
        // changes the default for the whole process.
        val locale = Locale(language)
        Locale.setDefault(locale)
        val res = context.resources
        val config = Configuration(res.configuration)

        val newConfig = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> updateResourcesLocale(
                context,
                config,
                locale
            )
            else -> updateResourcesLocaleLegacy(config, locale)
        }
        return context.createConfigurationContext(newConfig)
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun updateResourcesLocaleLegacy(config: Configuration, locale: Locale): Configuration {
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        return config
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun updateResourcesLocale(
        context: Context,
        config: Configuration,
        locale: Locale
    ): Configuration {
        // The LinkedHashSet keeps the chosen locale first and drops it if it appears again in the
        // device list. For example, choosing de with a device list of [en, de] gives [de, en].
        val locales = LinkedHashSet<Locale>()
        locales.add(locale)
        val all = LocaleList.getDefault()
        for (i in 0 until all.size()) {
            locales.add(all[i])
        }
        config.setLocales(LocaleList(*locales.toTypedArray()))
        // Also changes the passed context's own resources in place, so code that keeps using that
        // context sees the new locale even without the returned one.
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
        return config
    }

    fun getLocale(context: Context): Locale = context.run {
        val config = resources.configuration
        // Reads the primary locale of the context's current configuration. This can differ from
        // the stored language if the context was not built by setLocale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) config.locales.get(0) else config.locale
    }

    companion object {
        const val LANGUAGE_KEY = "language.key"
    }
}
