package com.quatetro.data.datasource.sections.camera

/**
 * These message texts are private to this file.
 */
private const val SD_NOT_MOUNTED = "SDcard not mounted"
private const val STREAM_ALREADY_IN_PROGRESS = "Stream already in progress."
