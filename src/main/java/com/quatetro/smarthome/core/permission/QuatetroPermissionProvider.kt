/*
 * Answers camera, fine-location and external-storage permission queries by checking the
 * application context through PermissionUtil. The storage query checks write access.
 */
package com.quatetro.smarthome.core.permission

import android.content.Context
import com.quatetro.domain.contract.permission.PermissionProvider
import com.quatetro.smarthome.utils.PermissionUtil
import javax.inject.Inject

class QuatetroPermissionProvider @Inject constructor(private val context: Context) : PermissionProvider {

    override fun isCameraPermissionGranted(): Boolean {
        return PermissionUtil.Camera.isGranted(context)
    }

    override fun isLocationPermissionGranted(): Boolean {
        return PermissionUtil.FineLocation.isGranted(context)
    }

    override fun isExternalStoragePermissionGranted(): Boolean {
        return PermissionUtil.WriteExternalStorage.isGranted(context)
    }

}
