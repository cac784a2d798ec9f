/*
 * Builds filter items that list individual devices for a filter segment. For scenario segments it
 * gathers the devices of every scenario, drops nulls, and keeps them sorted by name; otherwise it
 * takes the devices of the current location. Both sources feed one mapping step: each device
 * passes through isDeviceAvailable with the segment's itemsFilters and the flavor's available
 * devices, and each survivor becomes a FilterItem carrying its name, room name, image and id.
 */
package com.quatetro.smarthome.ui.screen.shared.filter.itemfactories

import com.quatetro.domain.appconfig.ProductFlavorDataProvider
import com.quatetro.domain.contract.filter.FilterItemFactory
import com.quatetro.domain.models.filter.FilterItem
import com.quatetro.domain.models.filter.FilterItemImage
import com.quatetro.domain.models.filter.FilterSegmentConfig
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.usecase.device.GetAllDevicesForCurrentLocationUseCase
import com.quatetro.smarthome.usecase.scenarios.GetScenariosUIUseCase
import com.quatetro.smarthome.utils.filter.isDeviceAvailable

import io.reactivex.Observable

import javax.inject.Inject

class DeviceNameFilterItemFactory @Inject constructor(
    private val getUiDevices: GetAllDevicesForCurrentLocationUseCase,
    private val getListOfSimple: GetScenariosUIUseCase,
    private val productFlavorDataProvider: ProductFlavorDataProvider
) : FilterItemFactory {

    override fun create(segment: FilterSegmentConfig): Observable<List<FilterItem>> =
        (if (segment.forScenario) {
            // The sorted set compares names only, so two different devices with the same name
            // collapse to the first one met; a "Lamp" in two scenarios yields one item.
            getListOfSimple.execute(null).map { simpleScenarios ->
                mutableListOf<UIDevice?>().also { listOfDevices ->
                    simpleScenarios.forEach {
                        listOfDevices.addAll(it.devices)
                    }
                }.filterNotNull().toSortedSet { o1, o2 -> o1.name.compareTo(o2.name) }.toList()
            }.toObservable()
        } else {
            // Converting both branches to Observable gives them one type, so the shared map below
            // applies to either.
            getUiDevices.execute().toObservable()
        }).map { listOfUIDevices ->
            listOfUIDevices
                .filter {
                    // getAvailableDevices is asked again for every device checked, not once per
                    // emission.
                    isDeviceAvailable(
                        it,
                        segment.itemsFilters,
                        productFlavorDataProvider.getAvailableDevices()
                    )
                }
                .map { uiDevice ->
                    FilterItem(
                        segment.name,
                        null,
                        uiDevice.name,
                        null,
                        uiDevice.roomName,
                        FilterItemImage(
                            imageRes = uiDevice.type.icon,
                            imagePath = uiDevice.imageUrl,
                            iconBackgroundTintRes = uiDevice.type.color
                        ),
                        uiDevice.id,
                        false,
                        true
                    )
                }
        }

    override val id: String = "device_names"
}
