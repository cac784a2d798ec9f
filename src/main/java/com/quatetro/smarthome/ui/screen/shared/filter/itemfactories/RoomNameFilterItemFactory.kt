/*
 * Builds the filter items for the room segment from the current location. create fetches the
 * location, drops results whose data is null, and turns the location's rooms into items through
 * mapLocationToRoomFilterItems. Every item is tagged with the factory id "room_names", which is
 * the key the room rules use. The appended unassigned entry carries the same UNASSIGNED_ROOM_ID
 * value string those rules compare against.
 */
package com.quatetro.smarthome.ui.screen.shared.filter.itemfactories

import com.quatetro.domain.contract.filter.FilterItemFactory
import com.quatetro.domain.models.filter.FilterItem
import com.quatetro.domain.models.filter.FilterSegmentConfig
import com.quatetro.domain.models.location.Location
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import com.quatetro.smarthome.R
import io.reactivex.Observable
import javax.inject.Inject

class RoomNameFilterItemFactory @Inject constructor(
    private val getCurrentLocation: GetCurrentLocationUseCase
) : FilterItemFactory {
    override fun create(segment: FilterSegmentConfig): Observable<List<FilterItem>> =
        getCurrentLocation.execute()
            .filter { it.data != null }
            .map { it.data!!.mapLocationToRoomFilterItems() }
            .toObservable()

    /**
     * Gives one unselected, enabled item per room in list order, labelled by room name with the
     * room id as value, then appends the unassigned entry. Rooms Kitchen (k1) and Bath (b2) yield
     * k1, b2, UNASSIGNED_ROOM_ID. The qualified this makes name the factory's id rather than any
     * id of the Location receiver.
     */
    private fun Location.mapLocationToRoomFilterItems() =
        rooms.map { room ->
            FilterItem(
                name = this@RoomNameFilterItemFactory.id,
                displayNameRes = null,
                displayName = room.name,
                descriptionRes = null,
                description = null,
                image = null,
                value = room.id,
                selected = false,
                enabled = true
            )
        } + FilterItem(
            name = this@RoomNameFilterItemFactory.id,
            displayNameRes = R.string.devicefilter_unassigned_room,
            displayName = null,
            descriptionRes = null,
            description = null,
            image = null,
            value = "UNASSIGNED_ROOM_ID",
            selected = false,
            enabled = true
        )

    override val id: String
        get() = "room_names"
}
