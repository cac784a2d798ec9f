/*
 * Adds encrypted string storage on top of the base preferences provider. Values are encrypted
 * through EncryptionUtils on write and decrypted on read.
 */
package com.quatetro.data.local.sharedpreference.base

import android.content.SharedPreferences

import com.quatetro.data.util.EncryptionUtils

abstract class AbsEncryptPreferencesProvider constructor(
    sharedPreferences: SharedPreferences
) : BaseSharedPreferencesProvider(sharedPreferences) {

    protected fun saveEncrypt(key: String, value: String) {
        // If encryption returns null, an empty string is stored instead.
        save(key, EncryptionUtils.encrypt(value) ?: "")
    }

    protected fun getStringDecrypt(key: String, defValue: String = ""): String {
        val string = getString(key, defValue)!!
        // A missing key passes defValue itself through decrypt, and a null decrypt result falls
        // back to defValue.
        return EncryptionUtils.decrypt(string) ?: defValue
    }
}
