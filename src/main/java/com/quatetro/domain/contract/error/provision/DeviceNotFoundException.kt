/*
 * Signals that the device was not found; it carries no message or cause.
 */
package com.quatetro.domain.contract.error.provision

class DeviceNotFoundException : Throwable()
