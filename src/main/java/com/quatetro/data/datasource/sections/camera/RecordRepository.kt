/*
 * Lists, counts, downloads, deletes and configures camera recordings kept on a device's SD card or
 * in the cloud, combining the REST media API, direct OkHttp file requests and a local records
 * table. downloadRecord gets a response through fileResponse, writes its body in the background
 * with useFileBody and reports progress as a fraction. fileName gives the downloaded file's name,
 * which is also used to clean up after a failed download. Stored records are filtered against the
 * files still on disk.
 */
package com.quatetro.data.datasource.sections.camera

import android.content.Context
import android.os.Environment
import com.quatetro.data.local.database.dao.RecordsDao
import com.quatetro.data.local.database.entities.DeviceFieldEntity
import com.quatetro.data.model.mapper.api.toSource
import com.quatetro.data.model.mapper.local.toRecord
import com.quatetro.data.model.mapper.local.toRecordEntity
import com.quatetro.data.remote.impl.rest.api.DeviceApi
import com.quatetro.data.remote.impl.rest.api.MediaApi
import com.quatetro.data.remote.impl.rest.request.PostFileRequest
import com.quatetro.data.remote.impl.rest.request.PostMediaListRequest
import com.quatetro.data.remote.impl.rest.request.PostRecordSettingRequest
import com.quatetro.data.util.Progress
import com.quatetro.data.util.ProgressResponseBody
import com.quatetro.data.util.createRequest
import com.quatetro.domain.appconfig.ApiEnvironmentProvider
import com.quatetro.domain.contract.data.DataSource
import com.quatetro.domain.models.camera.FileLink
import com.quatetro.domain.models.camera.Record
import com.quatetro.domain.models.camera.RecordsCount
import com.quatetro.domain.models.camera.Source
import com.quatetro.domain.models.camera.SourceType
import com.quatetro.domain.usecase.records.RecordDownloadException
import com.quatetro.domain.usecase.records.RecordNotFoundException
import com.quatetro.domain.usecase.records.SdNotMountedException
import com.quatetro.domain.usecase.records.StreamAlreadyInProgressException
import com.quatetro.domain.util.date.CorrectDateFormatter
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody

private const val SD_NOT_MOUNTED = "SDcard not mounted"
private const val STREAM_ALREADY_IN_PROGRESS = "Stream already in progress."

