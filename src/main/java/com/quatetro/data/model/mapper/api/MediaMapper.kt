/*
 * Maps a media list response to one Media for each file path of the given device. Each date is
 * parsed from the path string itself, and a null file list gives an empty list.
 */
package com.quatetro.data.model.mapper.api

import com.quatetro.data.remote.impl.rest.response.PostMediaListResponse
import com.quatetro.domain.models.mapper.Mapper
import com.quatetro.domain.models.media.Media
import com.quatetro.domain.util.date.CorrectDateFormatter

class MediaMapper(private val correctDateFormatter: CorrectDateFormatter) :
	Mapper<MediaMapper.RawData, List<Media>>() {

	class RawData(val deviceId: String, val response: PostMediaListResponse)

	override fun map(from: RawData): List<Media> {
		return from.response.files?.map {
			Media(
				deviceId = from.deviceId,
				path = it,
				date = correctDateFormatter.parse(it, "MEDIA_FORMATTER")
			)
		} ?: listOf()
	}

}
