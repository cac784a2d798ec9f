/*
 * Declares Retrofit multipart uploads that all POST one image part to
 * /apif/api/v1/pictures/multipart and return an UploadImageResult. The variants differ only in
 * which headers they set (endpoint, file name, path or location id), so the server can tell
 * uploads apart only by headers, not by URL.
 */
package com.quatetro.data.remote.impl.rest.api

import com.quatetro.domain.models.files.UploadImageResult
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

private const val HEADER_ENDPOINT_ID = "Endpoint-ID"
private const val HEADER_FILENAME = "fileName"
private const val HEADER_LOCATION_ID = "Location-ID"
private const val HEADER_PATH = "path"

interface UploadImageApi {

    @Multipart
    @POST("/apif/api/v1/pictures/multipart")
    fun uploadImage(@Header(HEADER_ENDPOINT_ID) endpointId: String,
                    @Header(HEADER_FILENAME) fileName: String,
                    @Header(HEADER_PATH) path: String,
                    @Part image: MultipartBody.Part
    ): Single<UploadImageResult>

    @Multipart
    @POST("/apif/api/v1/pictures/multipart")
    fun uploadImageForDevice(@Header(HEADER_ENDPOINT_ID) endpointId: String,
                             @Header(HEADER_FILENAME) fileName: String,
                             @Part image: MultipartBody.Part
    ): Single<UploadImageResult>

    @Multipart
    @POST("/apif/api/v1/pictures/multipart")
    fun uploadImageForSensor(@Header(HEADER_FILENAME) fileName: String,
                             @Header(HEADER_PATH) path: String,
                             @Part image: MultipartBody.Part
    ): Single<UploadImageResult>

    @Multipart
    @POST("/apif/api/v1/pictures/multipart")
    fun uploadImageForScenarios(@Header(HEADER_FILENAME) fileName: String,
                                @Header(HEADER_PATH) path: String,
                                @Part image: MultipartBody.Part
    ): Single<UploadImageResult>

    /**
     * Overloads uploadImage by the Long locationId; Retrofit turns it into the Location-ID header
     * text, so 42 becomes "42".
     */
    @Multipart
    @POST("/apif/api/v1/pictures/multipart")
    fun uploadImage(@Header(HEADER_LOCATION_ID) locationId: Long,
                    @Header(HEADER_FILENAME) fileName: String,
                    @Part image: MultipartBody.Part
    ): Single<UploadImageResult>

}
