@file:JvmName("AbsLocationPermissionFragmentKt")

package com.quatetro.smarthome.ui.screen.provision.boxes.locationpermission

// Request code for the "turn on location" system dialog result
internal const val CHECK_LOCATION_SETTING_REQUEST_CODE = 434
