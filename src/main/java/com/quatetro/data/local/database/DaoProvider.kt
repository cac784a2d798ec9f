/*
 * Builds one AppDatabase when constructed and hands out its DAOs, with every getter delegating to
 * that same database instance.
 */
package com.quatetro.data.local.database

import android.content.Context
import com.quatetro.data.local.database.dao.EventDao
import com.quatetro.data.local.database.dao.LocationDao
import com.quatetro.data.local.database.dao.NotificationsDao
import com.quatetro.data.local.database.dao.RecordsDao
import com.quatetro.data.local.database.dao.RoomDao
import com.quatetro.data.local.database.dao.ScenarioDao
import com.quatetro.data.local.database.dao.SensorDao
import com.quatetro.data.local.database.dao.UserAccountDao

class DaoProvider(context: Context) {

    /**
     * Created eagerly in the constructor. Each DaoProvider therefore owns a separate Room instance
     * on the same file, so sharing one provider keeps all DAOs on one database.
     */
    private val appDatabase = AppDatabase.createDatabase(context)

    fun getLocationsDao(): LocationDao = appDatabase.getLocationDao()

    fun getEventDao(): EventDao = appDatabase.getEventDao()

    fun getRoomDao(): RoomDao = appDatabase.getRoomDao()

    fun getSensorDao(): SensorDao = appDatabase.getSensorDao()

    fun getNotificationsDao(): NotificationsDao = appDatabase.getNotificationsDao()

    fun getRecordsDao(): RecordsDao = appDatabase.getRecordsDao()

    fun getScenarioDao(): ScenarioDao = appDatabase.getScenarioDao()

    fun getUserAccountsDao(): UserAccountDao = appDatabase.getUserAccountsDao()

}
