/*
 * Keeps one runtime permission per singleton object and runs the check, rationale and request
 * flow. processPermission calls granted at once below API 23 or when the permission is already
 * held. When the system says a rationale should be shown, it only shows a Snackbar that links to
 * settings. Otherwise it requests the permission with the given code, and the result comes to the
 * activity's permission callback, not to granted.
 */
package com.quatetro.smarthome.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.google.android.material.snackbar.Snackbar
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.BaseActivity
import com.quatetro.smarthome.navigation.Launcher

abstract class PermissionUtil(protected val permission: String) {

    object WriteExternalStorage : PermissionUtil(Manifest.permission.WRITE_EXTERNAL_STORAGE) {
        /**
         * The same permission string as the constructor argument, exposed as a compile-time
         * constant.
         */
        const val PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE
    }

    object FineLocation : PermissionUtil(Manifest.permission.ACCESS_FINE_LOCATION) {
        const val PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION
    }

    object Camera : PermissionUtil(Manifest.permission.CAMERA) {
        const val PERMISSION = Manifest.permission.CAMERA
    }

    fun isGranted(context: Context) = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        true
    } else {
        context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    fun processPermission(activity: BaseActivity, rootViewId: Int, permissionRequestCode: Int, granted: () -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            granted()
        } else {
            if (isGranted(activity)) {
                granted()
            } else if (activity.shouldShowRequestPermissionRationale(permission)) {
                showPermissionNotGranted(activity, rootViewId)
            } else {
                activity.requestPermissions(arrayOf(permission), permissionRequestCode)
            }
        }
    }

    /**
     * rootViewId must name a view in the activity's current layout, because the Snackbar is
     * attached to it.
     */
    private fun showPermissionNotGranted(activity: BaseActivity, rootViewId: Int) {
        Snackbar.make(activity.findViewById(rootViewId), R.string.common_alert_access_denied, Snackbar.LENGTH_SHORT)
                .setAction(R.string.common_alert_settings) {
                    Launcher.openSettings(activity)
                }
                .show()
    }
}

/**
 * Returns false below API 23. Otherwise it returns shouldShowRequestPermissionRationale for the
 * given permission as it is.
 */
fun Activity.isUserSelectDoNotAskAgainOption(permission: String) =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            false
        } else {
            shouldShowRequestPermissionRationale(permission)
        }
