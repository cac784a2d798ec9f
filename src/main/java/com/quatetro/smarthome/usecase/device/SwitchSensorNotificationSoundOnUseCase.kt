/*
 * Sets a sensor's notification sound to newValue through the device data source and returns its
 * Completable unchanged.
 */
package com.quatetro.smarthome.usecase.device

import com.quatetro.domain.contract.data.DataSource
import io.reactivex.Completable
import javax.inject.Inject

class SwitchSensorNotificationSoundOnUseCase @Inject constructor(
    private val deviceSection: DataSource.DeviceSection
) {

    fun execute(sensorId: String, newValue: Boolean): Completable {
        return deviceSection.switchSensorNotificationSound(sensorId, newValue)
    }
}
