/*
 * Parses device and sensor models into UI device types and classifies those types for display.
 * Device and Sensor parse their model into a DeviceType, and toUIType converts it; a null parse
 * result hides the item. The predicates on UI types decide hub, sensor-pairing, control,
 * switching, arming and action support. toEventIndicator sorts types into history indicator
 * categories. The power colour helpers turn a wattage into a colour resource, with a separate band
 * table for Z-Wave plugs.
 */
package com.quatetro.smarthome.utils.ui

import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.location.Sensor
import com.quatetro.domain.util.parseType
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.history.DeviceTypeIndicator

/**
 * When parseType yields null, the result is null, and visible then reports the device as hidden.
 */
fun Device.getUIType(): UIDevice.Type<*>? = model.parseType()?.toUIType()

fun Sensor.getUIType(): UIDevice.Type<*>? = model.parseType()?.toUIType()

/**
 * The when has no else, so every DeviceType member needs a branch here or the code will not
 * compile.
 */
fun DeviceType.toUIType(): UIDevice.Type<*> = when (this) {
  DeviceType.Gateway -> UIDevice.Type.Gateway
  DeviceType.Router -> UIDevice.Type.Router
  DeviceType.FixedCamera -> UIDevice.Type.CameraFixed
  DeviceType.MotionCamera -> UIDevice.Type.CameraMotion
  DeviceType.MotionSensor -> UIDevice.Type.Motion
  DeviceType.SmokeSensor -> UIDevice.Type.Smoke
  DeviceType.DoorWindowSensor -> UIDevice.Type.Door
  DeviceType.WaterLeakSensor -> UIDevice.Type.Leak
  // Both plug generations share one UI type, so this mapping cannot be reversed to the original
  // DeviceType.
  DeviceType.PowerplugOld,
  DeviceType.Powerplug
  -> UIDevice.Type.Powerplug
  DeviceType.PowerplugWifi -> UIDevice.Type.PowerplugWifi
  DeviceType.PowerplugZwave -> UIDevice.Type.PowerplugZwave
  DeviceType.RedAtom -> UIDevice.Type.RedAtom
  DeviceType.RedAtomTv -> UIDevice.Type.RedAtomTv
  DeviceType.RedAtomConditioner -> UIDevice.Type.RedAtomConditioner
  DeviceType.Heater -> UIDevice.Type.Heater
  DeviceType.Humidity -> UIDevice.Type.Humidity
  DeviceType.MiniRelay -> UIDevice.Type.MiniRelay
}

/**
 * Humidity and MiniRelay are the only types in the EnergyDevice group.
 */
fun DeviceType.toEventIndicator(): DeviceTypeIndicator = when (this) {
  DeviceType.Gateway -> DeviceTypeIndicator.ControlDevice
  DeviceType.Router -> DeviceTypeIndicator.ControlDevice
  DeviceType.FixedCamera -> DeviceTypeIndicator.CameraDevice
  DeviceType.MotionCamera -> DeviceTypeIndicator.CameraDevice
  DeviceType.MotionSensor -> DeviceTypeIndicator.SecurityDevice
  DeviceType.SmokeSensor -> DeviceTypeIndicator.SecurityDevice
  DeviceType.DoorWindowSensor -> DeviceTypeIndicator.SecurityDevice
  DeviceType.WaterLeakSensor -> DeviceTypeIndicator.SecurityDevice
  DeviceType.PowerplugOld,
  DeviceType.RedAtom,
  DeviceType.RedAtomTv,
  DeviceType.RedAtomConditioner,
  DeviceType.Heater,
  DeviceType.Powerplug,
  DeviceType.PowerplugZwave,
  DeviceType.PowerplugWifi
  -> DeviceTypeIndicator.ControlDevice
  DeviceType.Humidity -> DeviceTypeIndicator.EnergyDevice
  DeviceType.MiniRelay -> DeviceTypeIndicator.EnergyDevice
}

/**
 * Gives the same indicator as DeviceType.toEventIndicator for each type that toUIType produces, so
 * either path yields the same category.
 */
fun UIDevice.Type<*>.toEventIndicator(): DeviceTypeIndicator = when (this) {
  is UIDevice.Type.Gateway -> DeviceTypeIndicator.ControlDevice
  is UIDevice.Type.Router -> DeviceTypeIndicator.ControlDevice
  is UIDevice.Type.CameraMotion -> DeviceTypeIndicator.CameraDevice
  is UIDevice.Type.CameraFixed -> DeviceTypeIndicator.CameraDevice
  is UIDevice.Type.Motion -> DeviceTypeIndicator.SecurityDevice
  is UIDevice.Type.Smoke -> DeviceTypeIndicator.SecurityDevice
  is UIDevice.Type.Door -> DeviceTypeIndicator.SecurityDevice
  is UIDevice.Type.Leak -> DeviceTypeIndicator.SecurityDevice
  is UIDevice.Type.Powerplug -> DeviceTypeIndicator.ControlDevice
  is UIDevice.Type.PowerplugZwave -> DeviceTypeIndicator.ControlDevice
  is UIDevice.Type.PowerplugWifi -> DeviceTypeIndicator.ControlDevice
  UIDevice.Type.RedAtom -> DeviceTypeIndicator.ControlDevice
  UIDevice.Type.RedAtomTv -> DeviceTypeIndicator.ControlDevice
  UIDevice.Type.RedAtomConditioner -> DeviceTypeIndicator.ControlDevice
  UIDevice.Type.Heater -> DeviceTypeIndicator.ControlDevice
  UIDevice.Type.Humidity -> DeviceTypeIndicator.EnergyDevice
  UIDevice.Type.MiniRelay -> DeviceTypeIndicator.EnergyDevice
}

