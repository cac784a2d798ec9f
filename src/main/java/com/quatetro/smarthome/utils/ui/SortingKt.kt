/*
 * Multiplies the natural comparison by -1 when asc is false, which reverses the order; for
 * example, a result of -1 becomes 1.
 */
@file:JvmName("SortingKt")

package com.quatetro.smarthome.utils.ui

internal fun <T : Comparable<T>> T.compareTo(other: T, asc: Boolean): Int =
    this.compareTo(other) * if (asc) 1 else -1
