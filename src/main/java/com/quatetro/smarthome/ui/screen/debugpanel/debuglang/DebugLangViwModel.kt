/*
 * Builds, off the main thread, the list of languages the app has translations for, and publishes
 * it once as the screen's state. load wraps the locale scan in an Observable that runs on an IO
 * thread and delivers on the main thread, where the result becomes a State. Errors are dropped,
 * which leaves no state. The scan decides which locales are translated by comparing one string
 * resource under each candidate locale with its English text.
 */
package com.quatetro.smarthome.ui.screen.debugpanel.debuglang

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.ui.screen.debugpanel.list.model.DebugListItem
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import io.reactivex.Observable
import java.util.Locale
import javax.inject.Inject

class DebugLangViwModel @Inject constructor() :
    StatefulViewModel<DebugLangViwModel.State, DebugLangViwModel.Event>() {

    data class State(val items: List<DebugListItem>)
    sealed class Event

    fun load(context: Context) {
        // An existing state means the list is already built. A failed load leaves no state, so a
        // later call tries again.
        if (currentState != null) return
        val loadObservable = Observable
            .fromCallable {
                getTranslatedLocales(context)
                    .map {
                        LangItem(
                            title = it.getDisplayLanguage(Locale.US),
                            code = it.language
                        )
                    }
            }
            .subscribeOnIoObserveOnMain()

        loadObservable.subscribe(
            { result -> putState(State(items = result)) },
            { /** Nothing to do */ }).addToClearedDisposable()
    }

    private fun getTranslatedLocales(context: Context): List<Locale> {
        val defaultLocale = Locale.ENGLISH
        val configuration = Configuration(context.resources.configuration)

        // Designate Locale using locale code and construct Resources
        configuration.locale = defaultLocale
        // The configuration object is a private copy, so switching it leaves the context untouched.
        var resources: Resources = context.createConfigurationContext(configuration).resources
        // English is the reference text. A locale counts as translated only if its cancel-button
        // string differs from the English one, so a language whose translation equals the English
        // word is left out.
        val defaultText = resources.getString(R.string.common_button_cancel)

        // Re-Construct Resources with every other supported locale
        return Locale.getAvailableLocales()
            .groupBy { it.getDisplayLanguage(Locale.US) }
            .map { it.value.first() }
            .filter { locale ->
                configuration.locale = locale
                // The same configuration copy is overwritten for each candidate. The groupBy above
                // keeps only the first locale for each English language name, so fr_FR and fr_CA
                // give a single French entry.
                resources = context.createConfigurationContext(configuration).resources
                defaultText != resources.getString(R.string.common_button_cancel)
            }
            .toMutableList()
            .apply {
                // English is added at the end because the filter always drops it, since its text
                // matches itself.
                add(defaultLocale)
            }
    }
}
