/*
 * Finds the date of the newest media for each online camera across the given locations. It asks
 * two sources in parallel for each camera, the media list and the cloud recordings, and keeps the
 * later date. Each source turns its own errors into a null date, so no single device or source
 * fails the whole result.
 */
package com.quatetro.data.remote.impl

import com.quatetro.data.model.mapper.api.MediaMapper
import com.quatetro.data.remote.impl.rest.api.MediaApi
import com.quatetro.data.remote.impl.rest.request.PostMediaListRequest
import com.quatetro.domain.models.location.Device
import com.quatetro.domain.models.location.Location
import com.quatetro.domain.util.isCamera
import com.quatetro.domain.util.date.CorrectDateFormatter

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.Date

class CameraLastEventLoader(
    private val mediaApi: MediaApi,
    private val correctDateFormatter: CorrectDateFormatter
) {

    private val mediaMapper = MediaMapper(correctDateFormatter)

    /**
     * Maps each camera's device id to its date, or to null. An empty input gives an empty map. If
     * two cameras share an id, the pair that arrives last wins.
     */
    fun getLastEvents(locations: List<Location>): Single<Map<String, Date?>> {
        return locations
            .map { it.devices }
            .flatten()
            .filter { it.isCamera() && it.online }
            .map { getMediaRequests(it) }
            .let { Single.merge(it).toList().map { it.toMap() } }
    }

    private fun getMediaRequests(device: Device): Single<Pair<String, Date?>> {
        // zip waits for both lookups, and each one already recovers from errors itself.
        return Single.zip(getMediaRequestsSd(device), getMediaRequestsCloud(device)) { sd, cloud ->
            val sdDate = sd.second
            val cloudDate = cloud.second
            // Keep the more recent of the two dates; on a tie the cloud one wins
            if ((sdDate != null || cloudDate != null) && (
                        (sdDate == null && cloudDate != null) ||
                                ((sdDate == null || cloudDate != null) &&
                                        (sdDate == null || !sdDate.after(cloudDate))))) {
                cloud
            } else {
                // Reached when both dates are null, when only the sd date exists, or when the sd
                // date is strictly later.
                sd
            }
        }.subscribeOn(Schedulers.io())
    }

    private fun getMediaRequestsSd(device: Device): Single<Pair<String, Date?>> {
        // Asks for one item at offset 0. Its date is taken from the first mapped entry, and an
        // empty list gives null.
        return mediaApi.getMediaList(
            endpointId = device.endpointId,
            body = PostMediaListRequest(
                offset = 0,
                limit = 1,
                asc = "no"
            )
        ).map { media ->
            device.id to mediaMapper.map(MediaMapper.RawData(
                deviceId = device.id,
                response = media
            )).firstOrNull()?.date
        }.onErrorReturn {
            device.id to null
        }
    }

    private fun getMediaRequestsCloud(device: Device): Single<Pair<String, Date?>> {
        // The current time is formatted with the same pattern that is later used to parse
        // createdDate.
        return mediaApi.getCloudRecordings(
            device.endpointId,
            correctDateFormatter.format(Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
            0,
            1
        ).map { media ->
            device.id to media.pageInfo.content.mapNotNull {
                // Entries whose createdDate is null are skipped, so the date comes from the first
                // entry that has one.
                it.createdDate?.let {
                    correctDateFormatter.parse(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                }
            }.firstOrNull()
        }.onErrorReturn {
            device.id to null
        }
    }

}
