/*
 * Writes a bitmap as a JPEG at quality 85 and returns the file's absolute path. The short form
 * targets the public Pictures directory and names the file from the current time to the
 * millisecond.
 */
package com.quatetro.smarthome.utils

import android.graphics.Bitmap
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Throws(IOException::class)
fun saveScreenshot(bitmap: Bitmap): String {
    val dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
    val fileName = "screen_${SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH).format(Date())}.jpg"
    return saveScreenshot(bitmap, dirPath, fileName)
}

@Throws(IOException::class)
fun saveScreenshot(bitmap: Bitmap, path: String, fileName: String): String {
    val dir = File(path)
    val file = File(path, fileName)
    // A file with the same name is deleted and recreated, so it is overwritten; missing parent
    // directories are created first.
    if (!file.exists()) {
        if (!dir.exists()) {
            dir.mkdirs()
        }
        file.createNewFile()
    } else {
        file.delete()
        file.createNewFile()
    }

    val fOut = FileOutputStream(file)

    try {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fOut)
        fOut.flush()
        fOut.close()
    } finally {
        // Closing again here covers compress or flush throwing, and any error from that close is
        // ignored.
        try {
            fOut.close()
        } catch (e: IOException) {
        }
    }
    return file.absolutePath
}
