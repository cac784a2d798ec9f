/*
 * Signals a provisioning connection timeout; it is a bare Throwable with no message or cause.
 */
package com.quatetro.domain.contract.error.provision

class ConnectionTimeoutException : Throwable()
