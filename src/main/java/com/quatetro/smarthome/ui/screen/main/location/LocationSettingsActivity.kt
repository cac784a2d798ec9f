package com.quatetro.smarthome.ui.screen.main.location

/**
 * Extra keys for this screen; two equal values would make one extra overwrite the other.
 */
private const val LOCATION_ID_KEY = "LOCATION_ID_KEY"

private const val LOCATION_IMAGE_PATH_KEY = "LOCATION_IMAGE_PATH_KEY"

private const val LOCATION_IS_LAST_KEY = "LOCATION_IS_LAST_KEY"

private const val LOCATION_NAME_KEY = "LOCATION_NAME_KEY"

private const val LOCATION_TIME_ZONE = "LOCATION_TIME_ZONE"
