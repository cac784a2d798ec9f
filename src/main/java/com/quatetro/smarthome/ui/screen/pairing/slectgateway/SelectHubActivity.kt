/*
 * Shows the hubs (gateways or routers) that a new device can be paired through and starts pairing
 * from the chosen one. `start` optionally stores a model string in the launching intent, and the
 * `model` extension property reads it back. That model picks the description text and is passed on
 * to the pairing screen. The hub list arrives as view-model state and is pushed into a
 * RecyclerView adapter, whose click listener checks the hub's state before pairing or showing a
 * snackbar.
 */
package com.quatetro.smarthome.ui.screen.pairing.slectgateway

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatetro.domain.models.location.DeviceConfig
import com.quatetro.domain.util.isPowerLink
import com.quatetro.domain.util.parseType
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmActivity
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.firmwareUpdate
import com.quatetro.smarthome.models.device.online
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import kotlinx.android.synthetic.main.activity_select_hub.*
import org.jetbrains.anko.setTextResource

class SelectHubActivity : AbsMvvmActivity<SelectHubViewModel>() {

    companion object {
        private const val KEY_MODEL = "model"
        /**
         * Returns null when `start` was called with a null model, because the extra is then never
         * written.
         */
        private val SelectHubActivity.model: String? get() = intent?.getStringExtra(KEY_MODEL)

        fun start(activity: Activity, model: String?) = activity.startActivity(Intent(activity, SelectHubActivity::class.java)
            .also { if (model != null) it.putExtra(KEY_MODEL, model) })
    }

    /**
     * Created on first use. Its click listener and the RecyclerView binding are both set up in
     * `onCreate`.
     */
    private val adapter: GatewayAdapter by lazy { GatewayAdapter() }
    private val snackBar by snackBar()

    override fun provideViewModelClass() = SelectHubViewModel::class.java

    override fun provideLayoutResId() = R.layout.activity_select_hub

    override fun initializeInjection(appComponent: AppComponent) = appComponent.inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.setPadding(0, toolbar.paddingTop, 10, toolbar.paddingBottom)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }

        observeViewModel()
        // The same `model` is forwarded to `Launcher.launchPairing` when a hub is clicked.
        setDescription(model)
        // Pairing is only possible through an online hub that is not updating its firmware
        adapter.gatewayClickListener = {
            val config = it.configuration

            if (it.online && !it.firmwareUpdate)
                Launcher.launchPairing(this, it.endpointId, it.id, false, model, (config as? DeviceConfig.Router)?.zWave ?: false)
            else if (it.type == UIDevice.Type.Router) snackBar.show(root, R.string.common_error_pairingerror_router_offline)
            else snackBar.show(root, R.string.common_error_pairingerror_gateway_offline)
        }
        // The adapter gets its listener before it is attached, so early clicks are already
        // handled.
        rvGateways.adapter = adapter
        rvGateways.overScrollMode = View.OVER_SCROLL_NEVER
        rvGateways.layoutManager = LinearLayoutManager(this)
    }

    private fun observeViewModel() {
        observeLiveDataNullSafety(viewModel.stateLiveData, ::renderState)
    }


    private fun renderState(state: SelectHubViewModel.State) {
        // A state with an empty gateway list is ignored, so the adapter keeps whatever items it
        // showed before.
        if (state.gateways.isNotEmpty()) adapter.updateItems(state.gateways)
    }

    private fun setDescription(model: String?) {
        // Any non-null model must parse to a type, because the result of `parseType` is asserted
        // non-null here. A null model always gets the generic text.
        if (model != null && model.parseType()!!.isPowerLink()) tvDescription.setTextResource(R.string.selectgateway_select_gateway_for_powerlink)
        else tvDescription.setTextResource(R.string.selectgateway_select_gateway)
    }
}
