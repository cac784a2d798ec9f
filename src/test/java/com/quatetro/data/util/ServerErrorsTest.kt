/*
 * Checks how a failed server call becomes a domain error. getServerError reads the errorCode field
 * of an HTTP error body and maps it to a DataServerException.Error. mapServerError replaces such a
 * failure in a Single or Completable with a DataServerException and passes any other failure
 * through unchanged. The file also checks that isInvalidCredentials needs both a 401 status and
 * the refused-password body, and that handleArmedDeviceErrors sends each armed error to its own
 * callback.
 */
package com.quatetro.data.util

import com.quatetro.domain.util.DataServerException
import com.quatetro.domain.util.DataServerException.Error
import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class ServerErrorsTest {

    /**
     * Wraps a Retrofit error response with a JSON media type, so the code under test gets the same
     * HttpException a failed call would raise.
     */
    private fun httpError(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    /**
     * A 409 whose body carries the given errorCode next to a message and params, so the parser has
     * to pick errorCode out of a full error body.
     */
    private fun serverError(errorCode: String) =
        httpError(409, """{"errorCode":"$errorCode","message":"refused","params":[{"name":"roomId","value":"r1"}]}""")

    @Test
    fun serverErrorCodeIsReadFromTheBodyAndKeptByMapServerError() {
        assertEquals(Error.ROOM_ARMED_OPERATION_FORBIDDEN, serverError("ROOM_ARMED_OPERATION_FORBIDDEN").getServerError())
        // An errorCode with no matching enum constant, a body that is not JSON and a failure that
        // is not HTTP all give null instead of throwing.
        assertNull(serverError("NOT_A_KNOWN_CODE").getServerError())
        assertNull(httpError(500, "<html>").getServerError())
        assertNull(IOException().getServerError())

        val mappedSingle = Single.error<Int>(serverError("SAME_NAME_LOCATION_ALREADY_EXIST"))
            .mapServerError().test().errors().single()
        // The mapped error equals a fresh DataServerException with the same code, and
        // getServerError reads that code back from the mapped exception as well.
        assertEquals(DataServerException(Error.SAME_NAME_LOCATION_ALREADY_EXIST), mappedSingle)
        assertEquals(Error.SAME_NAME_LOCATION_ALREADY_EXIST, mappedSingle.getServerError())

        val plainFailure = IOException()
        Completable.error(serverError("SENSOR_ALREADY_PAIRED")).mapServerError().test()
            .assertError(DataServerException(Error.SENSOR_ALREADY_PAIRED))
        // A failure with no known code reaches the subscriber as the very same instance.
        Completable.error(plainFailure).mapServerError().test().assertError(plainFailure)
    }

    @Test
    fun onlyARefusedPasswordCountsAsInvalidCredentials() {
        val refused = """{"error":"invalid_grant","error_description":"Invalid user credentials"}"""
        assertTrue(isInvalidCredentials(httpError(401, refused)))
        assertFalse(isInvalidCredentials(httpError(401, """{"error":"unauthorized_client"}""")))
        assertFalse(isInvalidCredentials(httpError(400, refused)))
    }

    @Test
    fun armedErrorsReachTheirOwnCallback() {
        fun route(error: Error?): String {
            var called = ""
            error.handleArmedDeviceErrors(
                onArmedSensorError = { called = "sensor" },
                onArmedRoomError = { called = "room" },
                onArmedLocationError = { called = "location" },
                onUnknownError = { called = "unknown" }
            )
            return called
        }
        assertEquals("sensor", route(Error.DEVICE_ARMED_OPERATION_FORBIDDEN))
        assertEquals("room", route(Error.ROOM_ARMED_OPERATION_FORBIDDEN))
        assertEquals("location", route(Error.LOCATION_ARMED_OPERATION_FORBIDDEN))
        assertEquals("unknown", route(Error.USER_ALREADY_EXISTS))
        assertEquals("unknown", route(null))
    }
}
