/*
 * Shows the locations list in a main-menu bottom sheet, driven by LocationSelectViewModel. Each
 * state emission rebuilds the items and applies the compact-view flag, and the compact icon asks
 * the view model to flip that flag. Picking an item dismisses the sheet, then reports the id and
 * title. The item's secondary action goes to the view model, which answers on its event stream
 * with OpenLocationSettings, and that event launches the settings screen for the location.
 */
package com.quatetro.smarthome.ui.screen.sheets

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import com.quatetro.smarthome.R
import com.quatetro.smarthome.models.LocationUi
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.main.location.EditLocationExtra
import com.quatetro.smarthome.ui.screen.sheets.LocationSelectViewModel.Event
import com.quatetro.smarthome.utils.observeLiveDataNullSafety

class LocationsBottomSheet(
    context: Context,
    private val displaySettingsButton: Boolean = true,
    private val displayArming: Boolean = false
) : MainMenuBottomSheet<LocationUi, LocationSelectViewModel>(context, R.string.locationslist_locations) {

    /**
     * Gets the chosen location's id and title after the sheet has been dismissed. While it is
     * null, a selection only dismisses the sheet.
     */
    var onSelectListener: ((Long, String) -> Unit)? = null

    override fun provideViewModelClass(): Class<LocationSelectViewModel> = LocationSelectViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An empty list skips the item update but still applies compact mode. Otherwise the first
        // location is passed as the selected one, so for locations with ids [7, 9], id 7 is
        // marked.
        observeLiveDataNullSafety(viewModel.stateLiveData) {
            it.locations.firstOrNull()?.let { location ->
                updateItems(it.locations, location.id, it.compactView)
            }

            setCompactView(it.compactView)
        }

        // save() adds the subscription to the base class's disposable set, which onStop clears.
        viewModel.eventsObservable.subscribe(::handleEvents).save()

        // Opens location settings with no EditLocationExtra, unlike openLocationSettings below.
        onAddClickListener = { Launcher.launchLocationSettings(context) }

        findViewById<ImageView>(R.id.ivCompactView).setOnClickListener { viewModel.switchCompactView() }
    }

    /**
     * Ids are turned into strings for the generic sheet, and the handlers parse them back with
     * toLong.
     */
    private fun updateItems(locations: List<LocationUi>, selectedLocationId: Long, compactView: Boolean) {
        initState(
            locations,
            selectedLocationId.toString(),
            displaySettingsButton,
            true,
            compactView,
            ItemActionHandler(
                { id, title ->
                    dismiss()
                    // dismiss() runs before the listener, so the listener runs with the sheet
                    // already closing.
                    onSelectListener?.invoke(id.toLong(), title)
                },
                { id -> viewModel.onOpenLocationClick(id.toLong()) }
            ),
            ItemFormatter(
                {
                    // Unless displayArming is set, the arming counts are passed as null rather
                    // than their values.
                    SheetItem(
                        id = it.id.toString(),
                        icon = R.drawable.ic_location,
                        title = it.name,
                        subTitle = context.getString(R.string.locationslist_rooms_devices_count, it.rooms, it.devices),
                        imageUrl = it.imagePath,
                        badgeCount = it.events,
                        armableCount = if (displayArming) it.armableCount else null,
                        armedCount = if (displayArming) it.armedCount else null
                    )
                },
                { iv, path -> imageLoader.loadCircleImageInto(iv, path, R.drawable.round_room_placeholder) },
                { iv, path -> imageLoader.loadImageInto(iv, path, R.drawable.devices_item_images_5) }
            )
        )
    }

    private fun handleEvents(event: Event) {
        when(event) {
            is Event.OpenLocationSettings -> {
                openLocationSettings(event)
            }
        }
    }

    /**
     * Copies the event's fields into the extra that the settings screen receives.
     */
    private fun openLocationSettings(event: Event.OpenLocationSettings) {
        Launcher.launchLocationSettings(
            context,
            EditLocationExtra(
                event.id,
                event.name,
                event.imagePath,
                event.timeZone,
                event.isLast
            )
        )
    }
}
