/*
 * Shows recordings as rows with a preview image, date, time and a playing or loading overlay, plus
 * an optional spinner row at the end. getItemCount and getItemViewType decide which kind of row
 * each position gets. onCreateViewHolder inflates a layout by that type, and onBindViewHolder
 * fills in only record rows. The showLoadingBottomItem flag is the only extra state. Changing it
 * through setShowLoadingBottomItem refreshes the whole list unless the caller asks it not to.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.video.screen.records

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.joooonho.SelectableRoundedImageView
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter
import com.quatetro.smarthome.common.rvadapter.ItemClickListener
import com.quatetro.smarthome.models.record.UIRecord
import com.quatetro.smarthome.utils.view.invisible
import com.quatetro.smarthome.utils.view.visible

class RecordsRVAdapter(
    private val correctDateFormatter: CorrectDateFormatter
) : BaseRVAdapter<UIRecord, RecyclerView.ViewHolder>() {

    /**
     * When true, one extra position after the records is reported, but only while at least one
     * record exists.
     */
    private var showLoadingBottomItem: Boolean = false

    class RecordsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ivItemRecordPreview = view.findViewById<SelectableRoundedImageView>(R.id.ivItemRecordPreview)
        private val flItemRecordPlayingState = view.findViewById<FrameLayout>(R.id.flItemRecordPlayingState)
        private val tvItemRecordPlayingState = view.findViewById<TextView>(R.id.tvItemRecordPlayingState)
        private val tvItemRecordDate = view.findViewById<TextView>(R.id.tvItemRecordDate)
        private val tvItemRecordDuration = view.findViewById<TextView>(R.id.tvItemRecordDuration)

        /**
         * Every field is set on each call, so a recycled row never keeps the previous record's
         * overlay, texts or click target.
         */
        fun bind(record: UIRecord, itemClickListener: ItemClickListener<UIRecord>?, correctDateFormatter: CorrectDateFormatter) {
            ivItemRecordPreview.setImageResource(record.imageRes)

            // Each of the three overlay states sets the overlay's visibility, and the two visible
            // states also pick its label.
            when (record.overlayState) {
                UIRecord.OverlayState.NONE -> flItemRecordPlayingState.invisible()
                UIRecord.OverlayState.PLAYING -> {
                    flItemRecordPlayingState.visible()
                    tvItemRecordPlayingState.setText(R.string.devicedetails_camera_recordings_playing)
                }
                UIRecord.OverlayState.LOADING -> {
                    flItemRecordPlayingState.visible()
                    tvItemRecordPlayingState.setText(R.string.devicedetails_camera_recordings_loading)
                }
            }

            // A record without a date gets null for both the date and time texts, so the TextViews
            // show nothing.
            tvItemRecordDate.text = record.dateRec?.let { correctDateFormatter.format(it, "d MMMM") }
            tvItemRecordDuration.text = record.dateRec?.let { correctDateFormatter.formatTime12or24(it) }

            // adapterPosition is read when the click happens, not when the row is bound, so it
            // reflects any moves since binding. A null listener makes clicks do nothing.
            itemView.setOnClickListener { itemClickListener?.onItemClick(record, adapterPosition, itemView) }
        }
    }

    class BottomLoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Any view type other than the two constants returned by getItemViewType throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            RECORD_VIEW_TYPE -> createRecordViewHolder(parent)
            LOADING_ITEM_VIEW_TYPE -> createLoadingViewHolder(parent)
            else -> throw IllegalStateException()
        }
    }

    /**
     * The loading row has no data, so it needs no binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RecordsViewHolder -> holder.bind(getItem(position), getItemClickListener(), correctDateFormatter)
            is BottomLoadingViewHolder -> Unit
            else -> throw IllegalStateException()
        }
    }

    // The loading item is only appended after existing records
    override fun getItemCount(): Int {
        // For example, 10 records with the flag set give 11 positions, while 0 records give 0, so
        // the spinner never shows on its own.
        return if (showLoadingBottomItem && super.getItemCount() > 0) super.getItemCount() + 1
        else super.getItemCount()
    }

    override fun getItemViewType(position: Int): Int {
        // With 10 records and the flag on, position 10 is the loading row and positions 0 to 9 are
        // records. An empty list reports no positions, so the loading type is never returned for
        // it.
        return if (showLoadingBottomItem && position == itemCount - 1) LOADING_ITEM_VIEW_TYPE
        else RECORD_VIEW_TYPE
    }

    /**
     * Passing false for refreshData only stores the flag. The list shows the change only after the
     * caller triggers a refresh.
     */
    fun setShowLoadingBottomItem(showLoadingBottomItem: Boolean, refreshData: Boolean = true) {
        this.showLoadingBottomItem = showLoadingBottomItem
        if (refreshData) notifyDataSetChanged()
    }

    private fun createLoadingViewHolder(parent: ViewGroup): BottomLoadingViewHolder {
        return BottomLoadingViewHolder(inflate(parent, R.layout.item_records_loading_bottom_item))
    }

    private fun createRecordViewHolder(parent: ViewGroup): RecordsViewHolder {
        return RecordsViewHolder(inflate(parent, R.layout.item_page_record_old))
    }

    private companion object {
        private const val RECORD_VIEW_TYPE = 1
        private const val LOADING_ITEM_VIEW_TYPE = 2
    }
}
