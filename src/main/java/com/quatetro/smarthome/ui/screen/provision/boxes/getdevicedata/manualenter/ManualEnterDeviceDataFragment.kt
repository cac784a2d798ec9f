/*
 * Shows a provisioning screen where the user types a device id and password, with both fields
 * prefilled from the fragment arguments. Tapping connect sends the current field texts to the view
 * model, which validates them. State updates come back through stateLiveData and drive the two
 * error labels. The one-off OpenConnectScreen event moves the provisioning flow forward, passing
 * on the original arguments updated with the entered values. The event subscription is tied to
 * disposeOnDestroy.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.manualenter

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmFragment
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.ui.screen.provision.flowActionListener
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.updateBundleMoveNext
import com.quatetro.smarthome.utils.observeLiveDataForceNonNull
import com.quatetro.smarthome.utils.view.setGone

class ManualEnterDeviceDataFragment : AbsMvvmFragment<ManualEnterDeviceDataViewModel>() {

    companion object {
        fun getInstance(args: Bundle?): ManualEnterDeviceDataFragment =
            ManualEnterDeviceDataFragment().apply { arguments = args }
    }

    /**
     * If the arguments or the key are missing, this is an empty string and the field starts blank;
     * lazy reads the bundle once, on first use in onViewCreated.
     */
    private val deviceId: String by lazy { arguments?.getString("device_id") ?: "" }
    private val password: String by lazy { arguments?.getString("device_password") ?: "" }

    override fun provideViewModelClass() = ManualEnterDeviceDataViewModel::class.java

    override fun provideLayoutResId() = R.layout.fragment_enter_data_manual

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fields are filled only from the arguments; renderState never writes the view model's
        // stored inputs back into them.
        requireView().findViewById<EditText>(R.id.etEnterDataManualDeviceId).setText(deviceId)
        requireView().findViewById<EditText>(R.id.etEnterDataManualPassword).setText(password)

        requireView().findViewById<Button>(R.id.btnEnterDataConnect)
            .setOnClickListener {
                // Sends the raw text, untrimmed; the view model trims only when it builds the
                // event.
                viewModel.connect(
                    requireView().findViewById<EditText>(R.id.etEnterDataManualDeviceId).text.toString(),
                    requireView().findViewById<EditText>(R.id.etEnterDataManualPassword).text.toString())
            }

        observeLiveDataForceNonNull(viewModel.stateLiveData) { renderState(it) }
        viewModel.eventsObservable.subscribe { onEvent(it) }.disposeOnDestroy()
    }

    private fun renderState(state: ManualEnterDeviceDataViewModel.State) {
        // EMPTY and INVALID map to the same prompt, so the label text cannot tell them apart; null
        // sets the empty-string resource.
        requireView().findViewById<TextView>(R.id.tvDeviceIdError).setText(when (state.deviceIdInputError) {
            ManualEnterDeviceDataViewModel.State.InputError.EMPTY -> R.string.adddevicemanual_enter_device_id
            ManualEnterDeviceDataViewModel.State.InputError.INVALID -> R.string.adddevicemanual_enter_device_id
            null -> R.string.common_empty_string
        })

        requireView().findViewById<TextView>(R.id.tvPasswordError).setText(when (state.passwordError) {
            ManualEnterDeviceDataViewModel.State.InputError.EMPTY -> R.string.adddevicemanual_enter_device_password
            ManualEnterDeviceDataViewModel.State.InputError.INVALID -> R.string.adddevicemanual_enter_device_password
            null -> R.string.common_empty_string
        })

        // Visibility follows whether an error is set: setGone gets true when the error is null.
        requireView().findViewById<TextView>(R.id.tvDeviceIdError).setGone(state.deviceIdInputError == null)
        requireView().findViewById<TextView>(R.id.tvPasswordError).setGone(state.passwordError == null)
    }

    private fun onEvent(event: ManualEnterDeviceDataViewModel.Event) {
        // OpenConnectScreen is the only event. It forwards the trimmed device id and password into
        // the arguments bundle for moveNext. The SSID in the event data is not passed on.
        when (event) {
            is ManualEnterDeviceDataViewModel.Event.OpenConnectScreen -> this.flowActionListener.moveNext(this, updateBundleMoveNext(arguments, dataDeviceId = event.data.deviceId, dataDevicePassword = event.data.wifiPassword))
        }
    }
}
