/*
 * Base fragment for the location permission step, driven by LocationPermissionViewModel. The view
 * model emits events that this class turns into a permission request, a settings screen, the
 * turn-on-location dialog or a move to the next step. Each outcome is reported back to the view
 * model. Subclasses draw the state through renderState, and every Rx subscription is disposed when
 * the fragment is destroyed.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.locationpermission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.quatetro.smarthome.common.mvvm.AbsMvvmFragment
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.provision.flowActionListener
import com.quatetro.smarthome.utils.observeLiveDataForceNonNull
import com.quatetro.smarthome.utils.requestTurnOnLocation
import com.tbruyelle.rxpermissions2.RxPermissions

abstract class AbsLocationPermissionFragment : AbsMvvmFragment<LocationPermissionViewModel>() {

    override fun provideViewModelClass(): Class<LocationPermissionViewModel> {
        return LocationPermissionViewModel::class.java
    }

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribed once per fragment instance in onCreate; stream errors go to
        // defaultHandleException.
        viewModel.eventsObservable.subscribe(
            {
                onEvent(it)
            },
            {
                defaultHandleException(it)
            }
        ).disposeOnDestroy()

        observeLiveDataForceNonNull(viewModel.stateLiveData, ::renderState)
    }

    abstract fun renderState(state: LocationPermissionViewModel.State)

    /**
     * Runs on every resume, including the first one and the return from the app or location
     * settings screens that this class opens.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onSettingsScreenClosed()
    }

    /**
     * Only results for CHECK_LOCATION_SETTING_REQUEST_CODE are forwarded, as true just for
     * RESULT_OK; other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CHECK_LOCATION_SETTING_REQUEST_CODE) {
            viewModel.onLocationRequestResult(resultCode == Activity.RESULT_OK)
        }
    }

    private fun onEvent(event: LocationPermissionViewModel.Event) {
        when (event) {
            LocationPermissionViewModel.Event.AskLocationPermission -> {
                requestLocationPermission()
            }
            LocationPermissionViewModel.Event.GoToAppSettings -> openSettingsScreen()
            LocationPermissionViewModel.Event.GoToLocationSettings -> openLocationSettingsScreen()
            LocationPermissionViewModel.Event.RequestLocationSetting -> requestLocationSetting()
            LocationPermissionViewModel.Event.OpenWifiScreen -> {
                moveNext()
            }
        }
    }

    private fun openSettingsScreen() {
        Launcher.Provision.launchApplicationSettings(requireActivity())
    }

    private fun openLocationSettingsScreen() {
        Launcher.Provision.launchLocationSettings(requireActivity())
    }

    /**
     * Success is ignored because the user's answer arrives through onActivityResult; only errors
     * from the request reach the view model.
     */
    private fun requestLocationSetting() {
        requireActivity().requestTurnOnLocation(CHECK_LOCATION_SETTING_REQUEST_CODE)
            .subscribe({
            }, {
                viewModel.onLocationSettingError(it)
            }).disposeOnDestroy()
    }

    private fun moveNext() {
        flowActionListener.moveNext(this, arguments.forMoveNext())
    }

    /**
     * On failure, doOnError first reports a denial to the view model, and then the same error goes
     * to defaultHandleException, so both run.
     */
    private fun requestLocationPermission() {
        RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION)
            .doOnError {
                onLocationPermissionResult(false)
            }
            .subscribe({
                onLocationPermissionResult(it)
            }, {
                defaultHandleException(it)
            }).disposeOnDestroy()
    }

    private fun onLocationPermissionResult(isAgreed: Boolean) {
        viewModel.onLocationPermissionResult(isAgreed)
    }
}
