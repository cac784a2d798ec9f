/*
 * Shows a screen that lists power plug types to choose from during provisioning. onCreate sets up
 * the toolbar and subscribes to the view model's events, which go to handleSelectHub. Only then
 * does it build the list, so events caused by item clicks already have a subscriber. The Wi-Fi
 * item starts its own provisioning flow directly. The Zigbee item goes through SelectHubViewModel,
 * and its events later show a snackbar or open a pairing or gateway screen.
 */
package com.quatetro.smarthome.ui.screen.provision.type

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.WindowManager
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
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.visible
import kotlinx.android.synthetic.main.activity_select_device_type_provision.*
import kotlinx.android.synthetic.main.item_power_plug_type.view.*
import javax.inject.Inject

class SelectPowerPlugTypeActivity :
    AbsMvvmActivity<SelectHubViewModel>() {

    @Inject
    lateinit var featureToggleProvider: FeatureToggleProvider

    @Inject
    lateinit var productFlavorDataProvider: ProductFlavorDataProvider

    private val snackBar: SnackBarHolder by snackBar()
    override fun provideViewModelClass() = SelectHubViewModel::class.java
    override fun initializeInjection(appComponent: AppComponent) = appComponent.inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the current top and bottom padding but sets left padding to 0 and right padding to
        // 10 raw pixels.
        toolbar.setPadding(0, toolbar.paddingTop, 10, toolbar.paddingBottom)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(getString(R.string.redatom_select_device_type))
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // The window resizes when the soft keyboard appears instead of being covered by it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)


        // The subscription is disposed when the Activity is destroyed. Events are shown with root
        // as the snackbar parent and the default bottom margin of 0.
        viewModel.eventsObservable
            .subscribe {
                handleSelectHub(it, snackBar, root)
            }
            .disposeOnDestroy()
        initializeDevicesList()
    }

    /**
     * Items appear in the order they are added. If the Wi-Fi toggle is off, only the Zigbee item
     * is shown.
     */
    private fun initializeDevicesList() {
        if (featureToggleProvider.wifiPowerPlugEnabled())
            addItem(PowerplugTypeItem.WIFI) {
                Launcher.Provision.launchRedAtomFlow(this, DeviceType.PowerplugWifi)
            }
        addItem(PowerplugTypeItem.ZIGBEE) {
            // Passes only the model of DeviceType.Powerplug. The view model picks which event to
            // emit, and handleSelectHub acts on it.
            viewModel.onSensorPairingSelected(DeviceType.Powerplug.model)
        }
    }

    /**
     * Fills one item_power_plug_type view from the enum entry and appends it to typesContainer. If
     * no listener is given, setOnClickListener receives null.
     */
    private fun addItem(type: PowerplugTypeItem, onClickListener: ((View) -> Unit)? = null): View {
        val v = typesContainer.inflateView(R.layout.item_power_plug_type)
        v.ivIcon.setImageResource(type.icon)
        v.ivIcon.backgroundTintList =
            ColorStateList.valueOf(getColorCompat(type.color))
        v.tvItemName.setText(type.title)
        // The subtitle is optional. With gone instead of invisible, an item without one takes no
        // space for the second line.
        if (type.subTitle != null) {
            v.tvItemName2.visible()
            v.tvItemName2.setText(type.subTitle)
        } else {
            v.tvItemName2.gone()
        }

        v.setOnClickListener(onClickListener?.let { l -> View.OnClickListener { l(it) } })
        typesContainer.addView(v)
        return v
    }


    override fun provideLayoutResId(): Int = R.layout.activity_select_device_type_provision

    companion object {
        /**
         * The returned Intent carries no extras, since this screen reads none.
         */
        fun getLaunchIntent(context: Context): Intent =
            Intent(context, SelectPowerPlugTypeActivity::class.java)
    }
}
