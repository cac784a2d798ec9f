/*
 * Shows how many scenarios belong to a device and opens the matching screen when tapped.
 * Construction injects the view model factory, builds the view model, subscribes to its state on
 * the hosting activity and sets the fixed icon and title. Setting uniqueId starts loading, and
 * each emitted state rewrites the subtitle, the chevron and the click action. The hosting context
 * must be an AppCompatActivity, and the application context must be a QuatetroApp, or the casts in
 * init throw.
 */
package com.quatetro.smarthome.ui.customview.device.details

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.quatetro.smarthome.QuatetroApp
import com.quatetro.smarthome.R
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.devicedetails.ScenariosCellViewModel
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.getDrawableCompat
import com.quatetro.smarthome.utils.observeLiveDataForceNonNull
import javax.inject.Inject

class ScenariosCellView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DefaultCellView(context, attrs, defStyleAttr) {

    /**
     * Null is stored but does not reach the view model. Any non-null value, even one equal to the
     * current id, calls initWithParams again.
     */
    var uniqueId: String? = null
        set(value) {
            field = value
            value?.let(viewModel::initWithParams)
        }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built directly by the factory rather than through a ViewModelProvider, so this view clears
     * it itself on detach.
     */
    private val viewModel: ScenariosCellViewModel

    private fun renderState(state: ScenariosCellViewModel.State) {
        val scenariosCount = resources.getQuantityString(
            R.plurals.sensor_details_sceanrios,
            state.scenariosCount,
            state.scenariosCount
        )
        // Example: a count of 0 shows a grey plus icon that opens template selection. A count of 3
        // shows the small chevron in the active tint, and tapping it opens the device's scenarios
        // screen.
        if (state.scenariosCount == 0) {
            chevron = context.getDrawableCompat(R.drawable.ic_plus)
            chevronColor = context.getColorCompat(R.color.gray)
            setOnClickListener { Launcher.launchSelectScenariosTemplateActivity(context) }
        } else {
            chevron = context.getDrawableCompat(R.drawable.ic_chevron_small)
            chevronColor = context.getColorCompat(R.color.active_tint)
            setOnClickListener {
                // The id is read when the tap happens, so a tap while it is still null does
                // nothing.
                uniqueId?.also { uniqueId ->
                    Launcher.launchDeviceScenarios(context, uniqueId)
                }
            }
        }
        subtitleText = scenariosCount
    }

    init {
        (context.applicationContext as QuatetroApp).appComponent.inject(this)
        viewModel = viewModelFactory.create(ScenariosCellViewModel::class.java)

        (context as AppCompatActivity).observeLiveDataForceNonNull(viewModel.stateLiveData) {
            renderState(it)
        }

        // Runs after DefaultCellView's init, so these values replace any icon or title given in
        // XML attributes.
        setIcon(R.drawable.ic_home_scenarios)
        setIconBg(R.color.active_tint)
        setTitleTextRes(R.string.sensor_details_sceanrios_title)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the view model when the view leaves the window.
        viewModel.onCleared()
    }
}
