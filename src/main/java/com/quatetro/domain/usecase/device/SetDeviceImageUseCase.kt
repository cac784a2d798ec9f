/*
 * Uploads an image for a device endpoint through uploadForDevice, then stores the returned path
 * with patchDeviceValue under DeviceFields.IMAGE and, after that completes, with patchDeviceImage.
 * execute only forwards to uploadImage, which chains the two private steps.
 */
package com.quatetro.domain.usecase.device

import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.contract.data.DataSource.DeviceSection.DeviceFields
import com.quatetro.domain.models.files.UploadImageResult
import io.reactivex.Completable
import javax.inject.Inject

class SetDeviceImageUseCase @Inject constructor(
    private val uploadImageSection: DataSource.UploadImageSection,
    private val deviceSection: DataSource.DeviceSection
) {

    fun execute(deviceEndpointId: String, imageUri: String): Completable =
        uploadImage(deviceEndpointId, imageUri)


    private fun uploadImage(deviceEndpointId: String, imageUri: String): Completable =
        uploadImageSection.uploadForDevice(deviceEndpointId, imageUri)
            .flatMapCompletable { patchDeviceImagePath(deviceEndpointId, it) }

    private fun patchDeviceImagePath(
        deviceEndpointId: String,
        uploadImageResult: UploadImageResult
    ): Completable =
        deviceSection.patchDeviceValue(
            deviceEndpointId,
            DeviceFields.IMAGE,
            uploadImageResult.path
        ).doOnComplete { deviceSection.patchDeviceImage(uploadImageResult.path, deviceEndpointId) }

}
