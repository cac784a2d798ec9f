/*
 * Maps the ImageCache and ImageLoader interfaces to Glide-based classes. Since these bindings are
 * unscoped, the instances get whatever lifetime the Glide classes themselves declare.
 */
package com.quatetro.smarthome.di.module.core

import com.quatetro.smarthome.core.imageloader.GlideImageCache
import com.quatetro.smarthome.core.imageloader.GlideImageLoader
import com.quatetro.smarthome.core.imageloader.ImageCache
import com.quatetro.smarthome.core.imageloader.ImageLoader
import dagger.Binds
import dagger.Module

@Module
interface ImageDownloadModule {

    @Binds
    fun bindImageCache(imageCache: GlideImageCache): ImageCache

    @Binds
    fun bindImageLoader(loader: GlideImageLoader): ImageLoader

}
