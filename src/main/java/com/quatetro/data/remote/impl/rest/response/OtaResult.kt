/*
 * Pairs a status code with its reason phrase, both kept as strings.
 */
package com.quatetro.data.remote.impl.rest.response

data class OtaResult(
    val statusCode: String,
    val reasonPhrase: String
)
