/*
 * Writes the compact-view flag to the settings section synchronously and returns nothing for
 * callers to observe.
 */
package com.quatetro.domain.usecase.settings

import com.quatetro.domain.contract.data.DataSource

import javax.inject.Inject

class SetCompactViewUseCase @Inject constructor(
    private val settingSection: DataSource.SettingSection
) {

    fun execute(enable: Boolean) {
        settingSection.setCompactView(enable)
    }
}
