/*
 * Uploads images as multipart form parts. Image bytes come either directly from the caller or are
 * loaded from a URI through imageSection. Each upload wraps the bytes in a body typed "image/"
 * plus the file name's extension, then in a part named "file", and sends it to the upload endpoint
 * for its target. Destination paths are built per target: room and preset uploads use the sensor
 * endpoint with their own paths.
 */
package com.quatetro.data.datasource.sections.uploadimages

import com.quatetro.data.remote.impl.rest.api.UploadImageApi
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.files.UploadImageResult
import com.quatetro.domain.models.location.Sensor
import io.reactivex.Single
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class UploadImageRepository @Inject constructor(
    private val uploadImageApi: UploadImageApi,
    private val imageSection: DataSource.ImageSection
) : DataSource.UploadImageSection {

    override fun upload(
        id: String,
        endpointId: String,
        fileName: String,
        destination: DataSource.UploadImageSection.Destination,
        bytes: ByteArray
    ): Single<UploadImageResult> {
        // The path is the destination's key, id, endpointId and the destination's value joined by
        // slashes, so key "a", id "1", endpointId "e" and value "b" give "a/1/e/b".
        val destinationUrl = "${destination.key}/$id/$endpointId/${destination.value}"
        // The media type comes from the extension alone, not from the bytes, so "Photo.JPG" is
        // sent as "image/jpg".
        val requestBody = bytes
            .toRequestBody(
                "image/${getFileType(fileName)}".toMediaTypeOrNull()
            )

        val file = MultipartBody.Part.createFormData(
            "file",
            fileName,
            requestBody
        )
        return uploadImageApi.uploadImage(endpointId, fileName, destinationUrl, file)
    }

    override fun uploadForSensor(sensor: Sensor, imageUri: String): Single<UploadImageResult> {
        // The file name is resolved right away when the method is called, while the image bytes
        // are only read when the returned Single is subscribed.
        val fileName = getFileName(imageUri)
        val destination: String = generatePathForSensor(sensor)

        return getImageBody(fileName, imageUri)
            .flatMap { body ->
                val file = MultipartBody.Part.createFormData(
                    "file",
                    fileName,
                    body
                )

                uploadImageApi.uploadImageForSensor(fileName, destination, file)
            }
    }

    override fun uploadForDevice(
        endpointId: String,
        imageUri: String
    ): Single<UploadImageResult> {
        val fileName = getFileName(imageUri)

        return getImageBody(fileName, imageUri)
            .flatMap { body ->
                val file = MultipartBody.Part.createFormData(
                    "file",
                    fileName,
                    body
                )

                uploadImageApi.uploadImageForDevice(endpointId, fileName, file)
            }
    }

    override fun uploadForRoom(
        locationId: Long,
        roomId: String,
        imageUri: String
    ): Single<UploadImageResult> {
        val fileName = getFileName(imageUri)
        // Rooms reuse the sensor upload endpoint; only the "locations/<locationId>/rooms/<roomId>"
        // destination distinguishes them.
        val destination: String = generatePathForRoom(locationId, roomId)

        return getImageBody(fileName, imageUri)
            .flatMap { body ->
                val file = MultipartBody.Part.createFormData(
                    "file",
                    fileName,
                    body
                )

                uploadImageApi.uploadImageForSensor(fileName, destination, file)
            }
    }

    override fun uploadForPreset(
        endpointId: String,
        imageData: ByteArray
    ): Single<UploadImageResult> {
        // A random UUID name ending in ".jpeg" gives every preset upload a new file name and makes
        // getFileType return "jpeg".
        val fileName = "${UUID.randomUUID()}.jpeg"
        val destination: String = generatePathForPreset(endpointId)

        // Wrapping the bytes that are already in hand lets body creation and the upload run in one
        // lazy chain, like the URI-based methods.
        return Single.just(imageData)
            .map { body ->
                body.toRequestBody(
                    "image/${getFileType(fileName)}".toMediaTypeOrNull()
                )
            }
            .flatMap { body ->
                val file = MultipartBody.Part.createFormData(
                    "file",
                    fileName,
                    body
                )

                uploadImageApi.uploadImageForSensor(fileName, destination, file)
            }
    }

    override fun uploadLocation(
        locationId: Long,
        imageUri: String
    ): Single<UploadImageResult> {
        val fileName = getFileName(imageUri)

        return getImageBody(fileName, imageUri)
            .flatMap { body ->
                val file = MultipartBody.Part.createFormData(
                    "file",
                    fileName,
                    body
                )

                // Location uploads pass no destination path, only the Long locationId, the file
                // name and the part.
                uploadImageApi.uploadImage(locationId, fileName, file)
            }
    }

    override fun uploadForScenario(
        id: String,
        imageUri: String
    ): Single<UploadImageResult> {
        val fileName = getFileName(imageUri)

        return getImageBody(fileName, imageUri)
            .flatMap { body ->
                val file = MultipartBody.Part.createFormData(
                    "file",
                    fileName,
                    body
                )
                // The scenario destination is built inside the flatMap as "scenarios/<id>", only
                // once the body has been loaded.
                val destination = "scenarios/$id"
                uploadImageApi.uploadImageForScenarios(fileName, destination, file)
            }
    }

    /**
     * A failure to read the image from the URI propagates as the Single's error, so no upload
     * request is made.
     */
    private fun getImageBody(fileName: String, uri: String): Single<RequestBody> {
        return imageSection
            .getImageFromUri(uri)
            .map {
                it
                    .toRequestBody(
                        "image/${getFileType(fileName)}".toMediaTypeOrNull()
                    )
            }
    }

    private fun getFileName(uri: String): String {
        return imageSection.getFileName(uri)
    }

    /**
     * Uses Locale.US so lowercasing does not depend on the device language, then takes the text
     * after the last dot: "a.tar.PNG" gives "png", and a name with no dot returns the whole
     * lowercased name.
     */
    private fun getFileType(fileName: String): String {
        return fileName.toLowerCase(Locale.US).split(".").last()
    }

    /**
     * Builds "sensors/<endpointId>/<id>" from the sensor's own fields.
     */
    private fun generatePathForSensor(sensor: Sensor): String {
        return "sensors/${sensor.endpointId}/${sensor.id}"
    }

    private fun generatePathForRoom(locationId: Long, roomId: String): String {
        return "locations/${locationId}/rooms/${roomId}"
    }

    /**
     * All presets of one camera share "cameras/<endpointId>/presets"; the UUID file name keeps
     * them apart.
     */
    private fun generatePathForPreset(endpointId: String): String {
        return "cameras/$endpointId/presets"
    }
}
