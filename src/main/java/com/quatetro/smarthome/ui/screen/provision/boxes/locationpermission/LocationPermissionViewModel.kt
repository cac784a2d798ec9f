/*
 * Runs the location step of provisioning. It checks the location permission first and then the
 * device location setting, and either posts an event for the screen to carry out or puts an error
 * into state. The two fragments forward clicks here and render showWithError. On the default
 * screen any error moves to the failure screen, which titles its button by error type. Results
 * come back through onLocationPermissionResult, onLocationRequestResult and
 * onSettingsScreenClosed. postponedAction links a return from a settings screen to the check it
 * should repeat.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.locationpermission

import com.quatetro.domain.contract.permission.PermissionProvider
import com.quatetro.domain.contract.settings.SettingsProvider
import com.quatetro.smarthome.common.mvvm.StatefulViewModel
import javax.inject.Inject

open class LocationPermissionViewModel @Inject constructor(
    private val permissionProvider: PermissionProvider,
    private val settingsProvider: SettingsProvider
) : StatefulViewModel<LocationPermissionViewModel.State, LocationPermissionViewModel.Event>() {

    /**
     * Set whenever the user is sent to a settings screen or the location-setting request. It is
     * read only by onSettingsScreenClosed and is never cleared here.
     */
    private var postponedAction: PostponedAction? = null

    override val defaultState get() = State()

    fun initWithError(errorType: ErrorType) {
        // Does nothing while there is no current state.
        currentState?.let { putState(it.copy(showWithError = errorType)) }
    }

    fun requestLocationAccessClick() {
        val isLocationPermissionGranted = permissionProvider.isLocationPermissionGranted()
        val isLocationSettingEnabled = settingsProvider.isLocationEnabled()
        // Permission is checked before the setting. With permission granted but location off, this
        // requests the setting instead of opening the Wi-Fi screen.
        when {
            !isLocationPermissionGranted -> postEvent(Event.AskLocationPermission) // check location permission
            !isLocationSettingEnabled -> requestLocationSetting() // check location setting
            else -> postEvent(Event.OpenWifiScreen) // conditions are satisfied move forward
        }
    }

    fun goToAppSettingsClick() {
        // Branches on the error already in state. With no error, the click posts nothing and
        // records no action.
        when (currentStateNotNull.showWithError) {
            ErrorType.PERMISSION -> {
                postEvent(Event.GoToAppSettings)
                postponedAction = PostponedAction.AccessLocationPermission
            }
            ErrorType.SETTING -> {
                postEvent(Event.GoToLocationSettings)
                postponedAction = PostponedAction.AccessLocationSetting
            }
            else -> {}
        }
    }

    fun onLocationPermissionResult(allowed: Boolean) {
        if (allowed) {
            // check location setting
            requestLocationSetting()
        } else {
            // A denied permission puts the PERMISSION error, which the default screen turns into
            // the failure screen.
            currentState?.let { putState(it.copy(showWithError = ErrorType.PERMISSION)) }
        }
    }

    fun onSettingsScreenClosed() {
        val theAction = postponedAction
        val isLocationPermissionGranted = permissionProvider.isLocationPermissionGranted()
        val isLocationSettingEnabled = settingsProvider.isLocationEnabled()
        // Both conditions being met wins regardless of the recorded action. Otherwise only the
        // condition tied to that action is rechecked, and with no action nothing happens.
        when {
            isLocationPermissionGranted && isLocationSettingEnabled -> {
                // conditions are satisfied (both option has been allowed)
                postEvent(Event.OpenWifiScreen)
            }
            theAction == PostponedAction.AccessLocationPermission -> {
                processPermissionPostponedAction()
            }
            theAction == PostponedAction.AccessLocationSetting -> {
                processSettingsPostponedAction()
            }
            else -> {} // do nothing
        }
    }

    //
    // ON LOCATION SETTING
    //

    fun onLocationRequestResult(locationEnabled: Boolean) {
        if (locationEnabled) {
            locationEnabled()
        } else {
            locationDisabled()
        }
    }

    fun onLocationSettingError(e: Throwable) {
        defaultHandleException(e)
    }

    private fun locationEnabled() {
        postEvent(Event.OpenWifiScreen)
    }

    private fun locationDisabled() {
        currentState?.let { putState(it.copy(showWithError = ErrorType.SETTING)) }
    }

    private fun requestLocationSetting() {
        // Recorded before posting so that a return through onSettingsScreenClosed rechecks the
        // setting. For example, with permission granted but the setting still off there, the
        // SETTING error is put.
        postponedAction = PostponedAction.AccessLocationSetting
        postEvent(Event.RequestLocationSetting)
    }

    //
    // HELPERS
    //

    private fun processPermissionPostponedAction() {
        if (permissionProvider.isLocationPermissionGranted()) {
            // Clears the error before asking for the setting, so showWithError is null once
            // permission is found granted.
            currentState?.let { putState(it.copy(showWithError = null)) }
            requestLocationSetting()
        } else {
            currentState?.let { putState(it.copy(showWithError = ErrorType.PERMISSION)) }
        }
    }

    private fun processSettingsPostponedAction() {
        if (settingsProvider.isLocationEnabled()) {
            currentState?.let { putState(it.copy(showWithError = null)) }
            postEvent(Event.OpenWifiScreen)
        } else {
            currentState?.let { putState(it.copy(showWithError = ErrorType.SETTING)) }
        }
    }

    //
    // MODELS
    //

    data class State(
        val showWithError: ErrorType? = null
    )

    sealed class Event {
        object GoToAppSettings : Event()
        object GoToLocationSettings : Event()
        object AskLocationPermission : Event()
        object RequestLocationSetting : Event()
        object OpenWifiScreen : Event()
    }

    enum class ErrorType {
        PERMISSION,
        SETTING
    }

    /**
     * Private, so only this class can set or compare the recorded action.
     */
    private sealed class PostponedAction {
        object AccessLocationSetting : PostponedAction()
        object AccessLocationPermission : PostponedAction()
    }
}
