/*
 * Signals a device validation error; it is a plain Throwable with no message.
 */
package com.quatetro.domain.contract.error.provision

class DeviceValidationErrorException : Throwable()
