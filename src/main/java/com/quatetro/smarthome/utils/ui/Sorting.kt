/*
 * Device comparators, selected by a key and a sort direction: one orders by name, and the other
 * orders by lastEvent with name as a fallback. Being data classes, two instances with the same key
 * and the same asc value are equal.
 */
package com.quatetro.smarthome.utils.ui

import com.quatetro.smarthome.models.device.UIDevice

import java.util.Comparator

sealed class Sorting(open val asc: Boolean) : Comparator<UIDevice> {

    data class Name(override val asc: Boolean) : Sorting(asc) {

        override fun compare(o1: UIDevice, o2: UIDevice): Int {
            return o1.name.compareTo(o2.name, asc)
        }
    }

    data class LastEvent(override val asc: Boolean) : Sorting(asc) {

        override fun compare(o1: UIDevice, o2: UIDevice): Int {
            if (o1.lastEvent != null) {
                if (o2.lastEvent != null) {
                    return o1.lastEvent.compareTo(o2.lastEvent, asc)
                } else {
                    // Returning -1 puts devices that have an event ahead of those without one,
                    // whatever asc is.
                    return -1
                }
            } else {
                if (o2.lastEvent != null) {
                    return 1
                }
            }
            // Reached only when both lastEvent values are null, so those devices are ordered by
            // name in the same direction.
            return o1.name.compareTo(o2.name, asc)
        }
    }
}
