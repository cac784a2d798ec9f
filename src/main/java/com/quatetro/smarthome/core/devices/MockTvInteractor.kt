/*
 * Sends each TV key as a pairing command through the section, using this device id and a remote id
 * fetched from remoteIdProvide on every call.
 */
package com.quatetro.smarthome.core.devices

import com.quatetro.domain.contract.data.DataSource
import io.reactivex.Completable
import javax.inject.Inject

class MockTvInteractor @Inject constructor(
    private val section: DataSource.RedAtomSection,
    private val deviceId: String,
    private val remoteIdProvide: () -> String,
) : TvInteractor(section) {
    override fun getExecute(key: String): Completable {
        return section.commandTvPairing(
            deviceId = deviceId,
            remoteId = remoteIdProvide(),
            key = key
        )
    }
}
