/*
 * Throwable whose message says a settings view type or SettingConfig class was not registered in
 * SettingsRegistry.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings

class UnregisteredSettingsCell : Throwable {

    constructor(viewType: Int) : super("Configuration for view type $viewType was not registered in SettingsRegistry")

    constructor(config: SettingConfig) : super("Configuration ${config.javaClass.canonicalName} was not registered in SettingsRegistry")
}