/**
 * A device is visible only when its model parses to a type that has a UI mapping.
 */
val Device.visible: Boolean
  get() = getUIType() != null

val Sensor.visible: Boolean
  get() = getUIType() != null

/**
 * The UIDevice predicates delegate to the same checks on the device's type.
 */
fun UIDevice.isHub(): Boolean = type.isHub()

fun UIDevice.canPairSensor(): Boolean = type.canPairSensor()

fun UIDevice.isControl(): Boolean = type.isControl()



/**
 * The RedAtom hub itself is not a control device; only its TV and conditioner children are.
 */
fun UIDevice.Type<*>.isControl(): Boolean = when (this) {
    is UIDevice.Type.RedAtomConditioner -> true
    is UIDevice.Type.RedAtomTv -> true
    else -> false
}


fun UIDevice.Type<*>.isCamera(): Boolean = when (this) {
  is UIDevice.Type.CameraFixed -> true
  is UIDevice.Type.CameraMotion -> true
  else -> false
}

/**
 * RedAtom counts as a hub but is rejected by canPairSensor, so only Gateway and Router can pair
 * sensors.
 */
fun UIDevice.Type<*>.isHub(): Boolean = when (this) {
  is UIDevice.Type.Gateway -> true
  is UIDevice.Type.Router -> true
  is UIDevice.Type.RedAtom -> true
  else -> false
}

fun UIDevice.Type<*>.canPairSensor(): Boolean = when (this) {
  is UIDevice.Type.Gateway -> true
  is UIDevice.Type.Router -> true
  else -> false
}

/**
 * PowerplugWifi needs its own check because isPowerPlugSensor excludes it. RedAtomTv has actions
 * but is not switchable.
 */
fun UIDevice.Type<*>.isSwitchable(): Boolean = when {
  isPowerPlugSensor() -> true
  this is UIDevice.Type.PowerplugWifi -> true
  this is UIDevice.Type.RedAtomConditioner -> true
  this is UIDevice.Type.Heater -> true

  else -> false
}

/**
 * The receiver is nullable, and a null type returns false.
 */
fun UIDevice.Type<*>?.isPowerPlugSensor(): Boolean = when (this) {
  is UIDevice.Type.Powerplug -> true
  is UIDevice.Type.PowerplugZwave -> true
  else ->false
}





fun UIDevice.isArmingDevice(): Boolean = when (type) {
  is UIDevice.Type.Motion -> true
  is UIDevice.Type.Door -> true
  is UIDevice.Type.CameraFixed -> true
  is UIDevice.Type.CameraMotion -> true
  else ->  false
}

fun UIDevice.hasActions(): Boolean = when (type) {
  is UIDevice.Type.Powerplug -> true
  is UIDevice.Type.PowerplugZwave -> true
  is UIDevice.Type.PowerplugWifi -> true
  is UIDevice.Type.Heater -> true
  is UIDevice.Type.RedAtomConditioner -> true
  is UIDevice.Type.RedAtomTv -> true
  else -> false
}

/**
 * Smoke and Leak are not in isArmingDevice, so the arming and always-armed sets do not overlap.
 */
fun UIDevice.isAlwaysArmed(): Boolean = when (type) {
  UIDevice.Type.Smoke -> true
  UIDevice.Type.Leak -> true
  else -> false
}



// Z-Wave plugs use a finer power scale than the other plugs
fun UIDevice.Type<*>?.getPowerBgColor(power : Int) : Int {
  // A null receiver fails this check and uses the general scale.
  if(this is UIDevice.Type.PowerplugZwave){
    // The bands are checked in order, so 150 W matches this band, not the next. Zero or negative
    // power falls through to power_unknown.
    if (power in 1..150)  {
      return R.color.power_zwave_1
    }
    if (power in 150..300)  {
      return R.color.power_zwave_2
    }
    if (power in 301..400)  {
      return R.color.power_zwave_3
    }
    if (power in 401..1200)  {
      return R.color.power_zwave_4
    }
    if (power in 1201..2000)  {
      return R.color.power_zwave_5
    }
    // For example, 2500 W gives power_zwave_6.
    if (power  >= 2001)  {
      return R.color.power_zwave_6
    }
    return R.color.power_unknown

  }else {
    // 1000 W matches here first and gives power_low, 1001 to 2400 W gives power_medium, and
    // negative values give power_unknown.
    if (power in 0..1000) {
      return R.color.power_low
    }
    if (power in 1000..2400) {
      return R.color.power_medium
    }
    if (power > 2400) {
      return R.color.power_hight
    }
    return R.color.power_unknown
  }
}



/**
 * Matches getPowerBgColor except that the low band uses power_low_list. Z-Wave delegates, so
 * Z-Wave colours are the same in both places.
 */
fun UIDevice.Type<*>?.getPowerBgColorDevices(power : Int) : Int {
  if(this is UIDevice.Type.PowerplugZwave){
      return getPowerBgColor(power)
  }else {
      if (power in 0..1000) {
          return R.color.power_low_list
      }
      if (power in 1000..2400) {
          return R.color.power_medium
      }
      if (power > 2400) {
          return R.color.power_hight
      }
      return R.color.power_unknown
  }
}

fun mapToDevicesIndicator(devices: List<UIDevice>): Set<DeviceTypeIndicator> {
  // Types are deduplicated first, and the resulting set also merges types that share an indicator.
  // For example, Motion and Door both give one SecurityDevice.
  return devices.distinctBy { it.type }.mapNotNull {
    it.type.toEventIndicator()
  }.toSet()
}
