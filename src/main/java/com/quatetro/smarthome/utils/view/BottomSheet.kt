/*
 * Adds Kotlin helpers around BottomSheetBehavior: a lambda listener for state changes, predicates
 * and setters for its state constants, and a dismiss-then-show restart for BaseBottomSheet.
 */
package com.quatetro.smarthome.utils.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quatetro.smarthome.common.bottomsheet.BaseBottomSheet

fun <T : View> BottomSheetBehavior<T>.setOnStateChangeListener(listener: (Int) -> Unit) {
    // setBottomSheetCallback replaces any callback set earlier, so only the latest listener
    // receives state changes.
    this.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        // Slide offsets are ignored, and only discrete state changes reach the listener.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        override fun onStateChanged(bottomSheet: View, state: Int) {
            listener(state)
        }
    })
}

fun BottomSheetBehavior<*>.isCollapsed() = state == BottomSheetBehavior.STATE_COLLAPSED
fun BottomSheetBehavior<*>.isExpanded() = state == BottomSheetBehavior.STATE_EXPANDED
/**
 * While the sheet is dragging or settling, both isCollapsed and isExpanded return false.
 */
fun BottomSheetBehavior<*>.isDragging() = state == BottomSheetBehavior.STATE_DRAGGING
fun BottomSheetBehavior<*>.isSettling() = state == BottomSheetBehavior.STATE_SETTLING
fun BottomSheetBehavior<*>.isHidden() = state == BottomSheetBehavior.STATE_HIDDEN

fun BottomSheetBehavior<*>.collapsed() {
    state = BottomSheetBehavior.STATE_COLLAPSED
}

fun BottomSheetBehavior<*>.expanded() {
    state = BottomSheetBehavior.STATE_EXPANDED
}

fun BaseBottomSheet.restart() {
    // The sheet is dismissed first and shown afterwards, so it ends in the shown state.
    dismiss()
    show()
}
