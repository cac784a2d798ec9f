/*
 * Pairs a DeviceScheduler with its start date, an optional end date and a loading flag.
 */
package com.quatetro.smarthome.models.device

import com.quatetro.domain.models.device.powerplug.DeviceScheduler
import java.util.Date

data class DeviceSchedulerUi(
        val scheduler: DeviceScheduler,
        val startDate: Date,
        val endDate: Date?,
        val loading: Boolean = false
)
