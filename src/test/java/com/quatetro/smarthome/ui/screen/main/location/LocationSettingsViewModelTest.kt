/*
 * Drives LocationSettingsViewModel on its own, with no screen, by wiring its five use cases to the
 * repositories of an AppDataLayer that is logged in and talks to a BackendStandIn through
 * Retrofit. Each test first calls initState to choose create or edit mode. It then sets a name and
 * creates or deletes, and checks both the events the view model emits and what the back end's
 * state holds afterwards. The field initialisers run in order for every test instance: the back
 * end starts, the data layer is built on it and logs in, and only then are Retrofit and the
 * repositories made from that data layer.
 */
package com.quatetro.smarthome.ui.screen.main.location

import android.app.Application
import com.quatetro.backend.AppDataLayer
import com.quatetro.backend.BackendStandIn
import com.quatetro.data.datasource.sections.ScenariosRepository
import com.quatetro.data.datasource.sections.uploadimages.UploadImageRepository
import com.quatetro.data.remote.impl.rest.api.ScenarioApi
import com.quatetro.data.remote.impl.rest.api.UploadImageApi
import com.quatetro.domain.usecase.location.CreateLocationUseCase
import com.quatetro.domain.usecase.location.DeleteLocationUseCase
import com.quatetro.domain.usecase.location.GetLocationsUseCase
import com.quatetro.domain.usecase.location.RefreshLocationsUseCase
import com.quatetro.domain.usecase.location.UpdateLocationFieldsUseCase
import com.quatetro.domain.usecase.location.UpdateLocationImageUseCase
import com.quatetro.smarthome.models.UITimeZone
import com.quatetro.smarthome.ui.screen.logIn
import com.quatetro.smarthome.ui.screen.main.location.LocationSettingsViewModel.Event
import com.quatetro.smarthome.ui.screen.main.location.LocationSettingsViewModel.State
import com.quatetro.smarthome.ui.screen.record
import com.quatetro.smarthome.ui.screen.retrofit
import com.quatetro.smarthome.utils.ImageRepository
import com.quatetro.smarthome.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A location created with its time zone, renamed, and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationSettingsViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val backend = BackendStandIn().start(0)
    private val app = AppDataLayer(backend, context).apply { logIn() }
    private val retrofit = app.retrofit()
    /**
     * Creating a location and updating its fields both take this one refresh use case, so they
     * share the same path for reloading locations and scenarios after a change.
     */
    private val refresh = RefreshLocationsUseCase(app.locations, ScenariosRepository(retrofit.create(ScenarioApi::class.java), app.daoProvider.getScenarioDao()))
    private val upload = UploadImageRepository(retrofit.create(UploadImageApi::class.java), ImageRepository(context))
    private val viewModel = LocationSettingsViewModel(
        GetLocationsUseCase(app.locations), CreateLocationUseCase(app.locations, refresh, upload), UpdateLocationFieldsUseCase(app.locations, refresh),
        UpdateLocationImageUseCase(upload, refresh), DeleteLocationUseCase(app.locations),
    )
    /**
     * Recording starts when the test instance is built, so no event is missed. Comparing with an
     * exact list also fails if an extra event was already recorded.
     */
    private val events = viewModel.eventsObservable.record()
    /**
     * This is a getter rather than a stored value, so each read looks up the back end's current
     * locations. single fails if no location, or more than one, is named Home.
     */
    private val home get() = backend.state.locations.values.single { it.name == "Home" }

    /**
     * Teardown runs in this order: the view model is released first, then the data layer it was
     * built on is closed, then the back end that data layer talks to is stopped.
     */
    @After
    fun tearDown() {
        viewModel.onCleared()
        app.close()
        backend.stop()
    }

    @Test
    fun aNewLocationIsCreatedWithItsTimeZoneAndBecomesCurrent() {
        viewModel.initState(timeZone = UITimeZone("Europe/Berlin"))
        viewModel.setName("Cottage")
        viewModel.createLocation()

        // Creation goes through the back end and then a refresh, so this wait is given 20 seconds
        // rather than the default used in the other tests.
        waitUntil(20_000) { events.isNotEmpty() }
        assertEquals(listOf(Event.Created), events)
        val cottage = backend.state.locations.values.single { it.name == "Cottage" }
        // The check uses contains rather than equality, so the stored time zone only has to
        // include the ID. The actual value serves as the failure message.
        assertTrue(cottage.timeZone.orEmpty(), cottage.timeZone.orEmpty().contains("Europe/Berlin"))
        // The location the data layer now reports as current must be the one the back end just
        // created.
        assertEquals(cottage.id, app.locations.getCurrentLocationId().blockingFirst().data)
    }

    @Test
    fun renamingToTheNameOfAnotherLocationIsRefused() {
        viewModel.initState(timeZone = UITimeZone("UTC"))
        viewModel.setName("Home")
        viewModel.createLocation()

        waitUntil { events.isNotEmpty() }
        // Home already exists in the back end, so creating a second Home is refused. The state
        // stays in create mode with the name and time zone left as they were.
        assertEquals(listOf(Event.AlreadyExist), events)
        assertEquals(State.Create("Home", timeZone = UITimeZone("UTC")), viewModel.currentState)
    }

    @Test
    fun aLocationIsRenamedAndDeleted() {
        // This opens edit mode for the seeded Home. In this mode, setName alone sends the rename.
        viewModel.initState(id = home.id, name = "Home", isLast = true)
        viewModel.setName("Flat")
        // The rename is done once the edit state shows the new name and loading is false again.
        waitUntil { (viewModel.currentState as State.Edit).let { it.name == "Flat" && !it.loading } }
        // The back end now holds exactly one location, named Flat. The home getter would fail from
        // here on.
        assertEquals(listOf("Flat"), backend.state.locations.values.map { it.name })

        viewModel.deleteLocation()

        waitUntil { events.isNotEmpty() }
        assertEquals(listOf(Event.Deleted), events)
        // After the deletion, no location remains in the back end.
        assertEquals(emptyList<String>(), backend.state.locations.values.map { it.name })
    }
}
