/*
 * Shows a camera's presets as a two-column grid ending in an add tile, and passes user actions to
 * PresetsViewModel. The adapter is built once in onCreate. onViewCreated then gives the view model
 * the camera arguments, observes its state and subscribes to its one-shot actions, which appear as
 * toasts. Tapping a tile applies that preset. The add tile opens a name dialog once two checks
 * pass. Each tile's menu is a popup whose buttons dismiss it, then rename, set as default or
 * delete through the view model.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.video.screen.presets

import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.Button
import android.widget.PopupWindow
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmFragment
import com.quatetro.smarthome.common.rvadapter.ItemClickListener
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.UIPreset
import com.quatetro.smarthome.models.device.CameraArgs
import com.quatetro.smarthome.utils.argumentNotNull
import com.quatetro.smarthome.utils.observeLiveDataForceNonNull
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.visible
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.dialog_add_preset.view.*
import kotlinx.android.synthetic.main.fragment_page_presets.*
import org.jetbrains.anko.childrenSequence

private const val CAMERA_ARG_KEY = "CAMERA_ARG_KEY"

class PresetsPageFragment : AbsMvvmFragment<PresetsViewModel>() {

    @Inject lateinit var imageLoader: ImageLoader

    private lateinit var presetsAdapter: PresetsRVAdapter

    /**
     * Read from the bundle that create fills under the same key, so an instance not made through
     * create has no value to read here.
     */
    private val cameraArgs by argumentNotNull<CameraArgs>(CAMERA_ARG_KEY)

    companion object {
        fun create(cameraArgs: CameraArgs): PresetsPageFragment {
            val fragment = PresetsPageFragment()
            val args = Bundle().apply {
                putParcelable(CAMERA_ARG_KEY, cameraArgs)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate rather than onViewCreated, so the same adapter and its listeners
        // survive view recreation and are attached to each new RecyclerView; it relies on
        // imageLoader having been injected before this point.
        presetsAdapter = PresetsRVAdapter().apply {
            imageLoader = this@PresetsPageFragment.imageLoader

            onItemClickListener = object : ItemClickListener<UIPreset> {
                override fun onItemClick(item: UIPreset, position: Int, view: View) {
                    onAdapterItemClick(item)
                }
            }

            onMenuItemClickListener = object : ItemClickListener<UIPreset> {
                override fun onItemClick(item: UIPreset, position: Int, view: View) {
                    onAdapterItemMenuItemClick(item, position, view)
                }
            }

            onAddPresetClickListener = View.OnClickListener { onAdapterAddButtonClick() }
        }
    }

    override fun provideLayoutResId() = R.layout.fragment_page_presets

    override fun provideViewModelClass() = PresetsViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        srlPresetsPage.setOnRefreshListener { onRefreshPresets() }

        rvPresetsContent.layoutManager = GridLayoutManager(context, 2)
        rvPresetsContent.adapter = presetsAdapter

        // The camera arguments go to the view model before its streams are observed or subscribed.
        viewModel.setupState(cameraArgs)
        observeLiveDataForceNonNull(viewModel.liveState, ::onNewState)
        // disposeOnDestroyView ties this subscription to the view's lifetime, so a recreated view
        // subscribes afresh instead of stacking handlers; errors go to onViewModelError.
        viewModel.actionObservable
            .subscribe(Consumer { onNewAction(it) },
                Consumer { onViewModelError(it) })
            .apply { disposeOnDestroyView(this) }
    }

    private fun onNewAction(action: PresetsViewModel.Action) {
        when (action) {
            is PresetsViewModel.Action.ShowNewPresetNameInvalidError ->
                showError(R.string.common_validation_preset_name_invalid)
            is PresetsViewModel.Action.ShowCreatePresetFailedError ->
                showError(R.string.devicedetails_camera_preset_create_error)
        }
    }

    private fun showError(@StringRes stringId: Int) {
        Toast.makeText(context, stringId, Toast.LENGTH_LONG).show()
    }

    private fun onRefreshPresets() {
        viewModel.refreshPresets()
    }

    private fun onNewState(state: PresetsViewModel.State) {
        srlPresetsPage.isRefreshing = state.isLoading
        // The presets are copied into a list of Any with an AddPresetObject appended, so the add
        // tile is always last: 3 presets give 4 items with the tile at index 3, and an empty list
        // gives the tile alone.
        presetsAdapter.updateItems(state.presets.toMutableList<Any>().apply {
            add(PresetsRVAdapter.AddPresetObject())
        }, true)
        presetsAdapter.currentCoordinate = state.currentCoordinate
    }

    private fun onAdapterItemClick(item: UIPreset) {
        viewModel.applyPreset(item)
    }

    private fun onAdapterItemMenuItemClick(item: UIPreset, position: Int, view: View) {
        showPresetMenu(view, item)
    }

    private fun onAdapterAddButtonClick() {
        // The stream check runs first, so when both conditions fail only the stream error is
        // shown; the name dialog opens only if both checks pass.
        if (!viewModel.isVideoStreamEnabled) {
            showError(R.string.devicedetails_camera_video_stream_not_available)
            return
        }

        if (viewModel.hasAppliedPreset) {
            showError(R.string.common_validation_preset_already_exists)
            return
        }

        showNewPresetNameInputDialog(::onNewPresetDialogPositiveButtonClick)
    }

    private fun showNewPresetNameInputDialog(callback: (String) -> Unit) {
        val dialogView = layoutInflater.inflate(R.layout.dialog_add_preset, null)
        AlertDialog.Builder(context, R.style.CountryDialog)
            .setTitle(R.string.devicedetails_camera_presets_preset_name)
            .setView(dialogView)
            .setCancelable(true)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val text = dialogView.etDialogAddPresetInput.text
                // The text is passed as entered, empty or blank included; this fragment does no
                // checks of its own on the name.
                callback(text.toString())
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> }
            .create()
            .show()
    }

    private fun onNewPresetDialogPositiveButtonClick(presetName: String) {
        viewModel.createPreset(presetName)
    }

    private fun showPresetMenu(anchor: View, preset: UIPreset) {
        val yOffset = resources.getDimension(R.dimen.double_dimen).roundToInt()
        val view = layoutInflater.inflate(R.layout.dialog_preset_item_menu, null)

        val setDefaultButton = view.findViewById<Button>(R.id.btnDialogPresetItemMenuSetAsDefault)
        // The set-as-default button is shown only for presets whose coordinates are not already
        // the default.
        if (viewModel.isPresetHasDefaultCoordinates(preset)) {
            setDefaultButton.gone()
        } else {
            setDefaultButton.visible()
        }

        val popupWindow = PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Popup elevation is set only on API 21 and above; older versions show the popup without
        // it.
        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.elevation = resources.getDimension(R.dimen.min_dimen)
        }
        popupWindow.isOutsideTouchable = true
        // The y offset moves the popup up by the anchor's height, then down by double_dimen, so it
        // overlaps the tile instead of dropping below it. The x offset is a fifth of the tile's
        // width. With a 100×60 tile and a yOffset of 16, x is 20 and y is -44.
        popupWindow.showAsDropDown(anchor,
            anchor.width / 5, yOffset - anchor.height, Gravity.TOP or Gravity.START)

        val onMenuItemClickListener: ((View) -> Unit) = {
            popupWindow.dismiss()
            onMenuButtonClickListener(it, preset)
        }

        // Every direct child of the menu layout gets the same listener, which closes the popup
        // before dispatching. A child whose id matches no branch below only closes the popup.
        view.childrenSequence().forEach {
            it.setOnClickListener { onMenuItemClickListener(it) }
        }
    }

    private fun onMenuButtonClickListener(view: View, preset: UIPreset) {
        when (view.id) {
            R.id.btnDialogPresetItemMenuRename -> {
                // Rename reuses the same name dialog, sending the new name together with the
                // chosen preset.
                showNewPresetNameInputDialog {
                    viewModel.renamePreset(it, preset)
                }
            }
            R.id.btnDialogPresetItemMenuSetAsDefault -> {
                viewModel.setPresetAsDefault(preset)
            }
            R.id.btnDialogPresetItemMenuDelete -> {
                viewModel.deletePreset(preset)
            }
        }
    }
}
