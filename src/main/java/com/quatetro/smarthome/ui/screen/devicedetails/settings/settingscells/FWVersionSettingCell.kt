/*
 * Builds a 56 dp, centred vertical column of two secondary-style text lines: the device id and the
 * firmware version. createViewInternal must run before updateView, because it assigns the lateinit
 * text views that updateView then fills from the Config. The Config copies the name and firmware
 * version from a UIDevice when it is constructed, and its equality compares only those two values.
 * Configs built from different device objects are therefore equal when their name and version
 * match.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings.settingscells

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.LinearLayout.VERTICAL
import android.widget.TextView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingCellItem
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingConfig
import com.quatetro.smarthome.utils.ui.toDp
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.visible
import org.jetbrains.anko.setBackgroundColorResource

/**
 * Cell for the FW Version at Device Settings screen. It includes:
 *  device id + firmware version; the version line is hidden when the version is null or blank
 */
class FWVersionSettingCell : SettingCellItem() {

    private lateinit var tvDeviceId: TextView

    private lateinit var tvVersion: TextView

    override fun createViewInternal(context: Context): View {
        tvDeviceId = context.createTextView()
        tvVersion = context.createTextView()

        return LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                MATCH_PARENT,
                56.toDp(context)
            )
            orientation = VERTICAL
            gravity = Gravity.CENTER
            setBackgroundColorResource(R.color.transparent)
            setPadding(24.toDp(context), 0, 24.toDp(context), 0)
            addView(tvDeviceId)
            addView(tvVersion)
        }
    }

    override fun updateView(config: SettingConfig) {
        super.updateView(config)

        config as Config
        // Resources come from an existing text view, so the cell does not need to keep a Context.
        val resources = tvDeviceId.resources

        // Id setup
        tvDeviceId.text = resources.getString(R.string.common_device_device_id_pattern, config.name)

        // Version setup
        if (config.version.isNullOrBlank()) {
            // Example: a version that is null, empty or only spaces removes the line from layout,
            // leaving just the id line centred in the row.
            tvVersion.gone()
        } else {
            // visible() is set again because this view may have been hidden by an earlier update
            // that had a blank version.
            tvVersion.visible()
            tvVersion.text =
                resources.getString(
                    R.string.devicedetails_settings_current_firmware_version_pattern,
                    config.version
                )
        }
    }

    private fun Context.createTextView() =
        TextView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            )
            // This two-argument setTextAppearance takes the Context explicitly and is deprecated
            // from API 23 onward.
            setTextAppearance(context, R.style.Text_Secondary_H4)
            gravity = Gravity.CENTER
        }

    /**
     * name defaults to device.id, so the id line shows the device id unless a caller supplies
     * another name.
     */
    class Config(device: UIDevice, val name: String = device.id) : SettingConfig() {
        /**
         * Read once at construction, so a later firmware change needs a new Config to show up.
         */
        val version: String? = device.firmwareVersion

        /**
         * Identity of the source device is ignored; only name and version decide equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Config

            if (name != other.name) return false
            if (version != other.version) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            // A null version hashes to 0, which keeps the hash consistent with equals, where two
            // null versions count as equal.
            result = 31 * result + (version?.hashCode() ?: 0)
            return result
        }
    }
}
