/*
 * Shows a location settings screen that either creates a new location or edits an existing one,
 * depending on whether the launch intent holds a name. The companion builds that intent from an
 * EditLocationExtra. Extension properties read the extras back, and onCreate passes them to the
 * view model through initState. After that the view model drives the UI: each State from
 * stateLiveData is rendered in create or edit mode, and one-off Events close the screen or show a
 * snackbar. The image and time-zone pickers return through onActivityResult, which passes their
 * results to the view model.
 */
package com.quatetro.smarthome.ui.screen.main.location

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.quatetro.domain.appconfig.FeatureToggleProvider
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmActivity
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.UITimeZone
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.main.location.selecttimezone.SelectTimeZoneActivity
import com.quatetro.smarthome.ui.screen.shared.createSimpleRenameDialog
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.invisible
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.visible
import kotlinx.android.synthetic.main.activity_location_settings.*
import kotlinx.android.synthetic.main.dialog_confirm_delete.*
import kotlinx.android.synthetic.main.dialog_loading.*
import javax.inject.Inject

private const val LOCATION_ID_KEY = "LOCATION_ID_KEY"

private const val LOCATION_IMAGE_PATH_KEY = "LOCATION_IMAGE_PATH_KEY"

private const val LOCATION_IS_LAST_KEY = "LOCATION_IS_LAST_KEY"

private const val LOCATION_NAME_KEY = "LOCATION_NAME_KEY"

private const val LOCATION_TIME_ZONE = "LOCATION_TIME_ZONE"

class LocationSettingsActivity : AbsMvvmActivity<LocationSettingsViewModel>() {

    @Inject
    lateinit var featureToggleProvider: FeatureToggleProvider

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Kept so that a later non-loading state can dismiss it, and reset to null afterwards so that
     * showLoadingDialog builds a fresh dialog next time.
     */
    private var loadingDialog: AppCompatDialog? = null

    private val snackBar by snackBar()

