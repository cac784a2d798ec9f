/*
 * Pairs a Bundle with a BundleUpdateAction and makes the pair parcelable: the Bundle is written
 * first, then the action by its enum name, and the Parcel constructor reads them back in that
 * order.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class ResultAction(
    var pair: Bundle,
    var action: BundleUpdateAction
) : Parcelable {
    /**
     * Throws if either value reads back null, or if the name matches no enum constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readBundle()!!,
        parcel.readString()?.let { BundleUpdateAction.valueOf(it) }!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeBundle(pair)
        parcel.writeString(action.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResultAction> {
        override fun createFromParcel(parcel: Parcel): ResultAction {
            return ResultAction(parcel)
        }

        override fun newArray(size: Int): Array<ResultAction?> {
            return arrayOfNulls(size)
        }
    }
}
