/*
 * Shows the controls of an air conditioner and, when launched without a device id, lets the user
 * step through candidate layouts and create a control from one. ControlsViewModel receives the
 * launch arguments in onCreate and pushes states that renderState draws, and one-off events that
 * handleEvent turns into snackbars, dialogs or navigation. Device commands are sent through
 * useDevice to the ConditionerInteractor held in the latest state. Layout browsing and creation
 * are sent to the view model directly. Pairing mode is inferred from the absence of a uniqueId in
 * the RedAtomArgs extra, and it hides schedulers, settings and device delegate setup.
 */
package com.quatetro.smarthome.ui.screen.redatom.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import com.quatetro.domain.models.user.TempScale
import com.quatetro.domain.usecase.redatom.Wind
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulActivity
import com.quatetro.smarthome.core.devices.ConditionerInteractor
import com.quatetro.smarthome.core.devices.handle
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.models.device.active
import com.quatetro.smarthome.models.device.commandProgress
import com.quatetro.smarthome.models.device.progress
import com.quatetro.smarthome.models.device.info.conditionerInfo
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.CommandProgressView
import com.quatetro.smarthome.ui.customview.device.list.StatusSwitchView
import com.quatetro.smarthome.ui.screen.devicedetails.heater.TemperatureBottomSheet
import com.quatetro.smarthome.ui.screen.redatom.RedAtomArgs
import com.quatetro.smarthome.ui.screen.redatom.icon
import com.quatetro.smarthome.ui.screen.redatom.getModeStr
import com.quatetro.smarthome.ui.screen.redatom.getVibrator
import com.quatetro.smarthome.ui.screen.redatom.getVolumeStr
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import com.quatetro.smarthome.ui.screen.shared.show
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.visible
import kotlinx.android.synthetic.main.activity_conditioner_details.*
import javax.inject.Inject

