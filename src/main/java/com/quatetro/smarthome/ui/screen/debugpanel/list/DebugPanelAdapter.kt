/*
 * Shows the debug panel's list by rendering four item types (flavor, main, log and language
 * entries), each through its own delegate and layout. Every delegate writes the item's fields into
 * views of a recycled row and sends taps on the row to the one shared clickListener. The screen
 * sets that listener and supplies the list; this adapter keeps no other state.
 */
package com.quatetro.smarthome.ui.screen.debugpanel.list

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import com.quatetro.smarthome.QuatetroApp
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.debugpanel.debuglang.LangItem
import com.quatetro.smarthome.ui.screen.debugpanel.list.model.DebugListItem
import com.quatetro.smarthome.ui.screen.debugpanel.list.model.FlavorDebugItem
import com.quatetro.smarthome.ui.screen.debugpanel.list.model.LogDebugItem
import com.quatetro.smarthome.ui.screen.debugpanel.list.model.MainDebugItem
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.visible
import kotlinx.android.synthetic.main.item_debug_flavor.*
import kotlinx.android.synthetic.main.item_debug_lang.*
import kotlinx.android.synthetic.main.item_debug_logs.*
import kotlinx.android.synthetic.main.item_debug_main.*
import javax.inject.Inject

class DebugPanelAdapter @Inject constructor() :
    ListDelegationAdapter<List<DebugListItem>>() {

    /**
     * Each of the four item classes gets one delegate here, so list items of any other type have
     * no delegate to draw them.
     */
    init {
        delegatesManager.addDelegate(getFlavorDelegate())
        delegatesManager.addDelegate(getMainDelegate())
        delegatesManager.addDelegate(getLogsDelegate())
        delegatesManager.addDelegate(getLangDelegate())
    }

    /**
     * The click lambdas read this only when a tap happens, so it can be set after construction;
     * while it is null, taps do nothing.
     */
    var clickListener: ((DebugListItem) -> Unit)? = null

    private fun getFlavorDelegate(): AdapterDelegate<List<DebugListItem>> =
        adapterDelegateLayoutContainer<FlavorDebugItem, DebugListItem>(R.layout.item_debug_flavor) {
            bind {
                tvEnvTitle.text = item.environment.name
                tvEnvAuthValue.text = item.environment.envAuth
                tvEnvPlatformValue.text = item.environment.envPlatform
                tvEnvMqttValue.text = item.environment.envMqtt
                tvEnvTenantIdValue.text = item.environment.tenantId
                tvEnvWebSocketsValue.text = item.environment.envWebSockets
                // A flavor row shows the current label only when isChecked is true, for example
                // when it is the selected environment.
                tvCurrentLabel.setGone(!item.isChecked)
                // Listeners are set again on every bind, so a recycled row reports the item it
                // shows now and not an earlier one.
                itemView.setOnClickListener {
                    clickListener?.invoke(item)
                }
            }
        }

    private fun getMainDelegate(): AdapterDelegate<List<DebugListItem>> =
        adapterDelegateLayoutContainer<MainDebugItem, DebugListItem>(R.layout.item_debug_main) {
            bind {
                tvDebugTitle.text = item.title
                // A null or blank description hides both the label and the value, so an empty
                // "Description:" pair never shows.
                if (item.description.isNullOrBlank()) {
                    tvDebugDescriptionLabel.gone()
                    tvDebugDescription.gone()
                } else {
                    // Making the views visible again matters because a recycled row may have been
                    // hidden by an earlier item with no description.
                    tvDebugDescriptionLabel.visible()
                    tvDebugDescription.visible()
                    tvDebugDescriptionLabel.text = item.descriptionLabel
                    tvDebugDescription.text = item.description
                }
                itemView.setOnClickListener {
                    clickListener?.invoke(item)
                }
            }
        }

    private fun getLogsDelegate(): AdapterDelegate<List<DebugListItem>> =
        adapterDelegateLayoutContainer<LogDebugItem, DebugListItem>(R.layout.item_debug_logs) {
            bind {
                tvDebugLog.text = item.title
                itemView.setOnClickListener {
                    clickListener?.invoke(item)
                }
            }
        }

    private fun getLangDelegate(): AdapterDelegate<List<DebugListItem>> =
        adapterDelegateLayoutContainer<LangItem, DebugListItem>(R.layout.item_debug_lang) {
            bind {
                tvDebugLang.text = item.title
                // A tap on the radio button goes to the same callback as a tap on the row.
                rbLangIndicator.setOnClickListener { clickListener?.invoke(item) }
                // The check is worked out from the current locale on each bind, so after a
                // language change the rows must be bound again to show it.
                rbLangIndicator.isChecked =
                    QuatetroApp.localizationManager.getLocale(context).language == item.code
                itemView.setOnClickListener {
                    clickListener?.invoke(item)
                }
            }
        }
}
