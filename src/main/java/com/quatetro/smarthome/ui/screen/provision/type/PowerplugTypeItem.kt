/*
 * Each constant pairs one power plug kind with its drawable, color, title and info subtitle
 * resource ids, in the same shape as DeviceTypeItem.
 */
package com.quatetro.smarthome.ui.screen.provision.type

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.quatetro.smarthome.R

enum class PowerplugTypeItem(
    @DrawableRes val icon: Int,
    @ColorRes val color: Int,
    @StringRes val title: Int,
    @StringRes val subTitle: Int? = null
) {
    /**
     * WIFI and ZIGBEE use the same icon and color, so only their titles and subtitles tell them
     * apart; both constants set the subtitle.
     */
    WIFI(
        R.drawable.ic_tile_plug,
        R.color.device_gateway,
        R.string.devicestypeslist_power_plug_wifi,
        subTitle = R.string.devicestypeslist_power_plug_wifi_info
    ),
    ZIGBEE(
        R.drawable.ic_tile_plug,
        R.color.device_gateway,
        R.string.devicestypeslist_power_plug_zigbee,
        subTitle = R.string.devicestypeslist_power_plug_zigbee_info
    )
}
