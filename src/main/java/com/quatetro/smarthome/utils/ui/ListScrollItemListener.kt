/*
 * Scroll listener that detects when a linear list has been scrolled down to its final item and
 * hands that moment to a subclass.
 */
package com.quatetro.smarthome.utils.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls onEndListReached when a downward scroll shows the list's last item.
 */
abstract class ListScrollItemListener(private val layoutManager: RecyclerView.LayoutManager) : RecyclerView.OnScrollListener() {

    abstract fun onEndListReached()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // With any layout manager other than a LinearLayoutManager, the listener does nothing.
        val lastVisible = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
        // dy > 0 skips upward scrolls and the zero-delta call after a layout. With 20 items it
        // fires once position 19 is visible, and again on every further downward scroll.
        if (dy > 0 && lastVisible == layoutManager.itemCount - 1) {
            onEndListReached()
        }
    }
}
