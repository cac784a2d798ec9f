/*
 * Checks by name whether a throwable carries a given server error.
 */
package com.quatetro.smarthome.utils

import com.quatetro.data.util.getServerError
import com.quatetro.domain.util.DataServerException

fun Throwable.checkIsServerError(otherError: DataServerException.Error?): Boolean {
    val serverError = getServerError()
    // Two nulls compare equal, so having no error on either side yields true.
    return serverError?.name == otherError?.name
}
