/*
 * Turns an image Uri into bytes through Glide and works out a file name for it. getImageFromUri
 * blocks on submit().get() inside the callable, so the work runs on whatever thread subscribes to
 * the Single.
 */
package com.quatetro.smarthome.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.bumptech.glide.Glide
import com.quatetro.domain.contract.data.DataSource
import io.reactivex.Single
import javax.inject.Inject

class ImageRepository @Inject constructor(private val context: Context) : DataSource.ImageSection {

    override fun getImageFromUri(imageUri: String): Single<ByteArray> {
        return Single.fromCallable {
            val bitmap = Glide.with(context)
                    .asBitmap()
                    .load(Uri.parse(imageUri))
                    .submit()
                    .get()
            bitmap.toByteArrayWithRecycle()
        }
    }

    override fun getFileName(imageUri: String): String {
        var filename = imageUri.split("/").last()
        if (!filename.contains(".")) {
            //content
            try {
                val uri = Uri.parse(imageUri)
                val projection = arrayOf(MediaStore.Images.Media.DATA)

                // Reads the file path from the DATA column. If the cursor is null, the path is
                // null or anything throws, the name stays the last Uri segment.
                val cursor = context.contentResolver.query(uri, projection, null, null, null)
                cursor?.moveToFirst()
                if (cursor != null) {
                    val columnIndex = cursor.getColumnIndex(projection[0])
                    val picturePath = cursor.getString(columnIndex)
                    if (picturePath != null) {
                        cursor.close()
                        filename = picturePath!!.split("/").last()
                    } else {
                        filename = imageUri.split("/").last()
                    }
                } else {
                    filename = imageUri.split("/").last()
                }
            } catch (ex: Exception) {
                filename = imageUri.split("/").last()
            }
        }
        // A name that still has no extension gets ".jpg", e.g. "42" becomes "42.jpg".
        if (!filename.contains("."))
            filename += ".jpg"
        return filename
    }
}
