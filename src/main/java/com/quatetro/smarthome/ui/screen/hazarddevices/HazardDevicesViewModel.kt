/*
 * Lets the user pick which hazard device an endpoint uses and whether hazard warnings are on, then
 * saves that choice through the repository. init loads the device details once and stores the
 * available hazard devices, the switch state and the checked index. It then builds the list rows
 * from that state. Row clicks and switch toggles update the state and rebuild the rows, and
 * onDoneClick posts the selected device's name. Every rebuild reads checkedIndex and
 * isWarningSwitchActive from the current state, so each handler puts its new state before it calls
 * updateHazardDevicesList.
 */
package com.quatetro.smarthome.ui.screen.hazarddevices

import com.quatetro.data.datasource.sections.device.DeviceRepository
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import com.quatetro.smarthome.ui.screen.hazarddevices.list.HazardDividerItem
import com.quatetro.smarthome.ui.screen.hazarddevices.list.HazardItem
import com.quatetro.smarthome.ui.screen.hazarddevices.list.HazardItems
import com.quatetro.smarthome.usecase.device.GetUIDeviceDetailsByIdNullableUseCase
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import javax.inject.Inject

class HazardDevicesViewModel @Inject constructor(
    private val deviceRepository: DeviceRepository,
    private val getDeviceDetails: GetUIDeviceDetailsByIdNullableUseCase,
) : StatefulViewModel<HazardDevicesViewModel.State, HazardDevicesViewModel.Event>() {

    /**
     * Screen state. checkedIndex indexes hazardDevices, not items, because items also contains
     * divider rows; it can be -1 after loading when no device name matches. selectedHazardDevice
     * stays null until the user clicks a row or toggles the switch.
     */
    data class State(
        val loading: Boolean = false,
        val isWarningSwitchActive: Boolean = false,
        val isReadyToSwitch: Boolean = false,
        val failed: Boolean = false,
        val items: List<HazardItems>,
        val checkedIndex: Int = 0,
        val sourceFrom: HazardDevicesActivity.Source,
        // device hazard data
        val hazardDevices: List<HazardDevice> = listOf(),
        val endpointId: String = "",
        val somethingChanged: Boolean = false,
        val selectedHazardDevice: HazardDevice? = null,
    )

    sealed class Event {
        object SomethingWentWrong : Event()
    }

    /**
     * The null-state guard makes the load run only for the first call, so a repeated call keeps
     * the existing state and does not subscribe again. Results whose data is null are filtered
     * out, which leaves loading set to true.
     */
    fun init(src: HazardDevicesActivity.Source, endpointId: String) {
        if (currentState == null) {
            putState(
                State(
                    loading = true,
                    items = listOf(),
                    sourceFrom = src,
                    endpointId = endpointId
                )
            )
            // get device state and hazard
            getDeviceDetails.execute(id = endpointId)
                .subscribeOnIoObserveOnMain()
                .filter { it.data != null }
                .map { it.data!! }
                .subscribe(
                    { device ->
                        val selectedDevice = device.usedHazardDevice
                        // Warnings count as on only when the used device is neither null nor
                        // NO_DEVICES.
                        val isActive = isSelectedDeviceSet(selectedDevice)
                        currentState?.let { state ->
                            putState(
                                state.copy(
                                    loading = false,
                                    isWarningSwitchActive = isActive,
                                    checkedIndex = if (isActive) getInitCheckIndex(
                                        selectedDevice,
                                        device.hazardDevices
                                    ) else 0,
                                    hazardDevices = device.hazardDevices,
                                    endpointId = endpointId
                                )
                            )
                        }
                        // Runs after putState so that the rows are built with the checked index
                        // and switch state just derived.
                        updateHazardDevicesList(currentStateNotNull.hazardDevices)
                    },
                    {
                        // On failure the switch is shown as off and loading ends, while items
                        // stays empty.
                        defaultHandleException(it)
                        currentState?.let { state ->
                            putState(
                                state.copy(
                                    loading = false,
                                    isWarningSwitchActive = false
                                )
                            )
                        }
                    }
                )
                .addToClearedDisposable()
        }
    }

    /**
     * position indexes items, which interleaves dividers, so the row is mapped back to its device
     * by identity. For example, with [UV_LAMP, OZONATOR] the items are [UV row, divider, ozone
     * row], and position 2 gives OZONATOR with checkedIndex 1.
     */
    fun onDeviceClick(position: Int) {
        val item = currentStateNotNull.items[position] as HazardItem
        val device = currentStateNotNull.hazardDevices.firstOrNull { it === item.device }
        currentState?.let { state ->
            putState(
                state.copy(
                    checkedIndex = state.hazardDevices.indexOf(device),
                    somethingChanged = true,
                    selectedHazardDevice = device
                )
            )
        }
        updateHazardDevicesList(currentStateNotNull.hazardDevices)
    }

    /**
     * Does nothing when there are no devices to select. When the switch is turned on,
     * coerceAtLeast(0) turns an unmatched index of -1 into 0. When it is turned off, checkedIndex
     * is kept so that turning it on again restores the same row.
     */
    fun enableWarnings(isActive: Boolean) {
        if (currentStateNotNull.hazardDevices.isEmpty()) return
        currentState?.let { state ->
            putState(
                state.copy(
                    isWarningSwitchActive = isActive,
                    somethingChanged = true,
                    checkedIndex = if (isActive) state.checkedIndex.coerceAtLeast(0) else state.checkedIndex,
                    selectedHazardDevice = if (isActive) {
                        // Turning the switch back on re-selects the row that was last checked, or
                        // the first row if none was. Turning it off selects NO_DEVICES instead.
                        state.hazardDevices[state.checkedIndex.coerceAtLeast(0)]
                    } else {
                        HazardDevice.NO_DEVICES
                    }
                )
            )
        }
        updateHazardDevicesList(currentStateNotNull.hazardDevices)
    }

    /**
     * Returns 0 for NO_DEVICES. Otherwise it returns the first device with the same deviceName, or
     * -1 when none matches.
     */
    private fun getInitCheckIndex(usedDevice: HazardDevice?, hazardDevices: List<HazardDevice>) =
        if (usedDevice == HazardDevice.NO_DEVICES) {
            0
        } else hazardDevices.indexOfFirst { hazard -> hazard.deviceName == usedDevice?.deviceName }

    /**
     * Returns false both for null and for NO_DEVICES.
     */
    private fun isSelectedDeviceSet(usedDevice: HazardDevice?) =
        usedDevice != null && usedDevice != HazardDevice.NO_DEVICES

    /**
     * Returns without touching items when the list is empty. NO_DEVICES entries get no row, but
     * index still counts positions in hazardDevices, so it compares correctly against
     * checkedIndex.
     */
    private fun updateHazardDevicesList(hazardDevices: List<HazardDevice>) {
        if (hazardDevices.isEmpty()) return
        val items = mutableListOf<HazardItems>()
        hazardDevices.forEachIndexed { index, device ->
            if (device != HazardDevice.NO_DEVICES) {
                // find checked item
                val isChecked = index == currentStateNotNull.checkedIndex
                // get device items and add to list
                items.add(
                    getDeviceItem(
                        device = device,
                        isChecked = isChecked,
                        isActive = currentState?.isWarningSwitchActive ?: false
                    )
                )
                // add divider to list
                if (hazardDevices.size > 1 && index < hazardDevices.lastIndex) {
                    // A divider follows every device except the one at the last index, so
                    // [UV_LAMP, OZONATOR] gives a row, a divider and a row.
                    items.add(HazardDividerItem())
                }
            }
        }
        currentState?.let { state -> putState(state.copy(items = items)) }
    }

    private fun getDeviceItem(
        device: HazardDevice,
        isChecked: Boolean,
        isActive: Boolean,
    ): HazardItem {
        // Only UV_LAMP and OZONATOR have a display string; any other value throws.
        return when (device) {
            HazardDevice.UV_LAMP -> HazardItem(
                device = HazardDevice.UV_LAMP,
                name = R.string.hazard_uv_lamp,
                isChecked = isChecked,
                isActive = isActive
            )
            HazardDevice.OZONATOR -> HazardItem(
                device = HazardDevice.OZONATOR,
                name = R.string.hazard_ozon,
                isChecked = isChecked,
                isActive = isActive
            )
            else -> throw IllegalArgumentException("Unknown hazard device")
        }
    }

    /**
     * Shows loading while the selected device name is posted; with no selection, an empty name is
     * sent. Success sets isReadyToSwitch. Failure sets failed and also emits SomethingWentWrong as
     * a one-off event.
     */
    fun onDoneClick() {
        currentState?.let { state -> putState(state.copy(loading = true)) }
        deviceRepository.postHazardousDevice(
            endpointId = currentStateNotNull.endpointId,
            hazardDevice = currentStateNotNull.selectedHazardDevice?.deviceName ?: ""
        ).subscribeOnIoObserveOnMain()
            .subscribe(
                {
                    currentState?.let { state ->
                        putState(state.copy(loading = false, isReadyToSwitch = true))
                    }
                },
                {
                    currentState?.let { state ->
                        putState(state.copy(loading = false, failed = true))
                    }
                    postEvent(Event.SomethingWentWrong)
                }
            )
            .addToClearedDisposable()
    }
}
