/*
 * Reports device details from android.os.Build and the current date as a string. The version
 * string combines release and SDK level, for example "Android 10 API 29".
 */
package com.quatetro.smarthome.core.phonedata.impl

import android.os.Build
import com.quatetro.smarthome.core.phonedata.PhoneDataProvider
import java.util.Date
import javax.inject.Inject

class AndroidPhoneDataProvider @Inject constructor() : PhoneDataProvider {

    /**
     * `!!` throws if Build reports null for this field.
     */
    override fun getDeviceManufacturer(): String = Build.MANUFACTURER!!

    override fun getDeviceBrand(): String = Build.BRAND!!

    override fun getDeviceModel(): String = Build.MODEL!!

    override fun getAndroidVersionOS(): String {
        return "$ANDROID ${Build.VERSION.RELEASE} $API ${Build.VERSION.SDK_INT}"
    }

    /**
     * Date.toString uses the default time zone and a fixed English format.
     */
    override fun getCurrentDateStr(): String = Date().toString()

    companion object {

        private const val API = "API"
        private const val ANDROID = "Android"
    }
}
