/*
 * Binds a DeviceDelay row: device name, optional room, icon, arm or status indicator, and the
 * alarm delay split into minutes and seconds. The click listener is attached once in init and
 * reads the device stored by the latest bind. Clicks before the first bind therefore do nothing,
 * and later clicks report whichever device the recycled view now shows. loadImage chooses between
 * a loaded remote picture and a tinted type icon.
 */
package com.quatetro.smarthome.ui.screen.main.scenario.details.viewholder

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.view.setPadding
import com.quatetro.smarthome.R
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.models.device.DeviceStatus
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.armed
import com.quatetro.smarthome.models.device.available
import com.quatetro.smarthome.ui.screen.main.scenario.details.ScenarioDetailsRVAdapter
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.ui.toDp
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setInvisible
import com.quatetro.smarthome.utils.view.visible
import kotlinx.android.synthetic.main.item_scenario_details_delay_device.view.*

class ScenarioDetailsDelayDeviceVH(
    parent: ViewGroup,
    private val imageLoader: ImageLoader,
    private val delayAlarmClickListener: ((UIDevice) -> Unit)? = null
) : ScenarioDetailsRVAdapter.ScenarioDetailsVH(parent, R.layout.item_scenario_details_delay_device) {

    // Set on every bind and read by the click listener.
    private var device: UIDevice? = null

    init {
        itemView.setOnClickListener {
            device?.let {
                delayAlarmClickListener?.invoke(it)
            }
        }
    }

    override fun bind(absItem: ScenarioDetailsRVAdapter.Item) {
        with(itemView) {
            absItem as ScenarioDetailsRVAdapter.Item.DeviceDelay
            device = absItem.device

            tvName.text = absItem.device.name

            if (absItem.device.roomName != null) {
                tvRoom.visible()
                tvRoom.text = absItem.device.roomName
            } else {
                tvRoom.gone()
            }

            loadImage(absItem.device.imageUrl, absItem.device.type)

            // Available devices show the arm icon, which keeps its layout space but is hidden when
            // not armed. Unavailable devices drop it and show compactStatus for online and
            // firmware-update states instead, with arm sensitivity off.
            if (absItem.device.available) {
                ivArm.setInvisible(!absItem.device.armed)
                compactStatus.gone()
            } else {
                ivArm.gone()
                compactStatus.armSensitive = false
                compactStatus.update(absItem.device, setOf(DeviceStatus.Online, DeviceStatus.FirmwareUpdate))
            }

            if (!absItem.device.available) {
                ivIcon.setBackgroundTint(R.color.gray)
            }

            val sec = context.getString(R.string.alarm_delay_sec)
            val min = context.getString(R.string.alarm_delay_min)
            // Splits alarmDelay into alarmDelay / 60 and the remainder after whole minutes: 135
            // gives "2 <min> 15 <sec>".
            tvItemName.text =
                "${absItem.device.alarmDelay / 60} $min ${absItem.device.alarmDelay - absItem.device.alarmDelay / 60 * 60} $sec"
        }
    }

    private fun loadImage(imageUrl: String?, type: UIDevice.Type<*>?) {
        with(itemView) {
            // Without a type nothing is loaded, and the icon keeps whatever it showed before.
            type ?: return

            if (imageUrl != null) {
                imageLoader.loadCircleImageInto(
                    ivIcon,
                    imageUrl,
                    type.icon
                )

                // A remote picture fills the whole circle, so the padding and white tint left on a
                // recycled view by the fallback branch are cleared.
                ivIcon.setPadding(0, 0, 0, 0)
                ivIcon.imageTintList = null
            } else {
                ivIcon.setImageResource(type.icon)

                ivIcon.setBackgroundTint(type.color)

                // In the fallback the type icon is drawn white on the type's colour, inset by 8
                // converted through toDp.
                ivIcon.setPadding(8.toDp(ivIcon.context))
                ivIcon.imageTintList = ColorStateList.valueOf(
                    ivIcon.context.getColorCompat(
                        R.color.white
                    )
                )
            }
        }
    }
}
