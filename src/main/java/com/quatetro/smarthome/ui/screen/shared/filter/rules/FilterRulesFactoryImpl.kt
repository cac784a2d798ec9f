/*
 * Builds the filter rules from a snapshot of the current location's rooms and its devices.
 * Location results with null data are skipped. Each remaining result starts a fresh device fetch
 * through flatMap. Every devices-and-rooms pair yields a new list of five rules that all share
 * that snapshot.
 */
package com.quatetro.smarthome.ui.screen.shared.filter.rules

import com.quatetro.domain.contract.filter.FilterRule
import com.quatetro.domain.contract.filter.FilterRulesFactory
import com.quatetro.domain.usecase.location.GetCurrentLocationUseCase
import com.quatetro.smarthome.usecase.device.GetAllDevicesForCurrentLocationUseCase
import io.reactivex.Observable
import javax.inject.Inject

class FilterRulesFactoryImpl @Inject constructor(
    private val getCurrentLocation: GetCurrentLocationUseCase,
    private val getUiDevices: GetAllDevicesForCurrentLocationUseCase
) : FilterRulesFactory {
    override fun createRules(): Observable<List<FilterRule>> =
        getCurrentLocation.execute()
            .filter { it.data != null }
            .toObservable()
            .map { it.data?.rooms ?: emptyList() }
            .flatMap { rooms ->
                getUiDevices.execute().map { it to rooms }.toObservable()
            }
            .map { (devices, rooms) ->
                listOf(
                    DeviceNameSelectedDeviceTypes(devices),
                    DeviceTypeSelectedDeviceNamesRule(devices),
                    DeviceTypeSelectedRoomNameRule(rooms, devices),
                    RoomSelectedDeviceNameRule(devices),
                    RoomSelectedDeviceTypeRule(devices)
                )
            }
}
