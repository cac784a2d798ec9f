/*
 * Shows the rooms list in a main-menu bottom sheet, driven by RoomsViewModel's state. Each
 * emission rebuilds the items and applies compact mode. The preselected room comes from the
 * constructor, not from the state. A selection goes straight to onSelectListener with no secondary
 * action, and this code does not dismiss the sheet.
 */
package com.quatetro.smarthome.ui.screen.sheets

import android.content.Context
import android.widget.ImageView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.UIRoom
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.main.rooms.RoomsViewModel
import com.quatetro.smarthome.utils.observeLiveDataNullSafety

class RoomsBottomSheet(
    context: Context,
    private val selectedRoomId: String?
) : MainMenuBottomSheet<UIRoom, RoomsViewModel>(context, R.string.main_tabs_rooms) {

    /**
     * updateItems reads this value at each state emission. Assigning it later only takes effect on
     * the next emission.
     */
    var onSelectListener: ((String, String) -> Unit)? = null

    override fun provideViewModelClass(): Class<RoomsViewModel> = RoomsViewModel::class.java

    override fun initView() {
        super.initView()

        observeLiveDataNullSafety(viewModel.stateLiveData) {
            updateItems(it.rooms, it.compactView)
            setCompactView(it.compactView)
        }

        onAddClickListener = { Launcher.launchRoomSettingsActivity(context) }

        findViewById<ImageView>(R.id.ivCompactView).setOnClickListener { viewModel.switchCompactView() }
    }

    private fun updateItems(rooms: List<UIRoom>, compactView: Boolean) {
        initState(
            rooms,
            selectedRoomId,
            false,
            false,
            compactView,
            ItemActionHandler(onSelectListener, null),
            ItemFormatter(
                {
                    SheetItem(
                        id = it.id,
                        title = it.roomName,
                        subTitle = context.resources.getQuantityString( R.plurals.devicesPlurals, it.devicesCount, it.devicesCount),
                        imageUrl = it.imagePath
                    )
                },
                { iv, path -> imageLoader.loadCircleImageInto(iv, path, R.drawable.devices_item_images_5) },
                { iv, path -> imageLoader.loadImageInto(iv, path, R.drawable.devices_item_images_5) }
            )
        )
    }
}
