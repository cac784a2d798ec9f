/*
 * Models each device on the main screen as one item from a closed set, each pairing a UIDevice
 * with the interactor that controls that kind of device. Every device kind comes as a full and a
 * Compact variant with identical fields, differing only in class. Each subclass hands its own
 * typed interactor to the base, which keeps it as deviceInteractor so it can be fetched by type
 * through interactor().
 */
package com.quatetro.smarthome.ui.screen.main.device

import com.quatetro.smarthome.core.devices.CameraInteractor
import com.quatetro.smarthome.core.devices.ConditionerInteractor
import com.quatetro.smarthome.core.devices.DefaultDeviceInteractor
import com.quatetro.smarthome.core.devices.DeviceInteractor
import com.quatetro.smarthome.core.devices.HeaterInteractor
import com.quatetro.smarthome.core.devices.MiniRelayInteractor
import com.quatetro.smarthome.core.devices.PowerPlugInteractor
import com.quatetro.smarthome.core.devices.PowerPlugWifiInteractor
import com.quatetro.smarthome.core.devices.PowerPlugZwaveInteractor
import com.quatetro.smarthome.core.devices.SensorInteractor
import com.quatetro.smarthome.core.devices.TvInteractor
import com.quatetro.smarthome.models.device.UIDevice

/**
 * Because the class is sealed, a when over DeviceItem used as an expression must name every
 * subclass, so adding a kind means updating each such when. device is open and each subclass
 * overrides it with its constructor property, so reads through the base type return the subclass's
 * value.
 */
