/*
 * Lets a caller ask to navigate to a MainScreen destination.
 */
package com.quatetro.smarthome.ui.screen.main

interface Router {
    fun goTo(screen: MainScreen)
}
