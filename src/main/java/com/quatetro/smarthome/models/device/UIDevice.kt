/*
 * Describes one device in a location for the app's screens and links it to a per-model Type that
 * supplies its display resources and the functions that build its views. A UIDevice carries
 * identity, timestamps, room and location placement, statuses, optional info and configuration,
 * and hazard links. Callers read these fields, then use the device's Type. They pass DeviceValue
 * lists to infoMapper to get DeviceInfo, hand the device and an interactor of class T to
 * itemMapper to build its tile, and call detailsIntent with a Context to open its details screen.
 * StatusRes turns a boolean state into one of two string resource ids. Nothing here holds mutable
 * state.
 */
package com.quatetro.smarthome.models.device

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import com.quatetro.domain.models.location.DeviceConfig
import com.quatetro.domain.models.websocket.events.DeviceValue
import com.quatetro.smarthome.R
import com.quatetro.smarthome.core.devices.CameraInteractor
import com.quatetro.smarthome.core.devices.ConditionerInteractor
import com.quatetro.smarthome.core.devices.DefaultDeviceInteractor
import com.quatetro.smarthome.core.devices.DeviceInteractor
import com.quatetro.smarthome.core.devices.HeaterInteractor
import com.quatetro.smarthome.core.devices.MiniRelayInteractor
import com.quatetro.smarthome.core.devices.PowerPlugInteractor
import com.quatetro.smarthome.core.devices.PowerPlugWifiInteractor
import com.quatetro.smarthome.core.devices.PowerPlugZwaveInteractor
import com.quatetro.smarthome.core.devices.SensorInteractor
import com.quatetro.smarthome.core.devices.TvInteractor
import com.quatetro.smarthome.models.device.info.DeviceInfo
import com.quatetro.smarthome.ui.screen.devicedetails.settings.AbsSettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.BaseDeviceSettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.CameraSettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.HeaterSettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.HumiditySettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.MiniRelaySettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.PowerPlugSettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.PowerPlugWifiSettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.PowerPlugZwaveSettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.RedAtomControlSettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.RedAtomSettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.RouterSettingsViewModel
import com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel.SensorSettingsViewModel
import com.quatetro.smarthome.ui.screen.hazarddevices.HazardDevice
import com.quatetro.smarthome.ui.screen.main.device.DeviceItem
import java.util.Date

/**
 * As a data class, equality and hashCode cover every property, including dates, statuses and
 * hazard lists, so two snapshots of the same device differ once any value changes. uniqueId is a
 * stored constructor property with a computed default. copy therefore keeps the old uniqueId
 * unless one is passed, even when copy changes id, endpointId or type. Worked example: endpointId
 * "e7" with id "2" gives "e7.2" for a sensor type such as Leak, and "e7" for Gateway.
 */