class RecordRepository @Inject constructor(
    private val mediaApi: MediaApi,
    private val deviceApi: DeviceApi,
    private val recordsDao: RecordsDao,
    private val okHttpClient: OkHttpClient,
    private val correctDateFormatter: CorrectDateFormatter,
    private val apiEnvironmentProvider: ApiEnvironmentProvider,
    context: Context
) : DataSource.RecordSection {

    private val limit: Int = 20

    private val filesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)

    override fun getSdRecords(endpointId: String, page: Int, size: Int): Single<List<String>> {
        // The caller's page is shifted by one before getRequest, so caller page 0 becomes 1 there.
        // The returned names are sorted in descending order, and a missing list gives an empty
        // one.
        return mediaApi.getMediaList(
            endpointId,
            getRequest(page + 1, size)
        ).map { it.files?.sortedByDescending { name -> name } ?: emptyList() }
    }

    // Pages are counted back from the end of the list of `size` items.
    private fun getRequest(page: Int, size: Int): PostMediaListRequest {
        val limit = limit
        // Example with size 45: page 1 gives (25, 20) and page 2 gives (5, 20). Page 3 gives
        // remaining -15, hence (0, 5). Once remaining is negative, the first value is held at 0
        // and the second shrinks by the overshoot.
        val remaining = size - page * limit
        return PostMediaListRequest(
            if (remaining < 0) 0 else remaining,
            if (remaining < 0) limit + remaining else limit
        )
    }

    override fun getCloudRecords(
        endpointId: String,
        page: Int,
        size: Int,
        toDate: Date
    ): Single<Source> {
        val to = correctDateFormatter.format(toDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        // Cloud paging runs forward. The third argument is page times limit, for example 40 for
        // page 2, and the fourth is always 20.
        return mediaApi.getCloudRecordings(endpointId, to, page * limit, limit)
            .map { it.toSource(toDate, correctDateFormatter) }
    }

    override fun getRecordsCount(
        endpointId: String,
        sourceType: SourceType?
    ): Single<RecordsCount> {
        // The SD total is fetched only for SD or for no type. With no type a 2-second timeout
        // applies. Any SD failure, including that timeout, counts as 0, so the cloud count can
        // still be returned.
        val sdCount = (if (sourceType == SourceType.SD || sourceType == null) {
            val getMediaList = mediaApi.getMediaList(endpointId, getRequest(0, 1))
                .run { if (sourceType == null) timeout(2, TimeUnit.SECONDS) else this }
                .map { it.total }
                .onErrorReturn { 0 }
            getMediaList
        } else Single.just(0))

        // The cloud count asks for one item up to the current time and reads only the total from
        // its page info. Errors here are not caught and fail the whole result.
        return sdCount.flatMap { sd ->
            if (sourceType == SourceType.CLOUD || sourceType == null) {
                mediaApi.getCloudRecordings(
                    endpointId,
                    correctDateFormatter.format(
                        Date(),
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                    ),
                    0,
                    1
                ).map { RecordsCount(sd, it.pageInfo.totalElements) }
            } else Single.just(RecordsCount(sd, 0))
        }
    }

    override fun getDownloadedRecords(endpointId: String): Observable<List<Record>> {
        // Each emission from the DAO is checked again against disk, so records whose local file no
        // longer exists drop out of the list.
        return recordsDao.getRecords(endpointId).map { it.map { entity -> entity.toRecord() } }
            .map { listOfRecords ->
                listOfRecords.filter { File(it.localFilePath).exists() }
            }
    }

    override fun downloadRecord(record: Record): Observable<Float> {
        return fileResponse(record)
            .flatMap {
                if (it.isSuccessful) {
                    // The body is written to disk on an IO thread without waiting, while the
                    // returned stream reports the body's progress. Disposing that stream closes
                    // the response.
                    useFileBody(it.body!!, record)
                    ((it.body as ProgressResponseBody?)?.progress?.doOnDispose { it.close() }
                        ?: Observable.just(Progress(0, -1)))
                } else {
                    // A failed response deletes a file with this record's name only if it is under
                    // 1000 bytes, so a small leftover is removed and larger files are kept.
                    File(filesDir, fileName(record)).apply {
                        if (exists() && length() < 1000) {
                            delete()
                        }
                    }
                    // 404 maps to RecordNotFoundException, and every other failure code maps to
                    // RecordDownloadException.
                    if (it.code == 404) Observable.error(RecordNotFoundException())
                    else Observable.error<Progress>(RecordDownloadException())
                }
            }
            .map { it.bytesRead.toFloat() / it.contentLength }
    }

    private fun fileResponse(record: Record): Observable<Response> {
        // Cloud records are requested directly by their remote path. SD records first ask the
        // device API for a link and then request that link.
        return if (record.source == SourceType.CLOUD) {
            Observable.fromCallable {
                okHttpClient.createRequest(
                    record.endpointId,
                    record.remoteFilePath,
                    apiEnvironmentProvider
                )
            }
        } else
            mediaApi.getFile(record.endpointId, PostFileRequest(record.remoteFilePath))
                .toObservable()
                .flatMap {
                    // Any non-null reason phrase means no link was given. The two known phrases
                    // get their own exceptions, and any other becomes IllegalStateException.
                    if (it.reasonPhrase == "SDcard not mounted") {
                        Observable.error(SdNotMountedException())
                    } else if (it.reasonPhrase == "Stream already in progress.") {
                        Observable.error(StreamAlreadyInProgressException())
                    } else if (it.reasonPhrase != null) {
                        Observable.error(IllegalStateException())
                    } else {
                        Observable.fromCallable { okHttpClient.createRequest(prepareLink(it)) }
                    }
                }
    }

    override fun deleteLocal(record: Record): Completable {
        // The database row is removed first. The file is deleted only after that completes, and
        // only when a local path is set and the file exists.
        return recordsDao.delete(record.toRecordEntity())
            .andThen(Completable.fromCallable {
                record.localFilePath?.let {
                    File(record.localFilePath).apply {
                        if (exists()) {
                            delete()
                        }
                    }
                }
            })
    }

    override fun deleteRemote(record: Record): Completable {
        return mediaApi.deleteRecords(record.endpointId, listOf(record.id.toInt()))
    }

    override fun deleteRecordsByMimeTypeMaskRemote(
        endpointId: String,
        mimeTypeMask: String
    ): Completable {
        return mediaApi.deleteRecordsByMask(endpointId, mimeTypeMask)
    }

    override fun deleteRemote(records: List<Record>): Completable {
        // All ids are sent under the first record's endpoint. An empty list throws from first()
        // when this method is called, not on subscription.
        return mediaApi.deleteRecords(records.first().endpointId, records.map { it.id.toInt() })
    }

    override fun setSaveTo(
        deviceId: String,
        endpointId: String,
        sourceType: SourceType
    ): Completable {
        // The chosen setting is switched on before the other is switched off, so between the two
        // calls both are on rather than both off.
        return (
                if (sourceType == SourceType.CLOUD) {
                    mediaApi.setRecordingSetting(
                            endpointId, PostRecordSettingRequest(
                            "settingCloudRecording", "1"
                        )
                    )
                        .andThen(
                            mediaApi.setRecordingSetting(
                                endpointId, PostRecordSettingRequest(
                                    "settingLocalRecording", "0"
                                )
                            )
                        )
                } else {
                    mediaApi.setRecordingSetting(
                            endpointId, PostRecordSettingRequest(
                            "settingLocalRecording", "1"
                        )
                    )
                        .andThen(
                            mediaApi.setRecordingSetting(
                                endpointId, PostRecordSettingRequest(
                                    "settingCloudRecording", "0"
                                )
                            )
                        )
                }
            ).doOnComplete {
                    // This runs only if both setting calls complete. Only the cloud flag is
                    // cached, as 1 or 0, with the current time.
                    recordsDao.insertFields(
                            DeviceFieldEntity(
                                    endpointId,
                                    deviceId,
                                    "settingCloudRecording",
                                    if (sourceType == SourceType.CLOUD) "1" else "0",
                                    System.currentTimeMillis()
                            )
                    )
                }
    }

    private fun useFileBody(body: ResponseBody, record: Record) {
        var loadingPline: Disposable? = null
        val file = File(filesDir, fileName(record))
        // The write is started here and not returned, so callers do not wait on it. On success the
        // record is saved with the written file's size and path. On error the partial file is only
        // marked for deletion when the process exits.
        loadingPline = Single.fromCallable {
            val byteStream = body.byteStream()
            byteStream.use { input ->
                FileOutputStream(file).use { output ->
                    input.copyTo(output)
                }
            }
            return@fromCallable file
        }
            .subscribeOn(Schedulers.io())
            .subscribe({
                recordsDao.insertRecord(
                    record.copy(fileSize = it.length(), localFilePath = it.path).toRecordEntity()
                )
                loadingPline?.dispose()
            }, {
                file.deleteOnExit()
                loadingPline?.dispose()
            })
    }

    private fun fileName(record: Record): String {
        return if (record.source == SourceType.CLOUD) {
            // Cloud files are named by their date, or by the current time when the date is
            // missing, plus the format as extension.
            correctDateFormatter.format(
                record.date ?: Date(),
                "yyyy-MM-dd-HH-mm-ss"
            ) + "." + record.format
        } else
            record.remoteFilePath.replace("/", "")
    }

    private fun prepareLink(fileLink: FileLink) =
        if (fileLink.link.startsWith("http")) fileLink.link else "http://" + fileLink.link
}
