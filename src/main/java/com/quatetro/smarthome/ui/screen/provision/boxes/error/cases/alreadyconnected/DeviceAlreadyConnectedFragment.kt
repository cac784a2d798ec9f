/*
 * Shows the device-already-connected error screen, built from a preset error config and a
 * disconnect button whose actions the caller supplies. The factory copies the caller's arguments
 * and adds the config and the view model class. Once the view exists, the title and description
 * are filled in with the device's display label. A successful first-button result also shows a
 * disconnect confirmation toast after the base handling.
 */
package com.quatetro.smarthome.ui.screen.provision.boxes.error.cases.alreadyconnected

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ErrorFlowViewModel
import com.quatetro.smarthome.ui.screen.provision.boxes.error.ResultAction
import com.quatetro.smarthome.ui.screen.provision.boxes.error.SimpleErrorFlowFragment
import com.quatetro.smarthome.ui.screen.provision.boxes.error.errorConfig

class DeviceAlreadyConnectedFragment : SimpleErrorFlowFragment() {

    companion object {
        fun getInstance(args: Bundle?, firstButtonAction: List<ResultAction>) =
            DeviceAlreadyConnectedFragment().apply {
                // Copies args so the caller's bundle is left unchanged; the "error" and
                // "error_view_model" keys are added only to the copy.
                val arguments = Bundle(args).apply {
                    putParcelable("error", errorConfig {
                        titleRes = R.string.provisioning_devicealreadyconnected_extended_title
                        descriptionPointsRes = listOf(R.string.provisioning_devicealreadyconnected_first_marked_info)
                        btnFirstTextRes = R.string.common_button_disconnect
                        firstButton = firstButtonAction
                    })
                    putSerializable("error_view_model", DeviceAlreadyConnectedViewModel::class.java)
                }
                setArguments(arguments)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Picks the first label present: device_name, else device_id, else device_type. If none of
        // the three is present, an IllegalStateException is thrown.
        val deviceName = arguments?.getString("device_name")
            ?: arguments?.getString("device_id")
            ?: arguments?.getString("device_type")
            ?: error("provide ")
        // Both resources are formatted with the label as their single argument; a null resource id
        // leaves the field null.
        title = config.titleRes?.let { getString(it, deviceName) }
        descriptionPoints = config.descriptionPointsRes?.map { getString(it, deviceName) }
    }

    override fun onEvent(event: ErrorFlowViewModel.Event) {
        super.onEvent(event)
        when (event) {
            is ErrorFlowViewModel.Event.FirstButtonSuccess -> {
                Toast.makeText(requireContext(), R.string.provisioning_device_was_disconnected, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
