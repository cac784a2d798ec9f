/*
 * A plain Exception subclass with no message or cause defined.
 */
package com.quatetro.domain.usecase.records

class SdNotMountedException : Exception()
