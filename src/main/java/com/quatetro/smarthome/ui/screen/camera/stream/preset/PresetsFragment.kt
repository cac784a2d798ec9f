/*
 * Lists a camera's presets and passes list clicks to the view model. The view model sends back a
 * state, holding the presets and a loading flag, plus one-off events. Events open a name dialog to
 * create a preset, a bottom sheet of actions for an existing preset, or a snackbar about a
 * duplicate name. Creating a preset reads the stream controller's current state first. If
 * connected, it asks for a name, takes a snapshot and passes the name and image to the view model.
 * Renaming reuses the same dialog, prefilled with the preset's current name.
 */
package com.quatetro.smarthome.ui.screen.camera.stream.preset

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.quatetro.domain.models.camera.CameraPreset
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmFragment
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.ui.screen.camera.CameraActivity
import com.quatetro.smarthome.ui.screen.camera.stream.core.StreamController
import com.quatetro.smarthome.ui.screen.main.device.sheets.ActionsBottomSheet
import com.quatetro.smarthome.ui.screen.shared.progressDialog
import com.quatetro.smarthome.ui.screen.shared.show
import com.quatetro.smarthome.ui.screen.shared.snackbar.SnackBarHolder
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.addTextLengthListener
import com.quatetro.smarthome.utils.moveCursorToEnd
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import com.quatetro.smarthome.utils.setDisabledIfBlankForViews
import com.quatetro.smarthome.utils.showKeyboard
import com.quatetro.smarthome.utils.subscribeOnIoObserveOnMain
import javax.inject.Inject

class PresetsFragment : AbsMvvmFragment<CameraPresetsViewModel>() {

    private val snackHolder by snackBar()
    /**
     * Keeps the open action sheet so that a newer one can dismiss it and take its place, rather
     * than stacking on top of it.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    @Inject
    lateinit var streamController: StreamController

    private val progress by progressDialog()

    override fun provideViewModelClass(): Class<CameraPresetsViewModel> =
        CameraPresetsViewModel::class.java

    override fun provideLayoutResId(): Int = R.layout.fragment_camera_presets

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    @Inject
    lateinit var adapter: CameraPresetAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is set up with the id from the fragment arguments before the click
        // handlers and observers below are attached.
        viewModel.init(CameraActivity.getUniqueId(arguments))
        requireView().findViewById<RecyclerView>(R.id.rvCameraPresets).adapter = adapter
        adapter.onItemClick = viewModel::onItemClick
        adapter.onMoreClick = viewModel::onMoreClick
        // Each state replaces the adapter's whole list, and the progress dialog follows the
        // loading flag.
        observeLiveDataNullSafety(viewModel.stateLiveData, ::renderState)
        viewModel.eventsObservable.subscribe(::handleEvents).disposeOnDestroy()
    }

    private fun renderState(state: CameraPresetsViewModel.State) {
        adapter.updateItems(state.presets)
        progress?.show(state.loading)
    }

    private fun handleEvents(event: CameraPresetsViewModel.Event) {
        // Create carries no data and is matched directly, while the other events carry a preset or
        // a name. Any event not listed falls through to Unit and is ignored.
        when (event) {
            CameraPresetsViewModel.Event.Create -> create()
            is CameraPresetsViewModel.Event.Change -> showActionBottomSheet(event.preset)
            is CameraPresetsViewModel.Event.AlreadyExits -> snackHolder.show(
                requireView().findViewById(R.id.presetsRoot), getString(R.string.common_validation_preset_already_exists, event.name)
            )
            is CameraPresetsViewModel.Event.NameAlreadyExits -> snackHolder.show(
                requireView().findViewById(R.id.presetsRoot), getString(R.string.devicedetails_camera_preset_name_already_exist)
            )
            else -> Unit
        }
    }

    // A preset can only be created while the stream is connected, since it needs a snapshot
    private fun create() {
        // firstOrError takes only the current state, so the check runs once instead of following
        // later changes. An empty stream and an error both end in the same snapshot error as a
        // disconnected stream.
        streamController.getState().firstOrError()
            .subscribeOnIoObserveOnMain()
            .subscribe({ state ->
                if (state.connected) {
                    // No preset is passed, so the dialog starts empty, and the preset argument
                    // given back to the lambda is ignored.
                    createEnterNameDialog(null) { name, _ -> create(name) }
                } else {
                    takeSnapShotError()
                }
            }, {
                takeSnapShotError()
            })
            .disposeOnStop()
    }

    private fun create(name: String) {
        // The snapshot is taken only after a name is confirmed. If it fails, the view model gets
        // nothing and the user sees the image error snackbar.
        streamController.takeSnapShot()
            .subscribeOnIoObserveOnMain()
            .subscribe(
                { image -> viewModel.createPreset(name, image) },
                { takeSnapShotError() }
            )
            .disposeOnDestroy()
    }

    private fun takeSnapShotError() {
        snackHolder.show(
            requireView().findViewById(R.id.presetsRoot), R.string.common_error_networkerror_unable_to_get_image
        )
    }

    private fun showActionBottomSheet(preset: CameraPreset) {
        val items = presetActions(preset)
        // Closes any earlier sheet before the new one replaces the reference, so it is not left
        // open and unreachable.
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = ActionsBottomSheet(requireContext(), preset, items)
        bottomSheetDialog?.show()
    }

    /**
     * Set-as-default and delete pass the preset straight to the view model. Rename first opens the
     * name dialog, which later passes the new name and this preset to renamePreset.
     */
    private fun presetActions(preset: CameraPreset): List<ActionsBottomSheet.Item<CameraPreset>> = listOf(
        ActionsBottomSheet.Item(R.drawable.ic_activate, R.string.devicedetails_camera_presets_set_as_default_preset, viewModel::setDefault),
        ActionsBottomSheet.Item<CameraPreset>(R.drawable.ic_edit, R.string.common_button_rename, { createEnterNameDialog(preset, viewModel::renamePreset) }),
        ActionsBottomSheet.Item(R.drawable.ic_delete, R.string.common_button_delete, viewModel::delete)
    )

