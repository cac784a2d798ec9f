/*
 * Shows the launch screen and decides where the user goes next. At start it compares the build's
 * version code with a minimum from FeatureToggleProvider. If an update is required and Play offers
 * one, it starts an immediate in-app update; in every other case it asks SplashViewModel to load
 * data. The view model answers through state LiveData, which switches between the progress view
 * and the auth buttons, and through an event stream. Its events open the login, register, main or
 * device details screens. An authorized event routes by the launching intent's extras, and a new
 * intent triggers another load.
 */
package com.quatetro.smarthome.ui.screen.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.app.TaskStackBuilder
import androidx.transition.TransitionManager

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.quatetro.domain.appconfig.FeatureToggleProvider
import com.quatetro.smarthome.BuildConfig
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmActivity
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.devicedetails.DeviceDetailsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.sensor.SensorDetailsActivity
import com.quatetro.smarthome.ui.screen.main.host.MainActivity
import com.quatetro.smarthome.ui.screen.main.scenario.details.ScenarioDetailsActivity
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.visible

import kotlinx.android.synthetic.main.activity_splash_new.*

import javax.inject.Inject

/**
 * Links the update flow started in onCreate to its result in onActivityResult.
 */
private const val UPDATE_REQUEST = 123

class SplashActivity : AbsMvvmActivity<SplashViewModel>() {

    companion object {
        private const val KEY_SCENARIO_ID = "KEY_SCENARIO_ID"

        /**
         * Once the user is authorized, a scenario id in this intent opens the scenario details
         * screen above MainActivity.
         */
        fun getScenarioIntent(context: Context, scenarioId: String): Intent {
            return Intent(context, SplashActivity::class.java)
                .putExtra(KEY_SCENARIO_ID, scenarioId)
        }
    }

    @Inject
    lateinit var featureToggleProvider: FeatureToggleProvider

    override var observeConnectivity = false

    override val canLogout = false

    override fun provideLayoutResId() = R.layout.activity_splash_new

    override fun provideViewModelClass() = SplashViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        pvSplashLoading.runLoadingAnimation()

        btLogin.setOnClickListener { viewModel.onLoginButtonClick() }
        btRegister.setOnClickListener { viewModel.onRegisterButtonClick() }

        // Screen state comes from LiveData, and one-off navigation comes from an Rx stream that is
        // disposed in onDestroy.
        observeLiveDataNullSafety(viewModel.stateLiveData, ::renderState)
        (viewModel.eventsObservable
                .subscribe({ event -> onEvent(event) }) { throwable -> defaultHandleException(throwable) }).disposeOnDestroy()

        // An immediate in-app update is required when this build is older than the configured minimum
        val isUpdateRequired = try {
            BuildConfig.VERSION_CODE < featureToggleProvider.minApplicationCodeVersion()
        } catch (t: Exception) {
            // If the toggle lookup fails, startup continues with normal loading instead of
            // blocking.
            false
        }

        if (isUpdateRequired) {
            val appUpdateManager = AppUpdateManagerFactory.create(this)
            appUpdateManager.appUpdateInfo.apply {
                addOnSuccessListener { info ->
                    if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        appUpdateManager.startUpdateFlowForResult(
                            info,
                            AppUpdateType.IMMEDIATE,
                            this@SplashActivity,
                            UPDATE_REQUEST
                        )
                    } else {
                        viewModel.loadData()
                    }
                }
                // If the update info cannot be fetched, startup is not blocked.
                addOnFailureListener {
                    viewModel.loadData()
                }
            }
        } else {
            viewModel.loadData()
        }
    }

    private fun renderState(state: SplashViewModel.State) {
        when (state) {
            is SplashViewModel.State.Loading -> showLoading()
            is SplashViewModel.State.ShowAuthButtons -> showAuthButtons(state)
        }
    }

    private fun onEvent(event: SplashViewModel.Event) {
        when (event) {
            is SplashViewModel.Event.Authorized -> onAuthorized()
            is SplashViewModel.Event.OpenLoginScreen -> openLoginScreen()
            is SplashViewModel.Event.OpenRegisterScreen -> openRegisterScreen()
            is SplashViewModel.Event.OpenMainScreen -> Launcher.openMainScreen(this)
            is SplashViewModel.Event.OpenDeviceDetails -> openDeviceDetails(event.device)
        }
    }

    /**
     * Routing has a fixed priority. Extras that DeviceDetailsActivity or SensorDetailsActivity
     * accept win over KEY_SCENARIO_ID. An intent that carries both opens device details, and one
     * with neither opens the main screen.
     */
    private fun onAuthorized() {
        val activityIntent = intent

        val extras = activityIntent.extras
        val scenarioId: String? = extras?.getString(KEY_SCENARIO_ID)
        val canLaunchDeviceDetails =
            DeviceDetailsActivity.canLaunch(activityIntent) || SensorDetailsActivity.canLaunch(activityIntent)
        when {
            extras != null && canLaunchDeviceDetails -> {
                // KEY_UNIQUE_ID is read as a nullable string and passed to the view model
                // unchecked.
                viewModel.onDeviceDetails(extras.getString("KEY_UNIQUE_ID"))
            }
            extras != null && scenarioId != null -> {
                // Stacks MainActivity under the scenario details screen, so pressing back from the
                // scenario lands on the main screen.
                val taskStackBuilder = TaskStackBuilder.create(this)
                taskStackBuilder.addNextIntent(Intent(this, MainActivity::class.java))
                taskStackBuilder.addNextIntent(ScenarioDetailsActivity.getLaunchIntent(this, scenarioId))
                taskStackBuilder.startActivities()
            }
            else -> {
                Launcher.openMainScreen(this)
            }
        }
    }

    private fun showLoading() {
        showProgress()
    }

    private fun openLoginScreen() {
        Launcher.launchLoginNew(this)
    }

    private fun openRegisterScreen() {
        Launcher.launchRegisterNew(this)
    }

    private fun openDeviceDetails(device: UIDevice) {
        val taskStackBuilder = TaskStackBuilder.create(this)
        taskStackBuilder.addNextIntent(Intent(this, MainActivity::class.java))
        val deviceIntent = Launcher.DeviceDetails.getIntent(this, device)
        // If no details intent can be built for the device, only MainActivity starts.
        if (deviceIntent != null) {
            taskStackBuilder.addNextIntent(deviceIntent)
        }
        taskStackBuilder.startActivities()
    }

    /**
     * A new intent delivered to a running instance replaces the old one and goes through the
     * authorization check again, which routes it once the user is authorized.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Replacing the stored intent is needed because onAuthorized reads its extras from intent.
        setIntent(intent)
        viewModel.loadData()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results of the update request are handled. A cancelled or failed required update
        // closes the splash screen.
        if (requestCode == UPDATE_REQUEST && resultCode != RESULT_OK) {
            finish()
        }
    }

    private fun showAuthButtons(state: SplashViewModel.State.ShowAuthButtons) {
        hideProgress()
        // The auth-button state carries the version name shown under the buttons.
        tvAppVersion.text = getString(R.string.splash_app_version, state.appVersionName)
    }

    private fun showProgress() {
        // Animates the switch to the loading view. hideProgress swaps the views back without a
        // transition.
        TransitionManager.beginDelayedTransition(flSplashRoot)
        groupSplashControls.gone()
        pvSplashLoading.visible()
    }

    private fun hideProgress() {
        groupSplashControls.visible()
        pvSplashLoading.gone()
    }

}
