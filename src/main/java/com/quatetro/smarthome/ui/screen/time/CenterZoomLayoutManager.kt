/*
 * Vertical list layout that, after each layout pass and each vertical scroll, takes the child
 * whose center is nearest the list's middle as the selected view. It then shifts every child
 * vertically by up to 8 dp, depending on that distance. In horizontal orientation
 * scrollVerticallyBy consumes nothing and returns 0.
 */
package com.quatetro.smarthome.ui.screen.time

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.smarthome.utils.view.dpToPx
import kotlin.math.abs
import kotlin.math.round

/**
 * Center zoom layout manager for recyclers with vertical scroll
 */
class CenterZoomLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        zoomViews()
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        return if (orientation == VERTICAL) {
            val scroll = super.scrollVerticallyBy(dy, recycler, state)
            zoomViews()
            scroll
        } else 0
    }

    private var selectedView: View? = null
    fun getSelectedView(): View? = selectedView

    private fun zoomViews() {
        val mid = height / 2f
        // The strict comparison keeps the earliest child on ties; with no children, index stays 0
        // and selectedView becomes null.
        var d0 = Float.MAX_VALUE
        var index = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)!!
            val childMid = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
            val d = mid - childMid
            if (d0 > abs(d)) {
                d0 = abs(d)
                index = i
            }
        }

        for (i in 0 until childCount) {
            val child = getChildAt(i)!!
            val childMid = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
            val d = mid - childMid

            // Example: with height 40 and d0 10, the other children get -(1 - 0.25) * 8 = -6 dp
            // and the selected child gets -0.25 * 8 = -2 dp.
            val distance = if (i != index) {
                -(1 - d0 / child.height) * 8.dpToPx()
            } else {
                -(d0 / child.height) * 8.dpToPx()
            }

            // The sign moves children above the middle upward and children below it downward.
            child.translationY = round(distance * if (i != index) if (d > d0) 1f else -1f else if (d > 0) 1f else -1f)
        }
        selectedView = getChildAt(index)
    }

}
