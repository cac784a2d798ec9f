/*
 * Builds the real-time socket chain in two steps: an OkHttp-based WebSocketInteractor made from
 * the shared OkHttpClient and the API environment, then a SocketDatabaseMediator that joins that
 * interactor with the sensor, location and event DAOs and the events sync section. Both are
 * singletons, so the mediator and any other consumer of WebSocketInteractor share one socket
 * interactor.
 */
package com.quatetro.smarthome.di.module.data

import com.quatetro.data.datasource.RxSocketDatabaseMediator
import com.quatetro.data.local.database.dao.EventDao
import com.quatetro.data.local.database.dao.LocationDao
import com.quatetro.data.local.database.dao.SensorDao
import com.quatetro.data.websocket.OkHttpWebSocketInteractor
import com.quatetro.data.websocket.WebSocketInteractor
import com.quatetro.domain.appconfig.ApiEnvironmentProvider
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.websocket.SocketDatabaseMediator

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import okhttp3.OkHttpClient

@Module
class WebSocketModule{

    @Provides
    @Singleton
    fun provideWebSocketInteractor(okHttpClient: OkHttpClient, apiEnvironmentProvider: ApiEnvironmentProvider): WebSocketInteractor =
            OkHttpWebSocketInteractor(okHttpClient, apiEnvironmentProvider)

    /**
     * Arguments are passed positionally, so their order must match RxSocketDatabaseMediator's
     * constructor.
     */
    @Provides
    @Singleton
    fun provideSocketDatabaseMediator(
            webSocketInteractor: WebSocketInteractor,
            sensorDao: SensorDao,
            locationDao: LocationDao,
            eventDao: EventDao,
            syncSection: DataSource.EventsSyncSection
    ): SocketDatabaseMediator =
            RxSocketDatabaseMediator(
                    webSocketInteractor, sensorDao, locationDao, eventDao, syncSection)
}
