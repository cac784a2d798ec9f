/*
 * Lets the user pick an image from the gallery or take one with the camera, inside a bottom sheet
 * that fades and slides in, and returns the image URI to the caller. A tap on a source button
 * first checks the runtime permission, then requests it or shows a snackbar, and a later grant
 * launches the same intent from onRequestPermissionsResult. The camera path writes into a cache
 * file whose URI lives in cameraPhotoURI, survives recreation through the saved state, and is
 * granted to camera apps and revoked once a successful result arrives. Gallery results go through
 * imageCache.cacheFile on an IO thread, and both paths end in onGetImageSuccess, which sets the
 * result before the animated finish closes the sheet.
 */
package com.quatetro.smarthome.ui.screen.shared.selectimage

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import com.quatetro.domain.util.getSimpleTag
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.BaseActivity
import com.quatetro.smarthome.core.imageloader.ImageCache
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.utils.createImageFileInCache
import com.quatetro.smarthome.utils.getPhotoUri
import com.quatetro.smarthome.utils.isUserSelectDoNotAskAgainOption
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import com.quatetro.smarthome.utils.view.dpToPx
import io.reactivex.Single
import kotlinx.android.synthetic.main.activity_select_image.*
import java.io.File
import java.io.IOException
import javax.inject.Inject

/**
 * Permission codes reuse the values 0 and 1 of the intent codes, but they arrive through a
 * separate callback, so the two sets never collide.
 */
private const val INTENT_REQUEST_CODE_CAMERA = 0

private const val INTENT_REQUEST_CODE_GALLERY = 1
private const val PERMISSION_REQUEST_CODE_CAMERA = 0
private const val PERMISSION_REQUEST_CODE_STORAGE = 1
/**
 * Bundle key for cameraPhotoURI, so a camera result can still be resolved if the activity was
 * recreated while the camera app was in front.
 */
private const val STATE_CAMERA_PHOTO_URI = "state_camera_photo_uri"

class SelectImageActivity : BaseActivity() {

    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var imageCache: ImageCache

    private var selectedPath: Uri? = null
    private var cameraPhotoURI: Uri? = null

    private var hasInitialImage = false
    private var selectImageBtn: MenuItem? = null

    override fun provideLayoutResId(): Int {
        return R.layout.activity_select_image
    }

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before any result is delivered, because onActivityResult reads cameraPhotoURI
        // for camera captures.
        cameraPhotoURI = savedInstanceState?.getParcelable(STATE_CAMERA_PHOTO_URI)
        setTitle(R.string.common_button_change_image)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        selectView.setOnClickListener { onGalleryClick() }
        takeView.setOnClickListener { onCameraClick() }
        // Tapping the backdrop closes without setResult, so the caller gets the default
        // RESULT_CANCELED.
        bottomSheetLayout.setOnClickListener { finish() }

        bottomSheetLayout.alpha = 0f
        bottomSheetLayout.animate()
            .setInterpolator(AccelerateInterpolator())
            .alpha(1f)
            .start()

