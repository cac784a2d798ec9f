/*
 * Wraps a media-scanner request for one image path in a Completable that completes when the scan
 * callback fires.
 */
package com.quatetro.smarthome.utils.gallery

import android.content.Context
import android.media.MediaScannerConnection
import io.reactivex.Completable

fun notifyAboutNewImage(context: Context, imagePath: String): Completable {
    return Completable.create { emitter ->
        MediaScannerConnection.scanFile(context, arrayOf(imagePath), null) { _, _ -> emitter.onComplete() }
    }
}
