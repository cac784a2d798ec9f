/*
 * Signals that the server is not alive; it carries no message or cause.
 */
package com.quatetro.domain.contract.error.provision

class ServerNotAliveException : Throwable()
