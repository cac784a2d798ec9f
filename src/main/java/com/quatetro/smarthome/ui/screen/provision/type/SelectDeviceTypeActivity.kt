/*
 * Shows the device types the user can provision as rows grouped under section headers, and starts
 * the matching flow when a row is tapped. onCreate sets up the toolbar and sends each view model
 * event to handleSelectHub along with the snackbar and root layout, then builds the list once.
 * Whether a row appears depends on the flavor's available device types and, for most rows, a
 * feature toggle. Headers and rows are appended to one container in call order, so each header
 * must be added before its rows. Back handling depends on the launch extras.
 */
package com.quatetro.smarthome.ui.screen.provision.type

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.quatetro.domain.appconfig.FeatureToggleProvider
import com.quatetro.domain.appconfig.ProductFlavorDataProvider
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmActivity
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.pairing.slectgateway.SelectHubViewModel
import com.quatetro.smarthome.ui.screen.shared.snackbar.SnackBarHolder
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.inflateView
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.visible
import javax.inject.Inject

class SelectDeviceTypeActivity : AbsMvvmActivity<SelectHubViewModel>() {

    companion object {
        private const val CLEAR_KEY = "CLEAR_KEY"
        private const val AFTER_REGISTRATION = "AFTER_REGISTRATION"

        /**
         * When clear is true, CLEAR_TOP plus SINGLE_TOP makes Android reuse an existing instance
         * of this activity and drop the activities above it. Both extras are always written here,
         * so the defaults in the readers below apply only to intents built some other way.
         */
        fun getLaunchIntent(context: Context, clear: Boolean, afterRegistration: Boolean) =
            Intent(context, SelectDeviceTypeActivity::class.java).apply {
                if (clear) this.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP)
                putExtra(CLEAR_KEY, clear)
                putExtra(AFTER_REGISTRATION, afterRegistration)
            }

        /**
         * Defaults to true when the intent or extra is missing, so such a launch opens the main
         * screen on back.
         */
        private fun SelectDeviceTypeActivity.isClear(): Boolean {
            return intent?.getBooleanExtra(CLEAR_KEY, true) ?: true
        }

