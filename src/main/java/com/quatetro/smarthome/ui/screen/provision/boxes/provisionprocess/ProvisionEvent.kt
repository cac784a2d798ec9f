/*
 * Sealed set of provisioning outcomes, each able to write its own navigation arguments into an
 * Android Bundle through the update helper. Events that only switch to a named internal screen
 * pass a route to the base constructor and reuse the base updateState. Events that need extra
 * data, lack a route or move in another direction override updateState.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess

import android.os.Bundle
import com.quatetro.domain.models.device.EndPointResult
import com.quatetro.smarthome.utils.update

sealed class ProvisionEvent(
    val direction: MoveDirection,
    private val route: String? = null
) {
    /**
     * The route is written under provisioning_process_navigation only when the direction is
     * Internal and a route was given; anything else throws NotImplementedError, so such subtypes
     * must override this method.
     */
    open fun updateState(bundle: Bundle): Bundle {
        return if (direction == MoveDirection.Internal && route != null) {
            bundle.update(
                "provisioning_process_navigation" to route
            )
        } else {
            throw NotImplementedError("Need to implement this to correct handle")
        }
    }

    object ShowDeviceConnectionError :
        ProvisionEvent(MoveDirection.Internal, "device_connection_error")

    object InternalServerError :
        ProvisionEvent(MoveDirection.Internal, "internal_server_error")

    object ShowConnectionTimeout :
        ProvisionEvent(MoveDirection.Internal, "connection_timeout")

    object ShowDeviceValidationError :
        ProvisionEvent(MoveDirection.Internal, "device_validation_error")

    object WifiConnectionLost : ProvisionEvent(MoveDirection.Internal, "wifi_connection_lost")

    object ShowWrongDeviceConnected :
        ProvisionEvent(MoveDirection.Internal, "wrong_device")

    object ShowServerNotAvailable :
        ProvisionEvent(MoveDirection.Internal, "server_not_available")

    object ManualConnection : ProvisionEvent(MoveDirection.Internal, "manual_connection")

    data class ShowServerNotFoundError(val continueFromStep: Int) :
        ProvisionEvent(MoveDirection.Internal, "server_not_found") {
        override fun updateState(bundle: Bundle): Bundle {
            // Builds on the base's server_not_found route entry, then adds the step number under
            // continue_from_step in the returned bundle; DeviceNotFound follows the same pattern.
            return super.updateState(bundle).apply {
                putInt("continue_from_step", continueFromStep)
            }
        }
    }

    data class ShowDeviceAlreadyRegistered(
        val deviceId: String,
        val endpointResult: EndPointResult?
    ) :
        ProvisionEvent(MoveDirection.Internal) {
        /**
         * No route is passed to the base here, so calling super would throw; the target screen is
         * chosen from endpointResult instead.
         */
        override fun updateState(bundle: Bundle): Bundle {
            // A non-null result selects the current-user screen and passes endpoint id and device
            // name; null selects the other-user screen with only the device id.
            return if (endpointResult != null) {
                bundle.update(
                    "provisioning_process_navigation" to "already_connected_to_current_user",
                    "device_endpoint_id" to endpointResult.endpointId,
                    "device_id" to deviceId,
                    "device_name" to endpointResult.deviceName
                )
            } else {
                bundle.update(
                    "provisioning_process_navigation" to "already_connected_to_another_user",
                    "device_id" to deviceId
                )
            }
        }
    }

    object NoInternetConnection : ProvisionEvent(MoveDirection.Internal, "no_internet_connection")

    data class DeviceSuccessfullyAdded(val deviceId: String) :
        ProvisionEvent(MoveDirection.Next) {
        /**
         * Direction is Next, which the base rejects, so only the single-element new_devices_ids
         * list is written, with no navigation route.
         */
        override fun updateState(bundle: Bundle): Bundle {
            return bundle.update(
                "new_devices_ids" to arrayListOf(deviceId)
            )
        }
    }

    data class DeviceNotFound(val continueFromStep: Int) :
        ProvisionEvent(MoveDirection.Internal, "device_not_found") {
        override fun updateState(bundle: Bundle): Bundle {
            return super.updateState(bundle).apply {
                putInt("continue_from_step", continueFromStep)
            }
        }
    }

    /**
     * The base updateState accepts only Internal, so any event using Next or Special must supply
     * its own override.
     */
    sealed class MoveDirection {
        object Next : MoveDirection()

        object Internal : MoveDirection()

        data class Special(val action: String) : MoveDirection()
    }
}
