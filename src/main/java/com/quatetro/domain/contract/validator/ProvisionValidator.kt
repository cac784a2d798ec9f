/*
 * Checks whether a device id string is correct for provisioning.
 */
package com.quatetro.domain.contract.validator

interface ProvisionValidator {

    fun isDeviceIdCorrect(deviceID: String): Boolean

}
