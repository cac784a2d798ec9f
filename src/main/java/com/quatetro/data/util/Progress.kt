package com.quatetro.data.util

/**
 * Bytes read so far out of contentLength; a contentLength of -1 means the length is unknown.
 */
data class Progress(val bytesRead: Long, val contentLength: Long)
