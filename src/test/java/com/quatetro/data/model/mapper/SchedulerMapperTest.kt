/*
 * Sends a DeviceScheduler along the path a server exchange takes. SchedulerRequest.create builds
 * the request, and Gson turns it into a JSON tree. The tree is then read as a SchedulerResponse
 * and mapped back with toDeviceScheduler. Each test compares the result with the original using
 * equals.
 */
package com.quatetro.data.model.mapper

import com.google.gson.JsonObject
import com.quatetro.data.model.mapper.api.toDeviceScheduler
import com.quatetro.data.remote.impl.rest.request.SchedulerRequest
import com.quatetro.data.remote.impl.rest.response.SchedulerResponse
import com.quatetro.domain.models.device.powerplug.DeviceScheduler
import com.quatetro.domain.models.user.TempScale
import com.quatetro.domain.util.JsonUtil
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A scheduler sent to the server comes back from it in the same JSON, so what the schedulers
 * screen saves must read back as the same scheduler.
 */
class SchedulerMapperTest {

    /**
     * tempScale goes only to the response mapper; the power-plug test leaves it null.
     */
    private fun roundTrip(scheduler: DeviceScheduler, tempScale: TempScale? = null): DeviceScheduler {
        val request = JsonUtil.gson.toJsonTree(
            SchedulerRequest.create("endpoint-1", "sensor-1", "Europe/Berlin", 7L, scheduler, forUpdate = false)
        ) as JsonObject
        // The id is copied from the scheduler so equals can match, and status is fixed at "ON";
        // both test schedulers are enabled.
        request.addProperty("id", scheduler.id)
        request.addProperty("status", "ON")
        return JsonUtil.gson.fromJson(request, SchedulerResponse::class.java).toDeviceScheduler(tempScale)
    }

    @Test
    fun powerPlugSchedulerReadsBackWithItsDaysAndActions() {
        // Days 0, 4 and 6 and both actions must survive the round trip unchanged.
        val scheduler = DeviceScheduler(
            id = "scheduler-1",
            days = setOf(0, 4, 6),
            enabled = true,
            forwardAction = DeviceScheduler.Action.PowerPlugOn(7, 30, true),
            reverseAction = DeviceScheduler.Action.PowerPlugOn(22, 0, false)
        )

        assertEquals(scheduler, roundTrip(scheduler))
    }

    @Test
    fun heaterSchedulerKeepsItsTemperatureInTheChosenScale() {
        // Only a forward action, set to 21 in Celsius; the null reverse action must stay null
        // after the round trip.
        val scheduler = DeviceScheduler(
            id = "scheduler-2",
            days = setOf(2),
            enabled = true,
            forwardAction = DeviceScheduler.Action.Heater(6, 0, true, TempScale.Celsius, 21),
            reverseAction = null
        )

        assertEquals(scheduler, roundTrip(scheduler, TempScale.Celsius))
    }
}
