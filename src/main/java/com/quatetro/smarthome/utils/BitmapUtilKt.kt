/*
 * Image helpers: bitmap scaling and JPEG compression, a timestamped temp file in the activity
 * cache with a FileProvider content URI for it, rasterizing a drawable resource and tinting a
 * drawable. getPhotoUri uses the authority packageName plus ".fileprovider", which must match a
 * provider declared in the manifest.
 */
package com.quatetro.smarthome.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.DrawableCompat
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The longer side becomes maxSideSize and the other keeps the ratio: 4000x3000 at 1080 gives
 * 1080x810, 3000x4000 gives 810x1080, and a square takes the else branch to 1080x1080.
 */
fun Bitmap.scaleBitmapTo(maxSideSize: Int): Bitmap {
    val aspectRatio = this.width.toFloat() / this.height.toFloat()
    val sizes = if (aspectRatio > 1) {
        Pair(maxSideSize, (maxSideSize / aspectRatio).toInt())
    } else {
        Pair((maxSideSize * aspectRatio).toInt(), maxSideSize)
    }

    return Bitmap.createScaledBitmap(this, sizes.first, sizes.second, true)
}


/**
 * Always rescales so the longer side is 1080 px, encodes JPEG at quality 70 and recycles the
 * receiver, so callers must not use that bitmap afterwards.
 */
fun Bitmap.toByteArrayWithRecycle(): ByteArray {
    val byteArrayOutputStream = ByteArrayOutputStream()
    scaleBitmapTo(1080)
        .compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream)

    // we don't need bitmap anymore
    this.recycle()

    return byteArrayOutputStream.toByteArray()
}

fun createImageFileInCache(activity: Activity): File {
    // createTempFile appends a unique suffix, so two calls in the same second still get distinct
    // files.
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
    val imageFileName = "JPEG_${timeStamp}_"
    val storageDir = activity.cacheDir
    return File.createTempFile(imageFileName, ".jpg", storageDir)
}

fun getPhotoUri(activity: Activity, photoFile: File): Uri = FileProvider.getUriForFile(
    activity,
    "${activity.packageName}.fileprovider",
    photoFile
)

fun Context.getBitmapFromResource(@DrawableRes resId: Int): Bitmap {
    val drawable = AppCompatDrawableManager.get().getDrawable(this, resId)

    // createBitmap throws if either size is not positive, as with a drawable that has no intrinsic
    // size.
    val width = if (!drawable.bounds.isEmpty) drawable.bounds.width() else drawable.intrinsicWidth
    val height = if (!drawable.bounds.isEmpty) drawable.bounds.height() else drawable.intrinsicHeight

    val bitmap = Bitmap.createBitmap(
        width,
        height,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    // Bitmap will have the drawable in it
    return bitmap
}


fun Context.drawableWithTint(@DrawableRes drawableRes: Int, @ColorRes colorRes: Int): Drawable? {
    val drawable = AppCompatResources.getDrawable(this, drawableRes)
    return if (drawable != null){
        val wrappedDrawable = DrawableCompat.wrap(drawable)
        val color = resources.getColor(colorRes)
        DrawableCompat.setTint(wrappedDrawable, color)

        wrappedDrawable
    } else {
        null
    }
}
