/*
 * Wraps a SharedPreferences instance with typed protected getters and savers for subclasses, and
 * implements DataCleanable by erasing every stored entry. Each save opens its own editor and
 * applies a single key, so separate saves are never grouped into one write.
 */
package com.quatetro.data.local.sharedpreference.base

import android.content.SharedPreferences

import com.quatetro.domain.contract.data.DataCleanable

open class BaseSharedPreferencesProvider constructor(
    private val sharedPreferences: SharedPreferences
) : DataCleanable {

    /**
     * Returns null when the key is missing and no default is given.
     */
    protected fun getString(key: String, defValue: String? = null) =
        sharedPreferences.getString(key, defValue)

    protected fun getInt(key: String, defValue: Int = 0) = sharedPreferences.getInt(key, defValue)

    protected fun getLong(key: String, defValue: Long = 0) = sharedPreferences.getLong(key, defValue)

    protected fun getFloat(key: String, defValue: Float = 0f) =
        sharedPreferences.getFloat(key, defValue)

    protected fun getBoolean(key: String, defValue: Boolean = false) =
        sharedPreferences.getBoolean(key, defValue)

    protected fun save(key: String, value: String) {
        // apply updates the in-memory values at once and writes to disk in the background.
        sharedPreferences.edit().putString(key, value).apply()
    }

    protected fun save(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    protected fun save(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    protected fun save(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    protected fun save(key: String, value: Float) {
        sharedPreferences.edit().putFloat(key, value).apply()
    }

    override fun clearData() = clearSharedPrefsData()

    private fun clearSharedPrefsData() {
        // commit writes synchronously, unlike the apply used by the savers, so clearing has
        // finished by the time clearData returns.
        sharedPreferences.edit().clear().commit()
    }
}
