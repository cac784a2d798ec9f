/*
 * Holds a time zone id and an optional display name, and lets them travel in an Android Parcel.
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.quatetro.smarthome.models

import android.os.Parcel
import android.os.Parcelable
import com.quatetro.domain.util.prettifyTimeZoneOffset

data class UITimeZone(
        val id: String,
        val name: String? = null
) : Parcelable {
    /**
     * Worked out from id each time it is read and never written to the parcel.
     */
    val offset get() = prettifyTimeZoneOffset(id)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<UITimeZone> {
        /**
         * Reads id then name, the order they were written; id must not be null, but name may be.
         */
        override fun createFromParcel(parcel: Parcel) =
                UITimeZone(parcel.readString()!!, parcel.readString())

        override fun newArray(size: Int): Array<UITimeZone?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UITimeZone> = Creator()
    }
}
