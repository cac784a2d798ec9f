/*
 * Signals an expired temporary device token with a fixed message; catching Exception misses it.
 */
package com.quatetro.domain.contract.error.provision

class DeviceTempTokenExpiredException : Throwable("Living time of device temp token is expired!")
