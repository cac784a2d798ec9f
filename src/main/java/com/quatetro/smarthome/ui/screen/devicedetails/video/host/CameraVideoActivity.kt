/*
 * Shows a camera's live video player above a page area (controls, presets or records) that is
 * switched by a bottom navigation bar, all driven by CameraVideoViewModel. onCreate checks that
 * VLC playback is possible, seeds the view model with the CameraArgs from the intent, attaches the
 * player fragment, then subscribes to the state LiveData and the event stream. Every state
 * emission re-renders the progress overlay, title, current page, full-screen layout and records
 * badge. Events trigger navigation, storage permission requests and toasts. Tab clicks only report
 * to the view model, and the page swap follows from the state that comes back.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.video.host

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.quatetro.domain.util.parseType
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmFragment
import com.quatetro.smarthome.common.mvvm.BaseViewModel
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.device.CameraArgs
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.setBadgeCount
import com.quatetro.smarthome.ui.screen.devicedetails.video.player.VLCVideoPlayerFragment
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.controls.ControlsPageFragment
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.presets.PresetsPageFragment
import com.quatetro.smarthome.ui.screen.devicedetails.video.screen.records.RecordsPageFragment
import com.quatetro.smarthome.ui.screen.notification.BaseBellMvvmActivity
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import com.quatetro.smarthome.utils.extraNotNull
import com.quatetro.smarthome.utils.observeLiveDataForceNonNull
import com.quatetro.smarthome.utils.isUserSelectDoNotAskAgainOption
import com.quatetro.smarthome.utils.ui.addBadgeToBottomNavigationView
import com.quatetro.smarthome.utils.ui.setVideoViewForFullScreenMode
import com.quatetro.smarthome.utils.ui.setVideoViewForNonFullScreenMode
import com.quatetro.smarthome.utils.ui.toUIType
import com.quatetro.smarthome.utils.video.isCPUCanPlayVLCVideo
import com.quatetro.smarthome.utils.video.prepareForFullScreenDisabled
import com.quatetro.smarthome.utils.video.prepareForFullScreenEnabled
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.visible
import com.tbruyelle.rxpermissions2.RxPermissions

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_camera_video.*

@Deprecated("New version of activity for camera is ready to use")
class CameraVideoActivity : BaseBellMvvmActivity<CameraVideoViewModel>() {

    // region Properties.

    private val fullScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    // handleOrientation compares requestedOrientation against these two values to decide whether
    // the full-screen layout must be switched, so they also record which mode is applied.
    private val nonFullScreenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

    // Read through extraNotNull from the CAMERA_ARG_KEY extra that getLaunchIntent stores; first
    // used in onCreate.
    private val cameraArgs by extraNotNull<CameraArgs>(CAMERA_ARG_KEY)

    // Filled by appComponent.inject in initializeInjection; onCreate uses it right after
    // super.onCreate.
    @Inject
    lateinit var deviceDelegate: DeviceDelegate

    // Created on the first rendered state rather than in initViews, because its position comes
    // from state.screens.
    private lateinit var badgeView: TextView

    // endregion

    // region Configuration

    override fun provideLayoutResId(): Int = R.layout.activity_camera_video

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun provideViewModelClass(): Class<CameraVideoViewModel> = CameraVideoViewModel::class.java

    // endregion

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the VLC check, so the delegate is set up even when the activity finishes at
        // once.
        deviceDelegate.setup(this, cameraArgs.endpointId)

        // On an unsupported CPU the return skips view model setup, view setup and observation
        // entirely.
        if (!isCPUCanPlayVLCVideo(applicationContext)) {
            Toast.makeText(this, "Cannot play video on your device!", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // Seeded before observeViewModel, so the view model already holds the camera arguments
        // when onStartObserve runs.
        viewModel.setupState(cameraArgs)

        initViews()
        initVideoPlayerFragment()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Setting selectedItemId fires the navigation listener, which asks the view model for the
        // Records screen. Removing the extra keeps later resumes from forcing Records again.
        if (intent.getBooleanExtra(OPEN_RECORDS_KEY, false)) {
            bnCameraVideoNavi.selectedItemId = R.id.action_camera_records
            intent.removeExtra(OPEN_RECORDS_KEY)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.settings, menu)
        return super.onCreateOptionsMenu(menu)
    }

    // Settings is handled here, but the result still comes from super.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_settings -> openSettingsScreen()
        }
        return super.onOptionsItemSelected(item)
    }

    // endregion

    // region Companion

    companion object {

        private const val CAMERA_ARG_KEY = "CAMERA_ARG_KEY"
        private const val PLAY_KEY = "PLAY_KEY"
        private const val OPEN_RECORDS_KEY = "OPEN_RECORDS_KEY"

        /**
         * Packs the three extras; play = true makes initViews request playback and creates the
         * player fragment with its play flag set.
         */
        fun getLaunchIntent(
            context: Context,
            args: CameraArgs?,
            openRecords: Boolean,
            play: Boolean
        ): Intent {
            val intent = Intent(context, CameraVideoActivity::class.java)
            intent.putExtra(CAMERA_ARG_KEY, args)
            intent.putExtra(OPEN_RECORDS_KEY, openRecords)
            intent.putExtra(PLAY_KEY, play)
            return intent
        }
    }

    // endregion

    // region initViews

    private fun initViews() {
        toolbar.setPadding(0, toolbar.paddingTop, 10, toolbar.paddingBottom)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        bnCameraVideoNavi.setOnNavigationItemSelectedListener { onBottomNaviClick(it) }

        // PLAY_KEY must be read here before initVideoPlayerFragment removes it, so initViews has
        // to run first in onCreate.
        if (intent.getBooleanExtra(PLAY_KEY, false)) {
            viewModel.playVideoClick()
        }

        ivCameraVideoFullScreenDisable.setOnClickListener { viewModel.onFullScreenDisableClick() }
    }

    // endregion

    // region Observe

    private fun initVideoPlayerFragment() {
        // commitNow attaches the player synchronously, before the PLAY_KEY extra is removed and
        // before state observation starts.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.flVideoPlayerContainer, VLCVideoPlayerFragment.create(cameraArgs, intent.getBooleanExtra(PLAY_KEY, false)))
            .commitNow()

        // Removed after both reads, so later reads of this intent see no play request.
        intent.removeExtra(PLAY_KEY)
    }

    private fun observeViewModel() {
        // Each non-null state is fully re-rendered; the render methods compare with what is on
        // screen, so a repeated state changes nothing.
        observeLiveDataForceNonNull(viewModel.stateLiveData) { renderState(it) }

        // One-shot events go to onEvent and stream errors to defaultHandleException; the
        // subscription is disposed with the activity.
        viewModel.eventsObservable
            .subscribe(
                { onEvent(it) },
                { defaultHandleException(it) }
            )
            .disposeOnDestroy()

        // Called only after both the state and event subscriptions are in place.
        viewModel.onStartObserve()
    }

    // endregion

    // region Handle event

    private fun onEvent(event: CameraVideoViewModel.Event) {
        when (event) {
            is CameraVideoViewModel.Event.OpenSettingsScreen -> openSettingsScreen()
            is CameraVideoViewModel.Event.RequestWriteToExternalStoragePermission -> onRequestWriteToLocalStoragePermission()
            is CameraVideoViewModel.Event.RequestWriteToExternalStoragePermissionSilent -> onRequestWriteToLocalStoragePermission(true)
            is CameraVideoViewModel.Event.ShowNoPermissionGrantedAlert -> showNoPermissionGrantedSnackBar(flCameraPagesContainer)
            is CameraVideoViewModel.Event.ShowScreenshotSavedAlert -> Toast.makeText(
                this,
                getString(R.string.devicedetails_camera_screenshot_saved_alert),
                Toast.LENGTH_SHORT
            ).show()

            is CameraVideoViewModel.Event.OpenNewCameraImplementation -> {
                // The replacement screen is launched first, then this activity finishes so it
                // leaves the back stack.
                Launcher.DeviceDetails.openCamera(this, event.device)
                finish()
            }
        }
    }

    // Does nothing when no state has arrived yet, or when the model string doesn't parse to a type
    // with a UI type.
    private fun openSettingsScreen() {
        viewModel.stateLiveData.value?.also {
            it.model.parseType()?.toUIType()?.also { type ->
                Launcher.launchDeviceSettings(this, type, it.endpointId)
            }
        }
    }

    // endregion

    // region Render state

    private fun renderState(state: CameraVideoViewModel.State) {
        // The overlay shows for general progress, but a firmware update only shows it while the
        // Controls page is current.
        if (state.progress || (state.fwUpdating && state.currentScreen == CameraVideoViewModel.State.Screen.Controls)) {
            quatetroProgressView.runLoadingAnimation()
            updateGroup.visible()
        } else {
            quatetroProgressView.stopLoadingAnimation()
            updateGroup.gone()
        }
        title = state.title ?: getString(R.string.common_device_devicetype_camera)

        showScreens(state.currentScreen, state.screens)
        handleOrientation(state)

        renderRecordsCountBadge(state)
    }

    private fun showScreens(
        currentScreen: CameraVideoViewModel.State.Screen,
        screens: List<CameraVideoViewModel.State.Screen>
    ) {
        // NoScreen renders nothing: no page swap and no change to the presets tab.
        if (currentScreen == CameraVideoViewModel.State.Screen.NoScreen) {
            return
        }

        // The current screen must be one of the available screens; otherwise rendering throws.
        if (screens.indexOf(currentScreen) == -1) {
            throw IllegalArgumentException()
        }

        renderPage(currentScreen)

        // Hide the presets tab when the presets screen isn't available
        if (screens.isNotEmpty()) {
            // An empty list leaves the presets tab in place. removeItem ignores an id that is
            // already gone, so repeated renders are harmless.
            if (!screens.contains(CameraVideoViewModel.State.Screen.Presets)) {
                bnCameraVideoNavi.menu.removeItem(R.id.action_camera_presets)
            }
        }
    }

    private fun renderPage(currentScreen: CameraVideoViewModel.State.Screen) {
        // Replaces the page only when the shown fragment's screen differs. Example: Controls
        // requested while ControlsPageFragment is shown means no transaction; Records requested
        // means a RecordsPageFragment replaces it.
        val fragmentOnScreen = supportFragmentManager.findFragmentById(R.id.flCameraPagesContainer)
        if ((currentScreen != CameraVideoViewModel.State.Screen.NoScreen) && (fragmentOnScreen.getScreenType() != currentScreen)) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.flCameraPagesContainer, createFragment(currentScreen))
                .commitNow()
        }
    }

    private fun renderRecordsCountBadge(state: CameraVideoViewModel.State) {
        // Built once from the first state, with the last index of state.screens (e.g. 2 for three
        // screens); later changes to the list don't move it.
        if (!this::badgeView.isInitialized) {
            badgeView = bnCameraVideoNavi.addBadgeToBottomNavigationView(state.screens.size - 1)
        }

        badgeView.setBadgeCount(state.recordsCount)
    }

    // Applies the layout only when requestedOrientation mismatches the wanted one. Example:
    // fullScreen = true while portrait is requested hides the action bar, pages and navigation,
    // switches to landscape and sets FLAG_FULLSCREEN.
    private fun handleOrientation(state: CameraVideoViewModel.State) {
        // Проверить ориентацию
        if ((state.fullScreen && (requestedOrientation != fullScreenOrientation)) || (!state.fullScreen && (requestedOrientation != nonFullScreenOrientation))) {
            // State state != current scene
            // Изменить состояние
            if (state.fullScreen) {
                // fullScreen
                supportActionBar?.hide()
                flCameraPagesContainer.gone()

                flVideoPlayerContainer.setVideoViewForFullScreenMode()
                bnCameraVideoNavi.gone()

                // Setting this makes the guard above skip the next full-screen state, so layout
                // calls aren't repeated.
                requestedOrientation = fullScreenOrientation

                window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

                flVideoPlayerContentArea.prepareForFullScreenEnabled()
            } else {
                // non fullScreen
                supportActionBar?.show()
                flCameraPagesContainer.visible()
                bnCameraVideoNavi.visible()
                flVideoPlayerContainer.setVideoViewForNonFullScreenMode()

                // Restoring portrait likewise makes later non-full-screen states skip the layout
                // block.
                requestedOrientation = nonFullScreenOrientation

                window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

                flVideoPlayerContentArea.prepareForFullScreenDisabled()
            }
        }

        // Reached whether or not the orientation changed, so a fullScreenDisableVisible change
        // with the same fullScreen value is shown too.
        updateFullScreenDisableButton(state.fullScreen, state.fullScreenDisableVisible)
    }

    // The exit button is visible only in full screen and only when the state allows it.
    private fun updateFullScreenDisableButton(fullScreen: Boolean, visible: Boolean) {
        if (fullScreen && visible) {
            ivCameraVideoFullScreenDisable.visible()
        } else {
            ivCameraVideoFullScreenDisable.gone()
        }
    }

    // A silent request skips the do-not-ask-again check. Otherwise a permanently denied permission
    // is reported to the view model instead of being requested.
    private fun onRequestWriteToLocalStoragePermission(silent: Boolean = false) {
        if (silent) {
            requestWriteToLocalStoragePermission()
            return
        }

        if (isUserSelectDoNotAskAgainOption(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            viewModel.onWriteToExternalStoragePermissionIsLockedByDoNotAskAgain()
        } else {
            requestWriteToLocalStoragePermission()
        }
    }

    private fun requestWriteToLocalStoragePermission() {
        // The granted flag goes to the view model; doOnError reports false before the error
        // reaches defaultHandleException.
        RxPermissions(this)
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .doOnError { onWriteToLocalStoragePermissionResult(false) }
            .subscribe(
                { onWriteToLocalStoragePermissionResult(it) },
                { defaultHandleException(it) }
            )
            .disposeOnDestroy()
    }

    private fun onWriteToLocalStoragePermissionResult(allow: Boolean) {
        viewModel.onWriteToExternalStorageResult(allow)
    }

    // endregion

    // region UI Helpers

    private fun onBottomNaviClick(item: MenuItem): Boolean {
        // Maps the tab to a screen and returns true so the bar shows it as selected; the page
        // itself changes when the resulting state reaches renderPage.
        val screen = when (item.itemId) {
            R.id.action_camera_controls -> CameraVideoViewModel.State.Screen.Controls
            R.id.action_camera_presets -> CameraVideoViewModel.State.Screen.Presets
            R.id.action_camera_records -> CameraVideoViewModel.State.Screen.Records
            else -> throw IllegalArgumentException()
        }
        viewModel.onScreenSelected(screen)
        return true
    }

    // A null or unrelated fragment yields null, which never equals a requested screen, so
    // renderPage replaces it.
    private fun Fragment?.getScreenType(): CameraVideoViewModel.State.Screen? {
        return when {
            this is ControlsPageFragment -> CameraVideoViewModel.State.Screen.Controls
            this is PresetsPageFragment -> CameraVideoViewModel.State.Screen.Presets
            this is RecordsPageFragment -> CameraVideoViewModel.State.Screen.Records
            else -> null
        }
    }

    // Any screen other than Controls or Presets yields the records page; renderPage never passes
    // NoScreen here.
    private fun createFragment(screen: CameraVideoViewModel.State.Screen): AbsMvvmFragment<out BaseViewModel> {
        return when (screen) {
            is CameraVideoViewModel.State.Screen.Controls -> ControlsPageFragment.create(cameraArgs)
            is CameraVideoViewModel.State.Screen.Presets -> PresetsPageFragment.create(cameraArgs)
            else -> RecordsPageFragment.create(cameraArgs)
        }
    }

    // endregion

}
