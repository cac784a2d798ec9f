/*
 * Turns an image URI into the URI of a local file holding that image, downloading it through
 * Glide. The work runs only when the returned Single is subscribed, on whatever scheduler the
 * caller picks.
 */
package com.quatetro.smarthome.core.imageloader

import android.content.Context
import android.net.Uri
import com.bumptech.glide.Glide
import io.reactivex.Single
import java.io.File
import javax.inject.Inject

class GlideImageCache
@Inject constructor(private val context: Context) : ImageCache {

    override fun cacheFile(imageUri: String): Single<String> {
        // The blocking get() waits on the caller's thread for the download. Any failure is
        // delivered as the Single's error.
        return Single.fromCallable {
            val file = Glide.with(context)
                .load(Uri.parse(imageUri))
                .downloadOnly(1200, 1000)
                .get() as File;
            Uri.fromFile(file).toString()
        }
    }

}
