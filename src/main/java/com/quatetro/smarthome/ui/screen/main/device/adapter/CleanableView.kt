/*
 * A one-method contract, cleanView, that implementing classes must provide.
 */
package com.quatetro.smarthome.ui.screen.main.device.adapter

interface CleanableView {
    fun cleanView()
}
