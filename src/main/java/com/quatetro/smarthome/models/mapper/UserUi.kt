/*
 * Builds a UI summary of a user from the user and their already-mapped locations.
 */
package com.quatetro.smarthome.models.mapper

import com.quatetro.domain.appconfig.WebDomains
import com.quatetro.domain.models.user.User
import com.quatetro.smarthome.models.LocationUi
import com.quatetro.smarthome.models.UserUi

/**
 * A null email becomes an empty string, and an empty location list gives zero counts.
 */
fun User.toUserUi(locations: List<LocationUi>): UserUi = UserUi(
    email = email ?: "",
    domain = WebDomains.getDomain(countryCode),
    locations = locations.size,
    devices = locations.sumOf { it.devices },
    events = locations.sumOf { it.events }
)
