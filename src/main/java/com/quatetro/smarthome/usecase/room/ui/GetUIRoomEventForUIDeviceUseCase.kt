/*
 * Builds the latest-event summary shown for one device on a room card. The device type decides
 * which history series are queried and whether the query is by device id or by endpoint and sensor
 * id. eventToUIRoomEvent then turns the first returned event into a UIRoomEvent with a status
 * string resource, an icon, a timestamp and a device type. An empty event list, or a device type
 * with no mapping, yields an empty DataWrapper rather than an error.
 */
package com.quatetro.smarthome.usecase.room.ui

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.location.Room
import com.quatetro.domain.models.websocket.events.ImpactEvent
import com.quatetro.domain.util.parsePayloadValue
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.UIRoomEvent
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.history.UIHistoryEvent
import com.quatetro.smarthome.models.mapper.ImpactEventToUIHistoryEventMapper
import com.quatetro.smarthome.utils.ui.toUIType
import io.reactivex.Flowable
import javax.inject.Inject

class GetUIRoomEventForUIDeviceUseCase @Inject constructor(
    private val historySection: DataSource.HistorySection,
    private val mapper: ImpactEventToUIHistoryEventMapper
) {

    /**
     * A null device type or an unlisted type emits one empty wrapper. Every other type streams
     * updates from historySection, and distinctUntilChanged drops consecutive results that compare
     * equal, so a repeated event does not rebuild the room.
     */
    fun execute(device: UIDevice, room: Room): Flowable<DataWrapper<UIRoomEvent>> {
        return device.type?.let { deviceType ->
            when (deviceType) {
                is UIDevice.Type.CameraMotion -> {
                    // Cameras are looked up by device id across connectivity and motion series;
                    // this branch and the CameraFixed branch below issue the same query.
                    historySection.getDeviceLastEventSync(
                        device.id,
                        listOf(
                            ImpactEvent.TimeSeriesType.EP_OFFLINE,
                            ImpactEvent.TimeSeriesType.ONLINE,
                            ImpactEvent.TimeSeriesType.MOTION
                        )
                    ).map { listOfEvents -> eventToUIRoomEvent(listOfEvents) }
                }

                is UIDevice.Type.CameraFixed -> {
                    historySection.getDeviceLastEventSync(
                        device.id,
                        listOf(
                            ImpactEvent.TimeSeriesType.EP_OFFLINE,
                            ImpactEvent.TimeSeriesType.ONLINE,
                            ImpactEvent.TimeSeriesType.MOTION
                        )
                    ).map { listOfEvents -> eventToUIRoomEvent(listOfEvents) }
                }

                UIDevice.Type.Powerplug, UIDevice.Type.PowerplugZwave -> {
                    // Powerplugs also include the ALARM series, which is what allows
                    // eventToUIRoomEvent to report the blocked status.
                    historySection.getSensorLastEventSync(
                        device.endpointId,
                        device.sensorId,
                        listOf(
                            ImpactEvent.TimeSeriesType.ALARM,
                            ImpactEvent.TimeSeriesType.EVENTS
                        )
                    ).map { listOfEvents -> eventToUIRoomEvent(listOfEvents) }
                }

                UIDevice.Type.Gateway, UIDevice.Type.RedAtom, UIDevice.Type.Router -> {
                    // Gateway-like devices only report connectivity changes, so only ONLINE and
                    // EP_OFFLINE are requested.
                    historySection.getDeviceLastEventSync(
                        device.id,
                        listOf(ImpactEvent.TimeSeriesType.ONLINE, ImpactEvent.TimeSeriesType.EP_OFFLINE)
                    ).map { listOfEvents -> eventToUIRoomEvent(listOfEvents) }
                }

                UIDevice.Type.Door, UIDevice.Type.Leak, UIDevice.Type.Motion, UIDevice.Type.Smoke -> {
                    // Door, leak, motion and smoke sensors are looked up by endpoint and sensor id
                    // and only read the EVENTS series.
                    historySection.getSensorLastEventSync(
                        device.endpointId,
                        device.sensorId,
                        listOf(ImpactEvent.TimeSeriesType.EVENTS)
                    ).map { listOfEvents -> eventToUIRoomEvent(listOfEvents) }
                }

                else -> Flowable.just(DataWrapper.empty<UIRoomEvent>())
            }
        }?.distinctUntilChanged() ?: Flowable.just(DataWrapper.empty())
    }

    /**
     * Picks the status string first and then wraps it, together with icon, timestamp and device
     * type, in a single UIRoomEvent.
     */
    private fun eventToUIRoomEvent(listOfEvents: List<ImpactEvent>): DataWrapper<UIRoomEvent> {
        if (listOfEvents.isEmpty()) return DataWrapper.empty()

        // Only the first element is used and is treated as the latest, so the result depends on
        // the order in which historySection returns the events.
        val latestEvent = listOfEvents.first()

        val isOn = parsePayloadValue(latestEvent.value) == ImpactEvent.PayloadValue.IS_ON

        // Only an ALARM event whose payload parses to IS_ON gives the blocked text; an ALARM event
        // that is off goes through the mapper like any other event.
        val name = if (latestEvent.timeSeriesType == ImpactEvent.TimeSeriesType.ALARM && isOn)
            R.string.room_event_powerplug_blocked
        else {
            val uiHistoryEvent = mapper.map(latestEvent)
            // A Motion status type always wins; otherwise the device status type chooses the on or
            // off text, and that can be null.
            val statusStringRes = if (uiHistoryEvent.statusType == UIHistoryEvent.StatusType.Motion) {
                R.string.camera_motion_detected
            } else {
                uiHistoryEvent.deviceStatusType?.getStatus(isOn)
            }

            // A missing status falls back to the empty-string resource, so status is never null.
            statusStringRes ?: R.string.common_empty_string
        }

        // When deviceType is null or has no UI type, the icon becomes ic_unknown and uiDevice is
        // null. GetUIRoomsForCurrentLocationUseCase uses uiDevice to keep one event per device
        // type.
        return DataWrapper(
            UIRoomEvent(
                status = name,
                icon = latestEvent.deviceType?.toUIType()?.icon ?: R.drawable.ic_unknown,
                timestamp = latestEvent.timestamp.time,
                uiDevice = latestEvent.deviceType?.toUIType()
            )
        )
    }
}
