/*
 * Turns the selected view into its adapter position, or -1 when none is selected.
 */
@file:JvmName("CenterZoomLayoutManagerKt")

package com.quatetro.smarthome.ui.screen.time

import androidx.recyclerview.widget.RecyclerView

fun CenterZoomLayoutManager.getSelectedPosition(recyclerView: RecyclerView): Int {
    return getSelectedView()?.let { recyclerView.getChildAdapterPosition(it) } ?: -1
}
