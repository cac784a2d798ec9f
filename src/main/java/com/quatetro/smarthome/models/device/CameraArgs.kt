/*
 * Carries a camera's device id, model and endpoint id between Android components through a Parcel.
 * writeToParcel writes the three strings in a fixed order, and Creator reads them back in that
 * order.
 */
package com.quatetro.smarthome.models.device

import android.os.Parcel
import android.os.Parcelable

data class CameraArgs(
        val deviceId: String,
        val deviceModel: String,
        val endpointId: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(deviceId)
            writeString(deviceModel)
            writeString(endpointId)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<CameraArgs> {
        /**
         * Each of the three strings must be present, since all are non-null constructor values.
         */
        override fun createFromParcel(parcel: Parcel) =
                CameraArgs(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<CameraArgs?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CameraArgs> = Creator()
    }
}
