/*
 * Maps the route string stored under the provisioning navigation key of a flow Bundle to the
 * fragment and toolbar for that step. When no known route is present, it falls back to the main
 * provisioning fragment. Each error screen receives BundleUpdateAction values that describe how
 * its buttons rewrite the bundle: dropping the route, setting another route, or emitting a special
 * navigation. getFlowFragment and getToolbarConfig switch on the same key, so both must be updated
 * when a route is added. backNavigation closes the loop: it writes a stored back route back as the
 * current route, or else asks the flow to interrupt.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess

import android.content.Context
import android.os.Bundle

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.provision.FlowBox
import com.quatetro.smarthome.ui.screen.provision.ToolbarConfig
import com.quatetro.smarthome.ui.screen.provision.boxes.error.BundleUpdateAction
import com.quatetro.smarthome.ui.screen.provision.boxes.error.SimpleErrorFlowFragment
import com.quatetro.smarthome.ui.screen.provision.boxes.error.andThan
import com.quatetro.smarthome.ui.screen.provision.boxes.error.applyOn
import com.quatetro.smarthome.ui.screen.provision.boxes.error.applyOnInt
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.alreadyconnected.DeviceAlreadyConnectedFragment
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.devicenotfound.DeviceNotFoundFragment
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.factoryreset.FactoryResetFragment
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.manualconnection.ManualConnectionFragment
import com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.wrongrouter.WrongRouterConnectedFragment
import com.quatetro.smarthome.ui.screen.provision.boxes.error.presetconfigs.bundleForAlreadyConnectedToAnotherAccount
import com.quatetro.smarthome.ui.screen.provision.boxes.error.presetconfigs.bundleForConnectionTimeout
import com.quatetro.smarthome.ui.screen.provision.boxes.error.presetconfigs.bundleForDeviceValidationError
import com.quatetro.smarthome.ui.screen.provision.boxes.error.presetconfigs.bundleForEmailToOwnerSent
import com.quatetro.smarthome.ui.screen.provision.boxes.error.presetconfigs.bundleForInternalServerError
import com.quatetro.smarthome.ui.screen.provision.boxes.error.presetconfigs.bundleForNoInternetConnection
import com.quatetro.smarthome.ui.screen.provision.boxes.error.presetconfigs.bundleForServerNotAvailable
import com.quatetro.smarthome.ui.screen.provision.boxes.error.presetconfigs.bundleForServerNotFound
import com.quatetro.smarthome.ui.screen.provision.boxes.error.presetconfigs.bundleForWifiConnectionLost
import com.quatetro.smarthome.ui.screen.provision.boxes.error.presetconfigs.deviceConnectionError
import com.quatetro.smarthome.ui.screen.provision.boxes.error.presetconfigs.deviceNotConnected
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.manualenter.ManualEnterDeviceDataFragment
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.ProvisionProcessRoutes.KEY_PROVISIONING_PROCESS_NAVIGATION
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.ProvisionProcessRoutes.KEY_PROVISION_PROCESS_BACK_NAVIGATION
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.ProvisionProcessRoutes.ROUTE_ALREADY_CONNECTED_TO_ANOTHER_USER
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.ProvisionProcessRoutes.ROUTE_ALREADY_CONNECTED_TO_CURRENT_USER
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.ProvisionProcessRoutes.ROUTE_CONNECTION_TIMEOUT
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.ProvisionProcessRoutes.ROUTE_DEVICE_CONNECTION_ERROR
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.ProvisionProcessRoutes.ROUTE_DEVICE_NOT_CONNECTED
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.ProvisionProcessRoutes.ROUTE_DEVICE_NOT_FOUND
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.ProvisionProcessRoutes.ROUTE_DEVICE_VALIDATION_ERROR
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.ProvisionProcessRoutes.ROUTE_ENTER_DEVICE_DATA
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.ProvisionProcessRoutes.ROUTE_FACTORY_RESET
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.ProvisionProcessRoutes.ROUTE_INTERNAL_SERVER_ERROR
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.ProvisionProcessRoutes.ROUTE_MANUAL_CONNECTION
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.ProvisionProcessRoutes.ROUTE_NO_INTERNET_CONNECTION
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.ProvisionProcessRoutes.ROUTE_REQUEST_SENT_TO_OWNER
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.ProvisionProcessRoutes.ROUTE_SERVER_NOT_AVAILABLE
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.ProvisionProcessRoutes.ROUTE_SERVER_NOT_FOUND
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.ProvisionProcessRoutes.ROUTE_WIFI_CONNECTION_LOST
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.ProvisionProcessRoutes.ROUTE_WRONG_DEVICE
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.ProvisionProcessRoutes.SPECIAL_NAVIGATION_DEVICE_DISCONNECTED
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.ProvisionProcessRoutes.SPECIAL_NAVIGATION_MANUAL_ENTER
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.ProvisionProcessRoutes.SPECIAL_NAVIGATION_OBTAIN_DEVICE_DATA
import com.quatetro.smarthome.ui.screen.provision.flowActionListener

/**
 * Bundle key holding an integer; the only place in this file that sets it is the manual-connection
 * route, which sets it to 2 together with its try-again action.
 */
