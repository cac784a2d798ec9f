/*
 * Reads the gateway ids and flags from the launching Intent and hands them to the view model
 * through initState. After that it only renders State and forwards clicks. While pairing is true,
 * renderState swaps the instruction list and the Search button for the pairing panel. The three
 * events either show an error or launch the next screen and close this one. start is the only
 * place the extras are written, so the keys there and here must match.
 */
package com.quatetro.smarthome.ui.screen.pairing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatetro.domain.appconfig.FeatureToggleProvider
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulActivity
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.pairing.PairingViewModel.InstructionItem
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import com.quatetro.smarthome.utils.extraBoolean
import com.quatetro.smarthome.utils.extraStringNotNull
import com.quatetro.smarthome.utils.view.setGone
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_pairing.*

/**
 * Shows how to put sensors into pairing mode, then lets the hub search for them until the pairing
 * time runs out. Found sensors go on to naming, none found to the not-found screen.
 */
class PairingActivity :
    StatefulActivity<PairingViewModel.State, PairingViewModel.Event, PairingViewModel>() {
    override fun provideViewModelClass() = PairingViewModel::class.java

    @Inject
    lateinit var featureToggleProvider: FeatureToggleProvider

    @Inject
    lateinit var adapter: InstructionsAdapter

    @Inject
    lateinit var deviceDelegate: DeviceDelegate

    // Created here rather than injected. Its items come only from State.sensors.
    private val sensorsAdapter = SensorsAdapter()

    private val gatewayEndpointId by extraStringNotNull(KEY_GATEWAY_ENDPOINT_ID)
    private val gatewayId by extraStringNotNull(KEY_GATEWAY_ID)
    private val startPairing by extraBoolean(KEY_START_PAIRING)
    private val zwave by extraBoolean(KEY_ZWAVE)
    // Unlike the ids, this extra is optional: start leaves it out when model is null, so this
    // getter then returns null.
    private val model get() = intent.getStringExtra(KEY_MODEL)

    override fun provideLayoutResId() = R.layout.activity_pairing

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceDelegate.setup(this, gatewayEndpointId)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.sensorssearch_title)
        // wifiSetup and factoryReset are always false on this screen; only model and zwave come
        // from the Intent.
        viewModel.initState(
            gatewayEndpointId = gatewayEndpointId,
            wifiSetup = false,
            model = model,
            zwave = zwave,
            factoryReset = false
        )
        // Change animations are turned off so rows updated in place do not cross-fade on every
        // State. The cast throws if the default animator has been replaced.
        rvInstructions.apply {
            layoutManager = LinearLayoutManager(this@PairingActivity)
            adapter = this@PairingActivity.adapter
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
        adapter.apply {
            pickerClick = { viewModel.pickerClick(it) }
            itemClick = { viewModel.itemClick(it) }
        }
        rvSensors.layoutManager = LinearLayoutManager(this)
        rvSensors.adapter = sensorsAdapter
        btnSearch.setOnClickListener { viewModel.startPairing() }
        // The savedInstanceState check limits the automatic start to the first creation, so a
        // recreated activity does not start the search a second time.
        if (startPairing && savedInstanceState == null) viewModel.startPairing()
    }

    override fun PairingViewModel.State.renderState() {
        // Sensor types switched off for this build are left out of the instructions.
        adapter.items = items.filter {
            it !is InstructionItem.Instruction || isAvailable(it.instructionsRes.type)
        }
        // pairing true hides the instructions and the Search button and shows the pairing panel;
        // false does the reverse.
        rvInstructions.setGone(pairing)
        btnSearch.setGone(pairing)
        llPairing.setGone(!pairing)
        progressView.setProgress(progress)
        // A null timeLeft shows as 0 seconds.
        tvTimeLeft.text = getString(R.string.sensorssearch_seconds_left, timeLeft ?: 0L)
        sensorsAdapter.updateItems(sensors, true)
    }

    // Types not listed are always available; the three listed follow their feature toggles.
    private fun isAvailable(type: UIDevice.Type<*>) = when (type) {
        UIDevice.Type.Humidity -> featureToggleProvider.humidityEnabled()
        UIDevice.Type.MiniRelay -> featureToggleProvider.miniRelayEnabled()
        UIDevice.Type.Powerplug -> featureToggleProvider.powerPlugEnable()
        else -> true
    }

    override fun handleEvent(event: PairingViewModel.Event) {
        when (event) {
            PairingViewModel.Event.SomethingWentWrong ->
                snackBar.show(root, R.string.common_error_something_went_wrong)
            // Both outcomes finish this screen, so Back from the next screen does not return to a
            // finished search.
            PairingViewModel.Event.NothingFound -> {
                Launcher.launchNotFoundAlertScreen(this, gatewayEndpointId, gatewayId, model, zwave)
                finish()
            }
            is PairingViewModel.Event.SensorsFound -> {
                Launcher.launchDevicesAdded(this, event.sensorIds, event.knownSensorIds, gatewayEndpointId)
                finish()
            }
        }
    }

    // Only Back calls stopPairing here; the event paths finish without calling it.
    override fun onBackPressed() {
        viewModel.stopPairing()
        super.onBackPressed()
    }

    companion object {
        private const val KEY_GATEWAY_ENDPOINT_ID = "KEY_GATEWAY_ENDPOINT_ID"
        private const val KEY_GATEWAY_ID = "KEY_GATEWAY_ID"
        private const val KEY_START_PAIRING = "KEY_START_PAIRING"
        private const val KEY_ZWAVE = "KEY_ZWAVE"
        private const val KEY_MODEL = "KEY_MODEL"

        fun start(
            activity: Activity,
            gatewayEndpointId: String,
            gatewayId: String,
            model: String?,
            startPairing: Boolean,
            zwave: Boolean
        ) {
            // CLEAR_TOP with SINGLE_TOP reuses a PairingActivity already on the stack, clearing
            // the screens above it, instead of starting a second one.
            val intent = Intent(activity, PairingActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra(KEY_GATEWAY_ENDPOINT_ID, gatewayEndpointId)
                putExtra(KEY_GATEWAY_ID, gatewayId)
                putExtra(KEY_START_PAIRING, startPairing)
                putExtra(KEY_ZWAVE, zwave)
                // Left out when null, so getStringExtra returns null on the other side.
                model?.let { putExtra(KEY_MODEL, it) }
            }
            activity.startActivity(intent)
        }
    }
}
