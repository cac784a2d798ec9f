package com.quatetro.domain.util

import java.util.ArrayList

/**
 *  Returns a list containing all elements of the original collection except the first
 *  occurrence of the given [element] removed from list.
 */
fun <T> List<T>.minusFirst(element: T): List<T> {
    // When the element is absent, the receiver itself is returned and nothing is copied; only a
    // match copies into a new list.
    var result : List<T> = this
    val i = indexOf(element)
    if (i != -1) {
        result = ArrayList(this)
        result.removeAt(indexOf(element))
    }
    return result
}

/**
 * Returns a mutable map containing the key-value pairs of the given collection.
 *
 * If any of two pairs would have the same key the last one gets added to the map.
 *
 * The returned map preserves the entry iteration order of the original collection.
 */
public fun <K, V> Iterable<Pair<K, V>>.toMutableMap(): Map<K, V> = toMap().toMutableMap()
