// Stand-in for Anko's bundleOf (org.jetbrains.anko, anko-commons), which no registry serves.
// Written from this project's callers: it puts each value under its key by the value's type.
package org.jetbrains.anko

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Null is kept as a null Serializable, so the key is present. A value of a type a Bundle cannot
 * hold throws IllegalArgumentException.
 */
fun bundleOf(vararg params: Pair<String, Any?>): Bundle = Bundle().apply {
    for ((key, value) in params) {
        when (value) {
            null -> putSerializable(key, null)
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Boolean -> putBoolean(key, value)
            is Float -> putFloat(key, value)
            is Double -> putDouble(key, value)
            is Bundle -> putBundle(key, value)
            is Parcelable -> putParcelable(key, value)
            is Array<*> -> if (value.isArrayOf<Parcelable>()) {
                @Suppress("UNCHECKED_CAST")
                putParcelableArray(key, value as Array<Parcelable>)
            } else {
                throw IllegalArgumentException("Array of ${value.javaClass.componentType} for key $key is not supported")
            }
            is Serializable -> putSerializable(key, value)
            else -> throw IllegalArgumentException("Value of type ${value.javaClass.name} for key $key is not supported")
        }
    }
}
