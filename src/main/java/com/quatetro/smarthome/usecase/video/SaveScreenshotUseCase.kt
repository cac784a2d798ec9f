/*
 * Saves a bitmap as a screenshot and then hands the resulting image path to notifyAboutNewImage.
 * Threading comes from subscribeOnIoObserveOnMain, and nothing runs until the Completable is
 * subscribed.
 */
package com.quatetro.smarthome.usecase.video

import android.content.Context
import android.graphics.Bitmap

import com.quatetro.smarthome.utils.gallery.notifyAboutNewImage
import com.quatetro.smarthome.utils.saveScreenshot
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

open class SaveScreenshotUseCase @Inject constructor(
    private val context: Context
) {
    open fun execute(screenshotBitmap: Bitmap): Completable =
        Single.just(screenshotBitmap)
            .map { saveScreenshot(it) }
            .flatMapCompletable { imagePath ->
                notifyAboutNewImage(context, imagePath)
            }
            .doOnComplete {
                // This runs only after both saving and notifying succeed, so the caller must not
                // use the bitmap after completion.
                screenshotBitmap.recycle()
            }
            .subscribeOnIoObserveOnMain()
}
