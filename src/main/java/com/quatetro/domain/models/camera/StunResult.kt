/*
 * Immutable value bundling a nullable address with port, session, status code and reason phrase.
 */
package com.quatetro.domain.models.camera

data class StunResult(val address: String?, val port: Int, val session: String, val statusCode: String,
                 val reasonPhrase: String)
