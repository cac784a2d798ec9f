/*
 * Opens a local video file through the app's FileProvider and returns a raw read-write
 * FileDescriptor. The path is parsed as a URI, so a plain path or a file URI both reduce to a
 * File. That File must lie in a directory the provider exposes, otherwise getUriForFile throws.
 */
@file:JvmName("VideoLocalFileUtilKt")

package com.quatetro.smarthome.utils.video

import android.content.Context
import android.net.Uri
import android.system.Os

import androidx.core.content.FileProvider

import java.io.File
import java.io.FileDescriptor

fun createLocalVideoFileDescriptor(context: Context, videoFilePath: String): FileDescriptor {
    val fileProviderPath = "${context.packageName}$FILEPROVIDER"
    val localFilePath = File(Uri.parse(videoFilePath).path)
    val localFileUri = FileProvider.getUriForFile(context, fileProviderPath, localFilePath)
    // Os.dup returns an independent descriptor that stays open after use closes the
    // ParcelFileDescriptor, so the caller owns it; a null result from openFileDescriptor throws
    // here.
    return context.contentResolver.openFileDescriptor(localFileUri, RW_MODE)!!.use { Os.dup(it.fileDescriptor) }
}

private const val FILEPROVIDER = ".fileprovider"
private const val RW_MODE = "rw"
