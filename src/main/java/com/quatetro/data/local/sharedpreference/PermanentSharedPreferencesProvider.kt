/*
 * Stores Wi-Fi passwords with the SSID as the key, written through saveEncrypt and read through
 * getStringDecrypt, and refuses the inherited clear operation.
 */
package com.quatetro.data.local.sharedpreference

import android.content.SharedPreferences

import com.quatetro.data.local.sharedpreference.base.AbsGsonBasedSharedPreferences

open class PermanentSharedPreferencesProvider(sharedPreferences: SharedPreferences) : AbsGsonBasedSharedPreferences(sharedPreferences) {

    override fun clearData() {
        // Calling clearData on this store always throws.
        throw UnsupportedOperationException("This is permanent storage! Use forceRemovePermanentData() for it!")
    }

    fun setWiFiPassword(ssid: String, password: String) {
        saveEncrypt(ssid, password)
    }

    fun getGetWiFiPassword(ssid: String): String {
        return getStringDecrypt(ssid)
    }

}
