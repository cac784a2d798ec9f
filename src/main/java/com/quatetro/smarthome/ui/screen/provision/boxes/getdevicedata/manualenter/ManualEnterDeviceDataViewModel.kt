/*
 * Validates a manually entered device id and password. It records the inputs and the first failing
 * check in State, and emits OpenConnectScreen only when every check passes.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.manualenter

import com.quatetro.domain.contract.validator.ProvisionValidator
import com.quatetro.domain.models.provision.DeviceData
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import javax.inject.Inject
import kotlin.text.isBlank
import kotlin.text.trim

class ManualEnterDeviceDataViewModel @Inject constructor(
    private val provisionValidator: ProvisionValidator
): StatefulViewModel<ManualEnterDeviceDataViewModel.State, ManualEnterDeviceDataViewModel.Event>() {
    /**
     * Starts with empty inputs and no errors.
     */
    override val defaultState get() = State("", null, "", null)

    fun connect(deviceID: String, devicePassword: String) {
        // Store the entered values and clear previous errors before validating
        currentState?.let {
            // If no state is held yet, nothing is stored, and the later error updates are skipped
            // too. The event can still be posted.
            putState(it.copy(
                deviceIdInput = deviceID,
                deviceIdInputError = null,
                passwordInput = devicePassword,
                passwordError = null))
        }

        // Checks run in order and stop at the first failure, so at most one error is set. For
        // example, a blank id with a blank password reports only the id error.
        if (deviceID.isBlank()) {
            currentState?.let { putState(it.copy(deviceIdInputError = State.InputError.EMPTY)) }
            return
        }

        // The validator receives the untrimmed id.
        if (!provisionValidator.isDeviceIdCorrect(deviceID)) {
            currentState?.let { putState(it.copy(deviceIdInputError = State.InputError.INVALID)) }
            return
        }

        if (devicePassword.isBlank()) {
            currentState?.let { putState(it.copy(passwordError = State.InputError.EMPTY)) }
            return
        }

        // The trimmed id is also used as the Wi-Fi SSID.
        postEvent(Event.OpenConnectScreen(
            data = DeviceData(
                deviceId = deviceID.trim(),
                wifiSSID = deviceID.trim(),
                wifiPassword = devicePassword.trim()
            )
        ))
    }

    data class State(
        val deviceIdInput: String,
        val deviceIdInputError: InputError?,
        val passwordInput: String,
        val passwordError: InputError?,
    ) {
        enum class InputError {
            EMPTY,
            INVALID,
        }
    }

    sealed class Event {
        data class OpenConnectScreen(val data: DeviceData): Event()
    }
}
