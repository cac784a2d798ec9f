/*
 * Draws a copy of the current section's header over the list after the items are drawn. onDrawOver
 * finds the header that owns the topmost visible row and gets a measured view for it from
 * getHeaderView. getHeaderView caches one bound holder by position. When the next real header
 * reaches the pinned copy, onDrawOver shifts the copy up.
 */
package com.quatetro.smarthome.ui.screen.shared.filter

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header of the section at the top of the list drawn over it while the section scrolls
 * by; the next section's header pushes it up.
 */
class HeaderItemDecoration(
    private val recyclerView: RecyclerView,
    private val resolver: IsHeaderResolver
) : RecyclerView.ItemDecoration() {

    /**
     * The adapter position and holder last bound for pinning. They are reused while the pinned
     * position stays the same and replaced otherwise.
     */
    private var header: Pair<Int, RecyclerView.ViewHolder>? = null

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION) return
        // Searches back from the top row: with the top row at position 7 and headers at 0 and 5,
        // position 5 is pinned. If no header lies at or above the top row, nothing is drawn.
        val headerPosition = (topPosition downTo 0).firstOrNull { resolver.isHeader(it) } ?: return
        val headerView = getHeaderView(parent, headerPosition)
        // A header arriving below pushes the pinned one up by the overlap.
        val nextHeader = (0 until parent.childCount).map { parent.getChildAt(it) }.firstOrNull {
            // Only tops from 1 up to the header height count; a header at top 0 or above is the
            // one being pinned. Example: a header height of 48 with the next header at 30 gives a
            // shift of -18.
            it.top in 1 until headerView.height &&
                parent.getChildAdapterPosition(it).let { position -> position != RecyclerView.NO_POSITION && resolver.isHeader(position) }
        }
        // save and restore keep the shift from reaching later drawing on this canvas.
        canvas.save()
        canvas.translate(0f, (nextHeader?.let { it.top - headerView.height } ?: 0).toFloat())
        headerView.draw(canvas)
        canvas.restore()
    }

    private fun getHeaderView(parent: RecyclerView, position: Int): View {
        // Uses the adapter of the constructor's recyclerView; it must be set, or the !! throws.
        val adapter = recyclerView.adapter!!
        val holder = header?.takeIf { it.first == position }?.second
            ?: adapter.createViewHolder(parent, adapter.getItemViewType(position)).also {
                @Suppress("UNCHECKED_CAST")
                (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(it, position)
                header = position to it
            }
        val view = holder.itemView
        // The width is the list width minus horizontal padding and the height wraps the content,
        // because the list never lays this view out itself.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        view.measure(
            ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT),
            ViewGroup.getChildMeasureSpec(heightSpec, 0, view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }
}
