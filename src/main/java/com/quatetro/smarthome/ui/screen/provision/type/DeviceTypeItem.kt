/*
 * Each constant bundles the Android resource ids (drawable, color, title string and an optional
 * subtitle string) that describe one selectable device type. Some constants reuse the icon and
 * color held by UIDevice.Type, while others point straight at resources. Nothing here holds state,
 * so callers only read these ids.
 */
package com.quatetro.smarthome.ui.screen.provision.type

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.UIDevice

enum class DeviceTypeItem(
    @DrawableRes val icon: Int,
    @ColorRes val color: Int,
    @StringRes val title: Int,
    @StringRes val subTitle: Int? = null
) {
    GATEWAY(
        R.drawable.ic_tile_gateway,
        R.color.device_gateway,
        R.string.devicestypeslist_control_gateway
    ),
    /**
     * ROUTER, POWER_LINK, RED_ATOM and HEATER take their icon and color from UIDevice.Type, so
     * changing those entries there also changes them here, and only the title is set locally.
     */
    ROUTER(
        UIDevice.Type.Router.icon,
        UIDevice.Type.Router.color,
        R.string.devicestypeslist_control_router),
    POWER_LINK(
        UIDevice.Type.Powerplug.icon,
        UIDevice.Type.Powerplug.color,
        R.string.devicestypeslist_power_plug
    ),
    RED_ATOM(
        UIDevice.Type.RedAtom.icon,
        UIDevice.Type.RedAtom.color,
        R.string.devicestypeslist_ir_remote_control),
    HEATER(
        UIDevice.Type.Heater.icon,
        UIDevice.Type.Heater.color,
        R.string.devicestypeslist_heater),
    /**
     * The title is the general cameras string, and the subtitle narrows it to this kind of camera.
     */
    FIXED_MOTOR_CAMERA(
        R.drawable.ic_tile_camera,
        R.color.device_camera,
        R.string.deviceslist_cameras,
        subTitle = R.string.devicestypeslist_fixed_motor_camera
    ),
    SECURITY(
        R.drawable.ic_sec,
        R.color.device_control,
        R.string.devicestypeslist_sensors,
        subTitle = R.string.devicestypeslist_devices_list
    ),
    /**
     * HUMIDITY and MINI_RELAY share the device_energy color.
     */
    HUMIDITY(
        R.drawable.ic_tile_sensor_humidity,
        R.color.device_energy,
        R.string.common_device_devicetype_humidity_sensor),
    MINI_RELAY(
        R.drawable.ic_tile_mini_relay,
        R.color.device_energy,
        R.string.common_device_devicetype_mini_relay);


}
