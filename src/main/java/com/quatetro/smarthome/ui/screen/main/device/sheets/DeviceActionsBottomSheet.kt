/*
 * Shows a bottom sheet of actions for one device, built from a list of Item descriptions and kept
 * in step with live device state. onCreate inflates one row per item into bottomSheetLayout, in
 * list order. It then starts the DeviceViewModel for the device's uniqueId and observes its state.
 * Each emitted state replaces the device field and re-runs the matching update method for every
 * item. That method finds the item's row by position and re-derives its checked state, dimming,
 * progress indicator and click handling. Click handlers read the device field at tap time, so
 * callers' listeners receive the latest device.
 */
package com.quatetro.smarthome.ui.screen.main.device.sheets

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.active
import com.quatetro.smarthome.models.device.armed
import com.quatetro.smarthome.models.device.arming
import com.quatetro.smarthome.models.device.available
import com.quatetro.smarthome.models.device.progress
import com.quatetro.smarthome.models.device.info.heaterAlarm
import com.quatetro.smarthome.models.device.info.heaterAvailable
import com.quatetro.smarthome.models.device.info.heaterInfo
import com.quatetro.smarthome.models.device.info.measurement
import com.quatetro.smarthome.models.device.info.miniRelayInfo
import com.quatetro.smarthome.ui.customview.DotsProgressBar
import com.quatetro.smarthome.ui.customview.setBadgeCount
import com.quatetro.smarthome.ui.screen.devicedetails.DeviceViewModel
import com.quatetro.smarthome.ui.screen.sheets.MvvmBottomSheet
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.inflateView
import com.quatetro.smarthome.utils.observeLiveDataForceNonNull
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.invisible
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.setInvisible
import com.quatetro.smarthome.utils.view.setPaddings
import com.quatetro.smarthome.utils.view.setTint
import com.quatetro.smarthome.utils.view.setVisible
import com.quatetro.smarthome.utils.view.visible

/**
 * The device is a var because updateDevice replaces it on every state emission. The items list
 * fixes both which rows exist and their order for the sheet's lifetime.
 */
