/*
 * Builds the settings screen of a power plug as an ordered list of cell configs and applies edits
 * to its max power, voltage range and default state. createSettingsCellsList reads the device's
 * power plug info and configuration to fill the cells, passing the edit handlers below as
 * callbacks. Each handler runs its use case through simpleSubscribeWithEndAction with the device's
 * endpointId and id. In the end action it rebuilds the whole list from a copy of the device that
 * holds the new value and puts it into the current state, so the cells show the edit without a
 * reload.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.viewmodel

import com.quatetro.domain.models.location.DeviceConfig
import com.quatetro.domain.usecase.powerplug.PowerPlugData
import com.quatetro.domain.usecase.powerplug.PowerPlugDefaultStateUseCase
import com.quatetro.domain.usecase.powerplug.PowerPlugMaxPowerUseCase
import com.quatetro.domain.usecase.powerplug.PowerPlugVoltageRangeUseCase
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.info.powerPlugInfo
import com.quatetro.smarthome.models.device.zWave
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DeviceDisconnectSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DividerSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.DividerShortSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.FWVersionSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.ImageSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.NameSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.PLDefaultStateSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.PLMaxPowerSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.PLVoltageSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.PowerPlugNotificationSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RemoveFromRoomSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.RoomSettingCell
import com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells.TextSettingCell
import javax.inject.Inject

/**
 * Each injected use case serves exactly one edit handler; sensor, currentState, putState and the
 * shared callbacks come from SensorSettingsViewModel.
 */
class PowerPlugSettingsViewModel @Inject constructor(
	private val setVoltageRangeUseCase: PowerPlugVoltageRangeUseCase,
	private val setMaxPowerUseCase: PowerPlugMaxPowerUseCase,
	private val setDefaultState: PowerPlugDefaultStateUseCase
) : SensorSettingsViewModel() {

	override fun createSettingsCellsList(sensor: UIDevice): List<SettingConfig> {
		val settingCells = mutableListOf<SettingConfig>()

		// Without power plug info nothing is added, so the method returns an empty list.
		sensor.powerPlugInfo?.let { powerPlug ->

			settingCells.add(
				ImageSettingCell.Config(
					imageLoader = imageLoader,
					remoteImagePath = sensor.imageUrl,
					drawable = sensor.type.placeholder,
					callback = { postSelectImageEvent(sensor.imageUrl) }
				)
			)

			// Cells run in sections: a header text, a full divider, then rows separated by short
			// dividers, with a full divider closing the section.
			settingCells.add(TextSettingCell.Config(R.string.locationsetup_location_parameters))

			settingCells.add(DividerSettingCell.Config)

			settingCells.add(NameSettingCell.Config(currentName = sensor.name, callback = ::onRenameListener))

			settingCells.add(DividerShortSettingCell.Config)

			settingCells.add(
				RoomSettingCell.Config(
					roomId = sensor.roomId,
					roomName = sensor.roomName,
					callback = ::onSelectNewRoom
				)
			)

			settingCells.add(DividerSettingCell.Config)

			settingCells.add(TextSettingCell.Config(R.string.powerplug_settings_title))

			settingCells.add(DividerSettingCell.Config)

			settingCells.add(
				PLMaxPowerSettingCell.Config(currentValue = powerPlug.maxPower, callback = ::onSetMaxPower)
			)

			settingCells.add(DividerShortSettingCell.Config)

			// The safe cast yields null for any other configuration type, which triggers the
			// fallback limits below.
			val settingsConfig = sensor.configuration as? DeviceConfig.PowerPlug

			// The slider's current values are the first and last of the stored range, e.g.
			// 190..250 gives 190 and 250, while its limits default to 160 and 280 when the
			// configuration supplies none.
			settingCells.add(
				PLVoltageSettingCell.Config(
					minValue = powerPlug.voltageRange.first,
					maxValue = powerPlug.voltageRange.last,
					maxLimit = settingsConfig?.maxVoltage ?: 280,
					minLimit = settingsConfig?.minVoltage ?: 160,
					callback = ::onSetVoltageRange
				)
			)

			settingCells.add(DividerShortSettingCell.Config)

			settingCells.add(
				PLDefaultStateSettingCell.Config(
					defaultState = powerPlug.defaultState,
					callback = ::onSetDefaultState
				)
			)

			settingCells.add(DividerShortSettingCell.Config)

			settingCells.add(
				PowerPlugNotificationSettingCell.Config(
					uniqueId = sensor.uniqueId
				)
			)

			settingCells.add(DividerSettingCell.Config)

			settingCells.add(TextSettingCell.Config(R.string.locationsetup_important_actions))

			settingCells.add(DividerSettingCell.Config)

			// The remove-from-room cell and its short divider appear only when roomId is neither
			// null nor blank.
			if (sensor.roomId.isNullOrBlank().not()) {
				settingCells.add(RemoveFromRoomSettingCell.Config(callback = ::onRemoveFromRoom))
				settingCells.add(DividerShortSettingCell.Config)
			}

			settingCells.add(
				DeviceDisconnectSettingCell.Config(
					callback = ::onDisconnectDevice,
					uniqueId = sensor.uniqueId,
					model = sensor.model,
					zWave = sensor.zWave,
					shouldShowDisconnectDialog = shouldShowDisconnectDialog()
				)
			)

			settingCells.add(DividerSettingCell.Config)

			settingCells.add(
				FWVersionSettingCell.Config(
					device = sensor, 
					name = sensor.model
				)
			)
		}

		return settingCells
	}

	/**
	 * The new value is written into a copy of powerPlugInfo only in the end action, and nothing is
	 * rebuilt if the device has no power plug info or there is no current state.
	 */
	private fun onSetMaxPower(value: Int) {
		simpleSubscribeWithEndAction(
			factory = { setMaxPowerUseCase.execute(sensor.endpointId, sensor.id, value) },
			endAction = {
				sensor.powerPlugInfo?.copy(maxPower = value)?.let { info ->
					currentState?.let { state ->
						putState(state.copy(config = createSettingsCellsList(sensor.copy(info = info))))
					}
				}
			}
		)
	}

	/**
	 * The range is passed to the use case and stored in the rebuilt cells as IntRange(min, max),
	 * so a 180 to 250 selection becomes 180..250.
	 */
	private fun onSetVoltageRange(min: Int, max: Int) {
		simpleSubscribeWithEndAction(
			factory = { setVoltageRangeUseCase.execute(sensor.endpointId, sensor.id, IntRange(min, max)) },
			endAction = {
				sensor.powerPlugInfo?.copy(voltageRange = IntRange(min, max))?.let { info ->
					currentState?.let { state ->
						putState(state.copy(config = createSettingsCellsList(sensor.copy(info = info))))
					}
				}
			}
		)
	}

	/**
	 * Inside currentState?.let the lambda's state shadows this parameter, so the parameter is used
	 * only in the powerPlugInfo copy, while the lambda's state is the screen state being copied.
	 */
	private fun onSetDefaultState(state: PowerPlugData.DefaultState) {
		simpleSubscribeWithEndAction(
			factory = { setDefaultState.execute(sensor.endpointId, sensor.id, state) },
			endAction = {
				sensor.powerPlugInfo?.copy(defaultState = state)?.let { info ->
					currentState?.let { state ->
						putState(state.copy(config = createSettingsCellsList(sensor.copy(info = info))))
					}
				}
			}
		)
	}
}
