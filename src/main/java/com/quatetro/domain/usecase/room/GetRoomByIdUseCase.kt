/*
 * Returns the room data source's stream for one room id unchanged, with no location lookup or
 * scheduler switching.
 */
package com.quatetro.domain.usecase.room

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.models.location.Room
import io.reactivex.Flowable
import javax.inject.Inject

class GetRoomByIdUseCase @Inject constructor(
    private val roomSection: DataSource.RoomSection
) {
    fun execute(roomId: String): Flowable<DataWrapper<Room>> = roomSection.getRoomById(roomId)
}
