/*
 * Contract for loading images into ImageViews. Most variants take a server-relative path. Others
 * take a full URL or a Uri, and the placeholder variants take a drawable shown when the path is
 * missing or fails.
 */
package com.quatetro.smarthome.core.imageloader

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.load.Transformation

interface ImageLoader {

    fun loadImageInto(view: ImageView, filePath: String)
    fun loadImageInto(view: ImageView, filePath: String?, @DrawableRes placeholderRes: Int)
    fun loadImageWithFullPath(
        view: ImageView,
        fullPath: String?,
        transformation: Transformation<Bitmap>
    )

    fun loadCircleImageInto(view: ImageView, filePath: String?, @DrawableRes placeholderRes: Int)

    fun loadUriInto(view: ImageView, imageUri: Uri)
}
