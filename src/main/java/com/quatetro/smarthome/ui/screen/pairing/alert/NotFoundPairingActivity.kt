/*
 * Shows the screen reached when pairing finds no device and offers retry, factory reset help and a
 * support email. start writes the gateway endpoint id, gateway id, optional model and zwave flag
 * as extras, and the screen passes those values unchanged to the pairing and factory-reset
 * launchers. The email link goes through the view model, whose SendEmailEvent comes back to
 * onEvent, which builds and sends the email intent.
 */
package com.quatetro.smarthome.ui.screen.pairing.alert

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmActivity
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.utils.prepareContactSupport
import com.quatetro.smarthome.utils.extraBoolean
import com.quatetro.smarthome.utils.extraStringNotNull
import com.quatetro.smarthome.utils.withClickableTextFragments
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.view.setStatusBarColorRed
import com.quatetro.smarthome.utils.view.makeWithUnderline
import kotlinx.android.synthetic.main.activity_empty_pairing.*

class NotFoundPairingActivity : AbsMvvmActivity<NotFoundPairingViewModel>() {

    companion object {

        private const val KEY_GATEWAY_ENDPOINT_ID = "KEY_GATEWAY_ENDPOINT_ID"
        private const val KEY_GATEWAY_ID = "KEY_GATEWAY_ID"
        private const val KEY_MODEL = "KEY_MODEL"
        private const val KEY_ZWAVE = "KEY_ZWAVE"

        /**
         * Unlike the other extras this one is nullable: start leaves out KEY_MODEL when model is
         * null, so the getter then returns null.
         */
        private val NotFoundPairingActivity.model: String?
            get() = intent.getStringExtra(KEY_MODEL)

        fun start(activity: Activity, gatewayEndpointId: String, gatewayId: String, model: String?, zwave: Boolean) {
            val intent = Intent(activity, NotFoundPairingActivity::class.java)
            intent.run {
                // With both flags, an instance of this screen already in the task is brought to
                // the front and the activities above it are cleared, instead of a second copy
                // being stacked.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra(KEY_GATEWAY_ENDPOINT_ID, gatewayEndpointId)
                putExtra(KEY_GATEWAY_ID, gatewayId)
                putExtra(KEY_ZWAVE, zwave)
                if (model != null) {
                    putExtra(KEY_MODEL, model)
                }
            }
            activity.startActivity(intent)
        }
    }

    // start always writes these three extras, so the non-null delegates expect the screen to be
    // launched through start.
    private val gatewayEndpointId: String by extraStringNotNull(KEY_GATEWAY_ENDPOINT_ID)
    private val gatewayId: String by extraStringNotNull(KEY_GATEWAY_ID)
    private val zwave: Boolean by extraBoolean(KEY_ZWAVE)

    override fun provideLayoutResId() = R.layout.activity_empty_pairing

    override fun provideViewModelClass() = NotFoundPairingViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar.setPadding(0, toolbar.paddingTop, 10, toolbar.paddingBottom)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener { Launcher.openMainScreen(this) }
        this.setStatusBarColorRed(toolbar)
        redStatusBar = true
        // This subscription is how SendEmailEvent from the view model reaches onEvent, and it is
        // disposed when the activity is destroyed.
        viewModel.eventsObservable.subscribe { onEvent(it) }.disposeOnDestroy()
        btnTryAgain.setOnClickListener {
            // Retry starts pairing again with the same gateway ids, model and zwave values,
            // passing true as given, then finishes so this alert is not left under the new pairing
            // screen.
            Launcher.launchPairing(this, gatewayEndpointId, gatewayId, true, model, zwave)
            finish()
        }
        tvSendEmail.setOnClickListener {
            viewModel.onSendContactSupportEmailClick(gatewayId)
        }
        tvSendEmail.makeWithUnderline()
        // The argument string is put into the sentence and also used as the clickable fragment, so
        // the span covers exactly that inserted text, and tapping it opens factory reset with the
        // same extras.
        tvFactoryReset.setText(
            getString(
                R.string.sensorssearch_error_six_reason,
                getString(R.string.sensorssearch_error_six_reason_arg)
            ).withClickableTextFragments(
                getString(R.string.sensorssearch_error_six_reason_arg) to {
                    Launcher.launchFactoryResetScreen(this, gatewayEndpointId, gatewayId, model, zwave)
                },
                color = getColorCompat(R.color.perl)
            ),
            TextView.BufferType.SPANNABLE
        )
        // Without LinkMovementMethod the clickable span would be drawn but would not receive taps.
        tvFactoryReset.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun onEvent(event: NotFoundPairingViewModel.Event) {
        when(event) {
            is NotFoundPairingViewModel.Event.SendEmailEvent -> {
                // deviceId here is the gateway id that the email click passed to the view model.
                val intent = prepareContactSupport(this, event.deviceId, event.deviceType, event.version, event.userId, event.country)
                Launcher.Provision.sendEmail(this, intent)
            }
        }
    }

    override fun initializeInjection(appComponent: AppComponent) = appComponent.inject(this)

    // Back press is swallowed because super is not called, so the user leaves through the toolbar
    // close, which opens the main screen, or through retry or factory reset.
    override fun onBackPressed() {
        return
    }
}
