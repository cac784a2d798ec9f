/*
 * Checks that FilterManager builds the filter items segment by segment in the order of the config,
 * not the order of the factories. It picks the FilterItemFactory for each segment by id and fails
 * when no factory has that id.
 */
package com.quatetro.domain.contract.filter

import com.quatetro.domain.models.filter.FilterConfig
import com.quatetro.domain.models.filter.FilterItem
import com.quatetro.domain.models.filter.FilterSegmentConfig
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

class FilterManagerTest {

    private fun item(name: String) = FilterItem(name, null, name, null, null, null, name, false, true)

    /**
     * Each factory names its items after its own id and the forScenario flag of the segment it
     * receives, so the output shows which factory ran and with which flag.
     */
    private fun factory(id: String) = object : FilterItemFactory {
        override val id = id
        override fun create(segment: FilterSegmentConfig) =
            Observable.just(listOf(item("$id forScenario=${segment.forScenario}")))
    }

    @Test
    fun segmentsAreBuiltInOrderWithTheConfigScenarioFlag() {
        val manager = FilterManager(listOf(factory("rooms"), factory("devices")), object : FilterRulesFactory {
            override fun createRules() = Observable.just(emptyList<FilterRule>())
        })
        // Both segments set forScenario to false, yet the items report true, so the config-wide
        // forScenarios flag is the one that reaches the factories.
        val config = FilterConfig(
            listOf(FilterSegmentConfig("devices", false, emptyList()), FilterSegmentConfig("rooms", false, emptyList())),
            forScenarios = true
        )

        assertEquals(
            listOf("devices forScenario=true", "rooms forScenario=true"),
            manager.generate(config).blockingFirst().map(FilterItem::name)
        )
        // No factory has the id cameras, so generate fails with IllegalArgumentException instead
        // of skipping the segment.
        manager.generate(config.copy(filterSegmentParams = listOf(FilterSegmentConfig("cameras", false, emptyList()))))
            .test().assertError(IllegalArgumentException::class.java)
    }
}
