/*
 * Turns a scanned string into DeviceData with Wi-Fi credentials and a device id. It tries a Wi-Fi
 * QR payload first and Gson JSON second, and each parser returns null on any exception so the next
 * one runs. The result needs three non-blank fields and is returned trimmed. Every failure arrives
 * as an error of the Single.
 */
package com.quatetro.domain.usecase.provision

import com.google.gson.Gson
import com.quatetro.domain.models.provision.DeviceData
import com.quatetro.domain.models.provision.DeviceDataWrapper
import com.quatetro.domain.models.provision.QrWifiData
import com.quatetro.domain.util.simpleTag
import io.reactivex.Single
import javax.inject.Inject

class ParseDeviceDataUseCase @Inject constructor(
    private val gson: Gson
) {

    fun execute(result: String?): Single<DeviceData> {
        return Single.fromCallable {
            // Null, empty or whitespace-only input fails at once with IllegalArgumentException.
            if (result.isNullOrBlank()) throw IllegalArgumentException()

            // Wi-Fi QR format first, JSON wrapper as fallback
            val deviceData =
                tryParseQrWifiData(result)?.let { toDeviceData(it) } ?:
                tryParseDeviceDataWrapper(result)?.deviceData ?:
                throw IllegalArgumentException()

            if (!isAllFieldFilled(deviceData)) {
                throw IllegalArgumentException()
            }

            trimFields(deviceData)
        }
    }

    private fun tryParseQrWifiData(data: String): QrWifiData? {
        return try {
            // Only this exact, case-sensitive prefix counts as QR format, and substring(5) then
            // drops it.
            if (!data.startsWith("WIFI:")) return null

            // Splits on ';', skipping empty pieces, then on the first ':' only, so a value may
            // contain ':'; any piece without ':' or a missing key throws and the input counts as not
            // Wi-Fi format.
            val parts = data.substring(5).split(";").filter { it.isNotEmpty() }.map { it.split(":", limit = 2).let { it[0] to it[1] } }.toMap()

            // All seven keys are required, so a missing T, H, K or N rejects the QR path even
            // though only S, P and D are used.
            return QrWifiData(
                ssid = parts.getValue("S"),
                password = parts.getValue("P"),
                type = parts.getValue("T"),
                deviceId = parts.getValue("D"),
                hidden = parts.getValue("H").toBoolean(),
                model = parts.getValue("K"),
                serialNumber = parts.getValue("N")
            )
        } catch (e: Exception) {
            simpleTag
            return null
        }
    }

    private fun tryParseDeviceDataWrapper(data: String): DeviceDataWrapper? {
        // If the parsed wrapper holds a null deviceData, the caller's elvis chain falls through to
        // its throw.
        return try {
            gson.fromJson(data, DeviceDataWrapper::class.java)
        } catch (e: Exception) {
            simpleTag
            null
        }
    }

    private fun toDeviceData(qrWifiData: QrWifiData): DeviceData?  {
        return try {
            DeviceData(
                wifiPassword = qrWifiData.password,
                wifiSSID = qrWifiData.ssid,
                deviceId = qrWifiData.deviceId
            )
        } catch (e: Exception) {
            qrWifiData.simpleTag
            null
        }
    }

    /**
     * Any null field makes !! throw, and that exception is rethrown wrapped in
     * IllegalStateException.
     */
    private fun trimFields(deviceData: DeviceData): DeviceData {
        try {
            val (password, ssid, id) = deviceData
            return deviceData.copy(
                wifiPassword = password!!.trim(),
                wifiSSID = ssid!!.trim(),
                deviceId = id!!.trim()
            )
        } catch (e: Exception) {
            throw IllegalStateException(e)
        }
    }

    private fun isAllFieldFilled(deviceData: DeviceData): Boolean {
        // For example, an SSID of only spaces fails here, so execute emits
        // IllegalArgumentException.
        return !deviceData.component1().isBlank() && !deviceData.component2().isBlank() && !deviceData.component3().isBlank()
    }
}
