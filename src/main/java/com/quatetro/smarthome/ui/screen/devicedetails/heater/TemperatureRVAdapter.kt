/*
 * Binds a list of integers to rows that show each value as plain text, with the list kept in the
 * BaseRVAdapter items.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.heater

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter
import kotlinx.android.synthetic.main.item_temprature.view.*

class TemperatureRVAdapter() :
    BaseRVAdapter<Int, TemperatureRVAdapter.TemperatureViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemperatureViewHolder {
        val view = inflate(parent, R.layout.item_temprature)
        return TemperatureViewHolder(view)
    }

    override fun onBindViewHolder(holder: TemperatureViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemCount() = items.count()

    // For RecyclerView.NO_POSITION (-1) this returns defaultValue instead of looking up an index,
    // so a missing selection yields the fallback value.
    fun getItem(index: Int, defaultValue: Int): Int {
        return if (index != RecyclerView.NO_POSITION) getItem(index) else defaultValue
    }

    class TemperatureViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Writes the bound value's decimal string into the row's text view.
         */
        fun bind(time: Int) = with(itemView) {
            textView.text = time.toString()
        }
    }
}
