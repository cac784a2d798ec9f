/*
 * Shows one TV-type device's controls and lets the user either operate an already paired device
 * or, when opened without a unique id, step through candidate layouts and create a control for
 * pairing. Arguments arrive as a parcelable extra built by getLaunchIntent and are handed to
 * ControlsViewModel in onCreate. The view model publishes State objects that renderState turns
 * into visibility, alpha and clickability, and one-off Event objects that handleEvent turns into
 * snackbars, dialogs or navigation. Button taps read the latest state through useDevice and call
 * the TvInteractor it holds, so taps before the first device state do nothing.
 */
package com.quatetro.smarthome.ui.screen.redatom.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatDialog

import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulActivity
import com.quatetro.smarthome.core.devices.TvInteractor
import com.quatetro.smarthome.core.devices.handle
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.available
import com.quatetro.smarthome.models.device.commandProgress
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.CommandProgressView
import com.quatetro.smarthome.ui.screen.redatom.RedAtomArgs
import com.quatetro.smarthome.ui.screen.redatom.detail.ControlsViewModel.Event
import com.quatetro.smarthome.ui.screen.redatom.detail.ControlsViewModel.State
import com.quatetro.smarthome.ui.screen.redatom.getVibrator
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import com.quatetro.smarthome.ui.screen.shared.show
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.visible

import kotlinx.android.synthetic.main.activity_tv_details.*

import javax.inject.Inject

class TvDetailsActivity : StatefulActivity<State, Event, ControlsViewModel>() {

    companion object {
        private const val RED_ATOM_ARGS = "RED_ATOM_ARGS"

        /**
         * Callers should open the screen through this intent, because onCreate asserts that the
         * RED_ATOM_ARGS extra is present.
         */
        fun getLaunchIntent(
            context: Context,
            redAtomArgs: RedAtomArgs
        ): Intent {
            return Intent(context, TvDetailsActivity::class.java).apply {
                putExtra(RED_ATOM_ARGS, redAtomArgs)
            }
        }

        /**
         * Yields null when the activity has no intent or the extra is absent.
         */
        private fun getArgs(activity: TvDetailsActivity): RedAtomArgs? {
            return activity.intent?.getParcelableExtra(RED_ATOM_ARGS)
        }

        // Without a unique id the screen is opened to pair a new device
        private fun isPairing(activity: TvDetailsActivity): Boolean {
            return getArgs(activity)?.uniqueId == null
        }
    }

    @Inject
    lateinit var deviceDelegate: DeviceDelegate

    /**
     * While the activity is being constructed its intent is not yet attached, so isPairing sees
     * null args and this starts as false; onCreate recomputes it before super.onCreate.
     */
    override var showBell: Boolean = !isPairing(this)

    override fun provideLayoutResId(): Int = R.layout.activity_tv_details