    override fun provideViewModelClass(): Class<LocationSettingsViewModel> = LocationSettingsViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun provideLayoutResId(): Int =
            R.layout.activity_location_settings

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing name means create mode: start(context) without a location puts a null name
        // into the extras, so a new location gets the modal theme and a close icon, while editing
        // gets the back arrow.
        if (name == null) {
            setTheme(R.style.ModalActivityStyle)
        }
        // The theme is set before super.onCreate because the layout is already inflated when it
        // returns, as the toolbar use on the next line shows.
        super.onCreate(savedInstanceState)
        toolbar.setNavigationIcon(if (name == null) R.drawable.ic_close else R.drawable.ic_back_white)
        toolbar.setNavigationOnClickListener { finish() }
        // The time-zone row is shown only while the feature toggle reports location time zones as
        // enabled.
        groupChangeTimeZone.setGone(!featureToggleProvider.locationTimeZonesEnabled())
        initViewModelData()
        observeViewModel()
    }

    private fun initViewModelData() {
        // Without a supplied location, this passes id 0 and isLast false from the extension
        // properties below.
        viewModel.initState(id, name, path, isLast, timeZone)
    }

    private fun observeViewModel() {
        observeLiveDataNullSafety(viewModel.stateLiveData, ::renderState)
        // State arrives as LiveData, while one-off events come from an observable whose
        // subscription is handed to disposeOnDestroy.
        viewModel.eventsObservable.subscribe(::handleEvents).disposeOnDestroy()
    }

    private fun handleEvents(event: LocationSettingsViewModel.Event) {
        // A successful create and a successful delete both leave the screen through onBackPressed;
        // the three error events only pick a snackbar message resource.
        when (event) {
            is LocationSettingsViewModel.Event.Created -> onBackPressed()
            is LocationSettingsViewModel.Event.Deleted -> onBackPressed()
            is LocationSettingsViewModel.Event.NameEmpty -> handleError(R.string.common_validation_empty_field)
            is LocationSettingsViewModel.Event.AlreadyExist -> handleError(R.string.common_error_location_already_exist)
            is LocationSettingsViewModel.Event.SomethingWentWrong -> handleError(R.string.common_error_something_went_wrong)
        }
    }

    private fun handleError(errorMessage: Int) {
        snackBar.show(root, errorMessage)
    }

    private fun renderState(state: LocationSettingsViewModel.State) {
        // Loading is checked on every state, separately from create or edit: a loading state shows
        // the blocking dialog, and any other state dismisses it.
        if (state.loading) showLoadingDialog() else {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
        when (state) {
            is LocationSettingsViewModel.State.Create -> renderCreate(state)
            is LocationSettingsViewModel.State.Edit -> renderEdit(state)
        }
    }

    /**
     * Listeners are reassigned on every render, so the rename dialog and image picker receive this
     * state's name and image path rather than values from an earlier render.
     */
    private fun renderEdit(state: LocationSettingsViewModel.State.Edit) {
        btnCreateLocation.gone()
        renameLocationView.value = state.name
        toolbar.setTitle(R.string.leftmenu_settings)
        imageLoader.loadImageInto(ivLocation, state.imagePath, R.drawable.devices_item_images_5)
        renameLocationView.setOnClickListener { onRenameClick(state.name) }
        // The delete row is hidden for the last location; invisible, unlike gone, keeps its space
        // in the layout.
        if (state.isLast) {
            deleteLocationGroup.invisible()
        } else {
            deleteLocationGroup.visible()
            deleteLocationView.setOnClickListener { onDeleteClick() }
        }
        ivLocation.setOnClickListener {
            // Edit mode passes null for the Uri and the stored image path as an extra argument,
            // whereas create mode passes a Uri parsed from the picked image.
            Launcher.launchSelectImageActivityForResult(this, REQUEST_CODE_PICK, null, state.imagePath)
        }
        changeTimeZone.setOnClickListener {
            Launcher.launchSelectTimeZoneForResult(this, REQUEST_CODE_TIME_ZONE)
        }
        // A null time zone leaves whatever text the row already shows.
        state.timeZone?.let { changeTimeZone.value = it.offset }
    }

    /**
     * Unlike edit mode, the image comes from uriString, which is the string form of the Uri that
     * onActivityResult passes to setImageUri.
     */
    private fun renderCreate(state: LocationSettingsViewModel.State.Create) {
        imageLoader.loadImageInto(ivLocation, state.uriString, R.drawable.devices_item_images_5)
        deleteLocationGroup.gone()
        btnCreateLocation.visible()
        renameLocationView.value = state.name
        toolbar.setTitle(R.string.locationsetup_title_сreate)
        renameLocationView.setOnClickListener { onRenameClick(state.name) }
        btnCreateLocation.setOnClickListener { viewModel.createLocation() }
        ivLocation.setOnClickListener {
            Launcher.launchSelectImageActivityForResult(this, REQUEST_CODE_PICK, state.uriString?.let { Uri.parse(it) })
        }
        changeTimeZone.setOnClickListener {
            Launcher.launchSelectTimeZoneForResult(this, REQUEST_CODE_TIME_ZONE)
        }
        state.timeZone?.let { changeTimeZone.value = it.offset }
        // When a picked Uri exists, it is parsed and also loaded with loadUriInto; when there is
        // none, the placeholder drawable is set directly.
        if (state.uriString != null) {
            val uri = Uri.parse(state.uriString)
            imageLoader.loadUriInto(ivLocation, uri)
        } else {
            ivLocation.setImageResource(R.drawable.devices_item_images_5)
        }
    }

    /**
     * The dialog's confirmed name goes straight to the view model through setName.
     */
    private fun onRenameClick(currentName: String) {
        createSimpleRenameDialog(this, currentName, 25, viewModel::setName)
                .show()
    }

    /**
     * Deletion runs only after explicit confirmation; Cancel, a tap outside, or a tap on the view
     * holding clDialog dismisses without calling the view model.
     */
    private fun onDeleteClick() {
        val dialog = AppCompatDialog(this@LocationSettingsActivity, R.style.FullScreenDialogStyleDim)
        dialog.setContentView(R.layout.dialog_confirm_delete)
        dialog.setCanceledOnTouchOutside(true)
        (dialog.clDialog.parent as View).setOnClickListener { dialog.dismiss() }
        dialog.btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.btnDelete.setOnClickListener {
            viewModel.deleteLocation()
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showLoadingDialog() {
        // Without this check, repeated loading states would stack several dialogs on top of each
        // other.
        if (loadingDialog?.isShowing == true) {
            return
        }
        val dialog = AppCompatDialog(this, R.style.FullScreenDialogStyleDim)
        dialog.setContentView(R.layout.dialog_loading)
        dialog.pvLoginProgress.runLoadingAnimation()
        // Consume back presses so the loading dialog can't be dismissed by the user
        dialog.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        loadingDialog = dialog
        loadingDialog?.show()
    }

    /**
     * Results are ignored unless they are RESULT_OK with data, so a cancelled picker changes
     * nothing; SelectTimeZoneActivity, for example, returns RESULT_CANCELED on back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_CODE_PICK -> {
                    val uri = data.data
                    // A result without a Uri still calls setImageUri, passing null.
                    viewModel.setImageUri(uri?.toString())
                }
                REQUEST_CODE_TIME_ZONE -> {
                    // Reads the parcelable that SelectTimeZoneActivity.getExtras put into the
                    // result, or null when it is absent.
                    val timeZone = SelectTimeZoneActivity.getSelectedTimeZone(data)
                    viewModel.setTimeZone(timeZone)
                }
            }
        }
    }

    companion object {

        private const val LOCATION_ID_KEY = "LOCATION_ID_KEY"
        private const val LOCATION_NAME_KEY = "LOCATION_NAME_KEY"
        private const val LOCATION_IMAGE_PATH_KEY = "LOCATION_IMAGE_PATH_KEY"
        private const val LOCATION_IS_LAST_KEY = "LOCATION_IS_LAST_KEY"
        private const val LOCATION_TIME_ZONE = "LOCATION_TIME_ZONE"

        /**
         * Distinct request codes let onActivityResult tell image results from time-zone results.
         */
        private const val REQUEST_CODE_PICK = 3
        private const val REQUEST_CODE_TIME_ZONE = 1001

        /**
         * Without a location the screen opens in create mode; with one it opens in edit mode for
         * that location.
         */
        fun start(context: Context, location: EditLocationExtra? = null) {
            context.startActivity(getIntent(context, location))
        }

        private fun getIntent(context: Context, location: EditLocationExtra? = null): Intent {
            val intent = Intent(context, LocationSettingsActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses an instance of this activity already in the task
            // and finishes any activities above it, instead of stacking a second copy.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // The id defaults to 0 and the other extras may be null; a null name is what selects
            // create mode in onCreate.
            intent.putExtra(LOCATION_ID_KEY, location?.id ?: 0L)
            intent.putExtra(LOCATION_NAME_KEY, location?.name)
            intent.putExtra(LOCATION_IMAGE_PATH_KEY, location?.imagePath)
            // isLast is a nullable Boolean here; when it is null, getBoolean in the isLast
            // property falls back to false.
            intent.putExtra(LOCATION_IS_LAST_KEY, location?.isLast)
            intent.putExtra(LOCATION_TIME_ZONE, location?.timeZone)
            return intent
        }

        /**
         * These properties are read from the intent extras on each access, and they sit in the
         * companion so that the activity body can use them as plain properties such as name and
         * id.
         */
        val LocationSettingsActivity.id: Long get() = intent.extras?.getLong(LOCATION_ID_KEY) ?: 0L
        val LocationSettingsActivity.name: String? get() = intent.extras?.getString(LOCATION_NAME_KEY)
        val LocationSettingsActivity.path: String? get() = intent.extras?.getString(LOCATION_IMAGE_PATH_KEY)
        val LocationSettingsActivity.isLast: Boolean get() = intent.extras?.getBoolean(LOCATION_IS_LAST_KEY) ?: false
        val LocationSettingsActivity.timeZone: UITimeZone? get() = intent.extras?.getParcelable<UITimeZone?>(LOCATION_TIME_ZONE)
    }
}
