/*
 * Checks how GetCurrentLocationUseCase finds the current location from the stored id and the
 * locally cached list, and when it writes a new id back.
 */
package com.quatetro.domain.usecase.location

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.data.FetchPolicy
import com.quatetro.domain.fake
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.location.Location
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Test

class GetCurrentLocationUseCaseTest {

    private val garage = Location(1, "Garage", null, false, emptyList(), emptyList(), null, 0, 0)
    private val beach = Location(2, "Beach house", null, false, emptyList(), emptyList(), null, 0, 0)
    private val stored = mutableListOf<Long>()

    /**
     * Emissions without a location are skipped; the first emission that carries one is the result.
     */
    private fun currentLocation(currentId: Long?) = GetCurrentLocationUseCase(
        fake<DataSource.LocationSection>(
            "getCurrentLocationId" to { Flowable.just(DataWrapper(currentId)) },
            "getLocations" to { args -> assertEquals(FetchPolicy.LOCAL, args[0]); Flowable.just(DataWrapper(listOf(garage, beach))) },
            "setCurrentLocationId" to { args -> stored += args[0] as Long }
        )
    ).execute().filter { it.data != null }.blockingFirst().data

    @Test
    fun theSelectedLocationIsCurrent() {
        assertEquals(garage, currentLocation(garage.id))
        assertEquals(emptyList<Long>(), stored)
    }

    @Test
    fun withoutAKnownSelectionTheFirstByNameIsChosenAndStored() {
        // Id 99 matches no location, so the first location by name wins. Beach house sorts before
        // Garage even though Garage comes first in the list, and its id is stored as the new
        // selection.
        assertEquals(beach, currentLocation(99))
        assertEquals(listOf(beach.id), stored)
    }
}
