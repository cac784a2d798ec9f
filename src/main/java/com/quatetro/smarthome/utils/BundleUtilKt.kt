package com.quatetro.smarthome.utils

import android.content.Intent
import android.os.Bundle
import org.jetbrains.anko.bundleOf

/**
 * Only String, Int, Float, Long, Boolean and Bundle values are accepted. Any other type throws
 * UnsupportedOperationException, and entries put before it stay in the discarded bundle. An empty
 * map gives an empty Bundle.
 */
fun mapToBundle(map: Map<String, Any>) = Bundle().apply {
    map.forEach { (key, value) ->
        when (value) {
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Float -> putFloat(key, value)
            is Long -> putLong(key, value)
            is Boolean -> putBoolean(key, value)
            is Bundle -> putBundle(key, value)
            else -> throw UnsupportedOperationException("This value type is not supported yet: value = $value")
        }
    }
}

/**
 * Sets current resolution to bundle
 */
fun Bundle.setCurrentResolution(value: String) = apply { putString(CURRENT_RESOLUTION, value) }

/**
 * @return current resolution or default value if unset
 */
fun Bundle.getCurrentResolution(default: String = "") = getString(CURRENT_RESOLUTION, default)


/**
 * Sets available resolutions to bundle.
 */
fun Bundle.setResolutions(value: List<String>) =
    apply { putStringArrayList(RESOLUTIONS, value.asArrayList()) }


/**
 * @return list of available resolutions or null if unset.
 */
fun Bundle.getResolutions(): List<String>? = getStringArrayList(RESOLUTIONS)


/**
 * Sets location name to intent
 */
fun Intent.setLocationName(value: String) = apply { putExtra(LOCATION_NAME, value) }


/**
 * @return location name or null if unset
 */
fun Intent.getLocationName(): String? = getStringExtra(LOCATION_NAME)


/**
 * Sets endpoint id
 */
fun Intent.setEndpointId(value: String) = apply { putExtra(ENDPOINT_ID, value) }


/**
 * @return endpoint id or null if unset
 */
fun Intent.getEndpointId(): String? = getStringExtra(ENDPOINT_ID)


/**
 * Sets location id
 */
fun Intent.setLocationId(value: Long) = apply { putExtra(LOCATION_ID, value) }


/**
 * @return location id or -1 if unset
 */
fun Intent.getLocationId(): Long = getLongExtra(LOCATION_ID, -1)

fun Intent.setRoomName(value: String) = apply { putExtra(ROOM_NAME, value) }

/**
 * Throws NullPointerException if setRoomName was never called on this intent.
 */
fun Intent.getRoomName(): String = getStringExtra(ROOM_NAME)!!

fun Intent.setRoomUID(value: String) = apply { putExtra(ROOM_UID, value) }

/**
 * Throws NullPointerException if setRoomUID was never called on this intent.
 */
fun Intent.getRoomUID(): String = getStringExtra(ROOM_UID)!!

fun Intent.setIsIncludeCloseButton(flag: Boolean) = apply { putExtra(INCLUDE_CLOSE_BUTTON, flag) }

/**
 * Returns false when the extra is unset.
 */
fun Intent.isIncludeCloseButton(): Boolean = getBooleanExtra(INCLUDE_CLOSE_BUTTON, false)


/**
 * Returns a new Bundle and never modifies the receiver. A null receiver starts from an empty
 * Bundle. Fields overwrite existing entries that have the same key.
 */
fun Bundle?.update(vararg fields: Pair<String, Any>): Bundle {
    val newBundle: Bundle = (this?.let { Bundle(it) } ?: Bundle()).apply {
        putAll(bundleOf(*fields))
    }
    return newBundle
}



/**
 * These keys are private, so every read and write goes through the extensions above. Changing a
 * value makes intents and bundles created with the old key unreadable.
 */
private const val CURRENT_RESOLUTION = "CURRENT_RESOLUTION"
private const val RESOLUTIONS = "RESOLUTIONS"
private const val LOCATION_NAME = "LOCATION_NAME"
private const val ENDPOINT_ID = "ENDPOINT_ID"
private const val LOCATION_ID = "LOCATION_ID"
private const val ROOM_NAME = "ROOM_NAME"
private const val ROOM_UID = "ROOM_UID"
private const val INCLUDE_CLOSE_BUTTON = "INCLUDE_CLOSE_BUTTON"
