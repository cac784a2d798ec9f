/*
 * Signals that the device is already activated under another account; it has no message.
 */
package com.quatetro.domain.contract.error.provision

class DeviceActivatedInAnotherAccountException : Throwable()
