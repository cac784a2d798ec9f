/*
 * Describes each measured quantity shown in statistics: which sensor field to read plus the
 * string, drawable and color resources used to label and draw it.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics

import com.quatetro.domain.models.location.Sensor
import com.quatetro.smarthome.R

/**
 * fieldName comes from Sensor.Field and names the data field to read. scale holds the string
 * resource for the unit label. exceedTitle and exceedIcon label values past a limit, while icon
 * and color style the quantity itself.
 */
enum class ValueStatisticType(val fieldName: String, val title: Int, val scale : Int, val maxTitle : Int, val avgTitle : Int, val minTitle : Int, val rangeTitle: Int, val info: Int, val exceedTitle: Int, val exceedIcon: Int, val icon : Int, val color : Int) {
    VOLTAGE(Sensor.Field.VOLTAGE.fieldName, R.string.statistics_voltage_title, R.string.statistics_voltage_volt, R.string.statistics_voltage_max, R.string.statistics_voltage_avg, R.string.statistics_voltage_min, R.string.statistics_voltage_fluctuations_range, R.string.statistics_voltage_legend_info, R.string.statistics_voltage_exceeds, R.drawable.ic_exceed_voltage, R.drawable.ic_voltage, R.color.device_gateway),
    /**
     * HUMIDITY and TEMPERATURE share the device_energy color, so they cannot be told apart by
     * color alone.
     */
    HUMIDITY(Sensor.Field.HUMIDITY.fieldName, R.string.statistics_humidity_title, R.string.statistics_humidity_percent, R.string.statistics_humidity_max, R.string.statistics_humidity_average, R.string.statistics_humidity_min, R.string.statistics_humidity_fluctuations_range, R.string.statistics_humidity_description, R.string.statistics_humidity_limit_breach, R.drawable.ic_humidity_exceeds, R.drawable.ic_humidity, R.color.device_energy),
    TEMPERATURE(Sensor.Field.TEMPERATURE.fieldName, R.string.statistics_temprerature_title, R.string.statistics_temprerature_celsius, R.string.statistics_temprerature_max, R.string.statistics_temprerature_average, R.string.statistics_temprerature_min, R.string.statistics_temprerature_fluctuations_range, R.string.statistics_temprerature_description, R.string.statistics_temprerature_limit_breach, R.drawable.ic_temp_exceeds, R.drawable.ic_tempereture, R.color.device_energy);
}
