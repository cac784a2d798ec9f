/*
 * Declares an exception with no message or cause, named for coordinates out of range.
 */
package com.quatetro.domain.usecase.camera

class OutRangeCoordinateException : Exception()
