/*
 * Returns the device sorting configuration stored for a given screen, passing the settings
 * section's Observable through unchanged, so callers receive whatever it emits.
 */
package com.quatetro.domain.usecase.settings

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.device.SortingConfig
import com.quatetro.domain.models.device.SortingScreen

import io.reactivex.Observable

import javax.inject.Inject

class GetDevicesSortingUseCase @Inject constructor(
    private val settingSection: DataSource.SettingSection
) {
    fun execute(screen: SortingScreen): Observable<SortingConfig> =
        settingSection.getDevicesSorting(screen)
}
