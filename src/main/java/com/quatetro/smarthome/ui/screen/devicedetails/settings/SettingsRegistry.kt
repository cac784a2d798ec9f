/*
 * Builds a fixed table that pairs each settings config type with the cell that renders it, so a
 * config's class can be matched against clazz and the paired factory called to get a cell. Each
 * constant stores the config's Java class in clazz and a no-argument lambda in factory. Both are
 * read-only and set once when the enum loads. The compiler requires clazz to extend SettingConfig
 * and factory to return a SettingCellItem, so adding a cell kind needs its own Config class plus
 * one constant here.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings

import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.AlarmDelaySettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.BatteryNotificationSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.CameraForcedRecordsSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.CameraNotificationSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.CameraRecordsSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.ChannelsSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DeleteRemoteControlSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DeviceDisconnectSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DividerSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DividerShortSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.FWVersionSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.ForcedVideoDurationSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.GenericRemoveSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.HazardDeviceSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.HumidityLimitsSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.ImageSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.NameSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.PLDefaultStateSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.PLMaxPowerSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.PLVoltageSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.PowerPlugNotificationSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RebootDeviceSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RemoveFromRoomSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.ResolutionSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RoomSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RoomSettingCellUnclickable
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.SensorNotificationSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.SirenSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.TempScaleSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.TemperatureLimitsSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.TextSettingCell

// Maps each setting config class to a factory creating the cell that displays it.
enum class SettingsRegistry(
    val clazz: Class<out SettingConfig>,
    val factory: () -> SettingCellItem
) {
    /**
     * The lambda calls the cell's constructor each time factory() is invoked, so every call yields
     * a new cell and no instance is cached or shared.
     */
    NAME(NameSettingCell.Config::class.java, { NameSettingCell() }),
    IMAGE(ImageSettingCell.Config::class.java, { ImageSettingCell() }),
    ROOM(RoomSettingCell.Config::class.java, { RoomSettingCell() }),
    /**
     * ROOM and ROOM_UNCLICABLE use separate Config classes, so which of the two room cells is
     * produced depends on which config type is supplied, not on a flag inside one config.
     */
    ROOM_UNCLICABLE(RoomSettingCellUnclickable.Config::class.java, { RoomSettingCellUnclickable() }),
    REMOVE_FROM_RROM(RemoveFromRoomSettingCell.Config::class.java, { RemoveFromRoomSettingCell() }),
    REBOOT_DEVICE(RebootDeviceSettingCell.Config::class.java, { RebootDeviceSettingCell() }),
    DEVICE_DISCONNECT(DeviceDisconnectSettingCell.Config::class.java, { DeviceDisconnectSettingCell() }),
    TEXT(TextSettingCell.Config::class.java, { TextSettingCell() }),
    CAMERA_RESOLUTION(ResolutionSettingCell.Config::class.java, { ResolutionSettingCell() }),
    CAMERA_NOTIFICATION(CameraNotificationSettingCell.Config::class.java, { CameraNotificationSettingCell() }),
    SENSOR_NOTIFICATION(SensorNotificationSettingCell.Config::class.java, { SensorNotificationSettingCell() }),
    BATTERY_NOTIFICATION(BatteryNotificationSettingCell.Config::class.java, { BatteryNotificationSettingCell() }),
    POWER_PLUG_NOTIFICATION(PowerPlugNotificationSettingCell.Config::class.java, { PowerPlugNotificationSettingCell() }),
    /**
     * The three P_L constants each pair a distinct Config with a distinct cell. Entries are told
     * apart by class rather than by constant name, so a new voltage- or power-style setting still
     * needs its own Config class.
     */
    P_L_MAX_POWER_SETTING_CELL(PLMaxPowerSettingCell.Config::class.java, { PLMaxPowerSettingCell() }),
    P_L_VOLTAGE_SETTING_CELL(PLVoltageSettingCell.Config::class.java, { PLVoltageSettingCell() }),
    P_L_DEFAULT_STATE_SETTING_CELL(PLDefaultStateSettingCell.Config::class.java, { PLDefaultStateSettingCell() }),
    HUMIDITY_LIMITS_SETTING_CELL(HumidityLimitsSettingCell.Config::class.java, { HumidityLimitsSettingCell() }),
    TEMP_LIMITS_SETTING_CELL(TemperatureLimitsSettingCell.Config::class.java, { TemperatureLimitsSettingCell() }),
    FIRMWARE_VERSION_SETTING_CELL(FWVersionSettingCell.Config::class.java, { FWVersionSettingCell() }),
    /**
     * Dividers are registered like any other setting. The long and short variants are
     * distinguished only by their Config class, so spacing is expressed by supplying one of those
     * two config objects.
     */
    DIVIDER_SETTING_CELL(DividerSettingCell.Config::class.java, { DividerSettingCell() }),
    DIVIDER_SHORT_SETTING_CELL(DividerShortSettingCell.Config::class.java, { DividerShortSettingCell() }),
    /**
     * CONTROL_DELETE_CELL, REMOVE_FROM_RROM and GENERIC_REMOVE_CELL create three different removal
     * cells. Each has its own Config class, so the config type supplied decides which one appears.
     */
    CONTROL_DELETE_CELL(DeleteRemoteControlSettingCell.Config::class.java, { DeleteRemoteControlSettingCell() }),
    /**
     * The constant name does not match the cell it builds. SAVE_TO_CELL creates
     * CameraRecordsSettingCell and SAVE_FORCED_TO_CELL creates CameraForcedRecordsSettingCell, so
     * trace a cell by its Config class rather than by the constant.
     */
    SAVE_TO_CELL(CameraRecordsSettingCell.Config::class.java, { CameraRecordsSettingCell() }),
    SAVE_FORCED_TO_CELL(CameraForcedRecordsSettingCell.Config::class.java, { CameraForcedRecordsSettingCell() }),
    SIREN(SirenSettingCell.Config::class.java, { SirenSettingCell() }),
    GENERIC_REMOVE_CELL(GenericRemoveSettingCell.Config::class.java, { GenericRemoveSettingCell() }),
    TEMP_SCALE_CELL(TempScaleSettingCell.Config::class.java, { TempScaleSettingCell() }),
    ALARM_DELAY_CELL(AlarmDelaySettingCell.Config::class.java, { AlarmDelaySettingCell() }),
    CHANNELS_CELL(ChannelsSettingCell.Config::class.java, { ChannelsSettingCell() }),
    HAZARD_DEVICE_CELL(HazardDeviceSettingCell.Config::class.java, { HazardDeviceSettingCell() }),
    /**
     * VIDEO_LENGTH_CELL creates ForcedVideoDurationSettingCell. Each Config class appears in
     * exactly one constant here, and a second constant with the same class would give that class
     * two entries. Reordering constants changes ordinal and the order of values(), but not which
     * cell a class maps to.
     */
    VIDEO_LENGTH_CELL(ForcedVideoDurationSettingCell.Config::class.java, { ForcedVideoDurationSettingCell() })
}
