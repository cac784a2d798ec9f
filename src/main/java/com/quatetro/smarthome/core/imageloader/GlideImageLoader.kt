/*
 * Loads images into ImageViews with Glide, choosing between bundled drawables and server pictures.
 * Paths starting with "local/" skip the network and map to bundled template drawables. Other
 * relative paths are turned into picture-endpoint URLs that carry the path as a query parameter
 * and a header. The placeholder variants load the drawable directly when the path is empty and
 * fall back to it when the remote load fails.
 */
package com.quatetro.smarthome.core.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.quatetro.domain.appconfig.ApiEnvironmentProvider
import com.quatetro.smarthome.R
import javax.inject.Inject

class GlideImageLoader @Inject constructor(
    private val context: Context,
    private val envProvider: ApiEnvironmentProvider
) : ImageLoader {

    /**
     * This is a getter, so the environment's API URL is read again on every request. A change of
     * environment therefore applies to the next load.
     */
    private val baseUrl: String
        get() = "${envProvider.provideApiUrl()}/apif/api/v1/pictures"

    override fun loadImageInto(view: ImageView, filePath: String) {
        loadImage(view, filePath, CenterCrop())
    }

    override fun loadImageInto(view: ImageView, filePath: String?, placeholderRes: Int) {
        loadImage(view, filePath, placeholderRes, CenterCrop())
    }

    /**
     * The path is used as given: there is no template check, no base URL and no header.
     */
    override fun loadImageWithFullPath(
        view: ImageView,
        fullPath: String?,
        transformation: Transformation<Bitmap>
    ) {
        GlideApp.with(context)
            .load(fullPath)
            .transform(transformation)
            .into(view)
    }


    override fun loadCircleImageInto(view: ImageView, filePath: String?, placeholderRes: Int) {
        loadImage(view, filePath, placeholderRes, CircleCrop())
    }

    override fun loadUriInto(view: ImageView, imageUri: Uri) {
        Glide.with(context)
            .load(imageUri)
            .into(view)
    }

    private fun loadImage(imageView: ImageView, path: String?, transformation: Transformation<Bitmap>)
    {
        // Template paths are fully handled by checkIsTemplate, so no remote request is made for
        // them.
        if (checkIsTemplate(path, imageView, transformation)) return

        GlideApp.with(imageView.context)
            .load(getUrl(path))
            .transform(transformation)
            .into(imageView)
    }

    private fun loadImage(imageView: ImageView, path: String?, errorRes: Int,
                          transformation: Transformation<Bitmap>) {
        if (checkIsTemplate(path, imageView, transformation)) return

        // A null or empty path shows the drawable at once instead of making a request that would
        // fail.
        if (path.isNullOrEmpty()) {
            GlideApp.with(imageView.context).load(errorRes)
                .transform(transformation)
                .into(imageView)
        } else {
            // The error request applies the same transformation, so the fallback drawable is
            // cropped the same way as a loaded picture.
            GlideApp.with(imageView.context).load(getUrl(path))
                .error(loadImage(errorRes, transformation))
                .transform(transformation)
                .into(imageView)
        }
    }


    private fun loadImage(res: Int, transformation: Transformation<Bitmap>): GlideRequest<Drawable> {
        return GlideApp.with(context).load(res).transform(transformation)
    }

    /**
     * For example, "img/1.jpg" gives "<api>/apif/api/v1/pictures?path=img/1.jpg" with header
     * path=img/1.jpg. A null path yields a null model.
     */
    private fun getUrl(filePath: String?): GlideUrl? {
        return if (filePath != null)
            GlideUrl(baseUrl + "?path=$filePath",
                LazyHeaders.Builder().addHeader("path", filePath).build())
        else null
    }

    /**
     * Checks if [path] is a template in local resources. If it is, directly loads it into imageView
     */
    private fun checkIsTemplate(path: String?,
                                imageView: ImageView,
                                transformation: Transformation<Bitmap>?): Boolean {
        val isTemplate = pathIsLocalTemplate(path)
        if (isTemplate) {
            val resId = resourceFromTemplate(path)
            val request = Glide.with(imageView.context).load(resId)

            (if (transformation != null) request.transform(transformation) else request)
                .into(imageView)
        }

        return isTemplate
    }

    /**
     * A null path counts as not a template.
     */
    private fun pathIsLocalTemplate(path: String?): Boolean {
        return path?.startsWith("local/") ?: false
    }

    /**
     * Any "local/" path other than the two listed, including an unknown one, falls back to the arm
     * template drawable.
     */
    private fun resourceFromTemplate(path: String?): Int {
        return when (path) {
            "local/template_door_power_plug" -> R.drawable.bg_template_door
            "local/template_motion_power_plug" -> R.drawable.bg_template_motion
            else -> R.drawable.bg_template_arm
        }
    }

}
