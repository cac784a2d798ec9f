/*
 * Names HTTP status codes by meaning; 422 is named for an invalid password parameter.
 */
package com.quatetro.data.remote.impl.contract

internal const val ALREADY_EXISTS = 409
internal const val BAD_REQUEST = 400
internal const val INVALID_PASSWORD_PARAM = 422
internal const val NOT_FOUND = 404
internal const val SUCCESS_CODE = 200

internal const val UNAUTHORIZED = 401
