/*
 * Lazy delegates read Activity intent extras or Fragment arguments by key, and the NotNull
 * variants throw when the value is missing.
 */
package com.quatetro.smarthome.utils

import android.app.Activity
import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * The value is resolved on first read rather than at declaration, then cached, so later intent
 * changes are not seen.
 */
fun <T : Parcelable> Activity.extra(key: String): Lazy<T?> = lazy { intent.getParcelableExtra<T>(key) }

fun Activity.extraString(key: String): Lazy<String?> = lazy { intent.getStringExtra(key) }

fun <T : Parcelable> Activity.extraNotNull(key: String): Lazy<T> = lazy { intent.getParcelableExtra<T>(key) ?: throw IllegalStateException("Property $key must be not null") }

/**
 * A missing string array throws, while an empty array gives an empty list.
 */
fun Activity.extraStringsNotNull(key: String): Lazy<List<String>> = lazy { intent.getStringArrayExtra(key)?.toList() ?: throw IllegalStateException("Property $key must be not null") }

fun Activity.extraStringNotNull(key: String): Lazy<String> = lazy { intent.getStringExtra(key) ?: throw IllegalStateException("Property $key must be not null") }

fun Activity.extraBoolean(key: String, default: Boolean = false): Lazy<Boolean> = lazy { intent.getBooleanExtra(key, default) }

fun Activity.extraInt(key: String, default: Int = 0): Lazy<Int> = lazy { intent.getIntExtra(key, default) }

/**
 * Throws when the fragment has no arguments bundle as well as when the key is absent.
 */
fun <T : Parcelable> Fragment.argumentNotNull(key: String): Lazy<T> = lazy { arguments?.getParcelable<T>(key) ?: throw IllegalStateException("Property $key must be not null") }
