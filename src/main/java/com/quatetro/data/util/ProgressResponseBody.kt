/*
 * Wraps a response body so that each read through its source pushes Progress values into a
 * BehaviorSubject, which callers observe through progress. Content type and length come from the
 * wrapped body. source() puts a counting ForwardingSource under an okio buffer, and the counter
 * decides when to emit and complete.
 */
package com.quatetro.data.util

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer
import okio.Source

class ProgressResponseBody(
        private val responseBody: ResponseBody
) : ResponseBody() {

    private lateinit var bufferedSource: BufferedSource
    private val progressSubject: BehaviorSubject<Progress> = BehaviorSubject.create()

    val progress: Observable<Progress>
        get() = progressSubject

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun source(): BufferedSource {
        // Each call builds a new counting wrapper, so its byte total starts again at zero.
        bufferedSource = source(responseBody.source()).buffer()
        return bufferedSource
    }

    private fun source(source: Source): Source {
        return object : ForwardingSource(source) {
            var totalBytesRead = 0L

            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // A read of -1 marks end of stream and adds nothing to the total.
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0
                if (responseBody.contentLength() > 0L) {
                    // A value is emitted only when the fraction read has grown by more than 0.15
                    // since the last emitted value. With length 1000 and nothing emitted yet, a
                    // total of 151 gives 0.151 and emits; the next emission then needs a total of
                    // 302.
                    if (totalBytesRead.toFloat() / responseBody.contentLength() - (progressSubject.value?.bytesRead
                                    ?: 0L).toFloat() / responseBody.contentLength() > 0.15f) {
                        progressSubject.onNext(Progress(totalBytesRead, responseBody.contentLength()))
                    }
                    if (totalBytesRead == responseBody.contentLength()) progressSubject.onComplete()
                } else {
                    // When the length is zero or unknown, every read emits Progress(0, -1) in place
                    // of a fraction, and the subject completes at end of stream.
                    progressSubject.onNext(Progress(0, -1))
                    if (bytesRead == -1L) progressSubject.onComplete()
                }
                return bytesRead
            }
        }
    }

    override fun close() {
        // Any exception thrown while closing is swallowed.
        try {
            super.close()
        } catch (ignore: Exception) {
        }
    }
}
