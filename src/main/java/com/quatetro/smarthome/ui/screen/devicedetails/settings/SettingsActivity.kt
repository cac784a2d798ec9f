/*
 * Hosts a device settings screen whose view model class is chosen by the caller rather than fixed.
 * createIntent packs the device type's settings view model class and its arguments into extras.
 * onCreate reads them back, resolves that class through the shared factory, sets up the device
 * delegate and hands the arguments to the view model. The base class only gets StubViewModel.
 * State updates feed the list adapter and a blocking loader. One-shot events open other screens or
 * show toasts, snack bars or restriction sheets. Image picking round-trips through
 * onActivityResult with request code 3, and the resulting URI goes back to the view model.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModelProviders
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StubViewModel
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.QuatetroProgressView
import com.quatetro.smarthome.ui.screen.notification.BaseBellMvvmActivity
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.ui.screen.sheets.restrictions.RestrictionType
import com.quatetro.smarthome.ui.screen.sheets.restrictions.RestrictionsBottomSheet
import com.quatetro.smarthome.utils.observeLiveDataForceNonNull
import kotlinx.android.synthetic.main.activity_settings.*
import javax.inject.Inject

class SettingsActivity : BaseBellMvvmActivity<StubViewModel>() {

    companion object {

        private const val KEY_CLASS = "class"
        private const val KEY_ARGUMENTS = "view_model_arguments"

        /**
         * The device type supplies the view model class through settingsViewModel, so two device
         * types can share this activity yet get different settings logic. The unique id travels in
         * SettingsViewModelArgs.
         */
        fun createIntent(context: Context, deviceType: UIDevice.Type<*>, uniqueId: String): Intent {
            return Intent(context, SettingsActivity::class.java).apply {
                putExtras(
                    createBundleForIntent(
                        deviceType.settingsViewModel,
                        AbsSettingsViewModel.SettingsViewModelArgs(uniqueId)
                    )
                )
            }
        }

        private fun createBundleForIntent(
            clazz: Class<out AbsSettingsViewModel>,
            args: AbsSettingsViewModel.SettingsViewModelArgs
        ) = Bundle().apply {
            // A Class object is Serializable, so it fits in the Bundle; getViewModelFromIntent
            // casts it back.
            putSerializable(KEY_CLASS, clazz)
            putParcelable(KEY_ARGUMENTS, args)
        }
    }

    @Inject
    lateinit var deviceDelegate: DeviceDelegate

    private val snackBar by snackBar()

    @LayoutRes
    override fun provideLayoutResId() = R.layout.activity_settings

    override fun provideViewModelClass(): Class<StubViewModel> {
        return StubViewModel::class.java
    }

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    private lateinit var adapter: SettingsRVAdapter

    private lateinit var settingsViewModel: AbsSettingsViewModel
    private var progressDialog: AppCompatDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initSettingsViewModel()
        initViews()

        // Observation starts only after initViews, because renderState uses the adapter and would
        // fail on an uninitialised lateinit. The events subscription is disposed with the
        // activity.
        observeLiveDataForceNonNull(settingsViewModel.stateLiveData, ::renderState)
        settingsViewModel.eventsObservable.subscribe(::handleEvent).disposeOnDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Cancelled picks and results without data are dropped before the request code is
            // checked, so the branch below can use data without a null check.
            resultCode != Activity.RESULT_OK || data == null -> Unit
            // 3 must match the request code passed to launchSelectImageActivityForResult in
            // handleEvent.
            requestCode == 3 -> {
                onSelectImageSuccess(data.data)
            }
        }
    }

    private fun initSettingsViewModel() {
        // Throws IllegalArgumentException when the class extra is missing, so an intent not built
        // by createIntent fails here.
        val viewModelClass = getViewModelFromIntent()
        settingsViewModel = ViewModelProviders.of(
            this,
            viewModelFactory
        )[viewModelClass]

        // The !! throws if the arguments extra is absent; createIntent always puts it.
        val vmArguments = intent.extras?.getParcelable<AbsSettingsViewModel.SettingsViewModelArgs>(KEY_ARGUMENTS)!!
        // The delegate is set up with the same uniqueId before the view model is initialised, so
        // both refer to the same device.
        deviceDelegate.setup(this, vmArguments.uniqueId)
        settingsViewModel.initWith(vmArguments)
    }

    private fun initViews() {
        toolbar.run {
            // Keeps the theme's top and bottom padding, zeroes the left padding and sets the right
            // padding to 10 pixels.
            setPadding(0, paddingTop, 10, paddingBottom)
        }
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.devicedetails_settings_title)

        adapter = SettingsRVAdapter()
        rvContent.adapter = adapter
    }

    private fun renderState(state: AbsSettingsViewModel.State) {
        with(state) {
            // Every emitted state pushes the whole config list to the adapter, not just the
            // changed items.
            adapter.updateItems(config)

            // Called on every state, so showLoader must cope with repeated true or false values.
            showLoader(loading)
        }
    }

    private fun handleEvent(event: AbsSettingsViewModel.Event) {
        when (event) {
            is AbsSettingsViewModel.Event.SelectImage -> {
                Launcher.launchSelectImageActivityForResult(this, 3, remoteImagePath = event.remoteImagePath)
            }
            // Several events below end here too, so going to the main screen is routed through
            // this one helper.
            AbsSettingsViewModel.Event.OpenMainScreen -> openMainScreen()
            AbsSettingsViewModel.Event.OpenScenariosScreen -> {
                Launcher.launchScenarioScreen(this)
            }
            is AbsSettingsViewModel.Event.LocationChange -> {
                Toast.makeText(
                    this,
                    getString(
                        R.string.selectlocation_device_moved_to_location,
                        event.deviceName,
                        event.locationName
                    ),
                    Toast.LENGTH_SHORT
                ).show()
                // After a location change the user lands on the main screen, not back on this
                // settings page.
                openMainScreen()
            }
            is AbsSettingsViewModel.Event.OpenDeviceDetailsScreen -> {
                // Order: this screen finishes first, then the main screen and the device details
                // are launched, so details opens after main.
                finish()
                openMainScreen()
                Launcher.DeviceDetails.open(this, event.device)
            }
            AbsSettingsViewModel.Event.SomethingWentWrong -> {
                snackBar.show(root, R.string.common_error_something_went_wrong)
            }
            AbsSettingsViewModel.Event.ScenarioIsON -> {
                snackBar.show(root, R.string.scenario_edit_on_enable_error)
            }
            is AbsSettingsViewModel.Event.DisconnectArmedDeviceError -> {
                RestrictionsBottomSheet(
                    context = this,
                    restrictionType = RestrictionType.DISCONNECT_ARMED_DEVICE,
                    targetName = event.deviceName
                ).show()
            }
            is AbsSettingsViewModel.Event.MoveArmedDeviceError -> {
                RestrictionsBottomSheet(
                    context = this,
                    restrictionType = RestrictionType.MOVE_ARMED_DEVICE,
                    targetName = event.deviceName
                ).show()
            }
            is AbsSettingsViewModel.Event.MoveDeviceIntoArmedRoomError -> {
                // The room name goes into the sheet's targetName slot; the location and gate cases
                // below do the same with their own names.
                RestrictionsBottomSheet(
                    context = this,
                    restrictionType = RestrictionType.MOVE_DEVICE_INTO_ARMED_ROOM,
                    targetName = event.roomName
                ).show()
            }
            is AbsSettingsViewModel.Event.MoveDeviceIntoArmedLocationError -> {
                RestrictionsBottomSheet(
                    context = this,
                    restrictionType = RestrictionType.MOVE_DEVICE_INTO_ARMED_LOCATION,
                    targetName = event.locationName
                ).show()
            }
            is AbsSettingsViewModel.Event.MoveGateRouterWithArmedSensorError -> {
                RestrictionsBottomSheet(
                    context = this,
                    restrictionType = RestrictionType.MOVE_GATE_ROUTER_WITH_ARMED_SENSOR,
                    targetName = event.gateName
                ).show()
            }
            is AbsSettingsViewModel.Event.MessageEvent ->{
                // The event itself supplies the string resource, unlike the two fixed-message
                // cases above.
                snackBar.show(root, event.messageRes)
            }
        }
    }

    private fun onSelectImageSuccess(uri: Uri?) {
        uri?.let {
            settingsViewModel.onImageSelected(it.toString())
        }
    }

    private fun showLoader(show: Boolean) {
        when {
            show -> {
                // Repeated loading states would otherwise stack a new dialog over the one already
                // showing.
                if (progressDialog?.isShowing == true) return
                progressDialog = AppCompatDialog(
                    this,
                    R.style.FullScreenDialogStyleDim
                ).apply {
                    setContentView(R.layout.dialog_loading)
                    // The progress view's animation has to be started explicitly once the layout
                    // is set.
                    findViewById<QuatetroProgressView>(R.id.pvLoginProgress).runLoadingAnimation()
                    // Swallow the back key so the loader can't be dismissed
                    setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
                }
                progressDialog?.show()
            }
            else -> {
                // Does nothing when no dialog exists. Clearing the reference makes the next
                // loading state build a fresh dialog.
                progressDialog?.dismiss()
                progressDialog = null
            }
        }
    }

    private fun openMainScreen() {
        Launcher.openMainScreen(this)
    }

    @Suppress("UNCHECKED_CAST")
    private fun getViewModelFromIntent(): Class<out AbsSettingsViewModel> {
        // The as? cast yields null for a missing extra or one that is not a Class, which leads to
        // the exception below. The generic type itself is not checked at runtime.
        return intent.extras?.getSerializable(KEY_CLASS)
            as? Class<AbsSettingsViewModel>
            ?: throw java.lang.IllegalArgumentException("ViewModel was not set")
    }
}
