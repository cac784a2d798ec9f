/*
 * Enumerates the kinds of debug panel rows: environment, logs and language.
 */
package com.quatetro.smarthome.ui.screen.debugpanel.list.model

enum class DebugItemType {
    ENVIRONMENT,
    LOGS,
    LANG
}
