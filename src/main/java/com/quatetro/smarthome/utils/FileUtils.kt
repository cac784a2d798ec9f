/*
 * Copies a cached video file into the public Movies directory, registers it in the MediaStore and
 * then reports back through callbacks. writeToExternalStorage wraps the copy in a Completable:
 * create the directory, replace any file with the same name, stream the bytes, then call addVideo.
 * On success it calls finishCallback and asks the media scanner to index the directory. The caller
 * should keep the returned Disposable so it can cancel the work.
 */
package com.quatetro.smarthome.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * It copies video from cache to storage and scans it
 */
fun Context.writeToExternalStorage(
        localFilePath: String,
        finishCallback: () -> Unit,
        errorCallback: () -> Unit
): Disposable {
    val cacheFile = File(localFilePath)
    val savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString()
    val myDir = File(savePath)

    val screenCompletable = Completable.fromCallable {
        if (!myDir.exists()) {
            myDir.mkdirs()
        }

        // The copy keeps the cache file's name. An existing file with that name is deleted first,
        // so the new copy replaces it.
        val file = File(myDir, cacheFile.name)
        if (file.exists()) {
            file.delete()
        }

        // `use` closes both streams even if copyTo throws. Any exception in this callable fails
        // the Completable and goes to errorCallback.
        FileInputStream(cacheFile).use { input ->
            FileOutputStream(file).use { output ->
                input.copyTo(output)
            }
        }

        addVideo(file)
    }

    return screenCompletable
            .subscribeOnIoObserveOnMain()
            .subscribe(Action {
                finishCallback()
                sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(cacheFile)))

                @Suppress("UNUSED_PARAMETER")
                MediaScannerConnection.scanFile(this, arrayOf(myDir.path), null) { _, _ -> }
            }, Consumer {
                errorCallback()
            })
}

/**
 * Inserts a MediaStore row that points at the file's absolute path, with a fixed title and the mp4
 * MIME type. It returns the new row's Uri, or null when the resolver returns null.
 */
fun Context.addVideo(videoFile: File): Uri? {
    val values = ContentValues(3)
    values.put(MediaStore.Video.Media.TITLE, "Record")
    values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
    values.put(MediaStore.Video.Media.DATA, videoFile.absolutePath)
    return contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
}
