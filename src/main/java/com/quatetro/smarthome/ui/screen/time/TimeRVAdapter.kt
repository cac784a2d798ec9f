/*
 * Adapter for a looping wheel of integers. It reports Int.MAX_VALUE rows and maps each position
 * onto the item list by modulo, so scrolling seems endless. Each row shows its number, padded to
 * two digits when leadenZero is set, and aligned to the end, start or center according to mode.
 * getItem(index, fallback) returns the fallback for -1, which is what getSelectedPosition gives
 * when nothing is selected.
 */
package com.quatetro.smarthome.ui.screen.time

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter
import java.text.DecimalFormat

class TimeRVAdapter(
    val mode: Mode,
    val leadenZero: Boolean = true,
) : BaseRVAdapter<Int, TimeRVAdapter.TimeViewHolder>() {

    enum class Mode {
        HOUR,
        MINUTE,
        ONLY_HOUR,
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
        return TimeViewHolder(inflate(parent, R.layout.item_time))
    }

    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
        holder.bind(getItem(position), mode)
    }

    /**
     * Example: with 24 items, position 50 reads item 2.
     */
    override fun getItem(index: Int): Int = super.getItem(index % items.size)

    fun getItem(index: Int, fallback: Int): Int {
        if (index == -1) return fallback
        return getItem(index)
    }

    override fun getItemCount(): Int = Int.MAX_VALUE

    /**
     * The pattern "00" pads to two digits, so 5 shows as 05.
     */
    val df = DecimalFormat("00")

    inner class TimeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(time: Int, mode: Mode) {
            itemView.findViewById<TextView>(R.id.textView).apply {
                text = if (leadenZero) df.format(time) else "$time"
                (layoutParams as FrameLayout.LayoutParams).gravity = when (mode) {
                    Mode.HOUR -> Gravity.END
                    Mode.MINUTE -> Gravity.START
                    Mode.ONLY_HOUR -> Gravity.CENTER
                }
            }
        }
    }

}
