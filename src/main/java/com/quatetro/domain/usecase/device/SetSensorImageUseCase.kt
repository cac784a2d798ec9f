/*
 * Sets a sensor's image: the sensor is read first to get its endpointId, the image is uploaded
 * with uploadForSensor, and the returned path is written with patchSensorValue under
 * SensorFields.IMAGE, then with patchSensorImage once that completes. Each step starts only after
 * the previous one succeeds, so any failure ends the chain.
 */
package com.quatetro.domain.usecase.device

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.data.DataSource.DeviceSection.SensorFields
import com.quatetro.domain.models.files.UploadImageResult
import com.quatetro.domain.models.location.Sensor
import io.reactivex.Completable
import javax.inject.Inject

class SetSensorImageUseCase @Inject constructor(
    private val deviceSection: DataSource.DeviceSection,
    private val uploadImageSection: DataSource.UploadImageSection
) {

    fun execute(sensorId: String, imageUri: String): Completable =
        deviceSection.getSensor(sensorId)
            .firstOrError()
            .flatMapCompletable { sensor ->
                uploadImageForSensor(sensor, imageUri)
            }

    private fun uploadImageForSensor(sensor: Sensor, imageUri: String): Completable =
        uploadImageSection.uploadForSensor(sensor, imageUri)
            .flatMapCompletable { updateSensorImagePath(sensor, it) }

    private fun updateSensorImagePath(
        sensor: Sensor,
        uploadImageResult: UploadImageResult
    ): Completable =
        deviceSection.patchSensorValue(
            sensor.endpointId,
            sensor.id,
            SensorFields.IMAGE,
            uploadImageResult.path
        ).doOnComplete { deviceSection.patchSensorImage(uploadImageResult.path, sensor.id) }

}
