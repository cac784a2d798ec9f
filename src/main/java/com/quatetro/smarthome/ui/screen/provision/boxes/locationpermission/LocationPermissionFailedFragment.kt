/*
 * Failure-mode location screen. It seeds the view model with the error passed in its arguments,
 * titles its single button for that error, and sends clicks to the view model, which posts the
 * event for the matching settings screen.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.locationpermission

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.provision.boxes.locationpermission.LocationPermissionViewModel.ErrorType
import com.quatetro.smarthome.ui.screen.provision.boxes.locationpermission.LocationPermissionViewModel.State

class LocationPermissionFailedFragment : AbsLocationPermissionFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires an ErrorType under the failure key. LocationFlowBox only builds this fragment
        // when the key is present, and a missing or different value makes the cast throw.
        viewModel.initWithError(arguments?.get(KEY_FAILED_ACCESS_LOCATION) as ErrorType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.btGoToAppSettings)
            .setOnClickListener {
                viewModel.goToAppSettingsClick()
            }
    }

    override fun renderState(state: State) {
        // A null error leaves the button title as the layout sets it.
        state.showWithError?.let {
            applyButtonTitleForError(it)
        }
    }

    private fun applyButtonTitleForError(error: ErrorType) {
        when (error) {
            ErrorType.PERMISSION -> {
                requireView().findViewById<Button>(R.id.btGoToAppSettings)
                    .setText(R.string.location_access_btn2_permission_settings)
            }
            ErrorType.SETTING -> {
                requireView().findViewById<Button>(R.id.btGoToAppSettings)
                    .setText(R.string.location_access_btn2_location_settings)
            }
            else -> {} // do nothing
        }
    }

    override fun provideLayoutResId(): Int {
        return R.layout.layout_location_access_failure_mode
    }
}
