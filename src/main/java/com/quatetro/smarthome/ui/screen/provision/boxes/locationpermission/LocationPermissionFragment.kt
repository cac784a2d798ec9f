/*
 * Default location screen. Its button asks the view model to check permission and setting, and any
 * error state it renders sends the user on to the failure screen.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.locationpermission

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.provision.boxes.locationpermission.LocationPermissionViewModel.State
import com.quatetro.smarthome.ui.screen.provision.flowActionListener

class LocationPermissionFragment : AbsLocationPermissionFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.btAllowLocationAccess)
            .setOnClickListener {
                viewModel.requestLocationAccessClick()
            }
    }

    override fun renderState(state: State) {
        // The error is added under the failure key, so the flow box builds the failure fragment
        // for the new step.
        state.showWithError?.let {
            // redirect to failure mode
            flowActionListener.moveInternal(this, arguments.forLocationAccessError(it))
        }
    }

    override fun provideLayoutResId(): Int {
        return R.layout.layout_location_access_default_mode
    }
}
