/*
 * A vertical list tile bound to a UIDevice. Setting device re-renders the inner DeviceDefaultView
 * and the name and room texts. A tap on the tile opens the device's details, and a tap on the menu
 * icon opens a DeviceActionsBottomSheet built from itemsFactory. Extra overlay views and cleanView
 * are passed straight to the inner view.
 */
package com.quatetro.smarthome.ui.customview.device.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.device.DeviceDefaultView
import com.quatetro.smarthome.ui.screen.main.device.adapter.CleanableView
import com.quatetro.smarthome.ui.screen.main.device.sheets.DeviceActionsBottomSheet
import com.quatetro.smarthome.utils.view.setGone

/**
 * The full device tile: the device's picture with its state and extra views on it, and its name,
 * room and actions menu below. The compact twin is DeviceItemCompactView.
 */
class DeviceItemFullView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle), CleanableView {

    var device: UIDevice? = null
        set(value) {
            // An equal device skips re-rendering.
            if (field == value) return
            field = value
            // Setting null stores the reference but leaves the last rendered content on screen.
            value?.let { renderDevice(it) }
        }

    /**
     * Invoked on each menu tap, so the items reflect the moment the sheet opens; with no factory,
     * the menu icon does nothing.
     */
    var itemsFactory: (() -> List<DeviceActionsBottomSheet.Item>)? = null

    /**
     * Kept only to tell whether a sheet is already open.
     */
    private var deviceActionsBottomSheet: DeviceActionsBottomSheet? = null

    private val deviceView: DeviceDefaultView

    init {
        orientation = VERTICAL
        layoutParams = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.view_device_item_full, this, true)
        // Looked up after inflate, since the inflated layout supplies this view.
        deviceView = findViewById(R.id.dvDevice)
        setOnClickListener {
            // Before any device has been set, a tap on the tile does nothing.
            Launcher.DeviceDetails.open(context, device ?: return@setOnClickListener)
        }
        findViewById<AppCompatImageView>(R.id.ivMenu).setOnClickListener {
            // As on the compact tile: one sheet at a time, built from the factory on each tap.
            if (deviceActionsBottomSheet?.isShowing == true) return@setOnClickListener
            val currentDevice = device ?: return@setOnClickListener
            val items = itemsFactory?.invoke() ?: return@setOnClickListener
            deviceActionsBottomSheet = DeviceActionsBottomSheet(context, currentDevice, items)
            deviceActionsBottomSheet?.show()
        }
    }

    private fun renderDevice(uiDevice: UIDevice) {
        deviceView.device = uiDevice
        findViewById<TextView>(R.id.tvItemName).text = uiDevice.name
        findViewById<TextView>(R.id.tvItemRoom).text = uiDevice.roomName
        // Hides the room line for a null, empty or blank room name, such as one made only of
        // spaces.
        findViewById<View>(R.id.tvItemRoom).setGone(uiDevice.roomName.isNullOrBlank())
    }

    fun addAdditionalViews(vararg view: View) {
        deviceView.addAdditionalViews(*view)
    }

    /**
     * Only the inner device view is cleaned; the texts and the device reference stay as they are.
     */
    override fun cleanView() {
        deviceView.cleanView()
    }
}
