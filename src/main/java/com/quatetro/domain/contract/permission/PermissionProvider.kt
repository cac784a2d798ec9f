/*
 * Reports whether camera, external storage and location permissions are granted.
 */
package com.quatetro.domain.contract.permission

interface PermissionProvider {

    fun isCameraPermissionGranted(): Boolean

    fun isExternalStoragePermissionGranted(): Boolean

    fun isLocationPermissionGranted(): Boolean

}
