/*
 * Signals that the device is not connected; it extends Throwable and has no message.
 */
package com.quatetro.domain.contract.error.provision

class DeviceNotConnectedException : Throwable()