        // The content starts 200dp below its place and slides up while the backdrop fades from 0
        // to 1.
        root.translationY = 200f.dpToPx()
        root.animate()
            .setInterpolator(AccelerateInterpolator())
            .translationY(0f)
            .start()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(STATE_CAMERA_PHOTO_URI, cameraPhotoURI)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.select_image, menu)
        selectImageBtn = menu.findItem(R.id.action_select_image)
        // The select-image item is shown only when hasInitialImage is true at inflation time.
        selectImageBtn?.isVisible = hasInitialImage
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                setResult(Activity.RESULT_CANCELED, Intent())
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Each request asks for one permission, so only the first result is checked, and a denial
        // does nothing.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                PERMISSION_REQUEST_CODE_CAMERA -> sendCameraIntent()
                PERMISSION_REQUEST_CODE_STORAGE -> sendGalleryIntent()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, dataIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, dataIntent)

        // A cancelled pick leaves the sheet open so another source can be chosen.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        val imagePath = when (requestCode) {
            // The camera app wrote into the URI passed as EXTRA_OUTPUT, so that URI is the result;
            // Single.just captures the string now, before revokeAndResetCameraImageUri below sets
            // the field to null.
            INTENT_REQUEST_CODE_CAMERA -> Single.just(cameraPhotoURI.toString())
            INTENT_REQUEST_CODE_GALLERY -> imageCache.cacheFile(dataIntent?.data.toString())
            else -> null
        }

        if (requestCode == INTENT_REQUEST_CODE_CAMERA) {
            revokeAndResetCameraImageUri()
        }

        // Unknown request codes end here with no result.
        imagePath ?: return

        // On error nothing is set and the sheet stays open; on success the path string is parsed
        // back into a Uri on the main thread.
        imagePath.subscribeOnIoObserveOnMain().subscribe(
            { onGetImageSuccess(Uri.parse(it)) },
            { getSimpleTag() }
        ).disposeOnDestroy()
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED, Intent())
        super.onBackPressed()
    }

    private fun onGalleryClick() {
        val permissionToCheck = Manifest.permission.READ_EXTERNAL_STORAGE
        onSourceButtonClick(
            permissionToCheck,
            PERMISSION_REQUEST_CODE_STORAGE,
            {
                sendGalleryIntent()
            }
        )
    }

    private fun onCameraClick() {
        val permissionToCheck = Manifest.permission.CAMERA
        onSourceButtonClick(
            permissionToCheck,
            PERMISSION_REQUEST_CODE_CAMERA,
            {
                sendCameraIntent()
            }
        )
    }

    /**
     * Before Android M, permissions are granted at install, so the action runs at once; it also
     * runs when the permission is already held.
     */
    private fun onSourceButtonClick(
        permissionToCheck: String,
        permissionRequestCode: Int,
        intentAction: () -> Unit
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isPermissionGranted(permissionToCheck)) {
            // Once the user has chosen not to be asked again, a request would be denied without
            // any dialog, so a snackbar is shown instead.
            if (isUserSelectDoNotAskAgainOption(permissionToCheck)) {
                showNoPermissionGrantedSnackBar(bottomSheetLayout)
            } else {
                requestPermissions(arrayOf(permissionToCheck), permissionRequestCode)
            }
        } else {
            intentAction.invoke()
        }
    }

    private fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * If no app handles ACTION_IMAGE_CAPTURE, the tap does nothing.
     */
    private fun sendCameraIntent() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (cameraIntent.resolveActivity(packageManager) != null) {
            val photoFile: File?

            try {
                photoFile = createImageFileInCache(this)
            } catch (e: IOException) {
                e.printStackTrace()
                // If the cache file can't be created, no intent is launched and cameraPhotoURI
                // keeps its old value.
                return
            }

            cameraPhotoURI = getPhotoUri(this, photoFile)

            val resInfoList: List<ResolveInfo> =
                packageManager.queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY)
            // The app that will handle the capture isn't known in advance, so read and write
            // access goes to every matching package; revokeAndResetCameraImageUri removes it
            // later.
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                grantUriPermission(
                    packageName,
                    cameraPhotoURI,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            }

            // Extra asking the camera app for portrait orientation.
            cameraIntent.putExtra(
                "android.intent.extra.screenOrientation",
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            )
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraPhotoURI)
            startActivityForResult(cameraIntent, INTENT_REQUEST_CODE_CAMERA)
        }
    }

    private fun sendGalleryIntent() {
        // The picked item comes back in onActivityResult under INTENT_REQUEST_CODE_GALLERY.
        val pickPhoto = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        pickPhoto.type = "image/*"
        startActivityForResult(pickPhoto, INTENT_REQUEST_CODE_GALLERY)
    }

    private fun onGetImageSuccess(imageUri: Uri) {
        // Both callers pass a non-null imageUri, so the result is RESULT_OK with the URI as the
        // intent data.
        var imageChanged = false
        selectedPath = imageUri

        val data = Intent()
        selectedPath?.let {
            imageChanged = true
            data.data = it
        } ?: run {
            imageChanged = false
        }

        // Returns the caller's LAUNCHER_KEY extra unchanged, or null if the launch did not carry
        // one.
        data.putExtra(LAUNCHER_KEY, intent.getStringExtra(LAUNCHER_KEY))
        setResult(if (imageChanged) Activity.RESULT_OK else Activity.RESULT_CANCELED, data)
        finish()
    }

    /**
     * Every close path ends here; the real finish waits until the content has slid down by its own
     * height, and overridePendingTransition(0, 0) then suppresses the system window animation.
     */
    override fun finish() {
        bottomSheetLayout.animate()
            .setInterpolator(AccelerateInterpolator())
            .alpha(0f)
            .start()
        root.animate()
            .setInterpolator(AccelerateInterpolator())
            .translationY(root.height.toFloat())
            .withEndAction {
                super.finish()
                overridePendingTransition(0, 0)
            }
            .start()
    }

    private fun revokeAndResetCameraImageUri() {
        // Removes the grants given to all camera packages in sendCameraIntent, then clears the
        // field so a later result cannot reuse a stale URI.
        revokeUriPermission(cameraPhotoURI, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        cameraPhotoURI = null
    }

    companion object {
        /**
         * Extra key read from the launching intent and copied into the result in
         * onGetImageSuccess.
         */
        const val LAUNCHER_KEY = "LAUNCHER_KEY"
        const val LAUNCHER_KEY_REMOTE_IMAGE_PATH = "remote_image_path"
        const val LAUNCHER_KEY_LOCAL_IMAGE_URI = "local_image_path"
    }
}
