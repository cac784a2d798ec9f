/*
 * Checks which fields make two power-plug schedule rules equal. The enabled flag and the creation
 * time are left out of equals and hashCode, while the days and the on field count.
 */
package com.quatetro.domain.models.device.powerplug

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class SchedulerTest {

    @Test
    fun aRuleKeepsItsIdentityWhenSwitchedOrSavedAgain() {
        val rule = Scheduler(7, 30, 8, 0, true, false, setOf(0, 1, 2), 1000L)
        val switchedOnAndSaved = rule.copy(enabled = true, timeCreation = 2000L)

        assertEquals(rule, switchedOnAndSaved)
        assertEquals(rule.hashCode(), switchedOnAndSaved.hashCode())
        assertNotEquals(rule, rule.copy(days = setOf(5, 6)))
        assertNotEquals(rule, rule.copy(on = false))
    }
}
