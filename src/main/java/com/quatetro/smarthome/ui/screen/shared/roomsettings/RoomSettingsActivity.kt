/*
 * Shows one screen for either creating a room or editing an existing one, depending on whether a
 * room id extra is present. onCreate reads that id, picks the theme and toolbar style, hands the
 * id to the view model, then observes its state LiveData and its event stream. renderState shows
 * or hides a loading dialog and either renders the create or edit layout or finishes the activity.
 * User actions such as rename, delete, create and image picking call back into the view model. A
 * picked image comes back through onActivityResult under request code 3 and is passed to
 * setImageUri.
 */
package com.quatetro.smarthome.ui.screen.shared.roomsettings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import com.google.android.material.snackbar.Snackbar
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmActivity
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.customview.QuatetroProgressView
import com.quatetro.smarthome.ui.screen.shared.createDeleteDialog
import com.quatetro.smarthome.ui.screen.shared.createSimpleRenameDialog
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.visible
import kotlinx.android.synthetic.main.activity_create_room.*
import javax.inject.Inject

/**
 * Intent extra key for the room id; a missing or null value puts the screen in create mode.
 */
private const val ROOM_ID_KEY = "ROOM_ID_KEY"

class RoomSettingsActivity : AbsMvvmActivity<RoomSettingsViewModel>() {
    companion object {
        fun start(context: Context, roomId: String? = null) {
            context.startActivity(getIntent(context, roomId))
        }

        private fun getIntent(context: Context, roomId: String?): Intent {
            return Intent(context, RoomSettingsActivity::class.java).apply {
                // With CLEAR_TOP plus SINGLE_TOP, an instance already in the task is brought to
                // the front and the activities above it are cleared, instead of a second copy
                // being stacked.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra(ROOM_ID_KEY, roomId)
            }
        }
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Kept so that renderState can dismiss the dialog and showLoadingDialog does not stack a
     * second one.
     */
    private var loadingDialog: AppCompatDialog? = null
    /**
     * The last shown snackbar, kept so that handleError can skip new messages while this one is
     * still visible.
     */
    private var snackBar: Snackbar? = null

    override fun provideViewModelClass(): Class<RoomSettingsViewModel> =
        RoomSettingsViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val roomId = intent.extras?.getString(ROOM_ID_KEY)

        // Without a room id the screen creates a new room and is shown as a modal
        if (roomId == null) {
            // setTheme has to run before super.onCreate for the theme to apply to the views
            // created there.
            setTheme(R.style.ModalActivityStyle)
        }

        super.onCreate(savedInstanceState)
        viewModel.initState(roomId)

        // Create mode uses the toolbar as a plain view with a close icon, while edit mode installs
        // it as the action bar with an up arrow.
        if (roomId == null) {
            toolbar.setNavigationIcon(R.drawable.ic_close)
        } else {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayShowHomeEnabled(true)
                setDisplayHomeAsUpEnabled(true)
            }
        }
        // Set after setSupportActionBar so that it replaces any navigation listener that call
        // installs; in both modes the icon just finishes the screen.
        toolbar.setNavigationOnClickListener { finish() }

