/*
 * Runs the Wi-Fi credential step of provisioning. onCreate subscribes to the view model's state
 * LiveData and event stream, then initialises it with a device name and type taken from the
 * arguments. onResume asks it to refresh the connection info. Each state switches between the
 * "open settings" and "enter password" layouts, picks the animation style and syncs the password
 * field. The Next button sends the typed password to the view model, and its PasswordSaved event
 * moves the flow on with SSID and password added to the arguments.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.wificonfig

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.contract.wifi.Credential
import com.quatetro.domain.util.getDefaultDeviceName
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmFragment
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.ui.customview.ComposeImageView.ComposeImageViewType
import com.quatetro.smarthome.ui.screen.provision.flowActionListener
import com.quatetro.smarthome.utils.observeLiveDataForceNonNull
import com.quatetro.smarthome.utils.toast
import com.quatetro.smarthome.utils.ui.toUIType
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.makeWithUnderline
import com.quatetro.smarthome.utils.view.visible
import kotlinx.android.synthetic.main.fragment_wifi_config.*

class WifiConfigFragment:AbsMvvmFragment<WifiConfigViewModel>() {
    // Prefers the "device_id" argument and falls back to the default name for "device_type" only
    // when it is absent. It is recomputed from the arguments on every read.
    private val deviceName:String? get() = arguments?.getString("device_id") ?: getDefaultDeviceName(arguments?.getString(
        "device_type"))
    private val deviceType:String? get() = arguments?.getString("device_type")

    override fun provideLayoutResId() = R.layout.fragment_wifi_config

    override fun provideViewModelClass() = WifiConfigViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) = appComponent.inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeLiveDataForceNonNull(viewModel.stateLiveData, ::renderState)

        // The subscription is disposed with the fragment, and stream errors go to
        // defaultHandleException.
        disposeOnDestroy(viewModel.eventsObservable.subscribe(::onEvent, ::defaultHandleException))
        viewModel.initWith(deviceName,deviceType)
    }

    override fun onViewCreated(view:View, savedInstanceState:Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btOpenWifiSettings.setOnClickListener { openWifiSettings() }
        btConnectToWifiNext.setOnClickListener { onClickNext() }


        tvSelectAnotherWifiSpot.makeWithUnderline()
        tvSelectAnotherWifiSpot.setOnClickListener { openWifiSettings() }


        imgCompose.apply {
            startChainAnimation()
        }

        // Pre-fills any password already present in the arguments. renderState later replaces it
        // with state.connectedWiFiPassword.
        arguments?.getString("wifi_password")
            ?.let { etWifiNetworkPassword.setText(it) }

        disableAutofill()
    }

    override fun onResume() {
        super.onResume()

        // Refreshing here re-reads the connection each time the fragment resumes, including after
        // returning from the system Wi-Fi settings opened by openWifiSettings.
        viewModel.updateConnectionInfo()

    }

    private fun disableAutofill() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above, the whole window and all its descendants are excluded from
            // autofill, so the password field gets no autofill suggestions.
            requireActivity().window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }
    }

    private fun renderState(state:WifiConfigViewModel.State) {

        changeCommposeImageViewStyles(state)


        // The connected title is parsed as HTML, so markup in the string resource is rendered with
        // the device and network names filled in.
        if (state.wifiIsConnected) {
            layoutConnectToWifiByPassword.visible()
            layoutConnectToWifiOpenSettings.gone()
            tvConnectToWifiTitle.text =
                HtmlCompat.fromHtml(getString(R.string.provisioning_connectuserwifi_connect,state.deviceName, state.connectedWifiName), HtmlCompat.FROM_HTML_MODE_LEGACY)
            dvWifiNetworkName.text = getString(R.string.provisioning_connectuserwifi_third_info, state.connectedWifiName)
        } else {
            // Uses the string resource of the mapped UI type when toUIType returns one, otherwise
            // the device type's model.
            var deviceName = (state.deviceType.toUIType()?.name)?.run { resources.getString(this) } ?: state.deviceType.model
            layoutConnectToWifiByPassword.gone()
            layoutConnectToWifiOpenSettings.visible()
            dvConnectToWifiDeviceType.text = getString(R.string.provisioning_connectuserwifi_first_info, deviceName)
        }

        // This must be compared before setText, because afterwards the two values would always
        // match. Only a real change leads to the focus reset below.
        val needUpdatePassword = etWifiNetworkPassword.text.toString() != state.connectedWiFiPassword

        etWifiNetworkPassword.setText(state.connectedWiFiPassword)

        // drop the focus from the password field after its text was replaced
        if (needUpdatePassword) { etWifiNetworkPassword.clearFocus() ; etWifiNetworkPassword.isFocusableInTouchMode = false ; etWifiNetworkPassword.isFocusable=false ;etWifiNetworkPassword.isFocusableInTouchMode = true;etWifiNetworkPassword.isFocusable = true }

    }

    // Written as an expression, so every event type listed needs a branch. Two events only show a
    // toast, PasswordSaved advances the flow and PasswordNotSaved shows the wrong-password toast.
    private fun onEvent(event:WifiConfigViewModel.Event) = when (event) {
        is WifiConfigViewModel.Event.NetworkNotAcceptable -> displayNetworkIsNotAcceptable()
        is WifiConfigViewModel.Event.CurrentConnectionWasNotSet -> currentConnectionWasNotSet()
        is WifiConfigViewModel.Event.PasswordSaved -> onPasswordSaved(event.cred)
        is WifiConfigViewModel.Event.PasswordNotSaved -> onPasswordNotSaved()
    }

    private fun changeCommposeImageViewStyles(state: WifiConfigViewModel.State){

        // While disconnected, the grey style is used for every device type. The early return skips
        // the per-type mapping.
        if (!state.wifiIsConnected) {
            imgCompose.initWithType(ComposeImageViewType.GreyToDarkType)
            return
        }

        // Both camera types share GreenToDarkType. Any unlisted type leaves the image with
        // whatever style it had before.
        when(state.deviceType){
            DeviceType.RedAtom -> imgCompose.initWithType(ComposeImageViewType.RedAtomToWifi)
            DeviceType.Heater -> imgCompose.initWithType(ComposeImageViewType.HeaterToWifi)
            DeviceType.PowerplugWifi -> imgCompose.initWithType(ComposeImageViewType.PowerplugToWifi)
            DeviceType.FixedCamera -> imgCompose.initWithType(ComposeImageViewType.GreenToDarkType)
            DeviceType.MotionCamera -> imgCompose.initWithType(ComposeImageViewType.GreenToDarkType)
            DeviceType.Gateway -> imgCompose.initWithType(ComposeImageViewType.GateWayToDarkType)
            else -> {}
        }
    }

    // The raw field text is sent as is, even when empty. The outcome comes back only as a
    // PasswordSaved or PasswordNotSaved event.
    private fun onClickNext(){
        val password = etWifiNetworkPassword.text.toString()
        viewModel.setPasswordForCurrentNetwork(password)
    }

    private fun openWifiSettings() { com.quatetro.smarthome.navigation.Launcher.openWifiSettings(requireActivity()) }

    private fun displayNetworkIsNotAcceptable() = toast(R.string.network_is_not_acceptable)

    private fun currentConnectionWasNotSet() = toast(R.string.common_error_something_went_wrong)

    // The SSID and password come from the credential in the event, not from the text field, and
    // are merged into a copy of this fragment's arguments.
    private fun onPasswordSaved(cred: Credential) = flowActionListener.moveNext(this, updateBundleForSaveDeviceCredentials(arguments, cred.ssid, cred.password))
    private fun onPasswordNotSaved() = toast(R.string.password_incorect)




}
