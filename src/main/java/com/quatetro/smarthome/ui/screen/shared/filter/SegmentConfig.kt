/*
 * Holds one filter segment's settings (name, selected items, an availability flag and optional
 * per-key string-list filters) and lets them travel in an Android Parcel. writeToParcel and
 * createFromParcel must handle fields in the same order: name, selected list, the flag as an int,
 * then a presence marker for the map followed by its size and key/list pairs.
 */
package com.quatetro.smarthome.ui.screen.shared.filter

import android.os.Parcel
import android.os.Parcelable

data class SegmentConfig(
    val name: String,
    val selectedItems: List<String> = emptyList(),
    val onlyAvailable: Boolean = false,
    val itemsFilters: Map<String, List<String>>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeStringList(selectedItems)
        parcel.writeInt(if (onlyAvailable) 1 else 0)
        // A leading 1 or 0 marks whether the map exists, so null and an empty map stay distinct;
        // an empty map writes 1 then 0.
        if (itemsFilters != null) {
            parcel.writeInt(1)
            parcel.writeInt(itemsFilters.size)
            for ((key, value) in itemsFilters) {
                parcel.writeString(key)
                parcel.writeStringList(value)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SegmentConfig> {
        override fun createFromParcel(parcel: Parcel): SegmentConfig {
            // These reads hold because writeToParcel never writes a null name or list; a parcel
            // laid out differently throws here.
            val name = parcel.readString()!!
            val selectedItems = parcel.createStringArrayList()!!
            val onlyAvailable = parcel.readInt() != 0
            val itemsFilters =
                if (parcel.readInt() != 0)
                    mutableMapOf<String, List<String>>().also { map ->
                        repeat(parcel.readInt()) {
                            // Each entry is read key first, then list, mirroring the write loop,
                            // and the loop runs as many times as the size written before it.
                            map[parcel.readString()!!] = parcel.createStringArrayList()!!
                        }
                    }
                else
                    null
            return SegmentConfig(name, selectedItems, onlyAvailable, itemsFilters)
        }

        override fun newArray(size: Int): Array<SegmentConfig?> = arrayOfNulls(size)
    }
}
