/*
 * Declares media calls for one device endpoint. Two calls go through the shared commands URL and
 * differ only in the commandType query. Cloud recordings are listed, deleted and configured under
 * per-endpoint file and fields URLs. Callers normally omit commandType, and Kotlin then passes its
 * default value into the request.
 */
package com.quatetro.data.remote.impl.rest.api

import com.quatetro.data.remote.impl.rest.request.PostFileRequest
import com.quatetro.data.remote.impl.rest.request.PostMediaListRequest
import com.quatetro.data.remote.impl.rest.request.PostRecordSettingRequest
import com.quatetro.data.remote.impl.rest.response.FilesResponse
import com.quatetro.data.remote.impl.rest.response.PostMediaListResponse
import com.quatetro.domain.models.camera.FileLink
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

private const val ENDPOINT_ID = "endpointId"
private const val COMMAND_TYPE = "commandType"
private const val TO_DATE = "toDate"
private const val OFFSET = "offset"
private const val LIMIT = "limit"
private const val FILE_ID = "fileId"
private const val MIME_TYPE_MASK = "mimeTypeMask"

interface MediaApi {
    @POST("/apif/api/v1/commands")
    fun getFile(
        @Query(ENDPOINT_ID) endpointId: String,
        @Body body: PostFileRequest,
        @Query(COMMAND_TYPE) commandType: String = "GET_MEDIA_FILE",
    ): Single<FileLink>

    @POST("/apif/api/v1/commands")
    fun getMediaList(
        @Query(ENDPOINT_ID) endpointId: String,
        @Body body: PostMediaListRequest,
        @Query(COMMAND_TYPE) commandType: String = "GET_MEDIA_LIST",
    ): Single<PostMediaListResponse>

    /**
     * The fromDate argument is sent under the toDate key. Because it is marked encoded, it goes
     * into the URL exactly as given, so the caller must escape any reserved characters. offset and
     * limit page the results.
     */
    @GET("/apif/api/v1/file/{endpointId}/files")
    fun getCloudRecordings(
        @Path(ENDPOINT_ID) endpointId: String,
        @Query(value = TO_DATE, encoded = true) fromDate: String,
        @Query(OFFSET) offset: Int,
        @Query(LIMIT) limit: Int,
    ): Single<FilesResponse>

    /**
     * Retrofit repeats the fileId key for each list entry, so [3, 8] yields ?fileId=3&fileId=8,
     * and an empty list adds no key.
     */
    @DELETE("/apif/api/v1/file/{endpointId}/files")
    fun deleteRecords(
        @Path(ENDPOINT_ID) endpointId: String,
        @Query(FILE_ID) fileIds: List<Int>
    ): Completable

    /**
     * Uses the same URL and method as deleteRecords but selects files by a mime-type mask instead
     * of by ids.
     */
    @DELETE("/apif/api/v1/file/{endpointId}/files")
    fun deleteRecordsByMask(
        @Path(ENDPOINT_ID) endpointId: String,
        @Query(MIME_TYPE_MASK) mimeTypeMask: String,
    ): Completable

    @POST("/apif/api/v1/devices/{endpointId}/fields")
    fun setRecordingSetting(
        @Path(ENDPOINT_ID) endpointId: String,
        @Body body: PostRecordSettingRequest
    ): Completable
}
