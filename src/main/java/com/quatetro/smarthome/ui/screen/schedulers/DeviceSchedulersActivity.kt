/*
 * Shows the schedulers of one device, picked by a unique id in the launching intent, as a list
 * driven by states and events from DeviceSchedulersViewModel. onCreate wires the device delegate,
 * toolbar and list, then asks the view model to load the device. Each State is drawn by
 * renderState, which fills the header and either the placeholder or the adapter, while one-shot
 * Events show snackbars or rebind rows. Swiping deletes a row through the view model unless its
 * scheduler is enabled or loading. Row taps open the add/edit screen, and toggles pass through the
 * hazard dialog handler first.
 */
package com.quatetro.smarthome.ui.screen.schedulers

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.quatetro.domain.models.device.powerplug.SchedulerException
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulActivity
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.device.UIDevice
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.hazarddevices.dialog.HazardDevicesDialog
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulersViewModel.Event
import com.quatetro.smarthome.ui.screen.schedulers.DeviceSchedulersViewModel.State
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import com.quatetro.smarthome.ui.screen.shared.show
import com.quatetro.smarthome.utils.addScrollYListener
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.getDrawableCompat
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.visible

import kotlinx.android.synthetic.main.layout_power_plug_schedulers.*

import javax.inject.Inject

