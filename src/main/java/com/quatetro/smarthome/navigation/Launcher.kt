/*
 * Collects the app's navigation in one singleton that builds an Intent for each screen and starts
 * it, so callers never handle Intent extras themselves. Most methods hand the building work to the
 * target activity's own factory (getLaunchIntent, createIntent, start, launch or
 * createBundleParams), which keeps each extras key next to the code that reads it. A few methods
 * set task flags that clear the back stack, start system settings or an email app after checking
 * that something can handle the Intent, or start a screen for a result with one of the request
 * codes declared at the top. The nested Provision, DeviceDetails and Services objects group the
 * device setup flows, the choice of details screen for each device, and the bind and unbind pair
 * for the video player service.
 */
package com.quatetro.smarthome.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.annotation.StringRes
import com.quatetro.domain.contract.device.DeviceType
import com.quatetro.domain.models.camera.SourceType
import com.quatetro.domain.models.extra.DeviceFirmwareVersion
import com.quatetro.domain.models.location.Scenario
import com.quatetro.domain.models.provision.SendEmailParam
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.BaseFragment
import com.quatetro.smarthome.models.device.CameraArgs
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.ui.screen.auth.forgotpassword.ForgotPasswordActivity
import com.quatetro.smarthome.ui.screen.auth.login.LoginActivity
import com.quatetro.smarthome.ui.screen.auth.register.SignupActivity
import com.quatetro.smarthome.ui.screen.camera.CameraActivity
import com.quatetro.smarthome.ui.screen.camera.player.PlayerActivity
import com.quatetro.smarthome.ui.screen.debugpanel.debugmain.DebugPanelActivity
import com.quatetro.smarthome.ui.screen.devicedetails.DeviceDetailsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.heater.HeaterDetailsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.humidity.HumidityDetailsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.minirelay.MiniRelayDetailsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.PowerPlugDetailsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.PowerPlugInfoActivity
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.PowerPlugWifiDetailsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.PowerPlugZwaveDetailsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.PowerPlugZwaveInfoActivity
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers.PowerPlugSchedulersActivity
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers.SchedulerAddEditActivity
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.EnergyStatisticsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.ValueStatisticType
import com.quatetro.smarthome.ui.screen.devicedetails.powerplug.statistics.ValueStatisticsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.sensor.SensorDetailsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.settings.BatteryNotificationActivity
import com.quatetro.smarthome.ui.screen.devicedetails.settings.CameraNotificationActivity
import com.quatetro.smarthome.ui.screen.devicedetails.settings.ChannelsSettingActivity
import com.quatetro.smarthome.ui.screen.devicedetails.settings.PowerPlugNotificationSettingsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SensorNotificationActivity
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SettingsActivity
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SirenInfoActivity
import com.quatetro.smarthome.ui.screen.devicedetails.settings.SirenSettingActivity
import com.quatetro.smarthome.ui.screen.devicedetails.video.host.CameraVideoActivity
import com.quatetro.smarthome.ui.screen.devicedetails.video.service.VLCVideoPlayerService
import com.quatetro.smarthome.ui.screen.hazarddevices.HazardDevicesActivity
import com.quatetro.smarthome.ui.screen.main.MainScreen
import com.quatetro.smarthome.ui.screen.main.device.DevicesFragment
import com.quatetro.smarthome.ui.screen.main.device.devices.HubDevicesActivity
import com.quatetro.smarthome.ui.screen.main.history.HistoryFragment
import com.quatetro.smarthome.ui.screen.main.host.MainActivity
import com.quatetro.smarthome.ui.screen.main.location.EditLocationExtra
import com.quatetro.smarthome.ui.screen.main.location.LocationSettingsActivity
import com.quatetro.smarthome.ui.screen.main.location.selecttimezone.SelectTimeZoneActivity
import com.quatetro.smarthome.ui.screen.main.roomdetails.RoomDetailsActivity
import com.quatetro.smarthome.ui.screen.main.scenario.details.ScenarioDetailsActivity
import com.quatetro.smarthome.ui.screen.main.scenario.list.ScenariosListFragment
import com.quatetro.smarthome.ui.screen.main.scenario.models.ConfiguredTemplate
import com.quatetro.smarthome.ui.screen.main.scenario.models.Template
import com.quatetro.smarthome.ui.screen.main.scenario.save.SaveScenariosTemplateActivity
import com.quatetro.smarthome.ui.screen.main.scenario.selection.SelectScenariosTemplateActivity
import com.quatetro.smarthome.ui.screen.main.scenario.settings.ScenarioSettingsActivity
import com.quatetro.smarthome.ui.screen.main.scenario.setup.SetupScenariosTemplateActivity
import com.quatetro.smarthome.ui.screen.main.scenario.templatedetails.DetailsScenariosTemplateActivity
import com.quatetro.smarthome.ui.screen.main.statistics.StatisticsFragment
import com.quatetro.smarthome.ui.screen.notification.NotificationsActivity
import com.quatetro.smarthome.ui.screen.pairing.PairingActivity
import com.quatetro.smarthome.ui.screen.pairing.add.DevicesAddedActivity
import com.quatetro.smarthome.ui.screen.pairing.alert.NotFoundPairingActivity
import com.quatetro.smarthome.ui.screen.pairing.factoryreset.FactoryResetActivity
import com.quatetro.smarthome.ui.screen.pairing.slectgateway.SelectHubActivity
import com.quatetro.smarthome.ui.screen.provision.boxes.getdevicedata.qr.ScanQrActivity
import com.quatetro.smarthome.ui.screen.provision.flows.iotrouter.IoTRouterFlowActivity
import com.quatetro.smarthome.ui.screen.provision.flows.pereniowifi.QuatetroWifiFlowActivity
import com.quatetro.smarthome.ui.screen.provision.flows.tuyawifi.TuyaWifiFlowActivity
import com.quatetro.smarthome.ui.screen.provision.type.SelectDeviceTypeActivity
import com.quatetro.smarthome.ui.screen.provision.type.SelectPowerPlugTypeActivity
import com.quatetro.smarthome.ui.screen.redatom.RedAtomArgs
import com.quatetro.smarthome.ui.screen.redatom.brand.SelectBrandActivity
import com.quatetro.smarthome.ui.screen.redatom.category.SelectCategoryActivity
import com.quatetro.smarthome.ui.screen.redatom.detail.ConditionerDetailsActivity
import com.quatetro.smarthome.ui.screen.redatom.detail.TvDetailsActivity
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulerAddEditActivity
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulersActivity
import com.quatetro.smarthome.ui.screen.settings.UserSettingsActivity
import com.quatetro.smarthome.ui.screen.shared.SingleFragmentActivity
import com.quatetro.smarthome.ui.screen.shared.filter.FilterActivity
import com.quatetro.smarthome.ui.screen.shared.roomsettings.RoomSettingsActivity
import com.quatetro.smarthome.ui.screen.shared.selectimage.SelectImageActivity
import com.quatetro.smarthome.ui.screen.splash.SplashActivity
import com.quatetro.smarthome.ui.screen.subscription.SubscriptionActivity
import com.quatetro.smarthome.ui.screen.subscriptionlist.SubscriptionsListActivity
import com.quatetro.smarthome.ui.screen.unpairing.UnpairingActivity
import java.util.Date

