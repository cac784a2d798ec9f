/*
 * Immutable value pairing a resolution string with an endpoint id.
 */
package com.quatetro.domain.models.camera

data class StartVideoParam(val resolution: String, val endpointId: String)
