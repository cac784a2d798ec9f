/*
 * Signals that the device was not activated, with a fixed message and no cause.
 */
package com.quatetro.domain.contract.error.provision

class DeviceWasNotActivatedException : Throwable("Device wasn't activated")
