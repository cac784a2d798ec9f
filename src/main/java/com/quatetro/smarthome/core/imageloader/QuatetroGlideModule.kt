/*
 * With manifest parsing off, Glide skips modules declared in the manifest and uses only annotated
 * ones such as this.
 */
package com.quatetro.smarthome.core.imageloader

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * The app's Glide module, which gives the app the GlideApp / GlideRequests API.
 */
@GlideModule
class QuatetroGlideModule : AppGlideModule() {

    override fun isManifestParsingEnabled(): Boolean = false
}
