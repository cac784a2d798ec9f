/*
 * Fetches the connectivity service, giving null when it is absent or of another type.
 */
package com.quatetro.data.util

import android.content.Context
import android.net.ConnectivityManager

fun Context.connectivityManager(): ConnectivityManager? =
    getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