data class UIDevice(
    val id: String,
    val endpointId: String,
    val type: Type<*>,
    val model: String,
    val name: String,
    val lastConnectivity: Date,
    val lastEvent: Date? = null,
    val imageUrl: String? = null,
    val count: Int = 0,
    val batteryLevel: Float? = null,
    val firmwareVersion: String? = null,
    val roomId: String? = null,
    val roomName: String? = null,
    val locationId: Long,
    val locationName: String,
    val parentId: String? = null,
    val alarmDelay: Int = 0,
    val statuses: Set<DeviceStatus> = setOf(),
    val info: DeviceInfo? = null,
    val configuration: DeviceConfig? = null,
    val pushConfig: DeviceConfig? = null,
    val usedHazardDevice: HazardDevice? = null,
    val hazardDevices: List<HazardDevice> = listOf(),
    // Sensors share an endpoint, so their id is appended to keep the key unique
    val uniqueId: String = if (type.isSensor) "$endpointId.$id" else endpointId,
) {
    /**
     * Recomputed on each read from the current type. A Door device with id "2" returns "2", while
     * a Gateway, Router, camera, Wi-Fi plug, RedAtom or Heater returns null. It matches the same
     * isSensor test that formed uniqueId, so for a sensor its value is the part of uniqueId after
     * the dot.
     */
    val sensorId: String? get() = if (type.isSensor) id else null

    /**
     * There is one object per supported model, bundling its display resources with the functions
     * that build its tile, info, settings and details screen. T ties deviceInteractor to
     * itemMapper: the mapper receives an interactor of the class named in deviceInteractor, so
     * both must name the same type. A null lastEventPrefix or offlineMessage means the type has
     * none. A type that sets no infoMapper gets TypeNoInfo, which gives no info. isSensor decides how uniqueId
     * and sensorId are formed, so changing it changes the key of every existing device of that
     * type.
     */
    sealed class Type<T : DeviceInteractor>(
        open val model: String,
        val icon: Int,
        val placeholder: Int,
        val color: Int,
        val lastEventPrefix: Int? = null,
        val offlineMessage: Int? = null,
        val name: Int,
        val statuses: StatusRes,
        val isSensor: Boolean,
        val infoMapper: (List<DeviceValue>) -> DeviceInfo? = TypeNoInfo,
        val settingsViewModel: Class<out AbsSettingsViewModel>,
        val deviceInteractor: Class<T>,
        val itemMapper: (UIDevice, T, Boolean) -> DeviceItem,
        val detailsIntent: (Context, UIDevice) -> Intent
    ) {
        /**
         * Gateway, Router and RedAtom set no lastEventPrefix and no infoMapper, so they have no
         * last-event prefix and use TypeNoInfo.
         */
        object Gateway : Type<DefaultDeviceInteractor>(
            model = "PEACG01",
            icon = R.drawable.ic_tile_gateway,
            placeholder = R.drawable.bg_device_gateway,
            color = R.color.device_gateway,
            offlineMessage = R.string.common_device_gateway_offline,
            name = R.string.common_device_devicetype_gateway,
            statuses = StatusRes(
                positiveRes = R.string.common_device_devicestatus_online,
                negativeRes = R.string.common_device_devicestatus_offline
            ),
            isSensor = false,
            settingsViewModel = BaseDeviceSettingsViewModel::class.java,
            deviceInteractor = DefaultDeviceInteractor::class.java,
            itemMapper = GatewayItem,
            detailsIntent = GatewayIntent,
        )

        /**
         * Built like Gateway: it uses DefaultDeviceInteractor, online/offline labels and the
         * gateway color. It differs in model, resources, RouterSettingsViewModel and its own tile
         * and intent functions. It is not a sensor, so its uniqueId is its endpointId alone.
         */
        object Router : Type<DefaultDeviceInteractor>(
            model = "PEJIR",
            icon = R.drawable.ic_tile_iot_router,
            placeholder = R.drawable.bg_device_iot_router,
            color = R.color.device_gateway,
            offlineMessage = R.string.common_device_iot_router_offline,
            name = R.string.devicestypeslist_control_router,
            statuses = StatusRes(
                positiveRes = R.string.common_device_devicestatus_online,
                negativeRes = R.string.common_device_devicestatus_offline
            ),
            isSensor = false,
            settingsViewModel = RouterSettingsViewModel::class.java,
            deviceInteractor = DefaultDeviceInteractor::class.java,
            itemMapper = RouterDeviceItem,
            detailsIntent = RouterDeviceIntent,
        )

        /**
         * Shares every display resource and CameraSettingsViewModel with CameraFixed, including
         * the name string. Only the model string and the info, tile and intent functions tell the
         * two cameras apart. Any screen that shows just the name or icon renders them the same.
         */
        object CameraMotion : Type<CameraInteractor>(
            model = "PEIRC01",
            icon = R.drawable.ic_tile_camera,
            placeholder = R.drawable.bg_device_camera,
            color = R.color.device_camera,
            lastEventPrefix = R.string.common_device_last_recording,
            offlineMessage = R.string.common_device_camera_offline,
            name = R.string.common_device_devicetype_camera,
            statuses = StatusRes(
                positiveRes = R.string.common_device_devicestatus_online,
                negativeRes = R.string.common_device_devicestatus_offline
            ),
            isSensor = false,
            infoMapper = CameraMotionInfo,
            settingsViewModel = CameraSettingsViewModel::class.java,
            deviceInteractor = CameraInteractor::class.java,
            itemMapper = CameraMotionItem,
            detailsIntent = CameraMotionIntent,
        )

        /**
         * Picked over CameraMotion only by its model string. It reuses the same CameraInteractor,
         * so CameraFixedItem receives the same interactor class as CameraMotionItem. Like the
         * other camera it is not a sensor, so its key is the endpointId.
         */
        object CameraFixed : Type<CameraInteractor>(
            model = "PEIFC01",
            icon = R.drawable.ic_tile_camera,
            placeholder = R.drawable.bg_device_camera,
            color = R.color.device_camera,
            lastEventPrefix = R.string.common_device_last_recording,
            offlineMessage = R.string.common_device_camera_offline,
            name = R.string.common_device_devicetype_camera,
            statuses = StatusRes(
                positiveRes = R.string.common_device_devicestatus_online,
                negativeRes = R.string.common_device_devicestatus_offline
            ),
            isSensor = false,
            infoMapper = CameraFixedInfo,
            settingsViewModel = CameraSettingsViewModel::class.java,
            deviceInteractor = CameraInteractor::class.java,
            itemMapper = CameraFixedItem,
            detailsIntent = CameraFixedIntent,
        )

        /**
         * The three plug types share icon, placeholder, color and the last-alarm prefix, but each
         * names its own interactor class. Each item factory must therefore accept that exact
         * class. This one is a sensor, so its key is endpointId plus id. getStatus(true) gives the
         * "on" label and getStatus(false) gives "off".
         */
        object Powerplug : Type<PowerPlugInteractor>(
            model = "PEHPL0",
            icon = R.drawable.ic_tile_plug,
            placeholder = R.drawable.bg_device_power_link,
            color = R.color.device_gateway,
            lastEventPrefix = R.string.common_device_last_alarm,
            offlineMessage = R.string.common_device_power_plug_offline,
            name = R.string.common_device_devicetype_power_plug_zegbee,
            statuses = StatusRes(
                positiveRes = R.string.common_device_devicestatus_on,
                negativeRes = R.string.common_device_devicestatus_off
            ),
            isSensor = true,
            settingsViewModel = PowerPlugSettingsViewModel::class.java,
            infoMapper = PowerplugInfoMapper,
            deviceInteractor = PowerPlugInteractor::class.java,
            itemMapper = PowerplugItemFactory,
            detailsIntent = PowerplugIntentProvider,
        )

        /**
         * T is PowerPlugZwaveInteractor, so PowerplugZwaveItemFactory must take that type as its
         * second argument. This model also has its own settings view model and info mapper. It
         * shares the plug offline message with Powerplug, and like Powerplug it is a sensor.
         */
        object PowerplugZwave : Type<PowerPlugZwaveInteractor>(
            model = "FGWPEF102",
            icon = R.drawable.ic_tile_plug,
            placeholder = R.drawable.bg_device_power_link,
            color = R.color.device_gateway,
            lastEventPrefix = R.string.common_device_last_alarm,
            offlineMessage = R.string.common_device_power_plug_offline,
            name = R.string.common_device_devicetype_power_plug_zwave,
            statuses = StatusRes(
                positiveRes = R.string.common_device_devicestatus_on,
                negativeRes = R.string.common_device_devicestatus_off
            ),
            isSensor = true,
            settingsViewModel = PowerPlugZwaveSettingsViewModel::class.java,
            infoMapper = PowerplugZwaveInfoMapper,
            deviceInteractor = PowerPlugZwaveInteractor::class.java,
            itemMapper = PowerplugZwaveItemFactory,
            detailsIntent = PowerplugZwaveIntentProvider,
        )

        /**
         * Unlike the other two plugs this type is not a sensor. Its uniqueId is therefore the bare
         * endpointId and sensorId is null. Switching isSensor would change every stored key for
         * this model. It has its own offline message string rather than the shared plug one.
         */
        object PowerplugWifi : Type<PowerPlugWifiInteractor>(
            model = "PEHPL1",
            icon = R.drawable.ic_tile_plug,
            placeholder = R.drawable.bg_device_power_link,
            color = R.color.device_gateway,
            lastEventPrefix = R.string.common_device_last_alarm,
            offlineMessage = R.string.common_device_power_plug_wifi_offline,
            name = R.string.common_device_devicetype_power_plug_wifi,
            statuses = StatusRes(
                positiveRes = R.string.common_device_devicestatus_on,
                negativeRes = R.string.common_device_devicestatus_off
            ),
            isSensor = false,
            settingsViewModel = PowerPlugWifiSettingsViewModel::class.java,
            infoMapper = PowerplugWifiInfoMapper,
            deviceInteractor = PowerPlugWifiInteractor::class.java,
            itemMapper = PowerplugWifiItemFactory,
            detailsIntent = PowerplugWifiIntentProvider,
        )

        /**
         * Leak, Smoke, Door and Motion set no infoMapper, so they fall back to TypeNoInfo. They
         * all use SensorInteractor and SensorSettingsViewModel and differ in resources, status
         * labels and tile and intent functions. Here a true state maps to the "danger" label and
         * false to "safe".
         */
        object Leak : Type<SensorInteractor>(
            model = "PECLS01",
            icon = R.drawable.ic_tile_sensor_leak,
            placeholder = R.drawable.bg_device_leak_sensor,
            color = R.color.device_control,
            lastEventPrefix = R.string.common_device_last_event,
            offlineMessage = R.string.common_device_leak_offline,
            name = R.string.common_device_devicetype_leak_sensor,
            statuses = StatusRes(
                positiveRes = R.string.common_device_devicestatus_danger,
                negativeRes = R.string.common_device_devicestatus_safe
            ),
            isSensor = true,
            settingsViewModel = SensorSettingsViewModel::class.java,
            deviceInteractor = SensorInteractor::class.java,
            itemMapper = LeakItem,
            detailsIntent = LeakIntent
        )

        /**
         * Matches Leak in interactor, settings view model and danger/safe labels. It differs only
         * in model, icon, placeholder, offline message, name and its tile and intent functions.
         */
        object Smoke : Type<SensorInteractor>(
            model = "PECSS01",
            icon = R.drawable.ic_tile_sensor_smoke,
            placeholder = R.drawable.bg_device_smoke_sensor,
            color = R.color.device_control,
            lastEventPrefix = R.string.common_device_last_event,
            offlineMessage = R.string.common_device_smoke_offline,
            name = R.string.common_device_devicetype_smoke_sensor,
            statuses = StatusRes(
                positiveRes = R.string.common_device_devicestatus_danger,
                negativeRes = R.string.common_device_devicestatus_safe
            ),
            isSensor = true,
            settingsViewModel = SensorSettingsViewModel::class.java,
            deviceInteractor = SensorInteractor::class.java,
            itemMapper = SmokeDeviceItem,
            detailsIntent = SmokeDeviceIntent
        )

        /**
         * A true state reads as "opened" and false as "closed", so callers must pass the open
         * state, not a safety state, to getStatus.
         */
        object Door : Type<SensorInteractor>(
            model = "PECWS01",
            icon = R.drawable.ic_tile_door,
            placeholder = R.drawable.bg_device_door_sensor,
            color = R.color.device_control,
            lastEventPrefix = R.string.common_device_last_event,
            offlineMessage = R.string.common_device_door_offline,
            name = R.string.common_device_devicetype_door_sensor,
            statuses = StatusRes(
                positiveRes = R.string.common_device_devicestatus_opened,
                negativeRes = R.string.common_device_devicestatus_closed
            ),
            isSensor = true,
            settingsViewModel = SensorSettingsViewModel::class.java,
            deviceInteractor = SensorInteractor::class.java,
            itemMapper = DoorItem,
            detailsIntent = DoorIntent
        )

        /**
         * A true state maps to "active" and false to "inactive". Otherwise it is set up like the
         * other SensorInteractor types.
         */
        object Motion : Type<SensorInteractor>(
            model = "PECMS01",
            icon = R.drawable.ic_tile_sensor_motion,
            placeholder = R.drawable.bg_device_motion_sensor,
            color = R.color.device_control,
            lastEventPrefix = R.string.common_device_last_event,
            offlineMessage = R.string.common_device_motion_offline,
            name = R.string.common_device_devicetype_motion_sensor,
            statuses = StatusRes(
                positiveRes = R.string.common_device_devicestatus_active,
                negativeRes = R.string.common_device_devicestatus_inactive
            ),
            isSensor = true,
            settingsViewModel = SensorSettingsViewModel::class.java,
            deviceInteractor = SensorInteractor::class.java,
            itemMapper = MotionItemFactory,
            detailsIntent = MotionIntentProvider
        )

        /**
         * Not a sensor, so its key is the endpointId. The RedAtomTv and RedAtomConditioner types
         * below share its offline message but are sensors, so their keys are endpointId plus id.
         * This type has its own RedAtomSettingsViewModel, while those two share
         * RedAtomControlSettingsViewModel.
         */
        object RedAtom : Type<DefaultDeviceInteractor>(
            model = "PETRA01",
            icon = R.drawable.ic_ir_redatom,
            placeholder = R.drawable.bg_device_red_atom,
            color = R.color.device_gateway,
            offlineMessage = R.string.common_device_redatom_offline,
            name = R.string.common_device_devicetype_redatom,
            statuses = StatusRes(
                positiveRes = R.string.common_device_devicestatus_online,
                negativeRes = R.string.common_device_devicestatus_offline
            ),
            isSensor = false,
            settingsViewModel = RedAtomSettingsViewModel::class.java,
            deviceInteractor = DefaultDeviceInteractor::class.java,
            itemMapper = RedAtomItemFactory,
            detailsIntent = RedAtomIntentProvider
        )

        /**
         * Both status entries point to the same string resource, so getStatus returns the same id
         * whether the state is true or false. No lastEventPrefix is set, so it is null for this
         * type.
         */
        object RedAtomTv : Type<TvInteractor>(
            model = "PETRATV",
            icon = R.drawable.ic_tv,
            placeholder = R.drawable.bg_device_red_atom_tv,
            color = R.color.device_gateway,
            offlineMessage = R.string.common_device_redatom_offline,
            name = R.string.common_device_devicetype_redatom_tv,
            statuses = StatusRes(
                positiveRes = R.string.common_empty_string,
                negativeRes = R.string.common_empty_string
            ),
            isSensor = true,
            infoMapper = TvInfoMapper,
            settingsViewModel = RedAtomControlSettingsViewModel::class.java,
            deviceInteractor = TvInteractor::class.java,
            itemMapper = TvItemFactory,
            detailsIntent = TvIntentProvider
        )

        /**
         * Shares RedAtomControlSettingsViewModel and the RedAtom offline message with RedAtomTv,
         * but uses on/off labels and ConditionerInteractor. ConditionerItemFactory must accept
         * that class. No lastEventPrefix is set.
         */
        object RedAtomConditioner : Type<ConditionerInteractor>(
            model = "PETRAAC",
            icon = R.drawable.ic_conditioner,
            placeholder = R.drawable.bg_device_red_atom_conditioner,
            color = R.color.device_gateway,
            offlineMessage = R.string.common_device_redatom_offline,
            name = R.string.common_device_devicetype_redatom_conditioner,
            statuses = StatusRes(
                positiveRes = R.string.common_device_devicestatus_on,
                negativeRes = R.string.common_device_devicestatus_off
            ),
            isSensor = true,
            infoMapper = ConditionerInfoMapper,
            settingsViewModel = RedAtomControlSettingsViewModel::class.java,
            deviceInteractor = ConditionerInteractor::class.java,
            itemMapper = ConditionerItemFactory,
            detailsIntent = ConditionerIntentProvider
        )

        /**
         * Uses the last-alarm prefix like the plugs and on/off labels. It is not a sensor, so
         * sensorId is null and its key is the endpointId. HeaterItem must accept a
         * HeaterInteractor.
         */
        object Heater : Type<HeaterInteractor>(
            model = "PEJPH",
            icon = R.drawable.ic_heater,
            placeholder = R.drawable.bg_device_heater,
            color = R.color.device_gateway,
            lastEventPrefix = R.string.common_device_last_alarm,
            offlineMessage = R.string.common_device_heater_offline,
            name = R.string.common_device_devicetype_heater,
            statuses = StatusRes(
                positiveRes = R.string.common_device_devicestatus_on,
                negativeRes = R.string.common_device_devicestatus_off
            ),
            isSensor = false,
            infoMapper = HeaterInfo,
            settingsViewModel = HeaterSettingsViewModel::class.java,
            deviceInteractor = HeaterInteractor::class.java,
            itemMapper = HeaterItem,
            detailsIntent = HeaterIntent
        )

        /**
         * A sensor that still uses DefaultDeviceInteractor, so HumidityItem receives that general
         * interactor rather than SensorInteractor. It has its own info mapper and settings view
         * model and uses the danger/safe labels with the energy color.
         */
        object Humidity : Type<DefaultDeviceInteractor>(
            model = "PEFTH02",
            icon = R.drawable.ic_tile_sensor_humidity,
            placeholder = R.drawable.bg_device_humidity_sensor,
            color = R.color.device_energy,
            lastEventPrefix = R.string.common_device_last_event,
            offlineMessage = R.string.common_device_humidity_temp_offline,
            name = R.string.common_device_devicetype_humidity_sensor,
            statuses = StatusRes(
                positiveRes = R.string.common_device_devicestatus_danger,
                negativeRes = R.string.common_device_devicestatus_safe
            ),
            isSensor = true,
            infoMapper = HumidityInfo,
            settingsViewModel = HumiditySettingsViewModel::class.java,
            deviceInteractor = DefaultDeviceInteractor::class.java,
            itemMapper = HumidityItem,
            detailsIntent = HumidityIntent
        )

        /**
         * A sensor with the energy color and on/off labels. Its keys take the endpointId plus id
         * form. MiniRelayItemFactory must take a MiniRelayInteractor, and the offline text comes
         * from its own resource rather than a shared device string.
         */
        object MiniRelay : Type<MiniRelayInteractor>(
            model = "PEHWE01",
            icon = R.drawable.ic_tile_mini_relay,
            placeholder = R.drawable.bg_device_mini_relay,
            color = R.color.device_energy,
            lastEventPrefix = R.string.common_device_last_event,
            offlineMessage = R.string.mini_relay_offline_info,
            name = R.string.common_device_devicetype_mini_relay,
            statuses = StatusRes(
                positiveRes = R.string.common_device_devicestatus_on,
                negativeRes = R.string.common_device_devicestatus_off
            ),
            isSensor = true,
            infoMapper = MiniRelayInfo,
            settingsViewModel = MiniRelaySettingsViewModel::class.java,
            deviceInteractor = MiniRelayInteractor::class.java,
            itemMapper = MiniRelayItemFactory,
            detailsIntent = MiniRelayIntent
        )
    }

    /**
     * Holds the pair of string resource ids behind a boolean state. Both are private, so callers
     * can reach them only through getStatus. As a data class, two StatusRes values are equal when
     * both ids match, as for Gateway and Router.
     */
    data class StatusRes(
        @StringRes private val positiveRes: Int,
        @StringRes private val negativeRes: Int,
    ) {
        /**
         * Picks by the boolean alone, with no null case. For example,
         * Door.statuses.getStatus(true) returns the "opened" id and getStatus(false) returns the
         * "closed" id.
         */
        @StringRes
        fun getStatus(status: Boolean): Int = if (status) positiveRes else negativeRes
    }
}
