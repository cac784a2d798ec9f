/*
 * Reports the location switch through LocationManagerCompat rather than the platform call, so the
 * same check works across API levels.
 */
package com.quatetro.smarthome.core.settings

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import com.quatetro.domain.contract.settings.SettingsProvider
import javax.inject.Inject

/**
 * Answers from the system's location switch, read anew on every call.
 */
class QuatetroSettingsProvider @Inject constructor(private val context: Context) : SettingsProvider {

    override fun isLocationEnabled(): Boolean {
        // The plain cast throws if the service lookup returns null.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }
}
