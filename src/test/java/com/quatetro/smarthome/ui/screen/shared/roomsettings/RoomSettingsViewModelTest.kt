package com.quatetro.smarthome.ui.screen.shared.roomsettings

import android.app.Application
import com.quatetro.backend.AppDataLayer
import com.quatetro.backend.BackendStandIn
import com.quatetro.data.datasource.sections.ScenariosRepository
import com.quatetro.data.datasource.sections.room.RoomRepository
import com.quatetro.data.datasource.sections.uploadimages.UploadImageRepository
import com.quatetro.data.remote.impl.rest.api.RoomApi
import com.quatetro.data.remote.impl.rest.api.ScenarioApi
import com.quatetro.data.remote.impl.rest.api.UploadImageApi
import com.quatetro.domain.usecase.location.RefreshLocationsUseCase
import com.quatetro.domain.usecase.room.CreateRoomUseCase
import com.quatetro.domain.usecase.room.DeleteRoomUseCase
import com.quatetro.domain.usecase.room.GetRoomByIdUseCase
import com.quatetro.domain.usecase.room.UpdateRoomImageUseCase
import com.quatetro.domain.usecase.room.UpdateRoomNameUseCase
import com.quatetro.smarthome.ui.screen.logIn
import com.quatetro.smarthome.ui.screen.record
import com.quatetro.smarthome.ui.screen.retrofit
import com.quatetro.smarthome.ui.screen.shared.roomsettings.RoomSettingsViewModel.Event
import com.quatetro.smarthome.ui.screen.shared.roomsettings.RoomSettingsViewModel.State
import com.quatetro.smarthome.utils.ImageRepository
import com.quatetro.smarthome.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A room created and deleted from its settings screen (rename: RoomSettingsActivityTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomSettingsViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val backend = BackendStandIn().start(0)
    private val app = AppDataLayer(backend, context).apply { logIn() }
    /**
     * This one client creates every API the repositories below call.
     */
    private val retrofit = app.retrofit()
    private val rooms = RoomRepository(
        retrofit.create(RoomApi::class.java), app.daoProvider.getRoomDao(), app.daoProvider.getSensorDao(), app.daoProvider.getLocationsDao(),
    )
    /**
     * The same refresh use case goes to the create, delete, image and rename use cases.
     */
    private val refresh = RefreshLocationsUseCase(app.locations, ScenariosRepository(retrofit.create(ScenarioApi::class.java), app.daoProvider.getScenarioDao()))
    /**
     * This single instance serves both CreateRoomUseCase and the view model's own image updates.
     */
    private val updateImage = UpdateRoomImageUseCase(app.locations, UploadImageRepository(retrofit.create(UploadImageApi::class.java), ImageRepository(context)), rooms, refresh)
    private val viewModel = RoomSettingsViewModel(
        CreateRoomUseCase(rooms, app.locations, updateImage, refresh), DeleteRoomUseCase(app.locations, rooms, refresh), updateImage,
        UpdateRoomNameUseCase(app.locations, rooms, refresh), GetRoomByIdUseCase(rooms),
    )
    private val events = viewModel.eventsObservable.record()

    @After
    fun tearDown() {
        viewModel.onCleared()
        app.close()
        backend.stop()
    }

    private fun storedRooms() = app.daoProvider.getRoomDao().getRooms(backend.state.locations.values.single().id).blockingFirst().map { it.name }.sorted()

    @Test
    fun aNewRoomIsCreatedInTheCurrentLocationAndStored() {
        // A null id puts the view model in create mode, as the State.Create in the blank-name test
        // shows.
        viewModel.initState(null)
        viewModel.setName("Kitchen")
        viewModel.createRoom()

        // Close is the state reached after a successful create.
        waitUntil { viewModel.currentState == State.Close }
        // "Living room" is the seeded room, so both the back end and the local database must now
        // hold both names.
        assertEquals(listOf("Kitchen", "Living room"), backend.state.rooms.values.map { it.name }.sorted())
        assertEquals(listOf("Kitchen", "Living room"), storedRooms())
    }

    @Test
    fun aBlankNameIsRefusedBeforeAnyRequest() {
        viewModel.initState(null)
        viewModel.setName("  ")
        // A whitespace-only name counts as blank.
        viewModel.createRoom()

        // These checks run at once, without waiting: NameEmpty is the only event, and the state
        // keeps the untrimmed text.
        assertEquals(listOf(Event.NameEmpty), events)
        assertEquals(State.Create("  "), viewModel.currentState)
    }

    /**
     * Returns the back end's only room after the view model has loaded it into Edit.
     */
    private fun editLivingRoom() = backend.state.rooms.values.single().also { room ->
        viewModel.initState(room.id)
        waitUntil { viewModel.currentState is State.Edit }
    }

    @Test
    fun aRoomWithDevicesIsDeletedOnlyAfterTheDialog() {
        editLivingRoom()
        // The seeded room holds 2 devices.
        assertEquals(2, (viewModel.currentState as State.Edit).deviceCount)

        // onDeleteClick only emits the dialog event with the room's name; the back end still has
        // its one room until deleteRoom runs.
        viewModel.onDeleteClick()
        assertEquals(listOf(Event.ShowDeleteDialog("Living room")), events)
        assertEquals(1, backend.state.rooms.size)
        viewModel.deleteRoom()

        waitUntil { viewModel.currentState == State.Close }
        // After Close, the local database holds no rooms for the location.
        assertEquals(emptyList<String>(), storedRooms())
    }
}
