/*
 * Provides the filter machinery: a rules factory, and a FilterManager built from three item
 * factories plus that rules factory. Neither method is scoped, so each injection builds fresh
 * objects.
 */
package com.quatetro.smarthome.di.module

import com.quatetro.domain.appconfig.ProductFlavorDataProvider
import com.quatetro.domain.contract.filter.FilterItemFactory
import com.quatetro.domain.contract.filter.FilterManager
import com.quatetro.domain.contract.filter.FilterRulesFactory
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import com.quatetro.smarthome.ui.screen.shared.filter.itemfactories.DeviceNameFilterItemFactory
import com.quatetro.smarthome.ui.screen.shared.filter.itemfactories.DeviceTypeFilterItemFactory
import com.quatetro.smarthome.ui.screen.shared.filter.itemfactories.RoomNameFilterItemFactory
import com.quatetro.smarthome.ui.screen.shared.filter.rules.FilterRulesFactoryImpl
import com.quatetro.smarthome.usecase.device.GetAllDevicesForCurrentLocationUseCase
import com.quatetro.smarthome.usecase.scenarios.GetScenariosUIUseCase
import dagger.Module
import dagger.Provides

@Module
class FilterModule {

    /**
     * Dagger also passes this result into provideFilterManager below, so the manager's rules come
     * from here.
     */
    @Provides
    fun provideFilterRulesFactory(
        getCurrentLocation: GetCurrentLocationUseCase,
        getUiDevices: GetAllDevicesForCurrentLocationUseCase
    ): FilterRulesFactory {
        return FilterRulesFactoryImpl(getCurrentLocation, getUiDevices)
    }

    /**
     * Use cases are injected per call; getListOfSimple feeds only the device-name factory.
     */
    @Provides
    fun provideFilterManager(
        rulesFactory: FilterRulesFactory,
        getCurrentLocation: GetCurrentLocationUseCase,
        productFlavorDataProvider: ProductFlavorDataProvider,
        getListOfSimple: GetScenariosUIUseCase,
        getUiDevices: GetAllDevicesForCurrentLocationUseCase
    ): FilterManager {
        // The item factories go in this fixed order. Within one call, the DeviceType and RoomName
        // factories share the same GetCurrentLocationUseCase instance.
        return FilterManager(
            listOf<FilterItemFactory>(
                DeviceNameFilterItemFactory(getUiDevices, getListOfSimple, productFlavorDataProvider),
                DeviceTypeFilterItemFactory(getCurrentLocation, productFlavorDataProvider),
                RoomNameFilterItemFactory(getCurrentLocation)
            ), rulesFactory
        )
    }

}
