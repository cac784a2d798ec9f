/*
 * A language row holding the English display name and the language code to apply.
 */
package com.quatetro.smarthome.ui.screen.debugpanel.debuglang

import com.quatetro.smarthome.ui.screen.debugpanel.list.model.DebugListItem

data class LangItem(val title: String, val code: String) : DebugListItem
