/*
 * Checks how ParseDeviceDataUseCase turns a scanned label into DeviceData. It reads the S, P and D
 * fields of a Wi-Fi text or the device object of a JSON label, and rejects anything else with
 * IllegalArgumentException.
 */
package com.quatetro.domain.usecase.provision

import com.google.gson.Gson
import com.quatetro.domain.models.provision.DeviceData
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The device label scanned (or typed) when a device is added: a Wi-Fi QR text or a JSON wrapper.
 */
class ParseDeviceDataUseCaseTest {

    private val parse = ParseDeviceDataUseCase(Gson())

    @Test
    fun wifiQrGivesTrimmedDeviceData() {
        assertEquals(
            DeviceData(wifiPassword = "secret", wifiSSID = "Home", deviceId = "QT-1"),
            parse.execute("WIFI:S:Home ;P: secret;T:WPA;D:QT-1;H:false;K:PEHPL1;N:SN42").blockingGet()
        )
    }

    @Test
    fun wifiQrEndingInTwoSemicolonsKeepsAPasswordWithAColon() {
        assertEquals(
            DeviceData(wifiPassword = "pass:word", wifiSSID = "Home", deviceId = "QT-1"),
            parse.execute("WIFI:S:Home;P:pass:word;T:WPA;D:QT-1;H:false;K:PEHPL1;N:SN42;;").blockingGet()
        )
    }

    @Test
    fun jsonLabelIsTheFallback() {
        assertEquals(
            DeviceData(wifiPassword = "pw", wifiSSID = "Net", deviceId = "QT-2"),
            parse.execute("""{"device":{"wifi_pass":"pw","wifi_ssid":"Net","id":"QT-2"}}""").blockingGet()
        )
    }

    @Test
    fun blankOrUnknownTextIsRejected() {
        // null, blank text, text in neither format and a Wi-Fi text with a blank password are all
        // rejected.
        listOf(null, " ", "hello", "WIFI:S:Home;P: ;D:QT-1").forEach { text ->
            parse.execute(text).test().assertError(IllegalArgumentException::class.java)
        }
    }
}
