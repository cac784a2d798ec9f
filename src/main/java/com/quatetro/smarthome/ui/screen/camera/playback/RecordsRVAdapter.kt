/*
 * Drives a RecyclerView of camera playback records split by date header rows, with an optional
 * loading row at the end. The owner calls updateItems with the full list, a progress map keyed by
 * record id, and the record that is playing; the adapter then either diffs the list or rebinds
 * only the affected rows. The progress map and the playing state are shared by every bind, so they
 * are updated before any rebind is triggered. The owner sets the click listeners, and each view
 * holder calls them with the Record it last bound. updatePlaying only finds the row that matches
 * the record passed in the most recent updateItems call.
 */
package com.quatetro.smarthome.ui.screen.camera.playback

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.quatetro.domain.models.camera.Record
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter
import com.quatetro.smarthome.ui.customview.QuatetroProgressView
import com.quatetro.smarthome.utils.humanReadableByteCount
import com.quatetro.smarthome.utils.view.setTint
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.isVisible
import com.quatetro.smarthome.utils.view.visible

import java.util.Date

/**
 * correctDateFormatter formats the time and date text in record rows and the header text in date
 * rows.
 */
class RecordsRVAdapter(
    private val correctDateFormatter: CorrectDateFormatter
) : BaseRVAdapter<RecordItem, RecyclerView.ViewHolder>() {

    /**
     * Each listener gets the holder's bound Record; while a listener is null, that click does
     * nothing.
     */
    var menuClickListener: ((Record) -> Unit)? = null
    var cancelClickListener: ((Record) -> Unit)? = null
    var itemClickListener: ((Record) -> Unit)? = null
    var itemCheckListener: ((Record) -> Unit)? = null
    /**
     * A row shows the pause state only when its record id matches playingRecord and playing is
     * true, so both values must agree.
     */
    private var playingRecord: Record? = null
    private var playing = false

    /**
     * When set and the list is not empty, one extra position past the last item holds the loading
     * row.
     */
    private var showLoadingBottomItem = false

    /**
     * Maps record id to download progress. A record with no entry has no active download, and the
     * map is always replaced as a whole, never edited in place.
     */
    private var progress: Map<String, Float> = mapOf()

    /**
     * Example: with 5 items and the loading row shown, itemCount is 6, so position 5 gets
     * LOADING_ITEM_VIEW_TYPE and positions 0 to 4 are typed by their item.
     */
    override fun getItemViewType(position: Int): Int {
        return if (showLoadingBottomItem && position == itemCount - 1) {
            LOADING_ITEM_VIEW_TYPE
        } else {
            val type = getItem(position) is RecordItem.UiRecord
            if (type) RECORD_VIEW_TYPE else DATE_VIEW_TYPE
        }
    }

    override fun getItemCount(): Int {
        // An empty list never shows the loading row, even when the flag is set.
        return if (showLoadingBottomItem && super.getItemCount() > 0) {
            super.getItemCount() + 1
        } else {
            super.getItemCount()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LOADING_ITEM_VIEW_TYPE -> createLoadingViewHolder(parent)
            RECORD_VIEW_TYPE -> createRecordViewHolder(parent)
            DATE_VIEW_TYPE -> {
                createDateViewHolder(parent)
            }
            else -> {
                throw IllegalStateException()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading row sits past items.lastIndex and has nothing to bind, so binding stops
        // here.
        if (position > items.lastIndex) return
        val item = getItem(position)
        if (holder is RecordsViewHolder && item is RecordItem.UiRecord) {
            holder.bind(
                item.record,
                progress,
                item.record.id == playingRecord?.id && playing
            )
        }
        if (holder is DateViewHolder && item is RecordItem.UiDate) {
            holder.bind(item.date)
        }
    }

    private fun createLoadingViewHolder(parent: ViewGroup): BottomLoadingViewHolder {
        return BottomLoadingViewHolder(inflate(parent, R.layout.item_records_loading_bottom_item))
    }

    private fun createDateViewHolder(parent: ViewGroup) = DateViewHolder(
        inflate(parent, R.layout.item_page_date)
    )

    private fun createRecordViewHolder(parent: ViewGroup) = RecordsViewHolder(
        inflate(parent, R.layout.item_page_record)
    )

    /**
     * Rebinds only the row of the record passed to the last updateItems, so that row redraws its
     * play or pause state after the flag changes.
     */
    fun updatePlaying(playing: Boolean) {
        val position = items.indexOfFirst {
            if (it is RecordItem.UiRecord) {
                playingRecord?.id == it.record.id
            } else false
        }
        this.playing = playing
        notifyItemChanged(position)
    }

    fun updateItems(
        updItems: List<RecordItem>,
        updProgress: Map<String, Float>,
        playing: Record?,
    ) {
        // The index is taken before playingRecord is replaced, so the row that used to play can
        // still be rebound.
        val oldPosition = items.indexOfFirst {
            if (it is RecordItem.UiRecord) {
                playingRecord?.id == it.record.id
            } else false
        }
        playingRecord = playing
        val newPosition = updItems.indexOfFirst {
            if (it is RecordItem.UiRecord) {
                playing?.id == it.record.id
            } else false
        }
        // Progress is stored before any rebind or diff is dispatched, so every bind triggered
        // below reads the new map.
        updateProgress(updProgress)
        if (updItems != items) {
            // The loading row is removed first, so the diff runs over item positions only. The
            // diff must be calculated while items still holds the old list, because after
            // super.updateItems it would compare the new list with itself.
            setShowLoadingBottomItem(false)
            val diffCallback = RecordsDiffCallback(items, updItems)
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            super.updateItems(updItems, false)
            diffResult.dispatchUpdatesTo(this)
        } else {
            // With the same list, only the old and new playing rows are rebound. Both are notified
            // when playback moved from one record to another.
            if (oldPosition != newPosition) {
                notifyItemChanged(oldPosition)
            }
            notifyItemChanged(newPosition)
        }
    }

    private fun updateProgress(
        newProgress: Map<String, Float>
    ) {
        // A row is notified if its id is in either the old or the new map. That way a finished
        // download, whose id has dropped out of the map, also redraws and resets its progress
        // view.
        if (progress != newProgress) {
            val old = progress
            progress = newProgress
            items.forEachIndexed { index, uiRecord ->
                val item = (uiRecord as? RecordItem.UiRecord)
                if (item != null) {
                    if (newProgress.containsKey(item.record.id) || old.containsKey(item.record.id)) {
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Notifications fire only when the flag actually changes. Example with 5 items: showing sets
     * the flag so itemCount becomes 6, then inserts at 5; hiding clears the flag so itemCount
     * becomes 5, then removes at 5, the position the loading row held.
     */
    fun setShowLoadingBottomItem(show: Boolean) {
        if (showLoadingBottomItem) {
            if (!show) {
                showLoadingBottomItem = show
                notifyItemRemoved(itemCount)
            }
        } else {
            if (show) {
                showLoadingBottomItem = show
                notifyItemInserted(itemCount - 1)
            }
        }
    }

    inner class RecordsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Holds the record from the last bind, so that recycled holders call the listeners with
         * their current record.
         */
        var data: Record? = null

        init {
            // In selection mode a tap on the row toggles the check through itemCheckListener
            // instead of opening the record.
            itemView.setOnClickListener {
                data?.let {
                    if (data?.isSelectionMode == true) {
                        itemCheckListener?.invoke(it)
                    } else {
                        itemClickListener?.invoke(it)
                    }
                }
            }
            itemView.findViewById<ImageButton>(R.id.ivMenu).setOnClickListener {
                data?.let { menuClickListener?.invoke(it) }
            }
            itemView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                data?.let { cancelClickListener?.invoke(it) }
            }
            itemView.findViewById<CheckBox>(R.id.cbSelection).setOnClickListener {
                data?.let { itemCheckListener?.invoke(it) }
            }
        }

        fun bind(record: Record, progress: Map<String, Float>, playing: Boolean) {
            data = record
            itemView.apply {
                val date = record.date
                if (date != null) {
                    // Set date and time
                    findViewById<TextView>(R.id.tvDate).text =
                        correctDateFormatter.formatTime12or24(date)
                    findViewById<TextView>(R.id.tvTime).text =
                        "${correctDateFormatter.format(date, "d MMM yyyy")}${record.fileSize?.let { 
                            ", " + humanReadableByteCount(it, true) 
                        } ?: ""}"
                } else {
                    findViewById<TextView>(R.id.tvDate).text = ""
                    findViewById<TextView>(R.id.tvTime).text = ""
                }
                // A record with a local file gets a play or pause control; one without a local
                // file gets the grey download icon and a dimmer overlay.
                if (record.localFilePath != null) {
                    // Set online download icon or play icon
                    findViewById<ImageView>(R.id.ivOverlay).alpha = 0.5f
                    bindPlay(playing)
                } else {
                    findViewById<ImageView>(R.id.ivDownload)
                        .setImageResource(R.drawable.ic_download_grey)
                    findViewById<ImageView>(R.id.ivOverlay).setBackgroundResource(R.color.perl_dark)
                    findViewById<ImageView>(R.id.ivOverlay).alpha = 0.3f
                }
                findViewById<ImageButton>(R.id.ivMenu).alpha = 1f
                findViewById<ImageButton>(R.id.ivMenu).isClickable = true

                // Set progress
                val progressValue = progress[record.id]
                // Selection mode returns before progress binding, so the progress view and close
                // button keep whatever state this holder last had.
                if(record.isSelectionMode) {
                    setSelection(this, record, progressValue)
                    return 
                }
                // A record with a progress entry shows its progress and a darker overlay; -1f
                // tells bindProgress there is no progress.
                if (progressValue != null) {
                    bindProgress(progressValue)
                    findViewById<ImageView>(R.id.ivOverlay).setBackgroundResource(R.color.perl_dark)
                    findViewById<ImageView>(R.id.ivOverlay).alpha = 0.5f
                } else {
                    bindProgress(-1f)
                }
                setSelection(this, record, progressValue)
            }
        }

        /**
         * Selection mode swaps the menu and download icon for the checkbox. Outside selection mode
         * the download icon is shown again only when no progress is active.
         */
        private fun setSelection(view: View, record: Record, currentProgress: Float?) {
            view.findViewById<CheckBox>(R.id.cbSelection).isChecked = record.isChecked
            if(record.isSelectionMode) {
                view.findViewById<ImageView>(R.id.ivDownload).gone()
                view.findViewById<CheckBox>(R.id.cbSelection).visible()
                view.findViewById<ImageButton>(R.id.ivMenu).gone()
            } else {
                view.findViewById<ImageButton>(R.id.ivMenu).visible()
                view.findViewById<CheckBox>(R.id.cbSelection).gone()
                if (currentProgress == null) {
                    view.findViewById<ImageView>(R.id.ivDownload).visible()
                }
            }
        }

        /**
         * true shows a white pause icon; false shows the play icon. Both hide the progress view
         * and the close button.
         */
        private fun bindPlay(play: Boolean) {
            itemView.apply {
                if (play) {
                    findViewById<QuatetroProgressView>(R.id.quatetroProgressView).gone()
                    findViewById<ImageView>(R.id.ivDownload).visible()
                    findViewById<ImageView>(R.id.ivDownload)
                        .setImageResource(R.drawable.ic_camera_control_pause)
                    findViewById<ImageView>(R.id.ivDownload).setTint(R.color.white)
                    findViewById<ImageView>(R.id.ivClose).gone()
                    findViewById<ImageView>(R.id.ivOverlay).visible()
                    findViewById<ImageView>(R.id.ivOverlay).setBackgroundResource(R.color.perl_dark)
                    findViewById<ImageView>(R.id.ivOverlay).alpha = 0.5f
                } else {
                    findViewById<ImageView>(R.id.ivDownload).visible()
                    findViewById<ImageView>(R.id.ivDownload).setImageResource(R.drawable.ic_play)
                    findViewById<QuatetroProgressView>(R.id.quatetroProgressView).gone()
                    findViewById<ImageView>(R.id.ivClose).gone()
                    findViewById<ImageView>(R.id.ivOverlay).setBackgroundResource(R.color.perl_dark)
                    findViewById<ImageView>(R.id.ivOverlay).alpha = 0.5f
                }
            }
        }

        /**
         * -1f stands for no progress. The loading animation starts only when the progress view is
         * not already visible, so repeated progress updates do not restart it.
         */
        private fun bindProgress(progress: Float) {
            itemView.apply {
                if (progress != -1f && !findViewById<QuatetroProgressView>(R.id.quatetroProgressView).isVisible()) {
                    findViewById<QuatetroProgressView>(R.id.quatetroProgressView).run {
                        visible()
                        runLoadingAnimation()
                        intermediate = false
                        oneLine = true
                        strokeWidth = 2f.dpToPx()
                    }
                    findViewById<ImageView>(R.id.ivClose).visible()
                } else if (progress == -1f) {
                    findViewById<QuatetroProgressView>(R.id.quatetroProgressView).gone()
                    findViewById<ImageView>(R.id.ivClose).gone()
                }
                // While progress is active, the menu is dimmed and cannot be clicked, and the
                // close button replaces the download icon.
                if (progress != -1f) {
                    findViewById<ImageButton>(R.id.ivMenu).alpha = 0.5f
                    findViewById<ImageButton>(R.id.ivMenu).isClickable = false
                    findViewById<ImageView>(R.id.ivDownload).gone()
                    findViewById<ImageView>(R.id.ivClose).visible()
                } else {
                    findViewById<ImageButton>(R.id.ivMenu).alpha = 1f
                    findViewById<ImageButton>(R.id.ivMenu).isClickable = true
                    findViewById<ImageView>(R.id.ivDownload).visible()
                    findViewById<ImageView>(R.id.ivClose).gone()
                }
                // setProgress is called even with -1f, after the view has already been hidden.
                findViewById<QuatetroProgressView>(R.id.quatetroProgressView).setProgress(progress)
            }
        }
    }

    inner class DateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(date: Date) {
            itemView.apply {
                (this as TextView).text = correctDateFormatter.format(date, "d MMM yyyy")
            }
        }
    }

    /**
     * The loading row has no data and is never bound.
     */
    class BottomLoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    companion object {
        private const val DATE_VIEW_TYPE = 3
        private const val LOADING_ITEM_VIEW_TYPE = 2
        private const val RECORD_VIEW_TYPE = 1
    }
}
