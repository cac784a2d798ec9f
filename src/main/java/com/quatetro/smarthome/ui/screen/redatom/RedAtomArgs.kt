/*
 * Bundles four optional string identifiers into a Parcelable so screens can pass them along.
 */
package com.quatetro.smarthome.ui.screen.redatom

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RedAtomArgs(
    val uniqueId: String? = null,
    val deviceId: String? = null,
    val categoryId: String? = null,
    val brandId: String? = null
) : Parcelable
