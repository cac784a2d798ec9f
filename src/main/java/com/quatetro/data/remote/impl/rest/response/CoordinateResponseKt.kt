/*
 * Converts a coordinate reply into the domain Coordinate, keeping x and y and dropping
 * reasonPhrase.
 */
@file:JvmName("CoordinateResponseKt")

package com.quatetro.data.remote.impl.rest.response

import com.quatetro.domain.models.camera.Coordinate

fun CoordinateResponse.toCoordinate() = Coordinate(x, y)
