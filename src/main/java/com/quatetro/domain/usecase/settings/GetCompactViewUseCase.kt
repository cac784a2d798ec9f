/*
 * Exposes the compact-view setting as an Observable of Booleans, passed straight through from the
 * settings section.
 */
package com.quatetro.domain.usecase.settings

import com.quatetro.domain.contract.data.DataSource

import io.reactivex.Observable

import javax.inject.Inject

class GetCompactViewUseCase @Inject constructor(
    private val settingSection: DataSource.SettingSection
) {

    fun execute(): Observable<Boolean> {
        return settingSection.getCompactView()
    }
}
