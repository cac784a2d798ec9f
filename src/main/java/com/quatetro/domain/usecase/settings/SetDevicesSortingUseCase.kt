/*
 * Stores a sorting configuration through the settings section synchronously and returns nothing.
 * The parameter named screen holds a whole SortingConfig.
 */
package com.quatetro.domain.usecase.settings

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.device.SortingConfig

import javax.inject.Inject

class SetDevicesSortingUseCase @Inject constructor(
    private val settingSection: DataSource.SettingSection
) {

    fun execute(screen: SortingConfig) {
        settingSection.setDevicesSorting(screen)
    }
}
