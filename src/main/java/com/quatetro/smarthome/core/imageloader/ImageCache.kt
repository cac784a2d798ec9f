/*
 * Contract for obtaining a local file URI for an image URI.
 */
package com.quatetro.smarthome.core.imageloader

import io.reactivex.Single

interface ImageCache {
    fun cacheFile(imageUri: String): Single<String>
}
