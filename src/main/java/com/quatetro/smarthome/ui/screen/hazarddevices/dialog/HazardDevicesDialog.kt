/*
 * Decides whether turning on a device needs a hazard warning, and provides the bottom sheet that
 * shows that warning. hazardDeviceClickHandler checks the device's hazard fields. It then runs the
 * action directly, shows this dialog with the action as its accept callback, or opens
 * HazardDevicesActivity for setup. initView sets up the buttons and the dismiss listener, then
 * fills the title, description and button texts from the chosen Source.
 */
package com.quatetro.smarthome.ui.screen.hazarddevices.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.quatetro.domain.usecase.powerplug.PowerPlugData
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.bottomsheet.BaseBottomSheet
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.hazarddevices.HazardDevice
import com.quatetro.smarthome.ui.screen.hazarddevices.HazardDevicesActivity
import com.quatetro.smarthome.utils.view.gone

/**
 * acceptCallback runs when OK is tapped and dismissCallback when the sheet closes; either may be
 * null.
 */
class HazardDevicesDialog(
    context: Context,
    val source: Source,
    private val acceptCallback: (() -> Unit)? = null,
    private val dismissCallback: (() -> Unit)? = null,
) : BaseBottomSheet(context) {

    override val peekHeight = -1
    private var defaultState: PowerPlugData.DefaultState? = null
    private var onDoneClick: ((PowerPlugData.DefaultState) -> Unit)? = null

    companion object {
        /**
         * isInProgress is read when this handler is called, so it does not change while the dialog
         * stays open. Each branch that runs the action skips it while isInProgress is true.
         */
        fun hazardDeviceClickHandler(
            context: Context,
            device: UIDevice,
            active: Boolean,
            source: Source,
            isInProgress: Boolean,
            action: (() -> Unit)?
        ) {
            // An already active device runs the action without any hazard check
            if (active) {
                action?.invoke()
                return
            }
            when {
                // A non-null usedHazardDevice takes priority over the hazardDevices list.
                device.usedHazardDevice != null -> {
                    // A hazard device that is in use, other than NO_DEVICES, needs the user to
                    // confirm. NO_DEVICES means the user confirmed no hazard applies, so the
                    // action runs directly.
                    if (device.usedHazardDevice != HazardDevice.NO_DEVICES) {
                        // No dismissCallback is passed, so cancelling only closes the sheet.
                        HazardDevicesDialog(context, source,
                            acceptCallback = {
                                if (!isInProgress) {
                                    action?.invoke()
                                }
                            }).show()
                    } else {
                        if (!isInProgress) {
                            action?.invoke()
                        }
                    }
                }
                // This is reached only when usedHazardDevice is null. The action never runs here;
                // the user is sent to configure the device's hazards, keyed by endpointId.
                device.hazardDevices.isNotEmpty() -> {
                    Launcher.launchHazardDevicesActivity(
                        context,
                        HazardDevicesActivity.Source.NOT_CONFIGURED, device.endpointId
                    )
                }
                else -> {
                    // The device has no hazard data at all, so no warning is shown.
                    if (!isInProgress) {
                        action?.invoke()
                    }
                }
            }
        }
    }

    override val layoutId: Int get() {
        return R.layout.bottom_sheet_hazard_device
    }

    /**
     * This looks up the root layout, so it needs the layout to be inflated before it is read.
     */
    override val parent: View get() {
        return findViewById<LinearLayout>(R.id.bottomSheetLayout).parent as View
    }

    /**
     * The shared setup runs first, then the add icon is hidden.
     */
    override fun initView() {
        super.initView()
        val addImage: ImageView = findViewById(R.id.ivAdd)
        addImage.gone()
        // dismiss() on either button also fires this listener, so dismissCallback runs after every
        // close, including after OK.
        setOnDismissListener {
            dismissCallback?.invoke()
        }
        findViewById<Button>(R.id.btnCancel).setOnClickListener {
            dismissCallback?.invoke()
            dismiss()
        }
        // acceptCallback runs before dismiss(), so it runs while the sheet is still showing.
        findViewById<Button>(R.id.btnOk).setOnClickListener {
            acceptCallback?.invoke()
            dismiss()
        }
        // Each Source swaps the same four views to its own strings; the layout and buttons stay
        // the same.
        when (source) {
            Source.SWITCH -> {
                findViewById<TextView>(R.id.tvTitle).text =
                    context.getString(R.string.hazard_switch_title)
                findViewById<TextView>(R.id.tvDescription).text =
                    context.getString(R.string.hazard_switch_description)
                findViewById<Button>(R.id.btnOk).text =
                    context.getString(R.string.hazard_switch_enable)
                findViewById<Button>(R.id.btnCancel).text =
                    context.getString(R.string.hazard_switch_cancel)
            }
            Source.SCENARIOS -> {
                findViewById<TextView>(R.id.tvTitle).text =
                    context.getString(R.string.hazard_scenario_title)
                findViewById<TextView>(R.id.tvDescription).text =
                    context.getString(R.string.hazard_scenario_description)
                findViewById<Button>(R.id.btnOk).text =
                    context.getString(R.string.hazard_scenario_enable)
                findViewById<Button>(R.id.btnCancel).text =
                    context.getString(R.string.hazard_scenario_cancel)
            }
            Source.TIMER -> {
                findViewById<TextView>(R.id.tvTitle).text =
                    context.getString(R.string.hazard_timer_title)
                findViewById<TextView>(R.id.tvDescription).text =
                    context.getString(R.string.hazard_timer_description)
                findViewById<Button>(R.id.btnOk).text =
                    context.getString(R.string.hazard_timer_enable)
                findViewById<Button>(R.id.btnCancel).text =
                    context.getString(R.string.hazard_timer_cancel)
            }
            else -> {}
        }
    }

    fun initValue(
        state: PowerPlugData.DefaultState,
        onDone: ((PowerPlugData.DefaultState) -> Unit)? = null
    ) {
        this.defaultState = state
        this.onDoneClick = onDone
    }

    enum class Source {
        SWITCH, TIMER, SCENARIOS
    }
}
