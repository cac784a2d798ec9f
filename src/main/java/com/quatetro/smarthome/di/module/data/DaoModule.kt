/*
 * Makes one DaoProvider from the Context and hands out each DAO by asking that provider. The
 * provider is a singleton, while the eight DAO bindings are unscoped, so each injection calls the
 * provider's getter again.
 */
package com.quatetro.smarthome.di.module.data

import android.content.Context
import com.quatetro.data.local.database.DaoProvider
import com.quatetro.data.local.database.dao.EventDao
import com.quatetro.data.local.database.dao.LocationDao
import com.quatetro.data.local.database.dao.NotificationsDao
import com.quatetro.data.local.database.dao.RecordsDao
import com.quatetro.data.local.database.dao.RoomDao
import com.quatetro.data.local.database.dao.ScenarioDao
import com.quatetro.data.local.database.dao.SensorDao
import com.quatetro.data.local.database.dao.UserAccountDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DaoModule {

    /**
     * Scoped so that every DAO binding below draws from the same DaoProvider within a component.
     */
    @Singleton
    @Provides
    fun providesAppDatabase(context: Context): DaoProvider {
        return DaoProvider(context)
    }

    /**
     * Whether repeated calls return one DAO object is up to DaoProvider; nothing in this module
     * caches it.
     */
    @Provides
    fun providesLocationDao(provider: DaoProvider): LocationDao = provider.getLocationsDao()

    @Provides
    fun providesNotificationEventDao(provider: DaoProvider): EventDao = provider.getEventDao()

    @Provides
    fun provideRoomDao(provider: DaoProvider): RoomDao = provider.getRoomDao()

    @Provides
    fun provideSensorDao(provider: DaoProvider): SensorDao = provider.getSensorDao()

    @Provides
    fun provideNotificationsDao(provider: DaoProvider): NotificationsDao = provider.getNotificationsDao()

    @Provides
    fun provideScenarioDao(provider: DaoProvider): ScenarioDao = provider.getScenarioDao()

    @Provides
    fun provideRecordsDao(provider: DaoProvider): RecordsDao = provider.getRecordsDao()

    @Provides
    fun provideUserAccountsDao(provider: DaoProvider): UserAccountDao = provider.getUserAccountsDao()

}
