/*
 * Lists gateways in a RecyclerView and reports which one is tapped. Items are stored as Any but
 * must be UIDevice. updateItems diffs the old list against the new one, stores the new list
 * without notifying, and then sends fine-grained change events. Each view holder gets the click
 * listener when it is created and passes the last device bound to it on a tap.
 */
package com.quatetro.smarthome.ui.screen.pairing.slectgateway

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.firmwareUpdate
import com.quatetro.smarthome.models.device.online
import com.quatetro.smarthome.ui.screen.main.scenario.setup.DevicesDiffCallback
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.visible
import kotlinx.android.synthetic.main.item_gateway.view.*

class GatewayAdapter : BaseRVAdapter<Any, GatewayAdapter.GatewayViewHolder>() {
    // The listener is copied into each holder in onCreateViewHolder, so a listener assigned later
    // never reaches holders that already exist.
    var gatewayClickListener: ((UIDevice) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GatewayViewHolder {
        return GatewayViewHolder(inflate(parent, R.layout.item_gateway), gatewayClickListener)
    }

    override fun onBindViewHolder(holder: GatewayViewHolder, position: Int) {
        holder.bind(getItem(position) as UIDevice)
    }

    // The diff must be computed before super.updateItems replaces this.items, because the old list
    // is read from there. Passing false avoids a full refresh, so only the changes the diff finds
    // are dispatched.
    override fun updateItems(items: List<Any>, notify: Boolean) {
        val result = DiffUtil.calculateDiff(
            DevicesDiffCallback(
                oldItems = this.items as List<UIDevice>,
                newItems = items as List<UIDevice>
            )
        )
        super.updateItems(items, false)
        result.dispatchUpdatesTo(this)
    }

    class GatewayViewHolder(itemView: View, private val gatewayClickListener: ((UIDevice) -> Unit)?) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * Stays null until bind runs, and a tap before then does nothing.
         */
        private var device: UIDevice? = null
        override fun onClick(v: View?) {
            device?.let { gatewayClickListener?.invoke(it) }
        }

        fun bind(item: UIDevice) {
            device = item
            with(itemView) {
                tvItemName.text = item.name
                ivIcon.setImageResource(item.type?.icon!!)
                if (!item.roomName.isNullOrBlank()) {
                    tvItemRoom.visible()
                    tvItemRoom.text = item.roomName
                } else tvItemRoom.gone()
                // The updating status takes priority. The return skips the online check, so an
                // updating device that is also offline still shows as updating.
                if (item.firmwareUpdate){
                    tvStatus.setBackgroundTint(R.color.perl_dark)
                    tvStatus.setText(R.string.common_device_devicestatus_updating)
                    return
                }
                if (item.online) {
                    tvStatus.setBackgroundTint(R.color.green_light)
                    tvStatus.setText(R.string.common_device_devicestatus_online)
                } else {
                    tvStatus.setBackgroundTint(R.color.gray)
                    tvStatus.setText(R.string.common_device_devicestatus_offline)
                }
            }
        }
    }
}
