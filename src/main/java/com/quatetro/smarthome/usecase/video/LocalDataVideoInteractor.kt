/*
 * Keeps one video resolution per endpoint id in private shared preferences. It stores the
 * constant's name as the value and reads it back, falling back to P480 when nothing is stored for
 * that id.
 */
package com.quatetro.smarthome.usecase.video

import android.content.Context
import android.content.SharedPreferences

import com.quatetro.domain.models.video.Resolution

import javax.inject.Inject

open class LocalDataVideoInteractor @Inject constructor(
    context: Context
) {

    private val resolutionPrefs: SharedPreferences =
        context.getSharedPreferences(RESOLUTION, Context.MODE_PRIVATE)

    open fun getResolution(endpointId: String): Resolution {
        val resolutionString =
            resolutionPrefs.getString(endpointId, Resolution.P480.name) ?: Resolution.P480.name
        // valueOf throws if the stored name matches no Resolution constant.
        return Resolution.valueOf(resolutionString)
    }

    open fun setResolution(endpointId: String, resolution: Resolution) {
        resolutionPrefs.edit().putString(endpointId, resolution.name).apply()
    }

}

private const val RESOLUTION = "RESOLUTION_V2"
