/*
 * Media type used for every JSON request body the repository builds.
 */
package com.quatetro.smarthome.usecase.wifi

import okhttp3.MediaType.Companion.toMediaTypeOrNull

internal val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
