/*
 * Size variants a sheet entry can take; SMALL is SheetItem's default.
 */
package com.quatetro.smarthome.ui.screen.sheets

enum class SheetItemType {
    SMALL,
    LARGE
}
