/*
 * Renders one device as a compact list row. Assigning device fills the name, room, status label,
 * tinted type icon, hazard alert and circular image. A tap on the row opens device details, and a
 * tap on the menu icon opens an action sheet whose items come from itemsFactory. The image loader
 * is injected during construction, before any device can be assigned. Callers can put extra views
 * into the content container with addAdditionalViews and empty it again through cleanView.
 */
package com.quatetro.smarthome.ui.customview.device.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.quatetro.smarthome.QuatetroApp
import com.quatetro.smarthome.R
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.firmwareUpdate
import com.quatetro.smarthome.models.device.online
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.main.device.adapter.CleanableView
import com.quatetro.smarthome.ui.screen.main.device.sheets.DeviceActionsBottomSheet
import com.quatetro.smarthome.utils.setBackgroundTint
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.setVisible

import javax.inject.Inject

class DeviceItemCompactView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), CleanableView {

    /**
     * Re-renders only when the new value differs by equals. Assigning null stores it but leaves
     * the views showing the previous device.
     */
    var device: UIDevice? = null
        set(value) {
            if (field == value) return
            field = value
            value?.let {
                renderDevice(it)
            }
        }

    /**
     * Kept so that a second menu tap is ignored while this sheet is still showing, instead of
     * stacking another sheet.
     */
    private var deviceActionsBottomSheet: DeviceActionsBottomSheet? = null

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Invoked on every menu tap to build the sheet's items. While it is null, the menu icon does
     * nothing.
     */
    var itemsFactory: (() -> List<DeviceActionsBottomSheet.Item>)? = null

    init {
        layoutParams = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT)
        // attachToRoot is true, so the layout's views become children of this row and the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_device_item_compact, this, true)
        (context.applicationContext as QuatetroApp).appComponent.inject(this)
        setOnClickListener {
            Launcher.DeviceDetails.open(context, device ?: return@setOnClickListener)
        }

        findViewById<AppCompatImageView>(R.id.ivMenu).setOnClickListener {
            if (deviceActionsBottomSheet?.isShowing == true) {
                return@setOnClickListener
            }

            val currentDevice = device ?: return@setOnClickListener
            val deviceAction = itemsFactory?.let { it() } ?: return@setOnClickListener
            deviceActionsBottomSheet = DeviceActionsBottomSheet(
                context = context,
                currentDevice,
                deviceAction,
            )
            deviceActionsBottomSheet?.show()
        }
    }

    private fun renderDevice(uiDevice: UIDevice) {
        findViewById<TextView>(R.id.tvItemName).text = uiDevice.name
        findViewById<TextView>(R.id.tvItemRoom).text = uiDevice.roomName
        findViewById<View>(R.id.tvItemRoom).setGone(uiDevice.roomName.isNullOrBlank())

        // The label is hidden only when the device is online and not updating. Updating takes
        // priority: an offline device that is updating shows the updating text, because the
        // offline branch below excludes updates.
        findViewById<AppCompatTextView>(R.id.tvStatus).setGone(!uiDevice.firmwareUpdate && uiDevice.online)
        if (uiDevice.firmwareUpdate) {
            findViewById<AppCompatTextView>(R.id.tvStatus).setBackgroundTint(R.color.perl_dark)
            findViewById<AppCompatTextView>(R.id.tvStatus).setText(R.string.common_device_devicestatus_updating)
        }
        if (!uiDevice.online && !uiDevice.firmwareUpdate) {
            findViewById<AppCompatTextView>(R.id.tvStatus).setBackgroundTint(R.color.gray)
            findViewById<AppCompatTextView>(R.id.tvStatus).setText(R.string.common_device_devicestatus_offline)
        }
        // Only a device that is online and not updating gets its type colour. Every other state is
        // tinted gray.
        if (uiDevice.online && !uiDevice.firmwareUpdate) {
            findViewById<AppCompatImageView>(R.id.ivIcon).setBackgroundTint(uiDevice.type.color)
        } else {
            findViewById<AppCompatImageView>(R.id.ivIcon).setBackgroundTint(R.color.gray)
        }
        // The alert shows when hazard devices exist but none is in use, for example two hazards
        // with usedHazardDevice null.
        findViewById<AppCompatImageView>(R.id.ivAlert).setVisible(uiDevice.hazardDevices.isNotEmpty() && uiDevice.usedHazardDevice == null)
        findViewById<AppCompatImageView>(R.id.ivIcon).setImageResource(uiDevice.type.icon)

        imageLoader.loadCircleImageInto(
            findViewById(R.id.ivImage),
            uiDevice.imageUrl,
            R.drawable.bg_transparent,
        )
    }


    /**
     * Clears the container first, so each call replaces the earlier views. Calling it with no
     * arguments just empties the container.
     */
    fun addAdditionalViews(vararg view: View) {
        findViewById<LinearLayout>(R.id.llContent).removeAllViews()
        for (v in view) {
            findViewById<LinearLayout>(R.id.llContent).addView(v)
        }
    }

    override fun cleanView() {
        findViewById<LinearLayout>(R.id.llContent).removeAllViews()
    }
}
