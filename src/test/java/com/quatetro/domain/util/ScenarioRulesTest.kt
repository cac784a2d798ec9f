/*
 * Checks scenario helpers: how an action's entity id splits into endpoint and sensor id, which
 * actions count as device targets, and how the generated arm-location scenario is built and
 * sorted.
 */
package com.quatetro.domain.util

import com.quatetro.domain.models.location.ActionParameters
import com.quatetro.domain.models.location.Scenario
import com.quatetro.domain.models.location.ScenarioAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ScenarioRulesTest {

    /**
     * Actions default to the COMMAND type, and the action id only needs to differ per entity.
     */
    private fun action(entityId: String, entityType: String, type: String = "COMMAND") =
        ScenarioAction("a-$entityId", ActionParameters(entityId, entityType, null, null, null), type)

    @Test
    fun actionTargetsSplitIntoEndpointAndSensor() {
        val sensor = ActionParameters("hub1.7", "SENSOR", null, null, null)
        // A SENSOR entity id is the endpoint and the sensor joined by a dot, so hub1.7 gives hub1
        // and 7.
        assertEquals("hub1", sensor.endpoint)
        assertEquals("7", sensor.sensorId)

        val scenario = createArmLocationScenario(5).copy(
            actions = listOf(action("hub1.7", "SENSOR"), action("cam1", "ENDPOINT"), action("5", "LOCATION", "ARM_DISARM"))
        )
        // An ENDPOINT action gives no sensor id, and the LOCATION action is not a device target,
        // so only two pairs come back.
        assertEquals(listOf("hub1" to "7", "cam1" to null), scenario.getDeviceIds())
    }

    @Test
    fun armLocationScenarioIsGeneratedAndSortsFirst() {
        val arm = createArmLocationScenario(5)
        assertTrue(arm.isArmLocation())
        assertTrue(arm.id.isGeneratedScenarioId())

        val named = { name: String -> arm.copy(id = name, name = name, actions = listOf(action("cam1", "ENDPOINT"))) }
        // The arm-location scenario sorts ahead of the others, and the rest come out as a, b.
        val sorted = listOf(named("b"), arm, named("a")).sortedWith(getScenariosSortComparator())
        assertEquals(listOf(arm.id, "a", "b"), sorted.map(Scenario::id))
    }
}
