/*
 * Turns failed server calls into a DataServerException with a known error code, so callers branch
 * on that code rather than on HTTP details. getServerError reads the code, the two mapServerError
 * overloads rethrow with it inside Rx chains, and handleArmedDeviceErrors dispatches on the three
 * armed-state codes.
 */
package com.quatetro.data.util

import com.quatetro.data.remote.impl.contract.INVALID_CREDENTIALS
import com.quatetro.data.remote.impl.contract.UNAUTHORIZED
import com.quatetro.domain.util.DataServerException
import com.quatetro.domain.util.JsonUtil
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.HttpException

/**
 * The error code the server sent in the body of a failed call, or the one a DataServerException
 * already carries; null for any other failure or an unknown code. The error body can be read once.
 */
fun Throwable.getServerError(): DataServerException.Error? = when (this) {
    is DataServerException -> error
    is HttpException -> try {
        // Reading the body here uses it up, so a second call on the same exception can't parse it
        // and falls through to null.
        JsonUtil.fromJson<ServerError>(response()?.errorBody()?.string() ?: "", ServerError::class.java)
            ?.errorCode
    } catch (e: Exception) {
        null
    }
    else -> null
}

/**
 * A failure that carries a server error code goes on as DataServerException; others unchanged.
 */
fun <T> Single<T>.mapServerError(): Single<T> =
    onErrorResumeNext { error: Throwable -> Single.error(error.toDataServerException()) }

fun Completable.mapServerError(): Completable =
    onErrorResumeNext { error -> Completable.error(error.toDataServerException()) }

/**
 * A DataServerException that comes in here goes back out as a new DataServerException carrying the
 * same error.
 */
private fun Throwable.toDataServerException(): Throwable =
    getServerError()?.let { DataServerException(it) } ?: this

/**
 * The login was refused for a wrong email or password.
 */
fun isInvalidCredentials(exception: HttpException): Boolean =
    exception.code() == UNAUTHORIZED &&
        exception.response()?.errorBody()?.string()?.contains(INVALID_CREDENTIALS) == true

/**
 * Runs the callback for the armed device, room or location that refused an operation.
 */
fun DataServerException.Error?.handleArmedDeviceErrors(
    onArmedSensorError: () -> Unit,
    onArmedRoomError: () -> Unit,
    onArmedLocationError: () -> Unit,
    onUnknownError: () -> Unit
) = when (this) {
    // A null receiver matches none of these branches and goes to onUnknownError.
    DataServerException.Error.DEVICE_ARMED_OPERATION_FORBIDDEN -> onArmedSensorError()
    DataServerException.Error.ROOM_ARMED_OPERATION_FORBIDDEN -> onArmedRoomError()
    DataServerException.Error.LOCATION_ARMED_OPERATION_FORBIDDEN -> onArmedLocationError()
    else -> onUnknownError()
}
