/*
 * A bare Exception subclass with no message or cause defined.
 */
package com.quatetro.domain.usecase.records

class StreamAlreadyInProgressException : Exception()
