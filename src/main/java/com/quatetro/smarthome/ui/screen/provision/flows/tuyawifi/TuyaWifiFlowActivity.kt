/*
 * Runs a five-step provisioning flow for a device whose model string arrives as the "device_type"
 * extra: location permission, Wi-Fi configuration, a model-specific instruction box, the
 * provisioning process backed by TuyaWifiProvisionViewModel, and the device-added screen. The
 * model is read from the intent both when the flow list is built and when the initial bundle is
 * made. If the model is missing, the instruction box gets a null config and initialBundle ends the
 * activity with an error toast. Two special actions leave the linear flow for device-type
 * selection or the main screen.
 */
package com.quatetro.smarthome.ui.screen.provision.flows.tuyawifi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.util.getSimpleTag
import com.quatetro.domain.util.parseType
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.provision.FlowBox
import com.quatetro.smarthome.ui.screen.provision.LinearFlowActivity
import com.quatetro.smarthome.ui.screen.provision.boxes.deviceadded.DeviceAddedBox
import com.quatetro.smarthome.ui.screen.provision.boxes.info.InfoFlowBox
import com.quatetro.smarthome.ui.screen.provision.boxes.locationpermission.LocationFlowBox
import com.quatetro.smarthome.ui.screen.provision.boxes.provisionprocess.ProvisionProcessFlowBox
import com.quatetro.smarthome.ui.screen.provision.boxes.wificonfig.WifiConfigBox
import com.quatetro.smarthome.utils.view.dpToPx
import org.jetbrains.anko.bundleOf

class TuyaWifiFlowActivity : LinearFlowActivity() {

    /**
     * The instruction box's content is chosen from the launching intent's model before the list is
     * built.
     */
    override fun initFlow(): List<FlowBox> {
        val infoConfig = getInfoFlowBoxConfig(getDeviceModel())
        return listOf(
            LocationFlowBox(),
            WifiConfigBox(),
            InfoFlowBox(infoConfig),
            ProvisionProcessFlowBox(TuyaWifiProvisionViewModel::class.java, null),
            DeviceAddedBox(true)
        )
    }

    /**
     * Indices follow the order in initFlow. Back from the info box (2) goes to Wi-Fi config (1),
     * and back from the process box (3) goes to the info box (2).
     */
    override fun initBackNavigation(): Map<Int, Int> = mapOf(
        2 to 1,
        3 to 2
    )

    override fun initialBundle(): Bundle {
        val deviceModel = getDeviceModel()
        // Only the model is forwarded, under the same key, so other extras on the launching intent
        // do not reach the boxes.
        if (deviceModel != null) {
            return bundleOf(KEY_DEVICE_TYPE to deviceModel)
        }
        getSimpleTag()
        Toast.makeText(this, R.string.common_error_something_went_wrong, Toast.LENGTH_SHORT).show()
        // Without a model the activity finishes. An empty bundle is still returned because the
        // override must return a non-null Bundle.
        finish()
        return Bundle()
    }

    override fun specialNavigation(args: Bundle?, action: String) {
        when (action) {
            "device_obtain_device_data" -> {
                // Neither action opens a box by index; both leave the linear flow.
                toSelectDeviceType()
            }
            "device_successfully_disconnected" -> {
                openMainScreen()
            }
            else -> super.specialNavigation(args, action)
        }
    }

    /**
     * Reads the model string that getLaunchIntent stores. It is null when the activity was started
     * without that extra.
     */
    private val Activity.deviceType: String?
        get() = intent.getStringExtra(KEY_DEVICE_TYPE)

    /**
     * Maps the model to what InfoFlowBox shows. RedAtom uses the constructor's default trailing
     * values, while Heater and PowerplugWifi pass 32dp and 14dp converted to pixels. All three
     * share the same text resources and differ in the drawable. A null model or any other type
     * returns null.
     */
    private fun getInfoFlowBoxConfig(deviceModel: String?): InfoFlowBox.InfoFlowBoxConfig? {
        if (deviceModel == null) {
            getSimpleTag()
            return null
        }
        val deviceType = deviceModel.parseType()
        return when (deviceType) {
            DeviceType.RedAtom -> InfoFlowBox.InfoFlowBoxConfig(
                R.string.sensorssearch_connection_instructions,
                R.drawable.img_ir_red_atom_tip,
                R.string.detectedsensorslist_red_atom
            )
            DeviceType.Heater -> InfoFlowBox.InfoFlowBoxConfig(
                R.string.sensorssearch_connection_instructions,
                R.drawable.img_heater_tip,
                R.string.detectedsensorslist_red_atom,
                32.dpToPx(),
                14.dpToPx()
            )
            DeviceType.PowerplugWifi -> InfoFlowBox.InfoFlowBoxConfig(
                R.string.sensorssearch_connection_instructions,
                R.drawable.power_plug_instruction,
                R.string.detectedsensorslist_red_atom,
                32.dpToPx(),
                14.dpToPx()
            )
            else -> {
                getSimpleTag()
                null
            }
        }
    }

    private fun getDeviceModel(): String? = deviceType

    companion object {

        private const val KEY_DEVICE_TYPE = "device_type"

        /**
         * Only the model string is stored, so the type must be parsed back with parseType before
         * it can be compared.
         */
        fun getLaunchIntent(context: Context, deviceType: DeviceType): Intent {
            val intent = Intent(context, TuyaWifiFlowActivity::class.java)
            intent.putExtra(KEY_DEVICE_TYPE, deviceType.model)
            return intent
        }
    }
}
