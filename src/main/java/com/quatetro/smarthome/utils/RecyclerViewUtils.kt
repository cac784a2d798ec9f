/*
 * Kotlin extensions for RecyclerView: scroll callbacks, keeping the list at its top across adapter
 * updates, resource lookups through a holder's context, and swipe-to-delete. The swipe helper
 * loads its background and icon once, then reuses them on every draw frame while a row is swiped
 * either way.
 */
package com.quatetro.smarthome.utils

import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter
import com.quatetro.smarthome.utils.view.dpToPx

/**
 * Only scroll-state changes are forwarded, and the listener is not returned, so it cannot be
 * removed later.
 */
fun RecyclerView.addScrollListener(callback: (rv: RecyclerView, newState: Int) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            callback(recyclerView, newState)
        }
    })
}

/**
 * The listener is returned so the caller can later pass it to removeOnScrollListener.
 */
fun RecyclerView.addScrollYListener(callback: (dy: Int) -> Unit): RecyclerView.OnScrollListener {
    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            callback(dy)
        }
    }
    addOnScrollListener(listener)
    return listener
}

fun <A : BaseRVAdapter<*, *>> RecyclerView.stickOnStart(adapting: A.() -> Unit) {
    // The position is read before the adapter changes; if the first item was fully visible, or
    // there is no LinearLayoutManager (giving 0), the list scrolls back to 0 so items inserted at
    // the start stay in view.
    val first = (layoutManager as? LinearLayoutManager)
            ?.findFirstCompletelyVisibleItemPosition() ?: 0
    @Suppress("UNCHECKED_CAST")
    (adapter as A).adapting()
    if (first == 0) scrollToPosition(0)
}

fun RecyclerView.ViewHolder.getString(@StringRes res: Int): String {
    return itemView.context.getString(res)
}

fun RecyclerView.ViewHolder.getStringArray(@ArrayRes res: Int): Array<String> {
    return itemView.context.resources
            .getStringArray(res)
}

fun RecyclerView.initDeleteSwipe(
        disableSwipe: (ViewHolder) -> Boolean = { false },
        onSwipe: (ViewHolder) -> Unit
) {
    val colorDrawableBackground = context.getDrawableCompat(R.drawable.alarm_red_rectangle_bg)
    val deleteIcon = context.getDrawableCompat(R.drawable.ic_delete).apply {
        setColorFilter(PorterDuffColorFilter(context.getColorCompat(R.color.white), PorterDuff.Mode.SRC_ATOP))
    }
    // Serves both as the icon's inset from the row edge and as its width and height, in pixels.
    val paddingDp = 24.dpToPx()


    ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
        // Returning 0 makes that holder unswipeable.
        override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
            return if (disableSwipe(viewHolder)) 0
            else super.getSwipeDirs(recyclerView, viewHolder)
        }

        override fun onMove(rv: RecyclerView, vh: ViewHolder, target: ViewHolder): Boolean = false

        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
            onSwipe(viewHolder)
        }

        override fun onChildDraw(
                c: Canvas,
                rv: RecyclerView,
                vh: ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
        ) {
            vh.itemView.apply {
                colorDrawableBackground.setBounds(left, top, right, bottom)
                // Drawn only after the row has moved, so resting rows keep their own look.
                if (dX != 0f) {
                    colorDrawableBackground.draw(c)
                }
                // Half the row height; adding it to top centres the icon. Example: top 100, bottom
                // 300, paddingDp 60 gives mid 100 and icon bounds 170 to 230, height 60.
                val verticalMid = (bottom - top) / 2
                // A left swipe puts the icon one paddingDp in from the right edge; any other dX,
                // including 0, puts it at the left.
                if (dX < 0) {
                    deleteIcon.setBounds(right - paddingDp * 2,
                            top + (verticalMid - paddingDp / 2),
                            right - paddingDp,
                            bottom - (verticalMid - paddingDp / 2))
                    deleteIcon.draw(c)
                } else {
                    deleteIcon.setBounds(
                            paddingDp,
                            top + (verticalMid - paddingDp / 2),
                            paddingDp + paddingDp,
                            bottom - (verticalMid - paddingDp / 2)
                    )
                    deleteIcon.draw(c)
                }
            }
            super.onChildDraw(c, rv, vh, dX, dY, actionState, isCurrentlyActive)
        }
    }).attachToRecyclerView(this)
}
