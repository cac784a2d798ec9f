/*
 * Binds each template device into an item_template_device row showing its type icon, tint and
 * name, and adds red required text plus Connect and Buy buttons when availableDevices is zero. The
 * adapter passes its two click listeners to each holder when the holder is created. The holder
 * registers its button handlers once, and at click time they read the device last passed to bind.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.templatedetails

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.visible

import kotlinx.android.synthetic.main.item_template_device.view.*

import org.jetbrains.anko.textColor

class TemplateDevicesRVAdapter : BaseRVAdapter<DetailsScenarioTemplateViewModel.TemplateDevice, TemplateDevicesRVAdapter.TemplateDeviceViewHolder>() {

    var connectClickListener: ((DetailsScenarioTemplateViewModel.TemplateDevice) -> Unit)? = null
    var buyClickListener: ((DetailsScenarioTemplateViewModel.TemplateDevice) -> Unit)? = null

    /**
     * The listeners are copied into the holder here, so they must be assigned before the
     * RecyclerView creates holders. Changing them later does not reach holders that already exist.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateDeviceViewHolder {
        return TemplateDeviceViewHolder(
            view = inflate(parent, R.layout.item_template_device),
            connectClickListener = connectClickListener,
            buyClickListener = buyClickListener
        )
    }

    override fun onBindViewHolder(holder: TemplateDeviceViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class TemplateDeviceViewHolder(
        view: View,
        private var connectClickListener: ((DetailsScenarioTemplateViewModel.TemplateDevice) -> Unit)?,
        private var buyClickListener: ((DetailsScenarioTemplateViewModel.TemplateDevice) -> Unit)?
    ) : RecyclerView.ViewHolder(view) {

        /**
         * This is null until the first bind, so clicks before any bind do nothing. The handlers
         * read it at click time, which lets a recycled holder report the device it currently
         * shows.
         */
        private var data: DetailsScenarioTemplateViewModel.TemplateDevice? = null

        init {
            with(itemView) {
                btnConnect.setOnClickListener {
                    data?.let { device ->
                        connectClickListener?.invoke(device)
                    }
                }

                btnBuy.setOnClickListener {
                    data?.let { device ->
                        buyClickListener?.invoke(device)
                    }
                }
            }
        }

        fun bind(device: DetailsScenarioTemplateViewModel.TemplateDevice) {
            data = device

            with(itemView) {
                ivIcon.setImageResource(device.type.icon)
                ivIcon.setBackgroundTint(device.type.color)
                tvItemName.setText(device.type.name)

                tvRequired.text = context.getString(R.string.scenarios_template_devices_required) + " " + 1

                // Zero available devices shows both buttons and red text. Any other count, such as
                // 2, hides both buttons and uses gray.
                tvRequired.textColor =
                    if (device.availableDevices == 0) {
                        btnConnect.visible()
                        btnBuy.visible()

                        context.getColorCompat(R.color.red)
                    } else {
                        btnConnect.gone()
                        btnBuy.gone()

                        context.getColorCompat(R.color.gray_cool)
                    }
            }
        }
    }
}
