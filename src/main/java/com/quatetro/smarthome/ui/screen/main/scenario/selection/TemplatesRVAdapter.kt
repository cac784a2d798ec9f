/*
 * Binds TemplateUi items into template cards and forwards clicks through two optional listeners.
 * Each view holder copies the listener references when it is created, so assigning a new listener
 * later does not reach holders that already exist.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.selection

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter
import com.quatetro.smarthome.ui.screen.main.scenario.models.TemplateUi
import com.quatetro.smarthome.utils.view.setGone
import kotlinx.android.synthetic.main.item_template.view.*

class TemplatesRVAdapter : BaseRVAdapter<TemplateUi, TemplatesRVAdapter.TemplateViewHolder>() {

    var detailsClickListener: ((TemplateUi) -> Unit)? = null
    var selectClickListener: ((TemplateUi) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        return TemplateViewHolder(inflate(parent, R.layout.item_template), detailsClickListener, selectClickListener)
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class TemplateViewHolder(
        view: View,
        private val detailsClickListener: ((TemplateUi) -> Unit)?,
        private val selectClickListener: ((TemplateUi) -> Unit)?
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Holds the item from the latest bind. It is null until the first bind, so clicks before
         * then are ignored, and rebinding a recycled holder makes later clicks report the new
         * item.
         */
        private var data: TemplateUi? = null

        init {
            itemView.btnDetails.setOnClickListener {
                data?.let { detailsClickListener?.invoke(it) }
            }
            // Tapping anywhere on the card opens details, the same as btnDetails; only btnUpgrade
            // triggers selection.
            itemView.setOnClickListener {
                data?.let { detailsClickListener?.invoke(it) }
            }
            itemView.btnUpgrade.setOnClickListener {
                data?.let { selectClickListener?.invoke(it) }
            }
        }

        fun bind(template: TemplateUi) {
            this.data = template
            itemView.ivPlaceholder.setImageResource(template.template.placeholder)
            itemView.tvTitle.setText(template.template.title)
            itemView.tvSubTitle.setText(template.template.subtitle)
            itemView.tvDetails.setText(template.template.details)

            itemView.dcIndicator.processIndicators(template.indicators)
            // The status label's visibility follows needDevices == 0, the same test the activity
            // uses to allow setup.
            itemView.tvStatus.setGone(template.needDevices == 0)
        }

    }
}
