/*
 * Room query result that embeds one notification row and attaches the scenario whose ID column
 * matches the notification's scenario ID.
 */
package com.quatetro.data.local.database.entities

import androidx.room.Embedded
import androidx.room.Relation
import com.quatetro.data.local.database.dao.querydto.ScenarioQuery

class NotificationQuery {
    @Embedded
    lateinit var notification: NotificationEntity

    /**
     * Left null when no scenario row matches.
     */
    @Relation(parentColumn = NotificationEntity.SCENARIO_ID, entityColumn = ScenarioEntity.ID)
    var scenario: ScenarioQuery? = null
}
