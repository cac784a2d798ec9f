/*
 * Shows a list of history or notification events in a RecyclerView, with every row built from one
 * header layout. Binding first fills the row's title and pictures by event kind: scenario, device,
 * armed room, or a location fallback. It then sets the time text, the event-type marker and a
 * status string chosen from the event's status type. The adapter-wide locationName and
 * locationImageUrl feed the location and scenario fallbacks, and changing either one rebinds every
 * row. updateItems works out a diff against the old list before storing the new one, then
 * dispatches that diff.
 */
package com.quatetro.smarthome.ui.screen.main.history

import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.quatetro.domain.models.camera.SourceType
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.rvadapter.BaseRVAdapter
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.history.UIHistoryEvent
import com.quatetro.smarthome.ui.customview.EventTimeView
import com.quatetro.smarthome.utils.inflateView
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.ui.toDp
import com.quatetro.smarthome.utils.view.setGone
import kotlinx.android.synthetic.main.layout_history_event_header.view.*

class HistoryEventRVAdapter(
    private val imageLoader: ImageLoader,
    private val showBell: Boolean = true,
    private val historyMode: Boolean = true,
    private val correctDateFormatter: CorrectDateFormatter? = null
) : BaseRVAdapter<UIHistoryEvent, HistoryEventRVAdapter.HistoryEventViewHolder>() {

    // Called with the bound event when its row is tapped; while null, taps do nothing. The click
    // lambda reads this property at click time, so it can be assigned after rows are bound.
    var onItemClick: ((UIHistoryEvent) -> Unit)? = null
    // Title fallback for location rows whose event has no location name. Setting an equal value
    // skips the full rebind, and a new value rebinds every row so visible titles pick it up.
    var locationName: String? = null
        set(value) {
            if (value != field) {
                field = value
                notifyDataSetChanged()
            }
        }
    // Picture for location rows and for scenario rows without their own image, guarded the same
    // way as locationName.
    var locationImageUrl: String? = null
        set(value) {
            if (value != field) {
                field = value
                notifyDataSetChanged()
            }
        }

    // Rows count as the same entry when their dates are equal; the other fields are not compared
    // in this lambda.
    override fun updateItems(items: List<UIHistoryEvent>, notify: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val result = diff(items) { a, b ->
            a.date == b.date
        }

        // The diff above compares the old stored list with the new one, so it must run before the
        // new list is stored here; notify is false because the diff dispatched next sends the
        // item-level change events instead.
        super.updateItems(items, false)

        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryEventViewHolder {
        // viewType is not consulted, so every row inflates the same header layout.
        return HistoryEventViewHolder(parent.inflateView(R.layout.layout_history_event_header))
    }

    override fun onBindViewHolder(holder: HistoryEventViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class HistoryEventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: UIHistoryEvent) {
            // Unread events are highlighted only outside history mode. Both branches set a tint,
            // so a recycled view never keeps the previous row's colour.
            if (!item.isRead && !historyMode) {
                itemView.setBackgroundTint(R.color.notification_selection_item)
            } else {
                itemView.setBackgroundTint(R.color.container_background)
            }
            itemView.setOnClickListener { onItemClick?.invoke(item) }
            itemView.tvDescription.text = item.roomName
            // Visibility depends on roomName even when bindRoom below replaces this text with the
            // location name.
            itemView.tvDescription.setGone(item.roomName.isNullOrBlank())
            // 8 converted to pixels for the current screen density, applied on every side of the
            // icon.
            val padding = 8.toDp(itemView.context)
            itemView.ivIcon.setPadding(padding, padding, padding, padding)
            // Branch order decides the layout. A scenario status wins over a device type, and an
            // event with a device type is bound as a device even if its status is RoomArmed.
            // Anything else falls back to the location binding.
            if (item.statusType is UIHistoryEvent.StatusType.ScenarioStatus) {
                bindScenario(itemView, item)
            } else if (item.deviceUIType != null) {
                bindDevice(itemView, item.deviceUIType!!, item.name, item.imageUrl)
            } else if (item.statusType is UIHistoryEvent.StatusType.RoomArmed) {
                bindRoom(itemView, item.locationName, item.roomName, item.imageUrl)
            } else {
                bindLocation(itemView, item.locationName, locationImageUrl)
            }
            // Outside history mode, events younger than a day show a relative time
            val diffTime: Long = System.currentTimeMillis() - item.date.time
            when {
                // Example: an event 25 minutes old gives diffTime 1,500,000 ms, below 3,600,000,
                // so the text shows 25 minutes ago. Integer division truncates, so 59.9 minutes
                // still reads 59.
                diffTime < 3600000L && !historyMode -> {
                    itemView.etEventTime.setTime(
                        itemView.context.getString(
                            R.string.common_time_min_ago,
                            (diffTime / 60000)
                        )
                    )
                }
                // Example: 5 hours old gives 18,000,000 ms, which passes this check but not the
                // one above, and 18,000,000 / 3,600,000 shows 5 hours. In history mode both
                // relative branches are skipped.
                diffTime < 86400000L && !historyMode -> {
                    itemView.etEventTime.setTime(
                        itemView.context.getString(
                            R.string.common_time_hrs_ago,
                            (diffTime / 3600000)
                        )
                    )
                }

                else -> {
                    // Falls back from the formatter's output to the event's own timeStr and then
                    // to an empty string; the formatter is null when the constructor got none.
                    itemView.etEventTime.setTime(
                        correctDateFormatter?.format(
                            item.date,
                            "dd MMM HH:mm",
                            "dd MMM HH:mm"
                        ) ?: item.timeStr ?: ""
                    )
                }
            }

            // showBell is passed through with the mapped type, so a single adapter-wide flag
            // controls the bell for all rows.
            itemView.etEventTime.setEventType(
                item.type.toEventTimeType(),
                showBell
            )

            // The result is a string resource id, which setText resolves.
            itemView.tvEventStatus.setText(item.setStatusString())

            itemView.divider.setGone(!historyMode)
        }

        /**
         * Turns the event's status type into a string resource id. Arming and RoomArmed share
         * getArmingString, and Battery and BatteryAlarm share one text. Any subtype not listed
         * gets the empty-string resource.
         */
        private fun UIHistoryEvent.setStatusString(): Int {
            return when (statusType) {
                is UIHistoryEvent.StatusType.Update -> statusType.status.getUpdatingString()
                is UIHistoryEvent.StatusType.Arming -> getArmingString(
                    statusType.status,
                    statusType.finished
                )
                is UIHistoryEvent.StatusType.RoomArmed -> getArmingString(
                    statusType.status,
                    statusType.finished
                )
                is UIHistoryEvent.StatusType.DeviceStatus -> {
                    // The explicit return leaves the function from inside the when. The text
                    // depends on the event's deviceStatusType and falls back to the empty-string
                    // resource when that is null or getStatus yields null.
                    return deviceStatusType?.getStatus(statusType.status)
                        ?: R.string.common_empty_string
                }
                is UIHistoryEvent.StatusType.DeviceActivation -> statusType.status.getDeviceActivationString()
                is UIHistoryEvent.StatusType.ScenarioStatus -> getScenarioStatus(statusType.status)
                is UIHistoryEvent.StatusType.Battery -> R.string.common_device_low_battery
                is UIHistoryEvent.StatusType.Motion -> R.string.camera_motion_detected
                is UIHistoryEvent.StatusType.SdCard -> R.string.common_device_sd_card_missing
                is UIHistoryEvent.StatusType.Tamper -> R.string.router_siren_tamper_event
                is UIHistoryEvent.StatusType.Siren -> statusType.status.getSirenStatus()
                is UIHistoryEvent.StatusType.Fell -> R.string.heater_event_fell
                is UIHistoryEvent.StatusType.Overheat -> R.string.heater_event_over_heat
                is UIHistoryEvent.StatusType.OverVoltage -> R.string.heater_event_over_voltage
                is UIHistoryEvent.StatusType.Overloading -> R.string.powerplug_overloading
                is UIHistoryEvent.StatusType.NewRecord -> {
                    // storage is read from the event itself, so the same status type can show two
                    // different titles.
                    getRecordEventTitle(storage)
                }
                is UIHistoryEvent.StatusType.Switch -> statusType.status.getSwitchStatus()
                is UIHistoryEvent.StatusType.Climate -> statusType.status.getClimateStatus()
                is UIHistoryEvent.StatusType.BatteryAlarm -> R.string.common_device_low_battery
                is UIHistoryEvent.StatusType.HazardDeviceOn -> R.string.hazard_event

                else -> R.string.common_empty_string
            }
        }

        @StringRes
        private fun getRecordEventTitle(storage: String?): Int {
            // Only an exact match with the SD source name picks the SD title; any other value,
            // null included, gets the general records title.
            return if (storage == SourceType.SD.sourceName) {
                R.string.records_event_title_sd
            } else {
                R.string.records_event
            }
        }

        private fun bindLocation(view: View, name: String?, imageLocationUrl: String?) {
            // A null or blank event name is replaced by the adapter's locationName, and then by an
            // empty string if that is null too.
            view.tvTitle.text = name.let { if (it.isNullOrBlank()) locationName ?: "" else it }
            // Clearing the icon and making its tint transparent stops a recycled row from showing
            // a previous device's icon.
            view.ivIcon.setImageResource(0)
            view.ivIcon.setBackgroundTint(android.R.color.transparent)
            imageLoader.loadCircleImageInto(
                view.ivEventPicture,
                imageLocationUrl,
                R.drawable.round_room_placeholder
            )
        }

        private fun bindRoom(view: View, location: String?, room: String?, imageUrl: String?) {
            // The room becomes the title and the location moves into the description, overwriting
            // the room name set in bind.
            view.tvTitle.text = room
            view.tvDescription.text = location
            view.ivIcon.setImageResource(0)
            view.ivIcon.setBackgroundTint(android.R.color.transparent)
            imageLoader.loadCircleImageInto(
                view.ivEventPicture,
                imageUrl,
                R.drawable.round_room_placeholder
            )
        }

        private fun bindDevice(
            view: View,
            uiType: UIDevice.Type<*>,
            deviceName: String?,
            image: String?
        ) {
            view.tvTitle.text = deviceName
            // The device type supplies both the icon and its background tint colour.
            view.ivIcon.setImageResource(uiType.icon)
            view.ivIcon.setBackgroundTint(uiType.color)
            // A transparent placeholder shows while the picture loads or when image is null.
            imageLoader.loadCircleImageInto(view.ivEventPicture, image, R.drawable.bg_transparent)
        }

        private fun bindScenario(view: View, item: UIHistoryEvent) {
            // When scenarioName is null, the event's location name is used as the title.
            view.tvTitle.text = item.scenarioName ?: item.locationName
            // A scenario's own image takes priority; otherwise the adapter-wide locationImageUrl
            // is loaded with the same room placeholder.
            if (item.scenarioImage != null) {
                view.ivIcon.setImageResource(0)
                view.ivIcon.setBackgroundTint(android.R.color.transparent)
                imageLoader.loadCircleImageInto(
                    view.ivEventPicture,
                    item.scenarioImage,
                    R.drawable.round_room_placeholder
                )
            } else {
                view.ivIcon.setImageResource(0)
                view.ivIcon.setBackgroundTint(android.R.color.transparent)
                imageLoader.loadCircleImageInto(
                    view.ivEventPicture,
                    locationImageUrl,
                    R.drawable.round_room_placeholder
                )
            }
        }

        @StringRes
        private fun getScenarioStatus(status: UIHistoryEvent.StatusType.ScenarioStatus.Status): Int {
            // The when covers all four statuses without an else, so adding a status without a
            // string here fails to compile.
            return when (status) {
                UIHistoryEvent.StatusType.ScenarioStatus.Status.STARTED -> R.string.scenario_event_started
                UIHistoryEvent.StatusType.ScenarioStatus.Status.STOPPED -> R.string.scenario_event_stopped
                UIHistoryEvent.StatusType.ScenarioStatus.Status.EXECUTED -> R.string.scenario_event_finished
                UIHistoryEvent.StatusType.ScenarioStatus.Status.NOT_EXECUTED -> R.string.scenario_event_not_executed
            }
        }

        /**
         * Maps the event's time type to the EventTimeView type of the same name, with Text mapped
         * to TextOnly.
         */
        private fun UIHistoryEvent.EventTimeType.toEventTimeType() = when (this) {
            is UIHistoryEvent.EventTimeType.Alarm -> EventTimeView.EventType.Alarm
            is UIHistoryEvent.EventTimeType.Warning -> EventTimeView.EventType.Warning
            is UIHistoryEvent.EventTimeType.Text -> EventTimeView.EventType.TextOnly
        }

        /**
         * Example: status true with finished false gives partially armed, while status false gives
         * disarmed whatever finished is.
         */
        @StringRes
        private fun getArmingString(status: Boolean, finished: Boolean): Int =
            when {
                status && finished -> R.string.common_device_device_armed
                status && !finished -> R.string.common_location_location_partially_armed
                else -> R.string.common_device_device_disarmed
            }

        /**
         * This and the Boolean helpers below map true and false to a pair of texts.
         */
        @StringRes
        private fun Boolean.getClimateStatus(): Int {
            return if (this) R.string.heater_event_climate_on else R.string.heater_event_climate_off
        }

        @StringRes
        private fun Boolean.getDeviceActivationString(): Int =
            if (this) R.string.common_device_activation_status_activated else R.string.common_device_activation_status_deactivated

        @StringRes
        private fun Boolean.getSirenStatus(): Int {
            return if (this) R.string.router_siren_event_on else R.string.router_siren_event_off
        }

        @StringRes
        private fun Boolean.getSwitchStatus(): Int {
            return if (this) R.string.heater_event_swith_on else R.string.heater_event_swith_off
        }

        @StringRes
        private fun Boolean.getUpdatingString(): Int =
            if (this) R.string.common_device_update_started else R.string.common_device_update_finished
    }
}
