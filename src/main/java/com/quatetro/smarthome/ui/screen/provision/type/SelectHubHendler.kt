/*
 * Turns events from SelectHubViewModel into screen actions for the given Activity. Three of the
 * events only show a snackbar message under root. The other two open a screen through Launcher,
 * with this Activity as the starting context.
 */
package com.quatetro.smarthome.ui.screen.provision.type

import android.app.Activity
import android.view.ViewGroup
import com.quatetro.smarthome.R
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.pairing.slectgateway.SelectHubViewModel
import com.quatetro.smarthome.ui.screen.shared.snackbar.SnackBarHolder

fun Activity.handleSelectHub(
    event: SelectHubViewModel.Event,
    snackBarHolder: SnackBarHolder,
    root: ViewGroup,
    bottomMargin: Float = 0f
) {
    // NoGatewaysFound and GatewaysOffline are matched by equality, so they carry no data. The `is`
    // branches either read fields from the event or take any instance of that type. Every snackbar
    // uses the same root and bottomMargin, so one call site sets where all messages appear.
    when (event) {
        SelectHubViewModel.Event.NoGatewaysFound -> snackBarHolder.show(
            root,
            R.string.devicestypeslist_no_gateway_in_location,
            bottomMargin
        )

        SelectHubViewModel.Event.GatewaysOffline -> snackBarHolder.show(
            root,
            R.string.common_error_pairingerror_gateway_offline,
            bottomMargin
        )

        is SelectHubViewModel.Event.OpenPairingScreen -> Launcher.launchPairing(
            this,
            event.endpointId,
            event.deviceId,
            model = event.model,
            zwave = event.zwave
        )

        is SelectHubViewModel.Event.RouterOffline -> snackBarHolder.show(
            root,
            R.string.common_error_pairingerror_router_offline,
            bottomMargin
        )

        is SelectHubViewModel.Event.OpenSelectGatewayScreen ->
            Launcher.launchSelectGateway(this, event.model)
    }
}
