/*
 * Shows factory-reset instructions for a device about to be paired through a gateway, then hands
 * off to the pairing screen. The gateway endpoint id, gateway id, zwave flag and optional model
 * come from the Intent extras that start writes. onCreate initialises the shared PairingViewModel
 * for the factory-reset flow, and the adapter's picker and item clicks are sent back to it.
 * renderState copies the state's items into the adapter. The search button opens pairing for the
 * same gateway and closes this screen.
 */
package com.quatetro.smarthome.ui.screen.pairing.factoryreset

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulActivity
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.pairing.InstructionsAdapter
import com.quatetro.smarthome.ui.screen.pairing.PairingViewModel
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import com.quatetro.smarthome.utils.extraBoolean
import com.quatetro.smarthome.utils.extraStringNotNull
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_factory_reset.*

class FactoryResetActivity :
    StatefulActivity<PairingViewModel.State, PairingViewModel.Event, PairingViewModel>() {
    override fun provideViewModelClass() = PairingViewModel::class.java

    @Inject
    lateinit var adapter: InstructionsAdapter

    @Inject
    lateinit var deviceDelegate: DeviceDelegate

    // Each of these reads the extra that start stored under the matching key.
    private val gatewayEndpointId by extraStringNotNull(KEY_GATEWAY_ENDPOINT_ID)
    private val gatewayId by extraStringNotNull(KEY_GATEWAY_ID)
    private val zwave by extraBoolean(KEY_ZWAVE)

    // Returns null when start got a null model, because start then writes no extra.
    private val model get() = intent.getStringExtra(KEY_MODEL)

    override fun provideLayoutResId() = R.layout.activity_factory_reset

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceDelegate.setup(this, gatewayEndpointId)
        toolbar.setPadding(0, toolbar.paddingTop, 10, toolbar.paddingBottom)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Fixed flags set up the shared view model for this screen: no Wi-Fi setup, and factory
        // reset on.
        viewModel.initState(
            gatewayEndpointId = gatewayEndpointId,
            wifiSetup = false,
            model = model,
            zwave = zwave,
            factoryReset = true
        )
        // The cast assumes the RecyclerView still has its default DefaultItemAnimator. Turning off
        // change animations stops rows from cross-fading when an item is changed.
        rvInstructions.apply {
            layoutManager = LinearLayoutManager(this@FactoryResetActivity)
            adapter = this@FactoryResetActivity.adapter
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
        // The clicks only forward the value the adapter passes to the view model, so the view
        // model decides what changes.
        adapter.apply {
            factoryReset = true
            pickerClick = { viewModel.pickerClick(it) }
            itemClick = { viewModel.itemClick(it) }
        }

        // Pairing starts right away with the same gateway, model and zwave flag. finish() closes
        // this screen so it does not stay below the pairing screen.
        btnSearch.setOnClickListener {
            Launcher.launchPairing(
                activity = this,
                endpointId = gatewayEndpointId,
                deviceId = gatewayId,
                startPairing = true,
                model = model,
                zwave = zwave
            )
            finish()
        }
    }

    override fun PairingViewModel.State.renderState() {
        adapter.items = items
    }

    companion object {
        private const val KEY_GATEWAY_ENDPOINT_ID = "KEY_GATEWAY_ENDPOINT_ID"
        private const val KEY_GATEWAY_ID = "KEY_GATEWAY_ID"
        private const val KEY_ZWAVE = "KEY_ZWAVE"
        private const val KEY_MODEL = "KEY_MODEL"

        fun start(
            activity: Activity,
            gatewayEndpointId: String,
            gatewayId: String,
            model: String?,
            zwave: Boolean
        ) {
            val intent = Intent(activity, FactoryResetActivity::class.java).apply {
                // With CLEAR_TOP plus SINGLE_TOP, an instance already in the task gets the new
                // Intent instead of a new one being created, and screens above it are closed.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra(KEY_GATEWAY_ENDPOINT_ID, gatewayEndpointId)
                putExtra(KEY_GATEWAY_ID, gatewayId)
                putExtra(KEY_ZWAVE, zwave)
                model?.let { putExtra(KEY_MODEL, it) }
            }
            activity.startActivity(intent)
        }
    }
}
