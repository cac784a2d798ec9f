/*
 * Shows the schedulers of one power plug, picked by a unique id from the launch extras. Users can
 * add, edit and toggle schedulers, and swipe one away to delete it. onCreate sets up the device
 * delegate, toolbar and list, then starts the view model with the id. From then on the screen
 * follows two streams: state LiveData, which drives the header, placeholder, list and add-menu
 * item, and a one-shot event observable, which launches the editor or shows snackbars. Adapter
 * callbacks, swipes and the menu only forward requests to the view model and never change the list
 * directly.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.powerplug.schedulers

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Canvas
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchHelper.LEFT
import androidx.recyclerview.widget.ItemTouchHelper.RIGHT
import androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.SimpleItemAnimator

import com.quatetro.domain.models.device.powerplug.SchedulerException.Validation
import com.quatetro.domain.models.device.powerplug.SchedulerException.Validation.*
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmActivity
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.shared.DeviceDelegate
import com.quatetro.smarthome.ui.screen.shared.progressDialog
import com.quatetro.smarthome.ui.screen.shared.show
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.getDrawableCompat
import com.quatetro.smarthome.utils.observeLiveDataForceNonNull
import com.quatetro.smarthome.utils.addScrollYListener
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.visible

import kotlinx.android.synthetic.main.layout_power_plug_schedulers.*

import javax.inject.Inject

class PowerPlugSchedulersActivity : AbsMvvmActivity<PowerPlugSchedulersViewModel>() {

    companion object {

        /**
         * Extra key that createBundleParams writes and getUniqueId reads back, so both must use
         * the same constant.
         */
        private const val KEY_UNIQUE_ID = "KEY_UNIQUE_ID"

        /**
         * Limit shown in the header text and passed into the too-many-active-timers message.
         */
        private const val MAX_ACTIVE_TIMERS_COUNT = 8

        /**
         * Launching code must pass this bundle as the intent extras, or getUniqueId throws when
         * onCreate runs.
         */
        fun createBundleParams(uniqueId: String): Bundle {
            val bundle = Bundle()
            bundle.putString(KEY_UNIQUE_ID, uniqueId)
            return bundle
        }

        /**
         * checkNotNull throws IllegalStateException when the extra is absent, so a screen opened
         * without an id fails at once in onCreate.
         */
        fun PowerPlugSchedulersActivity.getUniqueId(): String {
            return checkNotNull(intent.extras?.getString(KEY_UNIQUE_ID))
        }
    }

    @Inject
    lateinit var correctDateFormatter: CorrectDateFormatter

    @Inject
    lateinit var deviceDelegate: DeviceDelegate

    override fun provideLayoutResId(): Int = R.layout.layout_power_plug_schedulers

    override fun provideViewModelClass(): Class<PowerPlugSchedulersViewModel> = PowerPlugSchedulersViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    /**
     * Kept from onCreateOptionsMenu; until then it is null and renderState skips enabling the add
     * action.
     */
    private var menu: Menu? = null

    private val progress by progressDialog()

    private val snack by snackBar()

    private val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this) }

    /**
     * lazy puts off building the adapter until initList first reads it, after super.onCreate. The
     * first callback opens a scheduler for editing and the second switches it on or off.
     */
    private val adapter: SchedulersRvAdapter by lazy {
        SchedulersRvAdapter(
            correctDateFormatter,
            { scheduler -> viewModel.editScheduler(scheduler) },
            { viewModel.switchScheduler(it) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deviceDelegate.setup(this, getUniqueId())
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        initList()
        // Observers are attached after initDevice; LiveData hands a new observer its latest value,
        // so a state set during initDevice is still rendered.
        viewModel.initDevice(getUniqueId())
        observeLiveDataForceNonNull(viewModel.stateLiveData, ::renderState)
        // disposeOnDestroy ties the event subscription to the activity's lifetime.
        viewModel.eventsObservable
            .subscribe(::handleEvents)
            .disposeOnDestroy()
    }

    private fun initList() {
        rvSchedulers.layoutManager = layoutManager
        rvSchedulers.adapter = adapter
        (rvSchedulers.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Shifts the header up by the list's scroll offset, so it scrolls away as if it were the
        // first row.
        rvSchedulers.addScrollYListener { tvHeader.translationY = -rvSchedulers.computeVerticalScrollOffset().toFloat() }
        val context = rvSchedulers.context
        val background = context.getDrawableCompat(R.drawable.alarm_red_rectangle_bg)
        val icon = context.getDrawableCompat(R.drawable.ic_delete)
        // SRC_ATOP tints the delete icon's opaque pixels white over the red background.
        icon.colorFilter = PorterDuffColorFilter(context.getColorCompat(R.color.white), PorterDuff.Mode.SRC_ATOP)
        // One pixel value serves as both the icon's size and its inset from the row edge.
        val padding = 24.dpToPx()
        // Drag flags 0 with LEFT or RIGHT allow swiping in either direction but no drag
        // reordering.
        val itemTouchHelper = ItemTouchHelper(object : SimpleCallback(0, LEFT or RIGHT) {

            override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
                val item = adapter.getItem(viewHolder.adapterPosition)
                // Returning 0 makes a row unswipeable while it is loading or locked.
                return if (item.loading || item.locked) 0 else super.getSwipeDirs(recyclerView, viewHolder)
            }

            // No drags are enabled, so a move is never accepted.
            override fun onMove(rv: RecyclerView, vh: ViewHolder, target: ViewHolder) = false

            override fun onChildDraw(c: Canvas, rv: RecyclerView, vh: ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
                val itemView = vh.itemView

                //draw background
                background.setBounds(itemView.left, itemView.top, itemView.right, itemView.bottom)
                // The background is drawn only while the row is displaced, so resting rows show no
                // red.
                if (dX != 0f) {
                    background.draw(c)
                }

                //draw icon
                val itemHeight = itemView.bottom - itemView.top
                // Left swipes put the icon near the right edge; others put it at x from padding to
                // 2*padding. Example: row height 120 px, padding 72 px gives a vertical inset of
                // 120/2 - 72/2 = 24, so the icon fills top+24 to bottom-24, a 72 px square.
                if (dX < 0) {
                    icon.setBounds(
                        itemView.right - padding * 2, itemView.top + (itemHeight / 2 - padding / 2),
                        itemView.right - padding, itemView.bottom - (itemHeight / 2 - padding / 2))
                    icon.draw(c)
                } else {
                    icon.setBounds(
                        padding, itemView.top + (itemHeight / 2 - padding / 2),
                        padding + padding, itemView.bottom - (itemHeight / 2 - padding / 2))
                    icon.draw(c)
                }

                // super moves the row by dX over the background drawn above.
                super.onChildDraw(c, rv, vh, dX, dY, actionState, isCurrentlyActive)
            }

            // Loading, locked and enabled rows cannot be deleted. notifyDataSetChanged rebinds the
            // list so the swiped row slides back. Other rows go to the view model, which answers
            // with ItemDeleted.
            override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
                val item = adapter.getItem(viewHolder.adapterPosition)
                if (item.loading || item.locked || item.scheduler.enabled) {
                    snack.show(root, R.string.powerplug_schedule_delete_enabled)
                    adapter.notifyDataSetChanged()
                } else {
                    viewModel.deleteScheduler(item)
                }
            }

        })
        itemTouchHelper.attachToRecyclerView(rvSchedulers)
    }

    /**
     * The menu is stored before refreshState so a render caused by the refresh can find the add
     * item.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        this.menu = menu
        viewModel.refreshState()
        menuInflater.inflate(R.menu.add_scehduler, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Only a request: the view model replies with an AddScheduler event, and handleEvents
            // opens the editor.
            R.id.action_scheduler -> viewModel.addScheduler()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun handleEvents(event: PowerPlugSchedulersViewModel.Event) {
        when (event) {
            is PowerPlugSchedulersViewModel.Event.AddScheduler -> Launcher.launchSchedulerAddEditActivity(this, event.endpointId, event.deviceId)
            is PowerPlugSchedulersViewModel.Event.EditScheduler -> Launcher.launchSchedulerAddEditActivity(this, event.endpointId, event.deviceId, event.schedulerHashCode)
            // A full rebind also restores any row the swipe left out of place.
            PowerPlugSchedulersViewModel.Event.ItemDeleted -> adapter.notifyDataSetChanged()
            is PowerPlugSchedulersViewModel.Event.ValidationError -> showMessage(event.message.validation)
            PowerPlugSchedulersViewModel.Event.SomethingWentWrong ->
                snack.show(root, R.string.common_error_something_went_wrong)
            PowerPlugSchedulersViewModel.Event.SchedulerStartTimeout ->
                snack.show(root, R.string.powerplug_schedule_cant_start)
            PowerPlugSchedulersViewModel.Event.SchedulerStopTimeout ->
                snack.show(root, R.string.powerplug_schedule_cant_stop)
        }
    }

    /**
     * A null validation, or one without a branch here, falls through to Unit and shows nothing.
     */
    private fun showMessage(validation: Validation?) {
        validation?.let {
            when (validation) {
                WEEKLY_TIMER_SENSOR_CONFIG_NULL -> snack.show(root, R.string.weekly_timer_sensor_config_null)
                WEEKLY_TIMER_SENSOR_CONFIG_NOT_ARRAY -> snack.show(root, R.string.weekly_timer_sensor_config_not_array)
                WEEKLY_TIMER_NO_RULES -> snack.show(root, R.string.weekly_timer_no_rules)
                WEEKLY_TIMER_NO_VALID_RULES -> snack.show(root, R.string.weekly_timer_no_valid_rules)
                WEEKLY_TIMER_CROSSING_ACTION -> snack.show(root, R.string.weekly_timer_crossing_action)
                WEEKLY_TIMER_NO_EQUALS_DAYS -> snack.show(root, R.string.weekly_timer_no_equals_days)
                WEEKLY_TIMER_EQUALS_ACTION_IN_RULE -> snack.show(root, R.string.weekly_timer_equals_action_in_rule)
                WEEKLY_TIMER_MANY_ITEMS_IN_RULE -> snack.show(root, R.string.weekly_timer_many_items_in_rule)
                WEEKLY_TIMER_RULE_NULL -> snack.show(root, R.string.weekly_timer_rule_null)
                WEEKLY_TIMER_RULES_EMPTY -> snack.show(root, R.string.weekly_timer_rules_empty)
                WEEKLY_TIMER_DUPLICATE_DAYS -> snack.show(root, R.string.weekly_timer_duplicate_days)
                WEEKLY_TIMER_NOT_VALID_DAYS -> snack.show(root, R.string.weekly_timer_not_valid_days)
                WEEKLY_TIMER_HOURS_NULL -> snack.show(root, R.string.weekly_timer_hours_null)
                WEEKLY_TIMER_NOT_VALID_HOURS -> snack.show(root, R.string.weekly_timer_not_valid_hours)
                WEEKLY_TIMER_MINUTES_NULL -> snack.show(root, R.string.weekly_timer_minutes_null)
                WEEKLY_TIMER_NOT_VALID_MINUTES -> snack.show(root, R.string.weekly_timer_not_valid_minutes)
                // The one message that takes a format argument, the limit.
                WEEKLY_TIMER_MORE_THAN_10_ACTIVE_TIMERS ->
                    snack.show(root, getString(R.string.weekly_timer_more_than_10_active_timers, MAX_ACTIVE_TIMERS_COUNT))
                else -> Unit
            }
        }
    }

    private fun renderState(state: PowerPlugSchedulersViewModel.State) {
        // progress is nullable, so no dialog means no indicator.
        progress?.show(state.loading)
        menu?.let { it.findItem(R.id.action_scheduler)?.isEnabled = state.active }

        supportActionBar?.title = getString(R.string.powerplug_scheduler)
        supportActionBar?.subtitle = state.deviceName
        // Null when the state has no list yet, which leads to the remaining-count header below
        // with 0 counted. Example: 3 enabled schedulers give header_left(8, 5, 8); none enabled
        // gives the plain header(8).
        val activeCount = state.schedulers?.count { it.scheduler.enabled }
        if (activeCount == 0) {
            tvHeader.text = getString(R.string.powerplug_schedule_header, MAX_ACTIVE_TIMERS_COUNT)
        } else {
            tvHeader.text = getString(R.string.powerplug_schedule_header_left, MAX_ACTIVE_TIMERS_COUNT,
                MAX_ACTIVE_TIMERS_COUNT - (activeCount ?: 0), MAX_ACTIVE_TIMERS_COUNT)
        }

        // A null list leaves visibility and list content as they were. An empty list hides the
        // header and list and shows both placeholder views.
        state.schedulers?.let {
            if (it.isEmpty()) {
                noSchedulerPlaceholder.visible()
                noSchedulerPlaceholderHint.visible()
                tvHeader.gone()
                rvSchedulers.gone()
            } else {
                noSchedulerPlaceholder.gone()
                noSchedulerPlaceholderHint.gone()
                tvHeader.visible()
                rvSchedulers.visible()
                // Only a non-empty list reaches the adapter, so the placeholder and the list never
                // show together.
                adapter.updateItems(it, false)
            }
        }
    }
}
