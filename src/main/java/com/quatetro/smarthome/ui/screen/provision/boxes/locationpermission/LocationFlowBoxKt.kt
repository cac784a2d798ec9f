/*
 * Bundle helpers that set or strip the failure key, which LocationFlowBox checks to pick a screen.
 */
@file:JvmName("LocationFlowBoxKt")

package com.quatetro.smarthome.ui.screen.provision.boxes.locationpermission

import android.os.Bundle
import com.quatetro.smarthome.utils.update

const val KEY_FAILED_ACCESS_LOCATION = "failed_access_location"

fun Bundle?.forLocationAccessError(error: LocationPermissionViewModel.ErrorType): Bundle {
    return this.update(KEY_FAILED_ACCESS_LOCATION to error)
}

fun Bundle?.forMoveNext(): Bundle {
    // Works on a copy, or a new bundle when null, so the caller's bundle keeps its key.
    return (this?.let { Bundle(it) } ?: Bundle()).also {
        it.remove(KEY_FAILED_ACCESS_LOCATION)
    }
}