const val KEY_CONTINUE_FROM_STEP = "continue_from_step"
/**
 * FlowBox for the provisioning process step. viewModelClass and titlesResArray are used only for
 * the default fragment, which is built when the bundle carries no route or one not matched below;
 * titlesResArray may be null.
 */
class ProvisionProcessFlowBox(
    private val viewModelClass: Class<out BaseProvisioningProcessViewModel>,
    private @StringRes val titlesResArray: IntArray?
)
    : FlowBox {

    /**
     * Pairs REMOVE with the route key; if applying it drops the key, the next getFlowFragment call
     * takes the else branch and shows the default provisioning fragment again.
     */
    private fun getTryAgainAction() = BundleUpdateAction.REMOVE.applyOn(KEY_PROVISIONING_PROCESS_NAVIGATION)

    /**
     * Chains, with andThan, a REMOVE on the route key and then the
     * SPECIAL_NAVIGATION_DEVICE_DISCONNECTED action; used by screens whose next step is Wi-Fi
     * configuration.
     */
    private fun getNavigateToConfigureWifiFlowBox() = BundleUpdateAction.REMOVE.applyOn(KEY_PROVISIONING_PROCESS_NAVIGATION).andThan(BundleUpdateAction.ACTION.applyOn(SPECIAL_NAVIGATION_DEVICE_DISCONNECTED))

    /**
     * Same shape as the previous helper, but the special action is
     * SPECIAL_NAVIGATION_MANUAL_ENTER; only the device-validation error uses it.
     */
    private fun getNavigateToManualEnter() = BundleUpdateAction.REMOVE.applyOn(KEY_PROVISIONING_PROCESS_NAVIGATION).andThan(BundleUpdateAction.ACTION.applyOn(SPECIAL_NAVIGATION_MANUAL_ENTER))

    /**
     * Sets the route to ROUTE_REQUEST_SENT_TO_OWNER, so the next fragment built is the email-sent
     * screen.
     */
    private fun getNavigateToRequestSentToOwnerAction() = BundleUpdateAction.ADD.applyOn(KEY_PROVISIONING_PROCESS_NAVIGATION to ROUTE_REQUEST_SENT_TO_OWNER)

    /**
     * Contact-support action applied to the route key; shared by several error screens below.
     */
    private fun getContactSupportAction() =
        BundleUpdateAction.CONTACT_SUPPORT.applyOn(KEY_PROVISIONING_PROCESS_NAVIGATION)

    /**
     * Sets the route to ROUTE_MANUAL_CONNECTION; offered only from the device-not-found screen.
     */
    private fun getManualConnectionAction() =
        BundleUpdateAction.ADD.applyOn(KEY_PROVISIONING_PROCESS_NAVIGATION to ROUTE_MANUAL_CONNECTION)

    /**
     * Sets the route to the factory-reset screen and also records backNav under the
     * back-navigation key, which backNavigation later reads. Example: from ROUTE_DEVICE_NOT_FOUND
     * the bundle gets route factory_reset and back route device_not_found, so back from factory
     * reset returns to the not-found screen instead of closing the flow.
     */
    private fun factoryResetAction(backNav: String) =
        BundleUpdateAction.ADD.applyOn(KEY_PROVISIONING_PROCESS_NAVIGATION to ROUTE_FACTORY_RESET).andThan(BundleUpdateAction.ADD.applyOn(KEY_PROVISION_PROCESS_BACK_NAVIGATION to backNav),)

    /**
     * Builds a new fragment on each call and hands the incoming args to every fragment it creates.
     */
    override fun getFlowFragment(args: Bundle?): Fragment {
        // Null args and a missing key both give null here, which selects the else branch.
        return when(args?.getString(KEY_PROVISIONING_PROCESS_NAVIGATION)) {
            ROUTE_SERVER_NOT_AVAILABLE ->
                SimpleErrorFlowFragment.getInstance(bundleForServerNotAvailable(
                    args,
                    getTryAgainAction(),
                    getContactSupportAction()
                ))
            ROUTE_DEVICE_NOT_CONNECTED ->
                SimpleErrorFlowFragment.getInstance(
                    deviceNotConnected(
                        args,
                        getTryAgainAction(),
                        getContactSupportAction()
                    )
                )
            ROUTE_WRONG_DEVICE ->
                WrongRouterConnectedFragment
                    .getInstance(
                        args,
                        getTryAgainAction()
                    )
            ROUTE_INTERNAL_SERVER_ERROR ->
                SimpleErrorFlowFragment.getInstance(
                    bundleForInternalServerError(
                        args,
                        getTryAgainAction()
                    )
                )
            ROUTE_SERVER_NOT_FOUND ->
                SimpleErrorFlowFragment.getInstance(bundleForServerNotFound(
                    args,
                    getTryAgainAction(),
                    getContactSupportAction()
                ))
            // The first action moves to the request-sent-to-owner route instead of retrying.
            ROUTE_ALREADY_CONNECTED_TO_ANOTHER_USER ->
                SimpleErrorFlowFragment.getInstance(
                    bundleForAlreadyConnectedToAnotherAccount(
                        args,
                        getNavigateToRequestSentToOwnerAction(),
                        getContactSupportAction()
                    )
                )
            // Offers three actions: emit SPECIAL_NAVIGATION_OBTAIN_DEVICE_DATA, OPEN_MAIN applied
            // to the literal "error" key, and contact support; no try-again action is given here.
            ROUTE_REQUEST_SENT_TO_OWNER ->
                SimpleErrorFlowFragment.getInstance(bundleForEmailToOwnerSent(
                    args,
                    BundleUpdateAction.ACTION.applyOn(SPECIAL_NAVIGATION_OBTAIN_DEVICE_DATA),
                    BundleUpdateAction.OPEN_MAIN.applyOn("error"),
                    getContactSupportAction()
                ))
            // Pairs Wi-Fi reconfiguration with factory reset; passing this route as backNav lets
            // back return here from the factory-reset screen.
            ROUTE_DEVICE_CONNECTION_ERROR ->
                SimpleErrorFlowFragment.getInstance(
                    deviceConnectionError(
                        args,
                        getNavigateToConfigureWifiFlowBox(),
                        factoryResetAction(ROUTE_DEVICE_CONNECTION_ERROR)))
            // The only screen given four actions: retry, manual connection, contact support, and
            // factory reset with back route device_not_found.
            ROUTE_DEVICE_NOT_FOUND ->
                DeviceNotFoundFragment.getInstance(
                    args,
                    getTryAgainAction(),
                    getManualConnectionAction(),
                    getContactSupportAction(),
                    factoryResetAction(ROUTE_DEVICE_NOT_FOUND))
            // Receives only args and no actions.
            ROUTE_ENTER_DEVICE_DATA ->
                ManualEnterDeviceDataFragment.getInstance(args)
            ROUTE_ALREADY_CONNECTED_TO_CURRENT_USER -> {
                DeviceAlreadyConnectedFragment.getInstance(
                    args,
                    getNavigateToConfigureWifiFlowBox()
                )
            }
            ROUTE_CONNECTION_TIMEOUT -> {
                SimpleErrorFlowFragment.getInstance(
                    bundleForConnectionTimeout(
                        args,
                        getTryAgainAction()
                    )
                )
            }
            ROUTE_WIFI_CONNECTION_LOST -> {
                SimpleErrorFlowFragment.getInstance(
                    bundleForWifiConnectionLost(
                        args,
                        getTryAgainAction()
                    )
                )
            }
            ROUTE_NO_INTERNET_CONNECTION -> {
                SimpleErrorFlowFragment.getInstance(
                    bundleForNoInternetConnection(
                        args,
                        getTryAgainAction()
                    )
                )
            }
            // Joins the try-again removal with adding KEY_CONTINUE_FROM_STEP = 2 using +, so the
            // retry action also puts that integer in the bundle.
            ROUTE_MANUAL_CONNECTION -> {
                ManualConnectionFragment.getFragment(
                    args,
                    getTryAgainAction() + BundleUpdateAction.ADD.applyOnInt(KEY_CONTINUE_FROM_STEP to 2)
                )
            }
            ROUTE_DEVICE_VALIDATION_ERROR ->
                SimpleErrorFlowFragment.getInstance(
                    bundleForDeviceValidationError(
                        args,
                        getNavigateToManualEnter()
                    )
                )
            // Continuing goes to Wi-Fi configuration; returning to the screen that opened it is
            // left to backNavigation and the stored back route.
            ROUTE_FACTORY_RESET ->
                FactoryResetFragment.getInstance(
                    args,
                    getNavigateToConfigureWifiFlowBox()
                )
            else -> ProvisionProcessBoxFragment.getInstance(viewModelClass, titlesResArray, args)
        }
    }

    /**
     * Chooses the title and back button for the same route key as getFlowFragment; null args fall
     * to the else branch here too.
     */
    override fun getToolbarConfig(context: Context, args: Bundle?): ToolbarConfig {
        when(args?.getString(KEY_PROVISIONING_PROCESS_NAVIGATION)) {
            // Error routes share one red toolbar with a cross button. ROUTE_MANUAL_CONNECTION
            // appears in no branch, so it gets the default toolbar from else.
            ROUTE_SERVER_NOT_AVAILABLE,
            ROUTE_DEVICE_NOT_CONNECTED,
            ROUTE_INTERNAL_SERVER_ERROR,
            ROUTE_SERVER_NOT_FOUND,
            ROUTE_DEVICE_CONNECTION_ERROR,
            ROUTE_DEVICE_NOT_FOUND,
            ROUTE_CONNECTION_TIMEOUT,
            ROUTE_WIFI_CONNECTION_LOST,
            ROUTE_NO_INTERNET_CONNECTION,
            ROUTE_DEVICE_VALIDATION_ERROR ->
                return ToolbarConfig(
                    context.resources.getString(R.string.provisioning_error_title),
                    redToolbar = true,
                    backButtonEnabled = true,
                    backButtonType = ToolbarConfig.BackButtonTypes.CROSS)
            ROUTE_WRONG_DEVICE ->
                return ToolbarConfig(
                    context.resources.getString(R.string.provisioning_connectuserwifi_title),
                    backButtonEnabled = true,
                    backButtonType = ToolbarConfig.BackButtonTypes.ARROW)
            // The toolbar back button is disabled on the email-sent screen.
            ROUTE_REQUEST_SENT_TO_OWNER ->
                return ToolbarConfig(
                    context.resources.getString(R.string.provisioning_email_sent_title),
                    backButtonEnabled = false)
            // Both already-connected routes share the same title resource.
            ROUTE_ALREADY_CONNECTED_TO_ANOTHER_USER,
            ROUTE_ALREADY_CONNECTED_TO_CURRENT_USER ->
                return ToolbarConfig(
                    context.resources.getString(R.string.provisioning_devicealreadyconnectedsomeones_title),
                    backButtonEnabled = true,
                    backButtonType = ToolbarConfig.BackButtonTypes.CROSS)
            ROUTE_ENTER_DEVICE_DATA ->
                return ToolbarConfig(
                    context.resources.getString(R.string.provisioning_manual_connect),
                    backButtonEnabled = true,
                    backButtonType = ToolbarConfig.BackButtonTypes.CROSS)
            // Arrow back button; pressing back here reaches backNavigation, which restores the
            // stored back route when factoryResetAction set one.
            ROUTE_FACTORY_RESET ->
                return ToolbarConfig(
                    context.getString(R.string.provisioning_factoryreset_title),
                    redToolbar = false,
                    backButtonEnabled = true,
                    backButtonType = ToolbarConfig.BackButtonTypes.ARROW)
            else ->
                return ToolbarConfig(
                    context.resources.getString(R.string.provisioning_title),
                    backButtonEnabled = true,
                    backButtonType = ToolbarConfig.BackButtonTypes.CROSS)
        }
    }

    /**
     * Handles back presses for every fragment of this box and always returns true, so the press
     * counts as consumed whichever branch runs.
     */
    override fun backNavigation(currentFragment: Fragment): Boolean {
        // Checks arguments for null first, because requireArguments throws IllegalStateException
        // when no arguments are set.
        if (currentFragment.arguments != null
            && currentFragment.requireArguments()
                .containsKey(KEY_PROVISION_PROCESS_BACK_NAVIGATION)) {
            // Copies the arguments into a new Bundle so the current fragment's own arguments stay
            // unchanged, then replaces the route with the stored back route.
            currentFragment.flowActionListener.moveInternal(currentFragment, Bundle(currentFragment.requireArguments()).apply {
                putString(
                    KEY_PROVISIONING_PROCESS_NAVIGATION,
                    getString(KEY_PROVISION_PROCESS_BACK_NAVIGATION))
                // With the back key dropped, a second back press on the restored screen takes the
                // interrupt branch instead of repeating this one.
                remove(KEY_PROVISION_PROCESS_BACK_NAVIGATION)
            })
        } else {
            // With no stored back route, back asks the flow listener to interrupt the flow.
            currentFragment.flowActionListener.requestInterrupt()
        }
        return true
    }
}
