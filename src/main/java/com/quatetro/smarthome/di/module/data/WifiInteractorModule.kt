/*
 * Maps the wifi contracts to their Android and OkHttp implementations with @Binds, so Dagger
 * generates the bindings and the module stays abstract.
 */
package com.quatetro.smarthome.di.module.data

import com.quatetro.domain.contract.wifi.LocalDeviceRepository
import com.quatetro.domain.contract.wifi.WifiInteractor
import com.quatetro.smarthome.usecase.wifi.AndroidWifiInteractor
import com.quatetro.smarthome.usecase.wifi.OkHttpLocalDeviceRepository

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class WifiInteractorModule {

    @Binds
    @Singleton
    abstract fun bindsWifiHardwareInteractor(interactor: AndroidWifiInteractor): WifiInteractor

    /**
     * Unscoped, unlike the wifi interactor above, so each injection may receive a fresh
     * repository.
     */
    @Binds
    abstract fun bindsLocalDeviceRepository(repositoryOk: OkHttpLocalDeviceRepository) : LocalDeviceRepository
}
