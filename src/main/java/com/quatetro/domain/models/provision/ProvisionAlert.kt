/*
 * Groups provisioning alerts into sealed Error and Notification branches, and each case carries a
 * device type or name.
 */
package com.quatetro.domain.models.provision

sealed class ProvisionAlert {
    sealed class Error: ProvisionAlert() {
        data class DeviceNotFound(val deviceType: String) : ProvisionAlert.Error()
    }
    sealed class Notification: ProvisionAlert() {
        data class DeviceAlreadyConnected(val deviceName: String) : ProvisionAlert.Notification()
    }
}
