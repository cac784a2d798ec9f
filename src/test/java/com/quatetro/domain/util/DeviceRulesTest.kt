/*
 * Checks small device rules: the DeviceType read from a model string, the sensor and power-link
 * groupings, default device names, firmware version comparison, the firmware floor for SD
 * recording and heater temperature conversions.
 */
package com.quatetro.domain.util

import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.models.extra.DeviceFirmwareVersion
import com.quatetro.domain.models.extra.sdRecordAvailable
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.user.TempScale
import com.quatetro.domain.models.websocket.events.DeviceValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DeviceRulesTest {

    @Test
    fun modelPrefixGivesTheDeviceType() {
        // Only the start of the model string counts, so PEACG01-rev2 still gives Gateway. PETRATV
        // gives RedAtomTv and not RedAtom, so the TV form is told apart from the shorter match.
        assertEquals(DeviceType.Gateway, "PEACG01-rev2".parseType())
        assertEquals(DeviceType.RedAtomTv, "PETRATV".parseType())
        assertEquals(DeviceType.RedAtom, "PETRA01".parseType())
        assertEquals(DeviceType.Powerplug, "PECPP01".parseType())
        assertEquals(DeviceType.PowerplugWifi, "PEHPL1".parseType())
        assertNull("XYZ".parseType())

        assertTrue(DeviceType.MotionSensor.isSensor())
        assertFalse(DeviceType.PowerplugWifi.isSensor())
        assertTrue(DeviceType.PowerplugOld.isPowerLink())
        // A default name appends 01 to the model, and a null model gives UNKNOWN.
        assertEquals("PEJPH01", getDefaultDeviceName("PEJPH"))
        assertEquals("UNKNOWN", getDefaultDeviceName(null))
    }

    @Test
    fun firmwareVersionsCompareByNumbers() {
        val base = DeviceFirmwareVersion(1, 3, 26)
        // Parsing keeps the numbers and drops a suffix such as -beta. A version with no patch
        // number still compares, so 2.0 is newer than 1.3.26. A null string is not newer.
        assertTrue(DeviceFirmwareVersion.fromString("1.3.27-beta").isNewerThan(base))
        assertTrue(DeviceFirmwareVersion.fromString("2.0").isNewerThan(base))
        assertFalse(DeviceFirmwareVersion.fromString("1.3.26").isNewerThan(base))
        assertFalse(DeviceFirmwareVersion.fromString("1.2.99").isNewerThan(base))
        assertFalse(DeviceFirmwareVersion.fromString(null).isNewerThan(base))

        // SD recording becomes available at 1.0.45.
        assertTrue(DeviceFirmwareVersion(1, 0, 45).sdRecordAvailable())
        assertFalse(DeviceFirmwareVersion(1, 0, 44).sdRecordAvailable())
    }

    @Test
    fun heaterTemperaturesConvertBetweenScales() {
        // Conversions round to whole degrees: 21 C is 69.8 F, which gives 70, and 104 F is exactly
        // 40 C.
        assertEquals(70, TempScale.Celsius.toFahrenheit(21))
        assertEquals(40, TempScale.Fahrenheit.toCelsius(104))
        // The scale comes from the TEMP_SCALE value, where 1 gives Fahrenheit; with no values at
        // all it is Celsius.
        assertEquals(TempScale.Fahrenheit, TempScale.parse(listOf(DeviceValue("ep", Device.Field.TEMP_SCALE.fieldName, "1", 0L, "f"))))
        assertEquals(TempScale.Celsius, TempScale.parse(emptyList()))
    }
}