        /**
         * Defaults to false when the intent or extra is missing.
         */
        private fun SelectDeviceTypeActivity.isAfterRegistration(): Boolean {
            return intent?.getBooleanExtra(AFTER_REGISTRATION, false) ?: false
        }
    }

    override fun provideLayoutResId(): Int = R.layout.activity_select_device_type_provision

    private val snackBarDelegate = snackBar()

    private val snackBar: SnackBarHolder get() = snackBarDelegate.value

    @Inject
    lateinit var featureToggleProvider: FeatureToggleProvider

    @Inject
    lateinit var productFlavorDataProvider: ProductFlavorDataProvider

    override fun provideViewModelClass(): Class<SelectHubViewModel> = SelectHubViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the vertical padding, zeroes the left padding and sets 10 raw pixels (not dp) on
        // the right.
        findViewById<Toolbar>(R.id.toolbar).apply {
            setPadding(0, paddingTop, 10, paddingBottom)
        }

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.devicestypeslist_title)

        // The up arrow goes through the onBackPressed override, so it follows the same
        // clear-or-pop rule as the system back key.
        findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener { onBackPressed() }

        window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)

        // The subscription is disposed when the activity is destroyed.
        viewModel.eventsObservable.subscribe {
            handleSelectHub(
                it,
                snackBar,
                findViewById<CoordinatorLayout>(R.id.root)
            )
        }.disposeOnDestroy()

        initializeDevicesList()
    }

    private fun initializeDevicesList() {
        // Each flag below combines the flavor's device list with a toggle, except gateway, camera
        // and security, which depend on the device list alone.
        val availableDevices = productFlavorDataProvider.getAvailableDevices()
        val isGatewayVisible = availableDevices.contains(DeviceType.Gateway)
        val isRouterVisible = featureToggleProvider.iotRouterEnable()
                && availableDevices.contains(DeviceType.Router)
        val isWiFiPowerPlugVisible = featureToggleProvider.powerPlugEnable()
                && availableDevices.contains(DeviceType.Powerplug)
        val isRedAtomVisible = featureToggleProvider.redAtomEnable()
                && availableDevices.contains(DeviceType.RedAtom)
        // Either camera type shows the single camera row, and that row always starts the flow with
        // MotionCamera.
        val isCameraVisible = availableDevices.contains(DeviceType.FixedCamera)
                || availableDevices.contains(DeviceType.MotionCamera)
        // True if at least one of the four sensor types is available. Example: a flavor offering
        // only MotionSensor still gets the security row.
        val isSecurityVisible = availableDevices.intersect(
            listOf(
                DeviceType.SmokeSensor,
                DeviceType.WaterLeakSensor,
                DeviceType.DoorWindowSensor,
                DeviceType.MotionSensor
            )
        ).isNotEmpty()
        val isHeaterVisible = featureToggleProvider.heaterEnabled()
                && availableDevices.contains(DeviceType.Heater)

        val isHumidityVisible = featureToggleProvider.humidityEnabled()
                && availableDevices.contains(DeviceType.Humidity)
        val isMiniRelayVisible = featureToggleProvider.miniRelayEnabled()
                && availableDevices.contains(DeviceType.MiniRelay)

        // Heater is not part of this condition, yet its row is appended right after the control
        // rows. If only Heater is visible, its row appears with no header above it.
        if (isGatewayVisible || isRouterVisible || isWiFiPowerPlugVisible || isRedAtomVisible) {
            addHeader(R.string.devicestypeslist_control_section_title)
        }

        if (isGatewayVisible) {
            addItem(DeviceTypeItem.GATEWAY) {
                Launcher.Provision.launchSelectDeviceDataObtainWay(
                    this,
                    DeviceType.Gateway,
                    isAfterRegistration()
                )
            }
        }

        if (isRouterVisible) {
            addItem(DeviceTypeItem.ROUTER) { Launcher.Provision.launchIoTRouterFlow(this) }
        }

        if (isWiFiPowerPlugVisible) {
            addItem(DeviceTypeItem.POWER_LINK) {
                // Read at click time, not when the list is built: this second toggle chooses
                // between the plug-type screen and direct sensor pairing with the Powerplug model.
                if (featureToggleProvider.wifiPowerPlugEnabled()) {
                    Launcher.launchSelectPowerPlugTypeActivity(this)
                } else {
                    viewModel.onSensorPairingSelected(DeviceType.Powerplug.model)
                }
            }
        }

        if (isRedAtomVisible) {
            addItem(DeviceTypeItem.RED_ATOM) {
                Launcher.Provision.launchRedAtomFlow(this, DeviceType.RedAtom)
            }
        }

        if (isHeaterVisible) {
            addItem(DeviceTypeItem.HEATER) {
                // Heater reuses the red atom flow and passes its own device type.
                Launcher.Provision.launchRedAtomFlow(this, DeviceType.Heater)
            }
        }

        if (isCameraVisible) {
            addHeader(R.string.devicestypeslist_camera_section_title)
            addItem(DeviceTypeItem.FIXED_MOTOR_CAMERA) {
                Launcher.Provision.launchSelectDeviceDataObtainWay(
                    this,
                    DeviceType.MotionCamera,
                    isAfterRegistration()
                )
            }
        }

        if (isSecurityVisible) {
            addHeader(R.string.devicestypeslist_security_section_title)
            addItem(DeviceTypeItem.SECURITY) {
                // Called without a model, unlike the humidity and mini relay rows, which pass
                // theirs.
                viewModel.onSensorPairingSelected()
            }
        }


        if (isHumidityVisible || isMiniRelayVisible) {
            addHeader(R.string.devicestypeslist_energy_section_title)
        }

        if (isHumidityVisible) {
            addItem(DeviceTypeItem.HUMIDITY) {
                viewModel.onSensorPairingSelected(DeviceType.Humidity.model)
            }
        }

        if (isMiniRelayVisible) {
            addItem(DeviceTypeItem.MINI_RELAY) {
                viewModel.onSensorPairingSelected(DeviceType.MiniRelay.model)
            }
        }
    }

    /**
     * Inflates a header view from the container, sets its text and appends it at the end of the
     * container.
     */
    private fun addHeader(@StringRes headerStringRes: Int): View {
        return findViewById<LinearLayoutCompat>(R.id.typesContainer)
            .inflateView(R.layout.item_device_type_header)
            .apply {
                // The cast lets setText take a string resource. It throws ClassCastException if
                // the header layout's root is not a TextView.
                this as TextView
                setText(headerStringRes)

                // The activity's findViewById is named explicitly because inside apply the
                // receiver is the inflated header, whose own lookup would not find the container.
                this@SelectDeviceTypeActivity.findViewById<LinearLayoutCompat>(R.id.typesContainer).addView(this)
            }
    }

    /**
     * Builds one row from a DeviceTypeItem: icon, tinted icon background, title and an optional
     * subtitle. It then wires the click and appends the row to the container.
     */
    private fun addItem(
        deviceType: DeviceTypeItem,
        onClickListener: ((View) -> Unit)? = null
    ): View {
        return findViewById<LinearLayoutCompat>(R.id.typesContainer)
            .inflateView(R.layout.item_device_type)
            .apply {
                // Inside apply these lookups run on the inflated row, so the ids resolve within
                // that row only.
                findViewById<AppCompatImageView>(R.id.ivIcon).apply {
                    setImageResource(deviceType.icon)
                    backgroundTintList = ColorStateList.valueOf(this@SelectDeviceTypeActivity.getColorCompat(deviceType.color))
                }
                findViewById<TextView>(R.id.tvItemName).setText(deviceType.title)
                // A row with a subtitle gets 16dp margins above and below the icon and shows the
                // second line. Without one it gets 8dp and the second line is removed from layout.
                // The margins are set before the row is attached, so the first layout uses them.
                deviceType.subTitle?.let {
                    (findViewById<AppCompatImageView>(R.id.ivIcon).layoutParams as ViewGroup.MarginLayoutParams)
                        .apply {
                            topMargin = 16.dpToPx()
                            bottomMargin = 16.dpToPx()
                        }
                    findViewById<TextView>(R.id.tvItemName2).visible()
                    findViewById<TextView>(R.id.tvItemName2).setText(it)
                }
                    ?: let {
                        (findViewById<AppCompatImageView>(R.id.ivIcon).layoutParams as ViewGroup.MarginLayoutParams)
                            .apply {
                                topMargin = 8.dpToPx()
                                bottomMargin = 8.dpToPx()
                            }
                        findViewById<TextView>(R.id.tvItemName2).gone()
                    }


                // Wraps the Kotlin lambda as a View.OnClickListener. A null lambda passes null.
                setOnClickListener(onClickListener?.let { View.OnClickListener(it) })

                // Appending at the end means the order of the addHeader and addItem calls is the
                // order on screen.
                this@SelectDeviceTypeActivity.findViewById<LinearLayoutCompat>(R.id.typesContainer)
                    .addView(this)
            }
    }

    /**
     * A clear launch, or one without the extra, goes to the main screen instead of returning to
     * the previous activity.
     */
    override fun onBackPressed() {
        if (isClear()) {
            Launcher.openMainScreen(this)
        } else {
            super.onBackPressed()
        }
    }
}