object Launcher {

    /**
     * Request codes come back unchanged in the caller's onActivityResult, and they are only
     * compared for equality, so the one rule is that codes handled by the same screen must differ.
     */
    const val SELECT_TIME_ZONE_REQUEST_CODE = 1001
    const val SELECT_IMAGE_REQUEST_CODE = 3

    const val SCAN_QR_REQUEST_CODE = 4

    /**
     * All three launchFilterActivity overloads use this one code, so a fragment tells a filter
     * result apart from other results only by this value.
     */
    const val SELECT_FILTERS = 1004

    const val UPDATE_TEMPLATE = 1005

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if a SplashActivity already exists in the task, every activity
     * above it is closed instead of a second splash being stacked on top.
     */
    fun launchSplashNew(activity: Activity) {
        activity.startActivity(Intent(activity, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Accepts a plain Context and an optional email, which is passed on to LoginActivity's own
     * intent factory.
     */
    fun launchLoginNew(context: Context, email: String? = null) {
        context.startActivity(LoginActivity.getLaunchIntent(context, email))
    }

    fun launchRegisterNew(activity: Activity) {
        activity.startActivity(Intent(activity, SignupActivity::class.java))
    }

    fun openForgotPasswordScreen(activity: Activity, email: String) {
        activity.startActivity(ForgotPasswordActivity.getLaunchIntent(activity, email))
    }

    /**
     * The cast to Context selects the Context overload below. Without it, overload resolution
     * would pick this Activity version again and recurse forever. The caller is finished after the
     * start, so it does not stay behind the new task.
     */
    fun openMainScreen(activity: Activity, mainScreen: MainScreen? = null, toastMessage: String? = null) {
        openMainScreen(activity as Context, mainScreen, toastMessage)
        activity.finish()
    }

    fun openMainScreen(context: Context, mainScreen: MainScreen? = null, toastMessage: String? = null) {
        val intent = MainActivity.prepareIntent(context, mainScreen, toastMessage)
        // FLAG_ACTIVITY_CLEAR_TASK only works together with FLAG_ACTIVITY_NEW_TASK. Together they
        // empty the existing task, so MainActivity becomes its root and Back cannot return to
        // login or splash screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    fun launchSubscription(context: Context) {
        context.startActivity(Intent(context, SubscriptionActivity::class.java))
    }

    fun launchSubscriptions(context: Context) {
        context.startActivity(Intent(context, SubscriptionsListActivity::class.java))
    }

    /**
     * Opens the system page for this app. Uri.fromParts builds an opaque URI such as
     * package:com.example.app, which is the form ACTION_APPLICATION_DETAILS_SETTINGS expects in
     * its data.
     */
    fun openSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        // resolveActivity returns null when no installed app handles the Intent. Checking first
        // avoids the ActivityNotFoundException that startActivity would throw and shows a short
        // toast instead.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            Toast.makeText(activity, "Not found!", Toast.LENGTH_SHORT).apply { show() }
        }
    }

    fun openLocationSettings(activity: Activity) {
        // Uses the same resolve-then-start pattern as openSettings, but this system action needs
        // no data URI.
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            Toast.makeText(activity, "Not found!", Toast.LENGTH_SHORT).apply { show() }
        }
    }

