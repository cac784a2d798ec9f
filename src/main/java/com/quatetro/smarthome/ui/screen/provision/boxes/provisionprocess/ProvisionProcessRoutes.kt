/*
 * Holds the string constants that key and name provisioning routes in a flow Bundle. The two KEY
 * values are bundle keys. The ROUTE values are stored under the navigation key to pick a screen.
 * The SPECIAL_NAVIGATION values are emitted as actions rather than stored as routes.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess

/**
 * List of the routes.
 */
object ProvisionProcessRoutes {

    /**
     * Bundle key whose value selects the current screen.
     */
    const val KEY_PROVISIONING_PROCESS_NAVIGATION = "provisioning_process_navigation"
    /**
     * Bundle key for the route to restore when back is pressed; it is removed once used.
     */
    const val KEY_PROVISION_PROCESS_BACK_NAVIGATION = "provisioning_process_back_navigation"

    const val ROUTE_SERVER_NOT_AVAILABLE = "server_not_available"
    const val ROUTE_DEVICE_NOT_CONNECTED = "device_not_connected"
    const val ROUTE_WRONG_DEVICE = "wrong_device"
    const val ROUTE_INTERNAL_SERVER_ERROR = "internal_server_error"
    const val ROUTE_SERVER_NOT_FOUND = "server_not_found"
    const val ROUTE_ALREADY_CONNECTED_TO_ANOTHER_USER = "already_connected_to_another_user"
    const val ROUTE_REQUEST_SENT_TO_OWNER = "route_request_sent_to_owner"
    const val ROUTE_DEVICE_CONNECTION_ERROR = "device_connection_error"
    const val ROUTE_DEVICE_NOT_FOUND = "device_not_found"
    const val ROUTE_ALREADY_CONNECTED_TO_CURRENT_USER = "already_connected_to_current_user"
    const val ROUTE_CONNECTION_TIMEOUT = "connection_timeout"
    const val ROUTE_WIFI_CONNECTION_LOST = "wifi_connection_lost"
    const val ROUTE_NO_INTERNET_CONNECTION = "no_internet_connection"
    const val ROUTE_DEVICE_VALIDATION_ERROR = "device_validation_error"
    const val ROUTE_MANUAL_CONNECTION = "manual_connection"
    const val ROUTE_ENTER_DEVICE_DATA = "enter_device_data"
    const val ROUTE_FACTORY_RESET = "factory_reset"

    /**
     * Intent that Provisioning flow should move to configure Wi-Fi flow
     */
    const val SPECIAL_NAVIGATION_DEVICE_DISCONNECTED = "device_successfully_disconnected"
    /**
     * Special actions for returning to obtaining device data and for opening manual data entry.
     */
    const val SPECIAL_NAVIGATION_OBTAIN_DEVICE_DATA = "device_obtain_device_data"
    const val SPECIAL_NAVIGATION_MANUAL_ENTER = "special_navigation_manual_enter"
}