    override fun provideViewModelClass(): Class<ControlsViewModel> = ControlsViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    /**
     * Created lazily on first use in onCreate, where it is hidden and attached to dvContent;
     * renderState then toggles it.
     */
    private val commandProgressView by lazy { CommandProgressView(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        showBell = !isPairing(this)
        super.onCreate(savedInstanceState)
        setSupportActionBar(toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        commandProgressView.gone()
        dvContent.addAdditionalViews(commandProgressView)

        btnTvMinus.setOnClickListener {
            // Each control tap gives a 100 ms vibration when a vibrator is available, then sends
            // the command only if useDevice finds a TV device in the current state.
            btnTvMinus.getVibrator()?.vibrate(100)
            useDevice { _, interactor -> interactor.volumeDown() }
        }

        btnTvPlus.setOnClickListener {
            btnTvPlus.getVibrator()?.vibrate(100)
            useDevice { _, interactor -> interactor.volumeUp() }
        }

        btnOnOff.setOnClickListener {
            btnOnOff.getVibrator()?.vibrate(100)
            useDevice { device, interactor -> interactor.switchPower() }
        }

        btnTvNext.setOnClickListener {
            btnTvNext.getVibrator()?.vibrate(100)
            useDevice { device, interactor -> interactor.chanelUp() }
        }

        btnTvPrevious.setOnClickListener {
            btnTvPrevious.getVibrator()?.vibrate(100)
            useDevice { device, interactor -> interactor.chanelDown() }
        }

        // Layout navigation and creation go through the view model; the resulting State drives the
        // counter and button states in renderState.
        btnNext.setOnClickListener {
            viewModel.nextLayout()
        }

        btnPrevious.setOnClickListener {
            viewModel.previousLayout()
        }

        btnSelect.setOnClickListener {
            viewModel.createControl()
        }

        dcvSchedulers.setOnClickListener {
            // The non-null assertion holds because this view is hidden whenever the screen is
            // pairing, which is exactly when uniqueId is null.
            Launcher.launchDeviceSchedulersActivity(this, getArgs(this)?.uniqueId!!)
        }

        dcvSchedulers.setGone(isPairing(this))

        if (!isPairing(this)) {
            deviceDelegate.setup(this, getArgs(this)?.uniqueId!!)
        }
        // Throws if the activity was started without the arguments extra.
        viewModel.initWithParams(getArgs(this)!!)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The settings menu is offered only for an existing device, not during pairing.
        if (!isPairing(this)) {
            menuInflater.inflate(R.menu.settings, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Settings open only when the current state has a device backed by a TvInteractor; the
        // call always falls through to super.
        if (item.itemId == R.id.action_settings) {
            val data = viewModel.currentState?.item
            val device = data?.device
            if (device != null) {
                val interactor = data.deviceInteractor
                if (interactor is TvInteractor) {
                    Launcher.launchDeviceSettings(this, device.type, device.uniqueId)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun State.renderState() {
        // The progress dialog is updated before the device check, so loading is shown even before
        // any device arrives.
        progressDialog?.show(isLoading)

        val data = item
        val device = data?.device ?: return

        scrollView.visible()

        // Navigation needs more than one layout: three layouts give true, one or a null list give
        // false.
        val canNavigate = layoutsIds?.size?.let { it > 1 } ?: false

        btnNext.isClickable = canNavigate
        btnNext.alpha = if (canNavigate) 1.0f else 0.38f

        btnPrevious.isClickable = canNavigate
        btnPrevious.alpha = if (canNavigate) 1.0f else 0.38f

        // Hidden only when the list is null; an empty list keeps the panel visible with the
        // counter showing 0.
        clLayouts.setGone(layoutsIds == null)

        // currentLayout is zero-based, so index 0 of three layouts reads "1/3".
        tvNumber.text = if (layoutsIds?.isNotEmpty() == true) {
            "${currentLayout + 1}/${layoutsIds.size}"
        } else {
            "0"
        }

        btnSelect.isClickable = layoutsIds?.isNotEmpty() ?: false
        btnSelect.alpha = if (layoutsIds?.isNotEmpty() == true) {
            1.0f
        } else {
            0.38f
        }

        // During pairing there is no device name to show, so a generic type title is used.
        supportActionBar?.title = if (!isPairing(this@TvDetailsActivity)) {
            device.name
        } else {
            getString(R.string.common_device_devicetype_redatom_tv)
        }
        toolbar.subtitle = device.roomName
        dvContent.device = device

        // The progress overlay is visible only while the device reports a command in progress.
        commandProgressView.setGone(!device.commandProgress)

        // When the device is unavailable the volume and channel buttons only stop being clickable,
        // while the power button and both cards are also dimmed.
        btnTvMinus.isClickable = device.available
        btnTvPlus.isClickable = device.available
        btnOnOff.configure(device.available)
        btnTvNext.isClickable = device.available
        btnTvPrevious.isClickable = device.available

        cardTvChannel.configure(device.available)
        cardTvVolume.configure(device.available)
    }

    /**
     * Dims to 0.38 alpha and disables clicks when unavailable; full alpha and clickable otherwise.
     */
    private fun View.configure(available: Boolean) {
        this.alpha = if (available) {
            1f
        } else {
            0.38f
        }
        this.isClickable = available
    }

    /**
     * Does nothing when the state has no item or device, or when the interactor is not a
     * TvInteractor, so taps are silently ignored in those cases.
     */
    private inline fun useDevice(use: (UIDevice, TvInteractor) -> Unit) {
        val data = viewModel.currentState?.item
        val device = data?.device

        if (device != null) {
            val interactor = data.deviceInteractor
            if (interactor is TvInteractor) {
                use(device, interactor)
            }
        }
    }

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.SomethingWentWrong ->
                snackBar.show(root, R.string.common_error_something_went_wrong, clLayouts.height.toFloat())
            is Event.ControlCreated -> Launcher.launchDevicesAdded(this, listOf(event.sensorId), emptyList(), event.endpointId, R.string.redatom_added)
            Event.AlreadyPaired -> showAlreadyPairedDialog()
            is Event.DeviceEvent -> event.deviceEvent.handle(root, snackBar, clLayouts.height.toFloat())
        }
    }

    /**
     * Kept so repeated AlreadyPaired events do not stack several dialogs.
     */
    private var alreadyPairedDialog: AppCompatDialog? = null

    private fun showAlreadyPairedDialog() {
        if (alreadyPairedDialog?.isShowing == true) return

        // The dialog closes via its confirm button or a tap outside it; the reference stays set
        // afterwards, but isShowing then reads false, so a later event can open a new one.
        AppCompatDialog(this, R.style.FullScreenDialogStyleDim).apply {
            setContentView(R.layout.dialog_already_paired)
            findViewById<Button>(R.id.btnConfirm)!!.setOnClickListener {
                dismiss()
            }
            setCanceledOnTouchOutside(true)
            show()
        }.let {
            alreadyPairedDialog = it
        }
    }
}