    private fun createEnterNameDialog(preset: CameraPreset?, onApplyClick: (String, CameraPreset?) -> Unit) {
        AppCompatDialog(context, R.style.FullScreenDialogStyleDim).apply {
            setContentView(R.layout.dialog_edit_name)
            setCanceledOnTouchOutside(true)
            (findViewById<ConstraintLayout>(R.id.clDialog)!!.parent as View).setOnClickListener { dismiss() }
            findViewById<Button>(R.id.btnCancel)!!.setOnClickListener { dismiss() }
            findViewById<EditText>(R.id.etName)!!.setDisabledIfBlankForViews(findViewById<Button>(R.id.btnRename)!!)
            findViewById<EditText>(R.id.etName)!!.addTextLengthListener { length -> findViewById<TextView>(R.id.tvInputCounter)!!.text = context.getString(R.string.common_input_limit, length) }
            // A new preset starts with an empty field and a rename starts with the current name.
            // The text is set before moveCursorToEnd, so the cursor lands after the prefilled
            // name.
            findViewById<EditText>(R.id.etName)!!.setText(preset?.name ?: "")
            findViewById<TextInputLayout>(R.id.tilLoginEmail)!!.hint = getString(R.string.devicedetails_camera_presets_enter_preset_name)
            findViewById<EditText>(R.id.etName)!!.moveCursorToEnd()
            // The raw field text and the preset (null when creating) go to the callback, then the
            // dialog closes.
            findViewById<Button>(R.id.btnRename)!!.setOnClickListener { onApplyClick.invoke(findViewById<EditText>(R.id.etName)!!.text.toString(), preset); dismiss() }
        }.also {
            it.show()
            // post defers showing the keyboard until the field is attached after show(), so the
            // request is not made before the view is ready.
            it.findViewById<EditText>(R.id.etName)!!.post { it.findViewById<EditText>(R.id.etName)!!.showKeyboard() }
        }
    }
}
