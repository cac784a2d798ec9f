// Stand-in for the app's helpers over the Amplitude analytics client, a service that is not
// rebuilt here: the calls are accepted and no event leaves the app.
package com.quatetro.smarthome.utils.amplitude

import android.app.Application

fun initAmplitude(app: Application) {
}

fun ampLog(event: String) {
}

fun setAmplitudeUserId(uid: String) {
}