    fun openWifiSettings(activity: Activity) {
        // Uses the same guarded pattern: the Wi-Fi settings page opens only if the device has an
        // activity for it, otherwise a toast appears.
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            Toast.makeText(activity, "Not found!", Toast.LENGTH_SHORT).apply { show() }
        }
    }

    fun launchLocationSettings(context: Context, location: EditLocationExtra? = null) {
        LocationSettingsActivity.start(context, location)
    }

    fun launchUserSettings(activity: Activity) {
        activity.startActivity(Intent(activity, UserSettingsActivity::class.java))
    }

    fun launchNotifications(activity: Activity) {
        activity.startActivity(Intent(activity, NotificationsActivity::class.java))
    }

    /**
     * The Intent is built here from a Bundle made by SchedulerAddEditActivity.createBundleParams,
     * so the activity alone decides the keys. A null schedulerHashCode is forwarded as is.
     */
    fun launchSchedulerAddEditActivity(context: Context, endpointId: String, powerplugId: String, schedulerHashCode: Int? = null) {
        val intent = Intent(context, SchedulerAddEditActivity::class.java)
        val params = SchedulerAddEditActivity.createBundleParams(endpointId, powerplugId, schedulerHashCode)
        intent.putExtras(params)
        context.startActivity(intent)
    }

    /**
     * Started for a result with request code 123, which is written inline rather than taken from
     * the constants above. The caller's onActivityResult must match on that literal.
     */
    fun launchDeviceSchedulerAddEditActivity(activity: Activity, uniqueId: String, schedulerId: String? = null) {
        val intent = Intent(activity, DeviceSchedulerAddEditActivity::class.java)
        val params = DeviceSchedulerAddEditActivity.createBundleParams(uniqueId, schedulerId)
        intent.putExtras(params)
        activity.startActivityForResult(intent, 123)
    }

    /**
     * Follows the same Bundle-from-activity pattern as the scheduler editors, keyed only by
     * uniqueId.
     */
    fun launchDeviceSchedulersActivity(context: Context, uniqueId: String) {
        val intent = Intent(context, DeviceSchedulersActivity::class.java)
        val params = DeviceSchedulersActivity.createBundleParams(uniqueId)
        intent.putExtras(params)
        context.startActivity(intent)
    }

    fun launchPowerPlugSchedulersActivity(context: Context, uniqueId: String) {
        val intent = Intent(context, PowerPlugSchedulersActivity::class.java)
        val params = PowerPlugSchedulersActivity.createBundleParams(uniqueId)
        intent.putExtras(params)
        context.startActivity(intent)
    }

    /**
     * A null roomId is forwarded unchanged, and RoomSettingsActivity.start decides how to handle
     * it.
     */
    fun launchRoomSettingsActivity(context: Context, roomId: String? = null) {
        RoomSettingsActivity.start(context, roomId)
    }

    /**
     * Unlike launchRoomSettingsActivity, this builds the Intent through getLaunchIntent and starts
     * it from the given activity.
     */
    fun launchRoomDetailsActivity(activity: Activity, roomId: String? = null) {
        activity.startActivity(RoomDetailsActivity.getLaunchIntent(activity, roomId))
    }

    /**
     * The Source value and the endpointId travel together in the Bundle from
     * HazardDevicesActivity.createBundleParams.
     */
    fun launchHazardDevicesActivity(context: Context, source: HazardDevicesActivity.Source, endpointId: String) {
        val intent = Intent(context, HazardDevicesActivity::class.java)
        val params = HazardDevicesActivity.createBundleParams(source, endpointId)
        intent.putExtras(params)
        context.startActivity(intent)
    }

    /**
     * The settings screen receives the UIDevice.Type itself, so SettingsActivity.createIntent can
     * vary the Intent by device type as well as by uniqueId.
     */
    fun launchDeviceSettings(context: Context, deviceType: UIDevice.Type<*>, uniqueId: String) {
        context.startActivity(SettingsActivity.createIntent(context, deviceType, uniqueId))
    }

    fun launchCameraNotificationActivity(context: Context, endpointId: String) {
        context.startActivity(CameraNotificationActivity.getLaunchIntent(context, endpointId))
    }

    fun launchPowerplugNotificationActivity(context: Context, uniqueId: String) {
        context.startActivity(PowerPlugNotificationSettingsActivity.getLaunchIntent(context, uniqueId))
    }

    fun launchSirenSettingActivity(context: Context, uniqueId: String) {
        context.startActivity(SirenSettingActivity.getLaunchIntent(context, uniqueId))
    }

    /**
     * Each device settings sub-screen below gets only the device uniqueId, and its own
     * getLaunchIntent builds the extras.
     */
    fun launchChannelsSettingActivity(context: Context, uniqueId: String) {
        context.startActivity(ChannelsSettingActivity.getLaunchIntent(context, uniqueId))
    }

    fun launchSensorNotificationActivity(context: Context, uniqueId: String) {
        context.startActivity(SensorNotificationActivity.getLaunchIntent(context, uniqueId))
    }

    fun launchDeviceSensorsActivity(context: Context, uniqueId: String) {
        context.startActivity(HubDevicesActivity.getLaunchIntent(context, uniqueId))
    }

    fun launchBatteryNotificationActivity(context: Context, uniqueId: String) {
        context.startActivity(BatteryNotificationActivity.getLaunchIntent(context, uniqueId))
    }

    /**
     * SirenInfoActivity is the only one of these settings screens that also receives the display
     * name.
     */
    fun launchSirenInfoActivity(context: Context, uniqueId: String, deviceName: String) {
        context.startActivity(SirenInfoActivity.getLaunchIntent(context, uniqueId, deviceName))
    }

    /**
     * A null model is passed through to SelectHubActivity.start.
     */
    fun launchSelectGateway(activity: Activity, model: String?) {
        SelectHubActivity.start(activity, model)
    }

    fun launchPairing(activity: Activity, endpointId: String, deviceId: String, startPairing: Boolean = false, model: String?, zwave: Boolean) {
        // Parameter order differs between the two signatures. This method takes startPairing
        // before model, while PairingActivity.start receives model before startPairing. Reordering
        // either list must keep this mapping.
        PairingActivity.start(activity, endpointId, deviceId, model, startPairing, zwave)
    }

    fun launchUnpairing(context: Context, uniqueId: String, model: String) {
        UnpairingActivity.start(context, uniqueId, model)
    }

    fun launchNotFoundAlertScreen(activity: Activity, endpointId: String, deviceId: String, model: String?, zwave: Boolean) {
        // The not-found and factory-reset screens take the same endpointId, deviceId, model and
        // zwave set as pairing, so a flow can pass one set of values to all three.
        NotFoundPairingActivity.start(activity, endpointId, deviceId, model, zwave)
    }

    fun launchFactoryResetScreen(activity: Activity, endpointId: String, deviceId: String, model: String?, zwave: Boolean) {
        FactoryResetActivity.start(activity, endpointId, deviceId, model, zwave)
    }

    /**
     * The title is a string resource id that defaults to the success message. knownSensorIds is
     * passed alongside the new device ids so the receiving screen gets both lists.
     */
    fun launchDevicesAdded(activity: Activity, devices: List<String>, knownSensorIds: List<String>, endpointId: String, @StringRes title: Int = R.string.detectedsensorslist_device_added_successfully) {
        DevicesAddedActivity.start(activity, devices, knownSensorIds, endpointId, title)
    }

    @Suppress("unused")
    fun launchDebugPanel(activity: Activity) {
        DebugPanelActivity.start(activity)
    }

    fun launchPlayerActivity(
        activity: Activity,
        endpointId: String,
        fileId: String,
        preview: String?,
        fileSizeBytes: Long?,
        createDate: Long?,
        duration: Long?,
        sourceType: SourceType
    ) {
        // Every optional file detail (preview, size, create date, duration) is forwarded even when
        // null. The receiving screen deals with missing values.
        PlayerActivity.start(activity, endpointId, fileId, preview, fileSizeBytes, createDate, duration, sourceType)
    }

    fun launchScenarioDetailsActivity(context: Context, scenario: Scenario) {
        // Only the scenario id is passed here, while launchScenarioSettings below passes the whole
        // Scenario object.
        val intent = ScenarioDetailsActivity.getLaunchIntent(context, scenario.id)
        context.startActivity(intent)
    }

    fun launchScenarioSettings(context: Context, scenario: Scenario) {
        val intent = ScenarioSettingsActivity.getLaunchIntent(context, scenario)
        context.startActivity(intent)
    }

    fun launchSelectScenariosTemplateActivity(context: Context) {
        val intent = Intent(context, SelectScenariosTemplateActivity::class.java)
        // Assigning flags replaces any already set. SINGLE_TOP with CLEAR_TOP reuses an existing
        // template selection screen in the task and closes everything above it, rather than
        // stacking a new copy.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        context.startActivity(intent)
    }

    fun launchDetailsScenariosTemplateActivity(activity: Activity, template: Template) {
        DetailsScenariosTemplateActivity.launch(activity, template)
    }

    fun launchSetupScenariosTemplateActivity(activity: Activity, template: Template) {
        SetupScenariosTemplateActivity.launch(activity, template)
    }

    fun launchUpdateScenariosTemplateActivity(activity: Activity, template: ConfiguredTemplate, predicate: Boolean) {
        // This reuses SetupScenariosTemplateActivity through its launch overload that takes a
        // ConfiguredTemplate and the predicate flag.
        SetupScenariosTemplateActivity.launch(activity, template, predicate)
    }

    fun launchSaveScenariosTemplateActivity(activity: Activity, template: ConfiguredTemplate) {
        SaveScenariosTemplateActivity.launch(activity, template)
    }

    fun launchScenarioScreen(activity: Activity) {
        // Goes through the Activity overload of openMainScreen, so the calling activity is
        // finished and the scenarios tab is requested.
        openMainScreen(activity, MainScreen.SCENARIOS)
    }

    fun launchEnergyStatistics(context: Context?, uniqueId: String, deviceName: String, deviceModel: String, date: Date?) {
        // With a null context the safe call skips everything, so no Intent is built and nothing
        // starts. Otherwise context is smart-cast to non-null inside the argument.
        context?.startActivity(EnergyStatisticsActivity.getLaunchIntent(context, uniqueId, deviceName, deviceModel, date))
    }

    fun launchValueStatistics(
        context: Context?,
        uniqueId: String,
        valueStatisticType: ValueStatisticType,
        dateSettings: Date?
    ) {
        // Follows the same null-skip rule: a null context means the value statistics screen is not
        // opened.
        context?.startActivity(ValueStatisticsActivity.getLaunchIntent(context, uniqueId, valueStatisticType, dateSettings))
    }

    fun launchDeviceStatisticsScreen(activity: Activity, uniqueId: String, deviceName: String) {
        // StatisticsFragment is hosted in the generic SingleFragmentActivity, which receives the
        // fragment class, its argument Bundle, a title resource resolved here, and the device
        // name.
        activity.startActivity(
            SingleFragmentActivity.prepareIntent(
                activity,
                StatisticsFragment::class.java,
                StatisticsFragment.getArguments(uniqueId),
                activity.resources.getString(R.string.powerplug_statistics_title),
                deviceName
            )
        )
    }

    fun launchDeviceHistory(activity: Activity, id: String) {
        activity.startActivity(
            SingleFragmentActivity.prepareIntent(
                activity, HistoryFragment::class.java, HistoryFragment.prepareBundle(id), ""
            )
        )
    }

    fun launchDeviceScenarios(context: Context, uniqueId: String) {
        context.startActivity(
            SingleFragmentActivity.prepareIntent(
                context, ScenariosListFragment::class.java,
                ScenariosListFragment.getArguments(uniqueId),
                context.getString(R.string.main_tabs_scenarios)
            )
        )
    }

    /**
     * Optional extras are added only when present. The local Uri is stored as its string form, the
     * key goes under LAUNCHER_KEY when not null, and the result returns to this activity under
     * requestCode.
     */
    fun launchSelectImageActivityForResult(
        activity: Activity,
        requestCode: Int,
        localImageUri: Uri? = null,
        remoteImagePath: String? = null,
        key: String? = null
    ) {
        val intent = Intent(activity, SelectImageActivity::class.java)
        if (localImageUri != null) {
            intent.putExtra("local_image_path", localImageUri.toString())
        }

        key?.let { intent.putExtra("LAUNCHER_KEY", it) }

        // The remote path is added only when it has visible text. For example, null or "   " adds
        // nothing, while "img/a.png" is stored under remote_image_path.
        if (remoteImagePath.isNullOrBlank().not()) {
            intent.putExtra("remote_image_path", remoteImagePath)
        }

        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * This fragment overload builds the same extras, but calls the fragment's
     * startActivityForResult, so the result reaches the fragment's onActivityResult rather than
     * its host activity's.
     */
    fun launchSelectImageActivityForResult(
        fragment: BaseFragment,
        requestCode: Int,
        localImageUri: Uri? = null,
        remoteImagePath: String? = null,
        key: String? = null
    ) {
        val intent = Intent(fragment.context, SelectImageActivity::class.java)
        if (localImageUri != null) {
            intent.putExtra("local_image_path", localImageUri.toString())
        }

        key?.let { intent.putExtra("LAUNCHER_KEY", it) }

        if (remoteImagePath.isNullOrBlank().not()) {
            intent.putExtra("remote_image_path", remoteImagePath)
        }

        fragment.startActivityForResult(intent, requestCode)
    }

    fun launchSelectTimeZoneForResult(activity: Activity, requestCode: Int) {
        // The caller picks the request code, even though SELECT_TIME_ZONE_REQUEST_CODE is declared
        // above for this purpose.
        activity.startActivityForResult(SelectTimeZoneActivity.createIntent(activity), requestCode)
    }

    fun launchFilterActivity(fragment: DevicesFragment, previouslySelected: Map<String, List<String>>?, roomId: String?) {
        // A non-null roomId selects the room details filter, which is limited to that room. A null
        // roomId selects the filter for all devices.
        val intent = when {
            roomId != null -> FilterActivity.getRoomDetailsFilterLaunchIntent(fragment.requireContext(), previouslySelected, roomId)
            else -> FilterActivity.getAllDevicesFilterLaunchIntent(fragment.requireContext(), previouslySelected)
        }
        fragment.startActivityForResult(intent, SELECT_FILTERS)
    }

    fun launchFilterActivity(fragment: HistoryFragment, previouslySelected: Map<String, List<String>>?) {
        // Uses the history variant of the filter screen, with the same shared SELECT_FILTERS code.
        fragment.startActivityForResult(FilterActivity.getHistoryFilterLaunchIntent(fragment.requireContext(), previouslySelected), SELECT_FILTERS)
    }

    /**
     * forScenarios defaults to false and is passed to FilterActivity so the scenarios filter
     * Intent can differ by that flag.
     */
    fun launchFilterActivity(fragment: ScenariosListFragment, previouslySelected: Map<String, List<String>>?, forScenarios: Boolean = false) {
        fragment.startActivityForResult(
            FilterActivity.getScenariosFilterLaunchIntent(fragment.requireContext(), previouslySelected, forScenarios), SELECT_FILTERS)
    }

    fun launchSelectPowerPlugTypeActivity(activity: Activity) {
        activity.startActivity(SelectPowerPlugTypeActivity.getLaunchIntent(activity))
    }

    fun launchPowerPlugInfo(context: Context?) {
        // A null context skips the launch silently, and this holds for each nullable-context
        // launcher below as well.
        context?.startActivity(Intent(context, PowerPlugInfoActivity::class.java))
    }

    fun launchPowerPlugZwaveInfo(context: Context?) {
        context?.startActivity(Intent(context, PowerPlugZwaveInfoActivity::class.java))
    }

    /**
     * SelectBrandActivity and SelectCategoryActivity both receive the same RedAtomArgs, so a
     * selection flow can carry one args object from screen to screen.
     */
    fun launchSelectBrandActivity(context: Context?, args: RedAtomArgs) {
        context?.startActivity(SelectBrandActivity.getLaunchIntent(context, args))
    }

    fun launchSelectCategoryActivity(context: Context?, args: RedAtomArgs) {
        context?.startActivity(SelectCategoryActivity.getLaunchIntent(context, args))
    }

    object Provision {
        /**
         * Starts TuyaWifiFlowActivity for the given DeviceType, despite the method's name.
         */
        fun launchRedAtomFlow(activity: Activity, deviceType: DeviceType) {
            activity.startActivity(
                TuyaWifiFlowActivity.getLaunchIntent(activity, deviceType)
            )
        }

        fun launchIoTRouterFlow(activity: Activity) {
            activity.startActivity(
                Intent(activity, IoTRouterFlowActivity::class.java)
            )
        }

        /**
         * Both flags default to false and are handed to SelectDeviceTypeActivity.getLaunchIntent,
         * which decides how they affect the Intent.
         */
        fun selectDeviceTypeProvision(
            activity: Activity,
            clearTopFlag: Boolean = false,
            afterRegistration: Boolean = false
        ) {
            activity.startActivity(SelectDeviceTypeActivity.getLaunchIntent(activity, clearTopFlag, afterRegistration))
        }

        /**
         * Starts QuatetroWifiFlowActivity, passing the device type and the afterRegistration flag
         * through its getIntent factory.
         */
        fun launchSelectDeviceDataObtainWay(
            activity: Activity,
            deviceType: DeviceType,
            afterRegistration: Boolean = false
        ) {
            activity.startActivity(
                QuatetroWifiFlowActivity.getIntent(
                    activity,
                    deviceType,
                    afterRegistration
                )
            )
        }

        fun sendEmail(activity: Activity, emailParamData: SendEmailParam) {
            // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps. EXTRA_EMAIL
            // must be a String array, which is why the single contact is wrapped in arrayOf.
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(emailParamData.emailContact))
                putExtra(Intent.EXTRA_SUBJECT, emailParamData.subject)
                putExtra(Intent.EXTRA_TEXT, emailParamData.textOfEmail)
            }
            // If an email app exists, a chooser with no title lets the user pick one. Otherwise
            // the caller-supplied errorText is shown as a toast instead of throwing.
            if (emailIntent.resolveActivity(activity.packageManager) != null) {
                val chooserIntent = Intent.createChooser(emailIntent, null)
                activity.startActivity(chooserIntent)
            } else {
                val toast = Toast.makeText(activity, emailParamData.errorText, Toast.LENGTH_SHORT)
                toast.show()
            }
        }

        fun startScanQrForResult(fragment: BaseFragment, requestCode: Int) {
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // this must be called while the fragment is attached to an activity.
            val intent = Intent(fragment.requireContext(), ScanQrActivity::class.java)
            fragment.startActivityForResult(intent, requestCode)
        }

        fun launchApplicationSettings(activity: Activity) {
            // Delegates to the outer openSettings, which has the resolve check and the not-found
            // toast.
            openSettings(activity)
        }

        fun launchLocationSettings(activity: Activity) {
            openLocationSettings(activity)
        }
    }

    /**
     * Picks and builds the details screen Intent for each kind of device, and opens it when asked.
     */
    object DeviceDetails {
        fun open(context: Context, device: UIDevice) {
            val intent = getIntent(context, device)
            // FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity Context. SINGLE_TOP with
            // CLEAR_TOP reuses an open details screen of the same class and closes the screens
            // above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun getIntent(context: Context, device: UIDevice): Intent {
            // The device's type object builds its own details Intent, so the target screen is
            // chosen by the type instance rather than by a when here.
            return device.type.detailsIntent(context, device)
        }

        fun openControl(context: Context, redAtomArgs: RedAtomArgs) {
            // Only a categoryId of "2" opens the TV screen. Any other value, including unexpected
            // ones, falls through to the conditioner screen.
            when (redAtomArgs.categoryId) {

                "2" -> {
                    context.startActivity(TvDetailsActivity.getLaunchIntent(context, redAtomArgs))
                }
                else ->
                    context.startActivity(ConditionerDetailsActivity.getLaunchIntent(context, redAtomArgs))
            }
        }

        fun getTvIntent(context: Context, uniqueId: String): Intent {
            // RedAtomArgs is built from the uniqueId alone, so the TV screen gets no category or
            // brand data from this path.
            return TvDetailsActivity.getLaunchIntent(context, RedAtomArgs(uniqueId))
        }

        fun getConditionerIntent(context: Context, uniqueId: String): Intent {
            return ConditionerDetailsActivity.getLaunchIntent(context, RedAtomArgs(uniqueId))
        }

        fun getHeaterIntent(context: Context, uniqueId: String): Intent {
            return HeaterDetailsActivity.createIntent(context, uniqueId)
        }

        /**
         * Each of the get*Intent helpers from here on fills its Intent from the target activity's
         * createBundleParams, keyed by uniqueId.
         */
        fun getDeviceIntent(context: Context, uniqueId: String): Intent {
            val intent = Intent(context, DeviceDetailsActivity::class.java)
            val params = DeviceDetailsActivity.createBundleParams(uniqueId)
            intent.putExtras(params)
            return intent
        }

        fun getSensorIntent(context: Context, uniqueId: String): Intent {
            val intent = Intent(context, SensorDetailsActivity::class.java)
            val params = SensorDetailsActivity.createBundleParams(uniqueId)
            intent.putExtras(params)
            return intent
        }

        fun getHumidityIntent(context: Context, uniqueId: String): Intent {
            val intent = Intent(context, HumidityDetailsActivity::class.java)
            val params = HumidityDetailsActivity.createBundleParams(uniqueId)
            intent.putExtras(params)
            return intent
        }

        fun getMiniRelayIntent(context: Context, uniqueId: String): Intent {
            val intent = Intent(context, MiniRelayDetailsActivity::class.java)
            val params = MiniRelayDetailsActivity.createBundleParams(uniqueId)
            intent.putExtras(params)
            return intent
        }

        fun openCamera(context: Context, device: UIDevice, openRecords: Boolean = false, play: Boolean = false) {
            // startActivity returns Unit, so the return here only ends the function and has no
            // value.
            return context.startActivity(getCameraIntent(context, device, openRecords, play))
        }

        fun getCameraIntent(context: Context, device: UIDevice, openRecords: Boolean = false, play: Boolean = false): Intent {
            // Cameras with firmware up to 1.0.42 open the legacy video screen
            val firmwareVersion = DeviceFirmwareVersion.fromString(device.firmwareVersion)
            // device.firmwareVersion is parsed before the null check, so fromString also receives
            // null. A null version makes the condition false and selects the newer CameraActivity.
            // The legacy screen gets a CameraArgs built from id, model and endpointId, while the
            // new one takes uniqueId.
            return if (device.firmwareVersion != null && !firmwareVersion.isNewerThan(DeviceFirmwareVersion(1, 0, 42))) {
                CameraVideoActivity.getLaunchIntent(context, CameraArgs(device.id, device.type.model, device.endpointId), openRecords, play)
            } else {
                CameraActivity.getLaunchIntent(context, device.uniqueId, device.type.model, openRecords, play)
            }
        }

        fun getPowerPlugIntent(context: Context, uniqueId: String): Intent {
            val intent = Intent(context, PowerPlugDetailsActivity::class.java)
            val params = PowerPlugDetailsActivity.createBundleParams(uniqueId)
            intent.putExtras(params)
            return intent
        }

        fun getPowerPlugZwaveIntent(context: Context, uniqueId: String): Intent {
            val intent = Intent(context, PowerPlugZwaveDetailsActivity::class.java)
            val params = PowerPlugZwaveDetailsActivity.createBundleParams(uniqueId)
            intent.putExtras(params)
            return intent
        }

        fun getPowerPlugWifiIntent(context: Context, uniqueId: String): Intent {
            val intent = Intent(context, PowerPlugWifiDetailsActivity::class.java)
            val params = PowerPlugWifiDetailsActivity.createBundleParams(uniqueId)
            intent.putExtras(params)
            return intent
        }
    }

    /**
     * Controls the VLC player service lifetime for an activity. Each unbind needs a matching
     * earlier bind made with the same ServiceConnection object.
     */
    object Services {
        fun bindVLCPlayerService(activity: Activity, serviceConnection: ServiceConnection) {
            // Because of BIND_AUTO_CREATE, the service is created if needed and kept alive while
            // the binding exists. Results arrive through the given ServiceConnection callbacks.
            val intent = Intent(activity.applicationContext, VLCVideoPlayerService::class.java)
            activity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        }

        fun unbindVLCPlayerService(activity: Activity, serviceConnection: ServiceConnection) {
            // unbindService throws IllegalArgumentException for a connection that is not bound.
            // stopService then stops the service even if it was also started, so it does not
            // outlive the screen.
            activity.unbindService(serviceConnection)
            activity.stopService(Intent(activity.applicationContext, VLCVideoPlayerService::class.java))
        }
    }
}
