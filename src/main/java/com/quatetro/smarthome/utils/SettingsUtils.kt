/*
 * Checks whether the device's location settings allow one high-accuracy location request, and
 * reports the result as an RxJava Completable. The Activity extension builds the request with the
 * two private helpers and passes it to the Play services settings client. Success completes the
 * Completable. A resolvable failure opens the system dialog and then errors. The user's answer to
 * that dialog comes back through the Activity's result callback under the given request code.
 */
package com.quatetro.smarthome.utils

import android.app.Activity
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import io.reactivex.Completable

fun Activity.requestTurnOnLocation(requestCode: Int): Completable {
    return Completable.create { emitter ->

        val client: SettingsClient = LocationServices.getSettingsClient(this)
        val locationRequest: LocationRequest = createLocationRequestForLocationSettings()
        val locationSettingsRequest: LocationSettingsRequest = createLocationSettingsRequest(locationRequest)

        client
            .checkLocationSettings(locationSettingsRequest)
            .addOnSuccessListener(this) {
                emitter.onComplete()
            }.addOnFailureListener(this) { exception: Exception ->
                if (emitter.isDisposed.not()) {
                    // A failure that is not a ResolvableApiException gives a null status code, so
                    // it falls to the else branch, as does any other status.
                    when ((exception as? ResolvableApiException)?.statusCode) {
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                            exception.startResolutionForResult(this, requestCode)
                            // The stream errors even when the dialog was shown, so subscribers
                            // must tell this exception apart from real failures.
                            emitter.onError(SettingRequestedException())
                        }
                        else -> emitter.onError(IllegalStateException("unhandled state: $exception"))
                    }
                }
            }
    }
}

private fun createLocationRequestForLocationSettings(): LocationRequest {
    val locationRequest = LocationRequest.create()
    locationRequest.apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        numUpdates = 1
        interval = 10000
        fastestInterval = 2000
    }
    return locationRequest
}

private fun createLocationSettingsRequest(vararg locationRequests: LocationRequest): LocationSettingsRequest {
    val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder()
    for (locationRequest in locationRequests)
        builder.addLocationRequest(locationRequest)
    return builder.build()
}
