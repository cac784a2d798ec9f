/*
 * Stores objects as encrypted JSON strings and reads them back as typed values, building on the
 * encrypted string helpers of its parent. A write goes through JsonUtil.toJson and then
 * saveEncrypt, and a read goes through getStringDecrypt and then JsonUtil.fromJson.
 */
package com.quatetro.data.local.sharedpreference.base

import android.content.SharedPreferences
import android.text.TextUtils

import com.google.gson.reflect.TypeToken
import com.quatetro.domain.util.JsonUtil

abstract class AbsGsonBasedSharedPreferences constructor(sharedPreferences: SharedPreferences) :
    AbsEncryptPreferencesProvider(sharedPreferences) {

    protected fun saveObjectAsJson(key: String, o: Any) {
        saveEncrypt(key, JsonUtil.toJson(o))
    }

    protected fun saveNullableObjectAsJson(key: String, o: Any?) {
        // A null object is saved as an empty string, which objectFromJsonByKey reads back as null.
        saveEncrypt(key, if (o == null) "" else JsonUtil.toJson(o) ?: "")
    }

    protected inline fun <reified T> objectFromJsonByKey(key: String): T? {
        var o: T? = null
        val jsonData = getStringDecrypt(key)
        if (!TextUtils.isEmpty(jsonData)) {
            // The reified type parameter lets TypeToken capture the full generic type, such as a
            // List of items, for deserialization.
            val type = object : TypeToken<T>() {}.type
            o = JsonUtil.fromJson(jsonData, type)
        }
        return o
    }
}