        observeViewModel()
    }

    private fun observeViewModel() {
        observeLiveDataNullSafety(viewModel.stateLiveData, ::renderState)

        // Events are one-shot, unlike the replayable state, and the subscription is disposed when
        // the activity is destroyed.
        viewModel.eventsObservable
            .subscribe(::handleEvents, ::defaultHandleException)
            .disposeOnDestroy()
    }

    private fun handleEvents(event: RoomSettingsViewModel.Event) {
        when (event) {
            is RoomSettingsViewModel.Event.NameEmpty ->
                handleError(R.string.common_validation_empty_field)
            is RoomSettingsViewModel.Event.SomethingWentWrong ->
                handleError(R.string.common_error_something_went_wrong)
            is RoomSettingsViewModel.Event.ShowDeleteDialog -> {
                createDeleteDialog(
                    this,
                    getString(R.string.rooms_delete_room),
                    getString(R.string.rooms_delete_room_message, event.roomName)
                ) { viewModel.deleteRoom() }.show()
            }
        }
    }

    private fun handleError(@StringRes errorMessage: Int) {
        // Drops the error while another snackbar is still shown, so two quick NameEmpty events
        // produce only one message.
        snackBar?.takeIf { it.isShown }?.let {
            return
        }

        snackBar = Snackbar.make(root, errorMessage, Snackbar.LENGTH_SHORT).also(Snackbar::show)
    }

    private fun renderState(state: RoomSettingsViewModel.State) {
        if (state.loading) {
            showLoadingDialog()
        } else {
            // Nulling the field lets the next loading state build a fresh dialog instead of
            // reusing a dismissed one.
            loadingDialog?.dismiss()
            loadingDialog = null
        }

        when (state) {
            is RoomSettingsViewModel.State.Create -> renderCreate(state)
            is RoomSettingsViewModel.State.Edit -> renderEdit(state)
            is RoomSettingsViewModel.State.Close -> finish()
        }
    }

    private fun renderEdit(state: RoomSettingsViewModel.State.Edit) {
        btnCreateRoom.gone()

        renameRoomView.value = state.name
        toolbar.setTitle(R.string.leftmenu_usersettings_title)

        imageLoader.loadImageInto(ivLocation, state.imagePath, R.drawable.devices_item_images_5)

        // Each render rebinds this listener, so it always captures the name from the latest Edit
        // state.
        renameRoomView.setOnClickListener {
            onRenameClick(state.name)
        }
        deleteRoomGroup.visible()
        deleteRoomView.setOnClickListener {
            viewModel.onDeleteClick()
        }
        ivLocation.setOnClickListener { openImageActivity(state.imagePath) }
    }

    private fun openImageActivity(imagePath: String?) {
        // 3 is the request code handled in onActivityResult
        Launcher.launchSelectImageActivityForResult(this, 3, null, imagePath)
    }

    private fun renderCreate(state: RoomSettingsViewModel.State.Create) {
        imageLoader.loadImageInto(ivLocation, state.uriString, R.drawable.devices_item_images_5)

        deleteRoomGroup.gone()
        btnCreateRoom.visible()
        renameRoomView.value = state.name
        toolbar.setTitle(R.string.rooms_add_new_room)
        renameRoomView.setOnClickListener {
            onRenameClick(state.name)
        }
        btnCreateRoom.setOnClickListener { viewModel.createRoom() }
        ivLocation.setOnClickListener { openSelectImageWithLocalUri(state) }
        // A picked URI is loaded as a Uri; with no URI the placeholder drawable is shown.
        state.uriString?.let {
            imageLoader.loadUriInto(ivLocation, Uri.parse(it))
        } ?: ivLocation.setImageResource(R.drawable.devices_item_images_5)
    }

    private fun openSelectImageWithLocalUri(state: RoomSettingsViewModel.State.Create) {
        Launcher.launchSelectImageActivityForResult(
            this,
            3,
            state.uriString?.let(Uri::parse)
        )
    }

    private fun onRenameClick(currentName: String) {
        // The name the user confirms is passed to viewModel.setName.
        createSimpleRenameDialog(
            this,
            currentName,
            25,
            viewModel::setName
        ).show()
    }

    private fun showLoadingDialog() {
        // Reuses the dialog while it is showing; otherwise a new full-screen dim dialog is built,
        // and the !! relies on dialog_loading containing pvLoginProgress.
        loadingDialog?.takeIf { it.isShowing } ?: run {
            loadingDialog = AppCompatDialog(this, R.style.FullScreenDialogStyleDim).apply {
                setContentView(R.layout.dialog_loading)
                findViewById<QuatetroProgressView>(R.id.pvLoginProgress)!!.runLoadingAnimation()
                show()
            }
        }
    }

    override fun provideLayoutResId(): Int = R.layout.activity_create_room

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result carrying data for request code 3 changes the image, so a cancelled
        // picker leaves the current one in place; a null data URI is passed on as null.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 3) {
            val selectedUri = data.data
            viewModel.setImageUri(selectedUri?.toString())
        }

    }
}
