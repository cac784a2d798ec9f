/*
 * Bundles an address, port and session as one plain, non-data value.
 */
package com.quatetro.domain.models.video

class StartVideoResult(
    val address: String,
    val port: Int,
    val session: String
)
