/*
 * Enumerates the action kinds that tag each ResultAction built in the error flow.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error

enum class BundleUpdateAction {
    ADD, REMOVE, ACTION, OPEN_MAIN, CONTACT_SUPPORT, SELECT_DEVICE_TYPE
}
