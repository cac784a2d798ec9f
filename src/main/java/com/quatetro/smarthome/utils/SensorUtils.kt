/*
 * Maps a battery percentage onto one of five states of a detail cell, setting its title, icon and
 * icon background colour together.
 */
package com.quatetro.smarthome.utils

import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.customview.device.details.DefaultCellView
import kotlin.math.roundToInt

object SensorUtils {
    fun renderBatteryLevel(batteryLevel: Float, baseCellView: DefaultCellView) {
        // The value is rounded first, so 10.4 gives 10 (dead) and 10.5 gives 11 (low). Anything
        // above 94 falls to full, and so does a negative value, because it matches no range; NaN
        // makes roundToInt throw.
        when (batteryLevel.roundToInt()) {
            in 0..10 -> {
                baseCellView.setTitleTextRes(R.string.sensor_details_battery_dead)
                baseCellView.setIcon(R.drawable.ic_battery_zero)
                baseCellView.setIconBg(R.color.battery_zero)
            }
            in 11..30 -> {
                baseCellView.setTitleTextRes(R.string.sensor_details_battery_low)
                baseCellView.setIcon(R.drawable.ic_battery_low)
                baseCellView.setIconBg(R.color.battery_low)
            }
            in 31..74 -> {
                baseCellView.setTitleTextRes(R.string.sensor_details_battery_med)
                baseCellView.setIcon(R.drawable.ic_battery_med)
                baseCellView.setIconBg(R.color.battery_med)
            }
            in 75..94 -> {
                baseCellView.setTitleTextRes(R.string.sensor_details_battery_hight)
                baseCellView.setIcon(R.drawable.ic_battery_high)
                baseCellView.setIconBg(R.color.battery_high)
            }
            else -> {
                baseCellView.setTitleTextRes(R.string.sensor_details_battery_full)
                baseCellView.setIcon(R.drawable.ic_battery_full)
                baseCellView.setIconBg(R.color.battery_full)
            }
        }
    }
}