class DeviceActionsBottomSheet(
    context: Context,
    var device: UIDevice,
    val items: List<Item>
) : MvvmBottomSheet<DeviceViewModel>(context) {

    override fun provideViewModelClass() = DeviceViewModel::class.java

    override val layoutId: Int
        get() = R.layout.bottom_sheet_device_actions

    /**
     * Returns the view that contains bottomSheetLayout, so it only works after setContentView has
     * run in onCreate.
     */
    override val parent: View
        get() = findViewById<LinearLayout>(R.id.bottomSheetLayout).parent as View

    override val peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO

    /**
     * Describes one row of the sheet. Each subtype maps to its own row layout and its own update
     * method, and every when over Item covers all three subtypes.
     */
    sealed class Item {
        /**
         * A switch of null means the row has no toggle, and tapping it dismisses the sheet before
         * calling listener. A non-null switch shows a toggle and keeps the sheet open. When arm is
         * set, the row uses a shield thumb, and its checked state follows the armed state instead
         * of the active state.
         */
        data class BasicItem(
            @DrawableRes val icon: Int,
            @StringRes val textRes: Int,
            val listener: (device: UIDevice) -> Unit,
            val switch: Boolean? = null,
            val arm: Boolean = false,
            val badge: Int? = null,
            val offlineSensitive: Boolean = false,
            val hazardSensitive: Boolean = false
        ) : Item()

        /**
         * The first flag selects between the mini relay's channel 1 and channel 2 for every field
         * the row reads.
         */
        data class RelaySwitch(
            val switchListener: (device: UIDevice) -> Unit,
            val first: Boolean
        ) : Item()

        data class Temperature(
            val switchListener: (device: UIDevice) -> Unit,
            val plusListener: (device: UIDevice) -> Unit,
            val minusListener: (device: UIDevice) -> Unit
        ) : Item()
    }



    /**
     * The steps must run in this order. Content is set before any findViewById, and the rows exist
     * before the first state arrives, because updateDevice looks them up by position and skips any
     * row that is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)

        findViewById<TextView>(R.id.tvTitle).text = device.name
        findViewById<ImageView>(R.id.ivAdd).gone()

        // Temperature and relay rows get their first state while they are added. Basic rows only
        // show device state once the view model emits.
        items.forEachIndexed { index, item -> addView(item, index) }

        findViewById<LinearLayout>(R.id.bottomSheetLayout).apply {
            setPaddings(bottom = 24.dpToPx())
        }
        viewModel.initWithParams(device.uniqueId)
        observeLiveDataForceNonNull(viewModel.stateLiveData) { state ->
            updateDevice(state.item.device)
        }
    }

    /**
     * Each row is appended to the end of bottomSheetLayout, so a row's position follows its index
     * in items.
     */
    private fun addView(item: Item, index: Int) {
        when (item) {
            is Item.BasicItem -> addBasicItem(item)
            is Item.Temperature -> addTemperatureItem(item, index)
            is Item.RelaySwitch -> addRelaySwitchItem(item, index)
        }
    }

    /**
     * The plus and minus handlers are set once here and never replaced. Whether a tap reaches them
     * depends on the isClickable values that updateTemperatureItem sets.
     */
    private fun addTemperatureItem(item: Item.Temperature, index: Int) {
        val view = findViewById<LinearLayout>(R.id.bottomSheetLayout)
            .inflateView(R.layout.item_device_temperature_action)
        view.findViewById<ImageView>(R.id.btnPlus).setOnClickListener { item.plusListener(device) }
        view.findViewById<ImageView>(R.id.btnMinus).setOnClickListener { item.minusListener(device) }

        findViewById<LinearLayout>(R.id.bottomSheetLayout).addView(view)
        updateTemperatureItem(index, item)
    }

    /**
     * The switch handler for this row is set in updateRelaySwitchItem, not here.
     */
    private fun addRelaySwitchItem(item: Item.RelaySwitch, index: Int) {
        val view = findViewById<LinearLayout>(R.id.bottomSheetLayout)
            .inflateView(R.layout.item_device_switch_action)

        findViewById<LinearLayout>(R.id.bottomSheetLayout).addView(view)
        updateRelaySwitchItem(index, item)
    }

    private fun addBasicItem(item: Item.BasicItem) {
        val view = findViewById<LinearLayout>(R.id.bottomSheetLayout)
            .inflateView(R.layout.item_device_action)

        // Rows without a switch value hide the toggle completely, so it takes no space.
        view.findViewById<SwitchCompat>(R.id.swAction).setGone(item.switch == null)
        view.findViewById<DotsProgressBar>(R.id.progress).color = view.context.getColorCompat(R.color.progress_arming)
        // The toggle ignores direct touches, so a tap on it goes to the row's click listener and
        // the caller's listener.
        view.findViewById<SwitchCompat>(R.id.swAction).isClickable = false
        view.findViewById<SwitchCompat>(R.id.swAction).isChecked = item.switch == true
        if (item.arm) {
            view.findViewById<SwitchCompat>(R.id.swAction).setThumbResource(R.drawable.thumb_shield_dark)
            view.findViewById<SwitchCompat>(R.id.swAction).setTrackResource(R.drawable.ic_track)
        }
        view.findViewById<TextView>(R.id.tvBadge).setBadgeCount(item.badge ?: 0)
        view.findViewById<TextView>(R.id.tvItemName).setText(item.textRes)
        view.findViewById<AppCompatImageView>(R.id.ivIcon).setImageResource(item.icon)
        view.findViewById<AppCompatImageView>(R.id.ivIcon).setTint(R.color.icons_tint)

        // For an offline-sensitive row, a tap while the device is unavailable does nothing.
        // Otherwise, rows without a switch close the sheet first, then pass the current device to
        // the listener.
        view.setOnClickListener {
            if (item.offlineSensitive && !device.available) return@setOnClickListener
            if (item.switch == null) {
                dismiss()
            }
            item.listener(device)
        }

        findViewById<LinearLayout>(R.id.bottomSheetLayout).addView(view)
    }

    /**
     * The new device is stored before the rows are refreshed, because every update method reads
     * the device field instead of a parameter.
     */
    private fun updateDevice(newDevice: UIDevice) {
        device = newDevice

        items.forEachIndexed { index, item ->
            when (item) {
                is Item.BasicItem -> updateBasicItem(index, item)
                is Item.Temperature -> updateTemperatureItem(index, item)
                is Item.RelaySwitch -> updateRelaySwitchItem(index, item)
            }
        }
    }

    /**
     * Uses index + 1 because one child sits in bottomSheetLayout before the first item row; item 0
     * is child 1. If the device has no mini relay info, the row is left as it was.
     */
    private fun updateRelaySwitchItem(index: Int, item: Item.RelaySwitch) =
        findViewById<LinearLayout>(R.id.bottomSheetLayout).getChildAt(index + 1)?.apply {
            device.miniRelayInfo?.let { info ->
                val switchValue = if (item.first) info.channel1 else info.channel2
                val channelEnabled = if (item.first) info.channel1Enabled else info.channel2Enabled
                // A disabled channel hides the whole row and skips the remaining updates. When the
                // channel is enabled again, the row is shown and refreshed.
                if (!channelEnabled) {
                    this.gone()
                    return@let
                } else {
                    this.visible()
                }
                val channelName = if (item.first) info.channel1Name
                    ?: this.context.getString(R.string.mini_relay_channel_1) else info.channel2Name
                    ?: this.context.getString(R.string.mini_relay_channel_2)
                // The channel counts as available only if both the channel and the device are
                // available. For example, channel1Available true with device.available false gives
                // false.
                val channelAvailable =
                    (if (item.first) info.channel1Available else info.channel2Available) && device.available
                val loading = if (item.first) info.channel1Loading else info.channel2Loading

                findViewById<TextView>(R.id.tvItemName).text = channelName
                findViewById<SwitchCompat>(R.id.swAction).isChecked = switchValue
                findViewById<View>(R.id.switchView).isClickable = channelAvailable
                // The handler is replaced on each update and captures this update's availability,
                // so a tap runs the listener only if the channel was available at the last
                // refresh.
                findViewById<View>(R.id.switchView).setOnClickListener { if (channelAvailable) item.switchListener(device) }
                findViewById<DotsProgressBar>(R.id.progress).color = this.context.getColorCompat(R.color.icons_tint)
                // While the channel is loading, the progress dots replace the switch. Using
                // invisible instead of gone keeps the row's layout steady.
                findViewById<SwitchCompat>(R.id.swAction).setInvisible(loading)
                findViewById<DotsProgressBar>(R.id.progress).setInvisible(!loading)
                findViewById<SwitchCompat>(R.id.swAction).alpha = if (channelAvailable) 1f else 0.38f
                findViewById<TextView>(R.id.tvItemName).setTextColor(
                    this.context.getColorCompat(
                        if (channelAvailable) R.color.grayish else R.color.gray
                    )
                )
                findViewById<AppCompatImageView>(R.id.ivIcon).setTint(
                    if (channelAvailable) R.color.icons_tint else R.color.gray
                )
                findViewById<AppCompatImageView>(R.id.ivIcon).setImageResource(
                    if (switchValue) R.drawable.ic_voltage else R.drawable.ic_voltage_off
                )
            }
        }

    /**
     * Uses the same index + 1 row lookup as the relay row. A null heaterInfo is treated as climate
     * off and not loading.
     */
    private fun updateTemperatureItem(index: Int, item: Item.Temperature) =
        findViewById<LinearLayout>(R.id.bottomSheetLayout).getChildAt(index + 1)?.apply {
            val measurement = device.measurement
            val report = device.heaterInfo


            findViewById<SwitchCompat>(R.id.swAction).isChecked = report?.climateOn ?: false
            findViewById<DotsProgressBar>(R.id.progress).color = this.context.getColorCompat(R.color.icons_tint)
            findViewById<SwitchCompat>(R.id.swAction).setInvisible(report?.climateLoading ?: false)
            findViewById<DotsProgressBar>(R.id.progress).setInvisible(!(report?.climateLoading ?: false))

            // The climate counts as active only when it is on, the heater is available and no
            // change is loading. Otherwise the temperature text and the plus and minus buttons are
            // dimmed.
            val heaterAvailable = device.heaterAvailable && device.active
            val climateActive =
                (report?.climateOn ?: false) && heaterAvailable && report?.climateLoading != true
            val activeAlpha = if (climateActive) 1f else 0.38f
            val availableAlpha = if (heaterAvailable) 1f else 0.38f

            findViewById<View>(R.id.switchView).isClickable = heaterAvailable
            findViewById<View>(R.id.switchView).setOnClickListener { if (heaterAvailable) item.switchListener(device) }

            findViewById<TextView>(R.id.tvTemperature).alpha = activeAlpha
            findViewById<TextView>(R.id.tvTemperatureDescription).alpha = activeAlpha

            // Falls back to the measurement's defaultValue when there is no report, so the row
            // always shows a number.
            val currentTemp = report?.climateTemp ?: measurement.defaultValue

            // Plus is enabled only below the top of the range, and minus only above the bottom.
            // For example, with a range of 5..30 and currentTemp 30, plus is disabled while minus
            // stays enabled. Both are disabled whenever the climate is not active.
            val plusEnabled = climateActive && currentTemp < device.measurement.range.last
            val plusAlpha = if (plusEnabled) 1f else 0.38f
            findViewById<ImageView>(R.id.btnPlus).isClickable = plusEnabled
            findViewById<ImageView>(R.id.btnPlus).alpha = plusAlpha

            val minusEnabled = climateActive && currentTemp > device.measurement.range.first
            val minusAlpha = if (minusEnabled) 1f else 0.38f
            findViewById<ImageView>(R.id.btnMinus).alpha = minusAlpha
            findViewById<ImageView>(R.id.btnMinus).isClickable = minusEnabled

            findViewById<AppCompatImageView>(R.id.ivIcon).alpha = availableAlpha
            findViewById<SwitchCompat>(R.id.swAction).alpha = availableAlpha
            findViewById<TextView>(R.id.tvItemName).alpha = availableAlpha

            findViewById<TextView>(R.id.tvTemperature).text = "${currentTemp}${measurement.shortName}"
        }

    /**
     * Uses the same index + 1 row lookup.
     */
    private fun updateBasicItem(index: Int, item: Item.BasicItem) =
        findViewById<LinearLayout>(R.id.bottomSheetLayout).getChildAt(index + 1)?.apply {
            if (item.arm) {
                // An arm row shows as checked only when the device is both available and armed. An
                // offline device always reads as unarmed.
                findViewById<SwitchCompat>(R.id.swAction).isChecked = device.available && device.armed

            } else {
                findViewById<SwitchCompat>(R.id.swAction).isChecked = device.active
            }

            findViewById<ImageView>(R.id.ivBadge).setVisible(isHazardDevicesExistAndVisible(item))

            // An offline-sensitive row is dimmed and made unclickable when the device is
            // unavailable or the heater alarm is set. Its progress dots are also hidden and
            // stopped.
            if (item.offlineSensitive && (!device.available || device.heaterAlarm)) {
                findViewById<TextView>(R.id.tvItemName).alpha = 0.38f
                findViewById<AppCompatImageView>(R.id.ivIcon).alpha = 0.38f
                findViewById<SwitchCompat>(R.id.swAction).alpha = 0.38f
                isClickable = false
                findViewById<DotsProgressBar>(R.id.progress).gone()
                findViewById<DotsProgressBar>(R.id.progress).stop()
            } else {
                findViewById<TextView>(R.id.tvItemName).alpha = 1f
                findViewById<AppCompatImageView>(R.id.ivIcon).alpha = 1f
                findViewById<SwitchCompat>(R.id.swAction).alpha = 1f
                isClickable = true

                // While the device is arming or in progress, a row with a switch shows running
                // dots in place of the toggle. Rows without a switch leave their progress view
                // untouched in this branch.
                if ((device.arming || device.progress) && item.switch != null) {
                    findViewById<DotsProgressBar>(R.id.progress).visible()
                    findViewById<DotsProgressBar>(R.id.progress).start()
                    findViewById<SwitchCompat>(R.id.swAction).invisible()

                } else if (item.switch != null) {
                    findViewById<DotsProgressBar>(R.id.progress).gone()
                    findViewById<DotsProgressBar>(R.id.progress).stop()
                    findViewById<SwitchCompat>(R.id.swAction).visible()
                }
            }
        }

    /**
     * True only for hazard-sensitive rows whose device has no used hazard device chosen and at
     * least one hazard device listed.
     */
    private fun isHazardDevicesExistAndVisible(item: Item.BasicItem) =
        item.hazardSensitive && device.usedHazardDevice == null && !device.hazardDevices.isEmpty()
}