sealed class DeviceItem(
    open val device: UIDevice,
    val deviceInteractor: DeviceInteractor,
) {
    // The interactor as T, or null when it is of another type.
    inline fun <reified T> interactor () = deviceInteractor as? T

    /**
     * The only subclass typed with the general DeviceInteractor, so it accepts any interactor, and
     * interactor<DefaultDeviceInteractor>() on it returns null unless the supplied one is that
     * type. Equality and copy() use only device and the subclass's own interactor property. Items
     * of different subclasses are never equal, even with identical fields.
     */
    data class Default(
        override val device: UIDevice,
        val defaultDeviceInteractor: DeviceInteractor,
    ) : DeviceItem(device, defaultDeviceInteractor)

    /**
     * Same fields as Default but requires DefaultDeviceInteractor, so an arbitrary interactor
     * taken from a Default item cannot be passed here.
     */
    data class DefaultCompact(
        override val device: UIDevice,
        val defaultDeviceInteractor: DefaultDeviceInteractor,
    ) : DeviceItem(device, defaultDeviceInteractor)

    data class Gateway(
        override val device: UIDevice,
        val defaultDeviceInteractor: DefaultDeviceInteractor,
    ) : DeviceItem(device, defaultDeviceInteractor)

    data class GatewayCompact(
        override val device: UIDevice,
        val defaultDeviceInteractor: DefaultDeviceInteractor,
    ) : DeviceItem(device, defaultDeviceInteractor)

    data class Router(
        override val device: UIDevice,
        val defaultDeviceInteractor: DefaultDeviceInteractor,
    ) : DeviceItem(device, defaultDeviceInteractor)

    data class RouterCompact(
        override val device: UIDevice,
        val defaultDeviceInteractor: DefaultDeviceInteractor,
    ) : DeviceItem(device, defaultDeviceInteractor)

    data class RedAtom(
        override val device: UIDevice,
        val defaultDeviceInteractor: DefaultDeviceInteractor,
    ) : DeviceItem(device, defaultDeviceInteractor)

    data class RedAtomCompact(
        override val device: UIDevice,
        val defaultDeviceInteractor: DefaultDeviceInteractor,
    ) : DeviceItem(device, defaultDeviceInteractor)

    data class Sensor(
        override val device: UIDevice,
        val sensorInteractor: SensorInteractor,
    ) : DeviceItem(device, sensorInteractor)

    data class SensorCompact(
        override val device: UIDevice,
        val sensorInteractor: SensorInteractor,
    ) : DeviceItem(device, sensorInteractor)

    /**
     * The property is named sensorInteractor but typed CameraInteractor; it is the same object the
     * base stores as deviceInteractor.
     */
    data class Camera(
        override val device: UIDevice,
        val sensorInteractor: CameraInteractor,
    ) : DeviceItem(device, sensorInteractor)

    data class CameraCompact(
        override val device: UIDevice,
        val sensorInteractor: CameraInteractor,
    ) : DeviceItem(device, sensorInteractor)

    data class PowerPlug(
        override val device: UIDevice,
        val powerPlugInteractor: PowerPlugInteractor,
    ) : DeviceItem(device, powerPlugInteractor)

    data class PowerPlugCompact(
        override val device: UIDevice,
        val powerPlugInteractor: PowerPlugInteractor,
    ) : DeviceItem(device, powerPlugInteractor)

    /**
     * The three power plug kinds each take a distinct interactor type, so
     * interactor<PowerPlugZwaveInteractor>() on a plain PowerPlug item yields null unless its
     * interactor also has that type.
     */
    data class PowerPlugZwave(
        override val device: UIDevice,
        val powerPlugInteractor: PowerPlugZwaveInteractor,
    ) : DeviceItem(device, powerPlugInteractor)

    data class PowerPlugZwaveCompact(
        override val device: UIDevice,
        val powerPlugInteractor: PowerPlugZwaveInteractor,
    ) : DeviceItem(device, powerPlugInteractor)

    data class PowerPlugWifi(
        override val device: UIDevice,
        val powerPlugInteractor: PowerPlugWifiInteractor,
    ) : DeviceItem(device, powerPlugInteractor)

    data class PowerPlugWifiCompact(
        override val device: UIDevice,
        val powerPlugInteractor: PowerPlugWifiInteractor,
    ) : DeviceItem(device, powerPlugInteractor)

    data class Heater(
        override val device: UIDevice,
        val heaterInteractor: HeaterInteractor,
    ) : DeviceItem(device, heaterInteractor)

    data class HeaterCompact(
        override val device: UIDevice,
        val heaterInteractor: HeaterInteractor,
    ) : DeviceItem(device, heaterInteractor)

    /**
     * Like Gateway, Router and RedAtom, this kind reuses DefaultDeviceInteractor, so only the
     * subclass tells these kinds apart.
     */
    data class Humidity(
        override val device: UIDevice,
        val defaultDeviceInteractor: DefaultDeviceInteractor,
    ) : DeviceItem(device, defaultDeviceInteractor)

    data class HumidityCompact(
        override val device: UIDevice,
        val defaultDeviceInteractor: DefaultDeviceInteractor,
    ) : DeviceItem(device, defaultDeviceInteractor)

    data class MiniRelay(
        override val device: UIDevice,
        val miniRelayInteractor: MiniRelayInteractor,
    ) : DeviceItem(device, miniRelayInteractor)

    data class MiniRelayCompact(
        override val device: UIDevice,
        val miniRelayInteractor: MiniRelayInteractor,
    ) : DeviceItem(device, miniRelayInteractor)

    data class Conditioner(
        override val device: UIDevice,
        val conditionerInteractor: ConditionerInteractor,
    ) : DeviceItem(device, conditionerInteractor)

    data class ConditionerCompact(
        override val device: UIDevice,
        val conditionerInteractor: ConditionerInteractor,
    ) : DeviceItem(device, conditionerInteractor)

    data class Television(
        override val device: UIDevice,
        val tvInteractor: TvInteractor,
    ) : DeviceItem(device, tvInteractor)

    /**
     * As with every Compact variant, its fields match its full counterpart, so moving between the
     * two only means passing device and tvInteractor to the other class.
     */
    data class TelevisionCompact(
        override val device: UIDevice,
        val tvInteractor: TvInteractor,
    ) : DeviceItem(device, tvInteractor)
}
