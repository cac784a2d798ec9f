/*
 * Replaces list contents in place, and turns a list into an ArrayList, copying only when needed.
 */
package com.quatetro.smarthome.utils

fun <M> MutableList<M>.refresh(items: List<M>) {
    clear()
    addAll(items)
}

fun <M> List<M>.asArrayList(): ArrayList<M> =
        if (this is ArrayList<M>) this else ArrayList(this)
