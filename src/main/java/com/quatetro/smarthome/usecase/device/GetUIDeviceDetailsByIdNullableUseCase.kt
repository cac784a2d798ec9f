/*
 * Finds a UI device by id and emits it wrapped in DataWrapper. It looks first among the current
 * location's devices and then across all locations. If the device is found in another location,
 * that location becomes the current one. When the device is found nowhere, it emits a wrapper with
 * null data.
 */
package com.quatetro.smarthome.usecase.device

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.common.DataWrapper
import com.quatetro.domain.usecase.location.SetCurrentLocationIdUseCase
import com.quatetro.smarthome.models.device.UIDevice
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetUIDeviceDetailsByIdNullableUseCase @Inject constructor(
        private val getAllDevices: GetAllDevicesUseCase,
        private val getLocationDevices: GetAllDevicesForCurrentLocationUseCase,
        private val locationSection: DataSource.LocationSection,
        private val setCurrentLocationId: SetCurrentLocationIdUseCase
) {

    fun execute(id: String): Flowable<DataWrapper<UIDevice>> {
        // Emits again whenever either the device list or the current location id changes; ids with
        // null data are dropped, so the non-null assertion holds. switchMap drops a pending
        // fallback search when a new pair arrives.
        return Flowable.combineLatest(
                getLocationDevices.execute(),
                locationSection.getCurrentLocationId().filter { it.data != null },
                BiFunction { devices: List<UIDevice>, locationId: DataWrapper<Long> -> devices to locationId.data!! }
        )
                .switchMap { tryToFindDevice(it.first, id, it.second) }
                .distinctUntilChanged()
    }

    private fun tryToFindDevice(devices : List<UIDevice>, id: String, locationId: Long): Flowable<DataWrapper<UIDevice>> {
        val device = devices.find(id)
        return if (device != null) {
            Flowable.just(DataWrapper(device))
        } else {
            // Each emission of all devices is searched again, so this branch can emit more than
            // once.
            getAllDevices
                    .execute()
                    .flatMap {
                        tryToFindDeviceInOtherLocations(it, id, locationId)
                    }
        }
    }

    private fun tryToFindDeviceInOtherLocations(devices : List<UIDevice>, id: String, locationId : Long) : Flowable<DataWrapper<UIDevice>> {
        val device = devices.find(id)
        // The location is changed only when the device lives somewhere else; the wrapper is
        // emitted either way, even when device is null.
        if (device != null && device.locationId != locationId) {
            setCurrentLocationId.execute(device.locationId)
        }
        return Flowable.just(DataWrapper(device))
    }

    // Matches by unique id or id; endpoint id matches only for non-sensor devices
    fun List<UIDevice>.find(id: String): UIDevice? {
        // The first device in list order that matches wins. For example, in [A with id "5", B with
        // uniqueId "5"], find("5") returns A.
        return firstOrNull { it.uniqueId == id || it.id == id || it.endpointId == id && !it.type.isSensor }
    }
}
