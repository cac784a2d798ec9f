/*
 * Accepts a device id only when it starts with one of four fixed prefixes and has more characters
 * after it.
 */
package com.quatetro.smarthome.core.validator

import com.quatetro.domain.contract.validator.ProvisionValidator
import javax.inject.Inject

class ProvisionValidatorImpl @Inject constructor() : ProvisionValidator {

    private val correctDevicesIds = listOf("PEACG01", "PEIFC01", "PEIRC01", "PEJIR")

    override fun isDeviceIdCorrect(deviceID: String): Boolean {
        correctDevicesIds.forEach { id ->
            if (deviceID.startsWith(id) && deviceID.length > id.length)
                return true
        }
        return false
    }

}
