/*
 * Display holder for a user's email, domain, and counts of locations, devices and events.
 */
package com.quatetro.smarthome.models

data class UserUi(
        val email: String = "",
        val domain: String? = ".com",
        val locations: Int = 0,
        val devices: Int = 0,
        val events: Int = 0
)
