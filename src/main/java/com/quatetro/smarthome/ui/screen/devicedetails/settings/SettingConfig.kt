/*
 * Base type for the configuration data assigned to SettingCellItem.config.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings

abstract class SettingConfig
