/*
 * Shows a bottom sheet where the user picks an arming delay in minutes (0–9) and seconds (0–59) on
 * two snapping wheel lists, then reports the choice through a callback. initView attaches the
 * lazily built layout managers and the prefilled adapters to the two RecyclerViews and scrolls
 * each list to the starting value. The check button reads the centered position of each list back
 * into values. The callback runs only when the picked pair differs from the starting one, and the
 * sheet closes either way.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.details

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.bottomsheet.BaseBottomSheet
import com.quatetro.smarthome.ui.customview.InfinityLinearSnapHelper
import com.quatetro.smarthome.ui.screen.time.CenterZoomLayoutManager
import com.quatetro.smarthome.ui.screen.time.TimeRVAdapter
import com.quatetro.smarthome.ui.screen.time.getSelectedPosition
import com.quatetro.smarthome.utils.view.dpToPx

class ArmDelayBottomSheet(
    context: Context,
    val locationName: String,
    val data: Delay,
    val callback: (Delay) -> Unit
) : BaseBottomSheet(context) {

    /**
     * Minutes and seconds of the delay; the pickers only offer minutes 0..9 and seconds 0..59.
     */
    data class Delay(val min: Int, val sec: Int)

    private val minLayoutManager by lazy { CenterZoomLayoutManager(context) }
    private val secLayoutManager by lazy { CenterZoomLayoutManager(context) }
    /**
     * Each item equals its own index, so initView can look up a value's position with indexOf and
     * the check button can turn a position back into a value.
     */
    private val minAdapter = TimeRVAdapter(TimeRVAdapter.Mode.HOUR, false).apply { updateItems((0..9).toList(), true) }
    private val secAdapter = TimeRVAdapter(TimeRVAdapter.Mode.MINUTE, false).apply { updateItems((0..59).toList(), true) }

    override val parent: View get() = findViewById<LinearLayout>(R.id.root).parent as View
    override val peekHeight: Int = 388.dpToPx()
    override fun initView() {
        // Stretch the content to the height of the sheet's container once it is laid out
        findViewById<LinearLayout>(R.id.root).post {
            findViewById<LinearLayout>(R.id.root).layoutParams.height = (findViewById<LinearLayout>(R.id.root).parent as View).parent.let { (it as View).height }
            findViewById<LinearLayout>(R.id.root).requestLayout()
        }

        findViewById<TextView>(R.id.tvTitle).setText(R.string.delay_action_mode_arm)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.ivAdd).setImageResource(R.drawable.ic_check)
        findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.ic_arm_delay)
        findViewById<TextView>(R.id.tvName).setText(R.string.delay_action_arming)
        findViewById<TextView>(R.id.tvValue).text = locationName
        findViewById<TextView>(R.id.tvDescription).setText(R.string.delay_action_arming_info)

        val initialMin = data.min
        val initialSec = data.sec

        findViewById<TextView>(R.id.tvValue).text = locationName

        findViewById<RecyclerView>(R.id.rvMin).adapter = minAdapter
        findViewById<RecyclerView>(R.id.rvSec).adapter = secAdapter
        findViewById<RecyclerView>(R.id.rvMin).layoutManager = minLayoutManager
        findViewById<RecyclerView>(R.id.rvSec).layoutManager = secLayoutManager
        findViewById<RecyclerView>(R.id.rvSec).isNestedScrollingEnabled = false
        InfinityLinearSnapHelper(900.dpToPx()).attachToRecyclerView(findViewById<RecyclerView>(R.id.rvMin))
        InfinityLinearSnapHelper(900.dpToPx()).attachToRecyclerView(findViewById<RecyclerView>(R.id.rvSec))
        // Keep the bottom sheet from intercepting the pickers' scroll gestures
        findViewById<RecyclerView>(R.id.rvSec).setOnTouchListener { v, _ ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the event unconsumed, so the RecyclerView still scrolls while
            // its parent is told not to intercept.
            false
        }
        findViewById<RecyclerView>(R.id.rvMin).setOnTouchListener { v, _ ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
        // Because items equal their indices, a starting delay of 2 min 30 s scrolls the seconds
        // list to position 30 and the minutes list to position 2.
        findViewById<RecyclerView>(R.id.rvSec).scrollToPosition(secAdapter.items.indexOf(initialSec))
        findViewById<RecyclerView>(R.id.rvMin).scrollToPosition(minAdapter.items.indexOf(initialMin))

        findViewById<ImageView>(R.id.ivAdd).setOnClickListener {
            // Positions of the infinite lists wrap around the item count
            val newMin =
                minAdapter.items.getOrNull(
                    minLayoutManager.getSelectedPosition(
                        findViewById<RecyclerView>(R.id.rvMin)
                    ) % minAdapter.items.size
                )
                    ?: initialMin
            // Same mapping as for minutes: a selected position of 125 on the seconds list gives
            // 125 % 60 = 5, so 5 seconds. A negative remainder yields null from getOrNull, so the
            // starting seconds are kept.
            val newSec =
                secAdapter.items.getOrNull(
                    secLayoutManager.getSelectedPosition(
                        findViewById<RecyclerView>(R.id.rvSec)
                    ) % secAdapter.items.size
                )
                    ?: initialSec
            // If the selection is unchanged, the sheet only closes, so callers are never handed
            // the same delay they passed in.
            if (initialMin != newMin || initialSec != newSec) {
                callback(Delay(newMin, newSec))
            }
            dismiss()
        }

    }

    override val layoutId: Int get() = R.layout.bottom_sheet_alarm_delay
}
