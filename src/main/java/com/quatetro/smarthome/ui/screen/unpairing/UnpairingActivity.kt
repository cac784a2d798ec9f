/*
 * Runs the unpairing of one device, identified by the unique id and model extras that start puts
 * into the intent. onCreate wires the toolbar and the unpair button to the view model, sets up the
 * device delegate and then initialises state. Each State is rendered into instruction views, a
 * loading dialog, a failure sheet, a jump to the main screen on success, and either timer mode or
 * button mode. One-off events become snackbars, restriction sheets or a support email. A back
 * press while the timer runs asks for confirmation before stopping.
 */
package com.quatetro.smarthome.ui.screen.unpairing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulActivity
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.main.MainScreen
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import com.quatetro.smarthome.ui.screen.shared.show
import com.quatetro.smarthome.ui.screen.sheets.restrictions.RestrictionType
import com.quatetro.smarthome.ui.screen.sheets.restrictions.RestrictionsBottomSheet
import com.quatetro.smarthome.utils.extraStringNotNull
import com.quatetro.smarthome.utils.prepareContactSupport
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.visible
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_unpairing.*
import org.jetbrains.anko.textResource

class UnpairingActivity : StatefulActivity<UnpairingViewModel.State, UnpairingViewModel.Event, UnpairingViewModel>() {

    @Inject
    lateinit var deviceDelegate: DeviceDelegate

    private var failBottomSheet: UnPairFailBottomSheet? = null

    /**
     * Read lazily from the intent extra that start writes.
     */
    private val uniqueId by extraStringNotNull(KEY_UNIQUE_ID)

    private val model by extraStringNotNull(KEY_MODEL)

    override fun provideViewModelClass() = UnpairingViewModel::class.java

    override fun provideLayoutResId() = R.layout.activity_unpairing

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        btnUnpair.setOnClickListener {
            viewModel.startUnpairing()
        }

        // The delegate is set up before the view model receives its initial state.
        deviceDelegate.setup(this, uniqueId)
        viewModel.initState(uniqueId, model)
    }

    override fun UnpairingViewModel.State.renderState() {
        // Safe call, so rendering still works when no progress dialog exists.
        progressDialog?.show(loading)
        ivInstruction.setImageResource(unPairInstructionsRes.instructionImage)
        tvInstruction.setText(unPairInstructionsRes.instruction)
        tvInstructionSmall.setText(unPairInstructionsRes.instructionSmall)

        // This may be rendered more than once while the flag stays set; showFailBottomSheet guards
        // against stacking sheets.
        if (notUnpaired) {
            showFailBottomSheet()
        }
        // A non-null unpaired value means success, and the user goes to the DEVICE tab of the main
        // screen.
        if (unpaired != null) {
            Launcher.openMainScreen(this@UnpairingActivity, MainScreen.DEVICE)
        }
        // A null timeLeft means no unpairing is running, so the unpair button and a back arrow
        // show; onBackPressed relies on the same test.
        if (timeLeft == null) {
            llTimer.gone()
            btnUnpair.visible()
            toolbar.setNavigationIcon(R.drawable.ic_back_white)
        } else {
            toolbar.setNavigationIcon(R.drawable.ic_close)
            btnUnpair.gone()
            llTimer.visible()
            // For example, a timeLeft of 30 is formatted into the seconds-left string.
            tvTimeLeft.text = getString(R.string.sensorssearch_seconds_left, timeLeft)
            progressView.setProgress(progress)
        }
    }

    private fun showFailBottomSheet() {
        // Returns early if a sheet is already visible; otherwise a fresh sheet replaces the old
        // reference.
        if (failBottomSheet?.isShowing == true) return
        failBottomSheet = UnPairFailBottomSheet(this)
        failBottomSheet?.apply {
            tryAgainClick = { viewModel.startUnpairing() }
            contactSupportClick = { viewModel.contactSupport() }
            // Runs on every dismissal, including both button clicks, so the view model always
            // clears the failure.
            setOnDismissListener { viewModel.removeFail() }
            show()
        }
    }

    override fun handleEvent(event: UnpairingViewModel.Event) {
        when (event) {
            is UnpairingViewModel.Event.SomethingWentWrong -> snackBar.show(root, R.string.common_error_something_went_wrong)
            is UnpairingViewModel.Event.NoInternet -> snackBar.show(root, R.string.unpairing_no_internet)
            is UnpairingViewModel.Event.RouterOffline -> snackBar.show(root, R.string.unpairing_router_offline)
            is UnpairingViewModel.Event.ContactSupport -> sendEmail(event)
            is UnpairingViewModel.Event.DisconnectArmedDeviceError ->
                RestrictionsBottomSheet(this, RestrictionType.DISCONNECT_ARMED_DEVICE, event.deviceName).show()
            is UnpairingViewModel.Event.MoveDeviceIntoArmedRoomError ->
                RestrictionsBottomSheet(this, RestrictionType.MOVE_DEVICE_INTO_ARMED_ROOM, event.roomName).show()
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException if the event has no user id or country, so no
     * email is sent without them.
     */
    private fun sendEmail(event: UnpairingViewModel.Event.ContactSupport) {
        val param = prepareContactSupport(
            this,
            uniqueId,
            model,
            event.applicationVersion,
            requireNotNull(event.userId),
            requireNotNull(event.country),
            getString(R.string.unpairing_title)
        )
        Launcher.Provision.sendEmail(this, param)
    }

    override fun onBackPressed() {
        // A null currentState also counts as idle and leads to a normal back.
        if (viewModel.currentState?.timeLeft == null) {
            super.onBackPressed()
        } else {
            // Unpairing is running: ask before interrupting it
            AppCompatDialog(this, R.style.FullScreenDialogStyleDim).apply {
                setContentView(R.layout.dialog_simple_confirm)
                findViewById<TextView>(R.id.tvDialogTitle)!!.textResource = R.string.unpairing_interupt
                findViewById<TextView>(R.id.tvDialogBody)!!.textResource = R.string.unpairing_interupt_info
                findViewById<Button>(R.id.btnCancel)!!.textResource = R.string.common_button_interrupt
                // The cancel button carries the interrupt label: it stops unpairing, performs the
                // plain back through super (skipping this override's check) and then closes the
                // dialog.
                findViewById<Button>(R.id.btnCancel)!!.setOnClickListener {
                    viewModel.stopUnpairing()
                    super.onBackPressed()
                    dismiss()
                }
                findViewById<Button>(R.id.btnConfirm)!!.textResource = R.string.common_button_continue
                // Continue only closes the dialog and leaves the unpairing running.
                findViewById<Button>(R.id.btnConfirm)!!.setOnClickListener { dismiss() }
                show()
            }
        }
    }

    companion object {
        private const val KEY_UNIQUE_ID = "KEY_UNIQUE_ID"
        private const val KEY_MODEL = "KEY_MODEL"

        fun start(context: Context, uniqueId: String, model : String) {
            Intent(context, UnpairingActivity::class.java)
                .apply {
                    // CLEAR_TOP with SINGLE_TOP reuses an existing instance of this screen and
                    // clears any activities above it, instead of stacking a second copy.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtra(KEY_UNIQUE_ID, uniqueId)
                    putExtra(KEY_MODEL, model)
                }
                .also {
                    context.startActivity(it)
                }
        }
    }
}