class ConditionerDetailsActivity :
    StatefulActivity<ControlsViewModel.State, ControlsViewModel.Event, ControlsViewModel>() {

    /**
     * Held so that a repeated AlreadyPaired event does not open a second dialog while one is still
     * showing.
     */
    private var alreadyPairedDialog: AppCompatDialog? = null

    /**
     * The value computed at construction is replaced in onCreate before super.onCreate runs, so
     * the base class sees the value derived from the launch arguments.
     */
    override var showBell: Boolean = !isPairing()
    @Inject
    lateinit var deviceDelegate: DeviceDelegate

    /**
     * Replaced with a new sheet on every tap of btnTune.
     */
    internal var temperatureBottomSheet: TemperatureBottomSheet? = null

    /**
     * Created lazily on first use in onCreate, where it is attached to dvContent together with the
     * command progress view.
     */
    private val statusView by lazy { StatusSwitchView(this) }

    private val commandProgressView by lazy { CommandProgressView(this) }

    override fun provideViewModelClass() = ControlsViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must stay ahead of super.onCreate so the base activity reads the pairing-based value.
        showBell = !isPairing()
        super.onCreate(savedInstanceState)
        setSupportActionBar(toolbar)

        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        dvContent.addAdditionalViews(statusView, commandProgressView)
        // Each control below acts only if the current state holds a device and a
        // ConditionerInteractor; otherwise useDevice skips the action without feedback.
        statusView.setOnClickListener {
            useDevice { device, interactor ->
                interactor.switchPower()
            }
        }
        btnMinus.setOnClickListener {
            // getVibrator may return null, in which case the 100 ms pulse is skipped but the
            // temperature command is still sent.
            btnMinus.getVibrator()?.vibrate(
                100L
            )
            useDevice { device, interactor -> interactor.tempMinus() }
        }
        btnPlus.setOnClickListener {
            btnPlus.getVibrator()?.vibrate(
                100L
            )
            useDevice { device, interactor -> interactor.tempPlus() }
        }
        dcvVolume.nextCallback = {
            useDevice { device, interactor -> interactor.nextVolume() }
        }
        dcvVolume.previousCallback = {
            useDevice { device, interactor -> interactor.previousVolume() }
        }
        dcvMode.nextCallback = {
            useDevice { device, interactor -> interactor.nextMode() }
        }
        dcvMode.previousCallback = {
            useDevice { device, interactor -> interactor.previousMode() }
        }

        // Layout navigation changes view model state only and sends nothing to the device.
        btnNext.setOnClickListener {
            viewModel.nextLayout()
        }

        btnPrevious.setOnClickListener {
            viewModel.previousLayout()
        }

        btnSelect.setOnClickListener {
            viewModel.createControl()
        }

        // The button is hidden in pairing mode, where uniqueId is null, so the non-null assertion
        // is reached only when a uniqueId was passed.
        dcvSchedulers.setOnClickListener {
            Launcher.launchDeviceSchedulersActivity(
                this, getArgs()?.uniqueId!!
            )
        }
        dcvSchedulers.setGone(isPairing())
        if (!isPairing()) {
            deviceDelegate.setup(this, getArgs()?.uniqueId!!)
        }
        // The activity requires a RedAtomArgs extra, as written by getLaunchIntent; without it
        // this assertion throws.
        viewModel.initWithParams(getArgs()!!)
    }

    override fun provideLayoutResId(): Int {
        return R.layout.activity_conditioner_details
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Settings are offered only for an existing device, not while pairing.
        if (!isPairing()) {
            menuInflater.inflate(R.menu.settings, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The result of the when is discarded; the superclass handler is always called and its
        // result returned.
        return when (item.itemId) {
            R.id.action_settings -> {
                useDevice { device, interactor ->
                    Launcher.launchDeviceSettings(this, device.type, device.uniqueId)
                }
            }
            else -> {
            }
        }.let {
            super.onOptionsItemSelected(item)
        }
    }

    override fun ControlsViewModel.State.renderState() {
        val state = this
        // Everything below is drawn only when the state carries a device; without one the scroll
        // view's visibility is left unchanged.
        progressDialog?.show(state.isLoading)

        state.item?.device?.run {
            scrollView.visible()

            // Stepping is allowed only with at least two layouts; otherwise both arrows are dimmed
            // to 0.38 alpha and made non-clickable.
            val isNextAvailable = state.layoutsIds != null && state.layoutsIds.size > 1
            btnNext.isClickable = isNextAvailable
            btnNext.alpha = if (isNextAvailable) {
                1f
            } else {
                0.38f
            }

            btnPrevious.isClickable = isNextAvailable
            btnPrevious.alpha = if (isNextAvailable) {
                1f
            } else {
                0.38f
            }

            clLayouts.setGone(state.layoutsIds == null)

            // Shows a 1-based position, e.g. currentLayout 0 of 3 layouts gives "1/3"; a null or
            // empty list shows "0".
            tvNumber.text = state.layoutsIds?.let { layoutsIds ->
                if (layoutsIds.isNotEmpty())
                    "${state.currentLayout + 1}/${layoutsIds.size}"
                else {
                    "0"
                }
            } ?: "0"

            btnSelect.isClickable =
                state.layoutsIds?.run { isNotEmpty() } ?: false
            // A null list makes the nullable condition match neither true branch, so it falls to
            // the dimmed alpha.
            btnSelect.alpha = when (state.layoutsIds?.run { isNotEmpty() }) {
                true -> 1f
                else -> 0.38f
            }

            // While pairing the device has no user-given name yet, so a generic type label is
            // shown.
            supportActionBar?.title = if (!isPairing()) name else getString(
                R.string.common_device_devicetype_redatom_conditioner
            )
            supportActionBar?.subtitle = roomName

            val info = conditionerInfo
            val currentRule = info?.commands?.currentRule
            val temperature = info?.commands?.temperature

            dvContent.device = this
            commandProgressView.setGone(!commandProgress)
            statusView.isProgress(progress)
            statusView.isChecked(active)

            // Mode and volume can be stepped only while the device is on; the icon background
            // follows the same flag.
            dcvVolume.nextAvailable = active
            dcvVolume.previousAvailable = active

            dcvMode.nextAvailable = active
            dcvMode.previousAvailable = active

            dcvMode.setIconBg(
                when (active) {
                    true -> R.color.active_tint
                    false -> R.color.gray
                }
            )
            dcvVolume.setIconBg(
                when (active) {
                    false -> R.color.gray
                    true -> R.color.active_tint
                }
            )

            // Without a current rule the mode, volume and temperature controls are hidden.
            dcvMode.setGone(currentRule == null)
            dcvVolume.setGone(currentRule == null)
            llModes.setGone(currentRule == null)
            if (currentRule?.tempRange != null) {
                val range: IntRange = currentRule.tempRange

                tvDesireTemperature.text = temperature.toString() + TempScale.Celsius.shortName
                // Compares against the range ends, e.g. range 16..30 with temperature 30 dims plus
                // and keeps minus active if the device is on.
                val maxTemperature = temperature == range.last
                val minTemperature = temperature == range.first
                btnMinus.configure(isActive = active && !minTemperature)
                btnPlus.configure(isActive = active && !maxTemperature)

                // The listener is rebuilt on every render so it captures the latest temperature
                // and range; the sheet starts at range.first when temperature is null, and the
                // picked value is sent through setTemp.
                btnTune.setOnClickListener {
                    temperatureBottomSheet = TemperatureBottomSheet(
                        it.context, temperature
                            ?: range.first, TempScale.Celsius, range
                    ) {
                        useDevice { device, interactor -> interactor.setTemp(it) }
                    }.also {
                        it.show()
                    }
                }
                // Tune stays active unless the temperature equals both ends, which only happens
                // for a one-value range.
                btnTune.configure(isActive = active && (!minTemperature || !maxTemperature))
            } else {
                tvDesireTemperature.text = "- -"
            }
            if (currentRule != null) {
                dcvMode.titleText = currentRule.mode.getModeStr(this@ConditionerDetailsActivity)
                // A null wind falls back to the AUTO label for the title, but the volume control
                // and its divider are hidden in that case.
                dcvVolume.titleText = (currentRule.wind ?: Wind.AUTO).getVolumeStr(this@ConditionerDetailsActivity)
                modeDivider.setGone(currentRule.wind == null)
                dcvVolume.setGone(currentRule.wind == null)
                dcvMode.setIcon(currentRule.mode.icon)
                dcvVolume.setIcon(currentRule.wind.icon)
            }
            dcvMode.render()
            dcvVolume.render()
        }
    }

    /**
     * Dims to 0.38 alpha and blocks clicks when inactive; full alpha and clickable otherwise.
     */
    private fun ImageView.configure(isActive: Boolean) {
        alpha = when (isActive) {
            true -> 1f
            else -> 0.38f
        }

        this.isClickable?.let { this.isClickable = isActive }
    }

    /**
     * Runs the action with the device and its conditioner interactor from the latest state.
     * Returns null only when there is no state yet, and Unit otherwise, including when the device
     * or a ConditionerInteractor is missing and the action is skipped.
     */
    private fun useDevice(use: (device: UIDevice, conditioner: ConditionerInteractor) -> Unit): Unit? =
        viewModel.currentState?.let { state ->
            state.item?.device?.let { device ->
                (state.item.deviceInteractor as? ConditionerInteractor)?.let { interactor ->
                    use(device, interactor)
                }
            }
            Unit
        }

    override fun handleEvent(event: ControlsViewModel.Event) {
        when {
            event is ControlsViewModel.Event.SomethingWentWrong -> {
                // The snackbar is offset by the layout panel height so it does not cover the
                // layout controls.
                snackBar.show(
                    root,
                    R.string.common_error_something_went_wrong,
                    clLayouts.height.toFloat()
                )
            }
            event is ControlsViewModel.Event.ControlCreated -> {
                // Opens the added-devices screen with the new sensor id as the only entry in the
                // first list and an empty second list.
                Launcher.launchDevicesAdded(
                    this,
                    listOf(event.sensorId),
                    emptyList(),
                    event.endpointId,
                    R.string.redatom_added
                )
            }
            // Matched by equality rather than type, unlike the other events.
            event == ControlsViewModel.Event.AlreadyPaired -> {
                showAlreadyPairedDialog()
            }
            event is ControlsViewModel.Event.DeviceEvent -> {
                event.deviceEvent.handle(
                    root,
                    snackBar,
                    clLayouts.height.toFloat()
                )
            }
        }
    }

    private fun showAlreadyPairedDialog() {
        // Ignores the request while the previous dialog is still on screen; a dismissed dialog is
        // replaced by a new instance.
        if (alreadyPairedDialog?.isShowing == true) return

        alreadyPairedDialog = AppCompatDialog(this, R.style.FullScreenDialogStyleDim)
            .apply {
                setContentView(R.layout.dialog_already_paired)
                findViewById<Button>(R.id.btnConfirm)
                    .setOnClickListener {
                        dismiss()
                    }
                // The dialog can be closed by the confirm button or by touching outside it.
                setCanceledOnTouchOutside(true)
                show()
            }
    }

    companion object {
        private const val RED_ATOM_ARGS = "RED_ATOM_ARGS"
        /**
         * Builds the only intent form this activity reads; omitting redAtomArgs makes onCreate
         * fail at its non-null assertion.
         */
        fun getLaunchIntent(context: Context, redAtomArgs: RedAtomArgs) =
            Intent(context, ConditionerDetailsActivity::class.java).apply {
                putExtra(RED_ATOM_ARGS, redAtomArgs)
            }

        /**
         * Yields null when the intent or the extra is absent, which isPairing treats as pairing
         * mode.
         */
        private fun ConditionerDetailsActivity.getArgs() = intent?.getParcelableExtra(RED_ATOM_ARGS) as RedAtomArgs?

        private fun ConditionerDetailsActivity.isPairing() = getArgs()?.uniqueId == null
    }
}
