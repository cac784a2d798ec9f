/*
 * Toolbar look for one flow step; by default the status bar is blue, and the back button is
 * enabled and drawn as an arrow.
 */
package com.quatetro.smarthome.ui.screen.provision

data class ToolbarConfig(
    val title: String,
    val redToolbar: Boolean = false,
    val backButtonEnabled: Boolean = true,
    val backButtonType: BackButtonTypes = BackButtonTypes.ARROW
) {
    enum class BackButtonTypes {
        ARROW,
        CROSS
    }
}