class DeviceSchedulersActivity :
    StatefulActivity<State, Event, DeviceSchedulersViewModel>() {
    companion object {
        /**
         * Builds the extras a caller must attach to the launching intent; the uniqueId extension
         * below reads the same key back.
         */
        fun createBundleParams(uniqueId: String) = Bundle().apply {
            putString(
                KEY_UNIQUE_ID,
                uniqueId
            )
        }

        /**
         * Read on every access, not cached; the !! makes any access throw a NullPointerException
         * when the intent carries no extras or no string under KEY_UNIQUE_ID.
         */
        val DeviceSchedulersActivity.uniqueId: String
            get() {
                val extras = intent.extras
                return extras?.getString(KEY_UNIQUE_ID)!!
            }

        private const val KEY_UNIQUE_ID = "KEY_UNIQUE_ID"
    }

    override fun provideViewModelClass() = DeviceSchedulersViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    @Inject
    lateinit var correctDateFormatter: CorrectDateFormatter

    @Inject
    lateinit var deviceDelegate: DeviceDelegate

    override fun provideLayoutResId() =
        R.layout.layout_power_plug_schedulers

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The delegate is set up before the view model is asked for the device at the end of
        // onCreate.
        deviceDelegate.setup(this, uniqueId)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The list and its adapter are wired before initDevice, so the first rendered state
        // already has an adapter to fill.
        initList()
        viewModel.initDevice(uniqueId)
    }

    private fun initList() {
        rvSchedulers.layoutManager = layoutManager
        rvSchedulers.adapter = adapter
        (rvSchedulers.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        rvSchedulers.addScrollYListener {
            // Moves the header up by exactly the list's scroll offset, so it scrolls away with the
            // first rows.
            tvHeader.translationY = -rvSchedulers.computeVerticalScrollOffset().toFloat()
        }
        val context = rvSchedulers.context
        val background = context.getDrawableCompat(R.drawable.alarm_red_rectangle_bg)
        val deleteIcon = context.getDrawableCompat(R.drawable.ic_delete)
        // SRC_ATOP keeps the icon's shape and paints it white over the red swipe background.
        deleteIcon.colorFilter =
            PorterDuffColorFilter(
                context.getColorCompat(
                    R.color.white
                ), PorterDuff.Mode.SRC_ATOP
            )
        // Side length and margin of the delete icon in pixels, used for its placement on both
        // swipe sides.
        val intrinsicWidth = 24.dpToPx()
        val swipeCallback =
            object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT) {
                override fun getSwipeDirs(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    // Returning 0 disables swiping for a row whose scheduler is loading; any other
                    // row may be swiped left or right.
                    return if (adapter.getItem(viewHolder.adapterPosition).loading) {
                        0
                    } else {
                        super.getSwipeDirs(recyclerView, viewHolder)
                    }
                }

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    // Rows cannot be reordered, so drag moves are always refused.
                    return false
                }


                override fun onChildDraw(
                    c: Canvas,
                    rv: RecyclerView,
                    vh: RecyclerView.ViewHolder,
                    dX: Float,
                    dY: Float,
                    actionState: Int,
                    isCurrentlyActive: Boolean
                ) {
                    val itemView = vh.itemView
                    background.setBounds(
                        itemView.left,
                        itemView.top,
                        itemView.right,
                        itemView.bottom
                    )
                    // The red background is painted only while the row is actually displaced.
                    if (dX != 0f) {
                        background.draw(c)
                    }
                    val itemHeight = itemView.bottom - itemView.top
                    // A negative dX means a left swipe, so the icon sits one icon width in from
                    // the right edge; otherwise it sits one icon width from the left of the
                    // canvas. Example: if intrinsicWidth is 48 px and the row is 120 px tall, the
                    // icon is inset vertically by 120/2 - 48/2 = 36 px, and on a left swipe it
                    // spans right-96 to right-48.
                    if (dX < 0) {
                        deleteIcon.setBounds(
                            itemView.right - intrinsicWidth * 2,
                            itemView.top + (itemHeight / 2 - intrinsicWidth / 2),
                            itemView.right - intrinsicWidth,
                            itemView.bottom - (itemHeight / 2 - intrinsicWidth / 2)
                        )
                        deleteIcon.draw(c)
                    } else {
                        deleteIcon.setBounds(
                            intrinsicWidth,
                            itemView.top + (itemHeight / 2 - intrinsicWidth / 2),
                            intrinsicWidth + intrinsicWidth,
                            itemView.bottom - (itemHeight / 2 - intrinsicWidth / 2)
                        )
                        deleteIcon.draw(c)
                    }
                    // The background and icon are drawn first so the default translation of the
                    // row paints over them.
                    super.onChildDraw(c, rv, vh, dX, dY, actionState, isCurrentlyActive)
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    val item = adapter.getItem(viewHolder.adapterPosition)
                    // Enabled or loading schedulers may not be deleted; ItemTouchHelper has
                    // already moved the swiped row off screen, so notifyDataSetChanged rebinds it
                    // back into place after the snackbar.
                    if (item.loading || item.scheduler.enabled) {
                        snackBar.show(root, R.string.powerplug_schedule_delete_enabled)
                        adapter.notifyDataSetChanged()
                    } else {
                        viewModel.deleteScheduler(item)
                    }
                }
            }
        val itemTouchHelper = ItemTouchHelper(swipeCallback)
        itemTouchHelper.attachToRecyclerView(rvSchedulers)
    }

    /**
     * Kept so renderState, which may run before or after the menu exists, can toggle the add
     * action; it stays null until onCreateOptionsMenu.
     */
    private var menu: Menu? = null

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        this.menu = menu
        // Asks the view model for its current state again, so the enabled flag of the add action
        // can be applied once the menu is known.
        viewModel.refreshState()
        menuInflater.inflate(R.menu.add_scehduler, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_scheduler) {
            // No screen is launched while the view model has no state yet, because the unique id
            // comes from that state.
            viewModel.currentState?.let {
                Launcher.launchDeviceSchedulerAddEditActivity(
                    this,
                    it.uniqueId,
                    null
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun handleEvent(event: Event) {
        when (event) {
            is Event.ValidationError -> showMessage(event.message.validation)
            Event.SomethingWentWrong -> {
                snackBar.show(root, R.string.common_error_something_went_wrong)
                // Rebinding restores any row that was swiped away before the failing operation.
                adapter.notifyDataSetChanged()
            }
            Event.ItemDeleted -> {
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Each validation value maps to its own string; a null validation matches no branch and shows
     * nothing.
     */
    private fun showMessage(validation: SchedulerException.Validation?) {
        when (validation) {
            SchedulerException.Validation.WEEKLY_TIMER_SENSOR_CONFIG_NULL -> snackBar.show(root, R.string.weekly_timer_sensor_config_null)
            SchedulerException.Validation.WEEKLY_TIMER_SENSOR_CONFIG_NOT_ARRAY -> snackBar.show(root, R.string.weekly_timer_sensor_config_not_array)
            SchedulerException.Validation.WEEKLY_TIMER_NO_RULES -> snackBar.show(root, R.string.weekly_timer_no_rules)
            SchedulerException.Validation.WEEKLY_TIMER_NO_VALID_RULES -> snackBar.show(root, R.string.weekly_timer_no_valid_rules)
            SchedulerException.Validation.WEEKLY_TIMER_CROSSING_ACTION -> snackBar.show(root, R.string.weekly_timer_crossing_action)
            SchedulerException.Validation.WEEKLY_TIMER_NO_EQUALS_DAYS -> snackBar.show(root, R.string.weekly_timer_no_equals_days)
            SchedulerException.Validation.WEEKLY_TIMER_EQUALS_ACTION_IN_RULE -> snackBar.show(root, R.string.weekly_timer_equals_action_in_rule)
            SchedulerException.Validation.WEEKLY_TIMER_MANY_ITEMS_IN_RULE -> snackBar.show(root, R.string.weekly_timer_many_items_in_rule)
            SchedulerException.Validation.WEEKLY_TIMER_RULE_NULL -> snackBar.show(root, R.string.weekly_timer_rule_null)
            SchedulerException.Validation.WEEKLY_TIMER_RULES_EMPTY -> snackBar.show(root, R.string.weekly_timer_rules_empty)
            SchedulerException.Validation.WEEKLY_TIMER_DUPLICATE_DAYS -> snackBar.show(root, R.string.weekly_timer_duplicate_days)
            SchedulerException.Validation.WEEKLY_TIMER_NOT_VALID_DAYS -> snackBar.show(root, R.string.weekly_timer_not_valid_days)
            SchedulerException.Validation.WEEKLY_TIMER_HOURS_NULL -> snackBar.show(root, R.string.weekly_timer_hours_null)
            SchedulerException.Validation.WEEKLY_TIMER_NOT_VALID_HOURS -> snackBar.show(root, R.string.weekly_timer_not_valid_hours)
            SchedulerException.Validation.WEEKLY_TIMER_MINUTES_NULL -> snackBar.show(root, R.string.weekly_timer_minutes_null)
            SchedulerException.Validation.WEEKLY_TIMER_NOT_VALID_MINUTES -> snackBar.show(root, R.string.weekly_timer_not_valid_minutes)
            SchedulerException.Validation.WEEKLY_TIMER_MORE_THAN_10_ACTIVE_TIMERS -> snackBar.show(
                root,
                getString(
                    R.string.weekly_timer_more_than_10_active_timers,
                    15
                )
            )
        }
    }

    override fun State.renderState() {
        // The progress dialog follows the loading flag and the add action follows the active flag
        // on each render.
        progressDialog?.show(loading)
        menu?.let {
            it.findItem(R.id.action_scheduler)?.isEnabled = active
        }
        supportActionBar?.title = getString(R.string.powerplug_scheduler)
        supportActionBar?.subtitle = deviceName
        // 15 is the maximum number of timers shown in the header
        val enabledCount = schedulers?.count { i -> i.scheduler.enabled }
        if (enabledCount == 0) {
            tvHeader.text =
                getString(R.string.powerplug_schedule_header, 15)
        } else {
            tvHeader.text = getString(
                R.string.powerplug_schedule_header_left,
                15,
                15 - (enabledCount ?: 0),
                15
            )
        }
        // A null list leaves every view's visibility as it was; an empty one swaps the list and
        // header for a placeholder whose hint depends on the device type.
        schedulers?.let { schedulers ->
            if (schedulers.isEmpty()) {
                noSchedulerPlaceholderHint.setText(getHintString(type))
                noSchedulerPlaceholder.visible()
                noSchedulerPlaceholderHint.visible()
                tvHeader.gone()
                rvSchedulers.gone()
            } else {
                noSchedulerPlaceholder.gone()
                noSchedulerPlaceholderHint.gone()
                tvHeader.visible()
                rvSchedulers.visible()
                // The second argument is passed to SchedulersRvAdapter.updateItems as false,
                // alongside the new list.
                adapter.updateItems(schedulers, false)
            }
        }
    }


    private fun getHintString(type: UIDevice.Type<*>?): Int {
        // A null type or any type not listed gets the common empty string as its hint.
        return when (type) {
            UIDevice.Type.PowerplugWifi -> R.string.powerplug_schedule_empty_detail
            UIDevice.Type.Heater -> R.string.heater_schedule_empty_detail
            UIDevice.Type.RedAtomTv -> R.string.tv_schedule_empty_detail
            UIDevice.Type.RedAtomConditioner -> R.string.conditioner_schedule_empty_detail
            else -> R.string.common_empty_string
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the launched screen finishes with request code 123 and RESULT_OK, the view model
        // reloads the schedulers.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            viewModel.reloadSchedulers()
        }
    }

    /**
     * Both are built lazily on first access in initList, so the adapter reads correctDateFormatter
     * only then and never at construction of the activity.
     */
    private val layoutManager by lazy { LinearLayoutManager(this) }
    private val adapter by lazy {
        SchedulersRvAdapter(
            correctDateFormatter,
            { scheduler ->
                viewModel.currentState?.let {
                    // Opens the add/edit screen for the tapped scheduler by its id, the same call
                    // the menu action makes with a null id.
                    Launcher.launchDeviceSchedulerAddEditActivity(
                        this,
                        it.uniqueId,
                        scheduler.scheduler.id
                    )
                }
            },
            { scheduler ->
                viewModel.currentState?.let {
                    // The handler receives the device, the scheduler's current enabled and loading
                    // flags and the TIMER source, and calls the trailing block when the switch
                    // should proceed.
                    HazardDevicesDialog.hazardDeviceClickHandler(
                        this,
                        it.device,
                        scheduler.scheduler.enabled,
                        HazardDevicesDialog.Source.TIMER,
                        scheduler.loading
                    ) {
                        // The view model performs the switch; the row updates when the next state
                        // is rendered.
                        viewModel.switchScheduler(scheduler)
                    }
                }
            }
        )
    }
}
