/*
 * Shows a paged list of notification events, switched by tabs, and passes every user action to
 * NotificationsViewModel. onCreate sets up the toolbar, the list with swipe-to-delete, and the tab
 * and clear-all listeners, then subscribes to the view model. State updates go through renderState
 * and one-shot events go through onEvent. Scrolling runs checkPagination, which asks for more
 * items while the footer spinner is visible; renderState hides that spinner on the last page. Each
 * time the screen pauses, its notifications are marked as read.
 */
package com.quatetro.smarthome.ui.screen.notification

import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmActivity
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.main.history.HistoryEventRVAdapter
import com.quatetro.smarthome.ui.screen.main.history.HistoryUtils
import com.quatetro.smarthome.ui.screen.notification.NotificationsViewModel.Event
import com.quatetro.smarthome.ui.screen.notification.NotificationsViewModel.State
import com.quatetro.smarthome.ui.screen.shared.progressDialog
import com.quatetro.smarthome.ui.screen.shared.show
import com.quatetro.smarthome.ui.screen.shared.snackbar.SnackBarHolder
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.addScrollYListener
import com.quatetro.smarthome.utils.addTabSelectedListener
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.getDrawableCompat
import com.quatetro.smarthome.utils.observeLiveDataForceNonNull
import com.quatetro.smarthome.utils.ui.animateElevation
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.isVisible
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.setPaddings
import com.quatetro.smarthome.utils.view.visible

import kotlinx.android.synthetic.main.activity_notifications.*

import javax.inject.Inject

class NotificationsActivity : AbsMvvmActivity<NotificationsViewModel>() {

    @Inject
    lateinit var correctDateFormatter: CorrectDateFormatter
    @Inject
    lateinit var imageLoader: ImageLoader
    /**
     * Lazy so the adapter is built on first use in initList, after injection; reading the lateinit
     * fields before they are injected would throw UninitializedPropertyAccessException.
     */
    private val adapter by lazy {
        HistoryEventRVAdapter(imageLoader, false, false, correctDateFormatter)
    }
    private val snackBarHolder: SnackBarHolder by snackBar()
    override fun provideLayoutResId(): Int = R.layout.activity_notifications
    override fun provideViewModelClass(): Class<NotificationsViewModel> = NotificationsViewModel::class.java
    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    private val progress by progressDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolBar()
        initList()
        // Subscribing after initList matters because renderState casts rvNotifications.adapter and
        // reads its layout manager, and both must already be set.
        subscribeOnViewModel()
        tlNotificationType.addTabSelectedListener { viewModel.onTabChanged(it) }
        btnClearAll.setOnClickListener { viewModel.clearAll() }
    }

    private fun initToolBar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        title = getString(R.string.notifications_title)
    }


    private fun initList() {
        val layoutManager = LinearLayoutManager(this)
        rvNotifications.adapter = adapter
        rvNotifications.layoutManager = layoutManager
        adapter.onItemClick = {
            viewModel.handleEventClick(it)
        }
        rvNotifications.animateElevation(
            *arrayOf(
                rlTabLayout
            )
        )
        // The footer starts visible and animating; the first rendered state hides it if that state
        // is already the last page.
        paginationProgress.visible()
        paginationProgress.runLoadingAnimation()
        rvNotifications.addScrollYListener { checkPagination(rvNotifications) }
        // These drawables are created once and reused for every swipe frame; onChildDraw only
        // resets their bounds.
        val background = rvNotifications.context.getDrawableCompat(R.drawable.alarm_red_rectangle_bg)
        val deleteIcon = rvNotifications.context.getDrawableCompat(R.drawable.ic_delete)
        deleteIcon.colorFilter = PorterDuffColorFilter(
            rvNotifications.context.getColorCompat(R.color.white),
            PorterDuff.Mode.SRC_ATOP
        )
        // The margin is both the icon's side length and its inset from the item edge.
        val margin = 24.dpToPx()

        // Swiping an item left or right deletes the notification
        val callback = object : ItemTouchHelper.SimpleCallback(
            0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Drag directions are 0, so rows are never reordered.
                return false
            }

            override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                return super.getSwipeDirs(recyclerView, viewHolder)
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The row is not removed locally; the list only changes when the view model sends
                // a new state with updated items.
                viewModel.delete(adapter.getItem(viewHolder.adapterPosition).id)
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
                // The red background fills the whole item but is drawn only while the row is
                // displaced.
                if (dX != 0f) {
                    background.draw(c)
                }
                val spaceHeightInPixels = itemView.bottom - itemView.top
                // A negative dX is a left swipe, so the icon sits one margin in from the right
                // edge; a right swipe puts it at x = margin..2·margin. With a 24dp margin and a
                // 72dp row, the top is top+36−12 = top+24dp and the bottom is bottom−24dp, which
                // gives a centred 24dp square.
                if (dX < 0) {
                    deleteIcon.setBounds(
                        itemView.right - margin * 2,
                        itemView.top + spaceHeightInPixels / 2 - margin / 2,
                        itemView.right - margin,
                        itemView.bottom - spaceHeightInPixels / 2 + margin / 2
                    )
                    deleteIcon.draw(c)
                } else {
                    deleteIcon.setBounds(
                        margin,
                        itemView.top + spaceHeightInPixels / 2 - margin / 2,
                        margin + margin,
                        itemView.bottom - spaceHeightInPixels / 2 + margin / 2
                    )
                    deleteIcon.draw(c)
                }
                // Super runs last, so the translated item view is painted over the background and
                // icon.
                super.onChildDraw(c, rv, vh, dX, dY, actionState, isCurrentlyActive)
            }
        }
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(rvNotifications)
    }

    // Loads the next page once the pagination footer scrolls into view
    private fun checkPagination(recyclerView: RecyclerView) {
        // Despite their names, these values are pixels: the visible height, the distance already
        // scrolled, and the content left below the viewport. For example, a range of 3000, an
        // offset of 2000 and an extent of 900 leave total = 100; with a 150px footer, this
        // triggers loadMore.
        val visibleItemCount = recyclerView.computeVerticalScrollExtent()
        val pastVisibleItems = recyclerView.computeVerticalScrollOffset()
        val total = recyclerView.computeVerticalScrollRange() - pastVisibleItems - visibleItemCount
        if (total < paginationProgress.height) {
            // A visible footer means the last page has not been reached, because renderState hides
            // it on the last page.
            if (paginationProgress.isVisible()) {
                viewModel.loadMore()
            }
        }
        // The footer is shifted down by the content still below the viewport, so it rises into
        // view as the end approaches and rests in place when total reaches 0.
        paginationProgress.translationY = total.toFloat()
    }

    private fun subscribeOnViewModel() {
        observeLiveDataForceNonNull(viewModel.stateLiveData, ::renderState)
        viewModel.eventsObservable
            .subscribe(::onEvent)
            .disposeOnDestroy()
    }

    private fun onEvent(event: Event) {
        // Every failure outcome becomes a snackbar in the root view; the other events open a
        // screen.
        when (event) {
            is Event.DeviceDetails -> Launcher.DeviceDetails.open(this, event.device)
            is Event.SomethingWentWrong ->
                snackBarHolder.show(
                    root as ViewGroup,
                    R.string.common_error_something_went_wrong,
                    64f.dpToPx()
                )
            is Event.OpenRecord -> HistoryUtils.recordEvent(this, correctDateFormatter, event.event)
            is Event.DeviceNotExists -> snackBarHolder.show(
                root as ViewGroup, R.string.history_device_is_no_longer_available, 64f.dpToPx()
            )
            is Event.ScenarioDetails -> {
                Launcher.launchScenarioDetailsActivity(this, event.scenario.scenario)
            }
            Event.ScenarioNotExists -> snackBarHolder.show(
                root as ViewGroup, R.string.scenario_not_found, 64f.dpToPx()
            )
        }
    }

    private fun renderState(state: State) {
        progress?.show(state.loading)

        // The empty placeholder stays hidden while loading, even when the state asks to show it.
        llEmptyView.setGone(!state.showPlaceHolder || state.loading)

        adapter.locationImageUrl = state.locationImageUrl

        // The tab is selected only when it differs, because selecting it fires the tab listener
        // and calls onTabChanged again.
        if (tlNotificationType.selectedTabPosition != state.selectedTabPosition) {
            tlNotificationType.getTabAt(state.selectedTabPosition)?.select()
        }
        // The 64dp bottom padding leaves space for the footer spinner, which is dropped on the
        // last page.
        if (state.isLastPage) {
            paginationProgress.gone()
            rvNotifications.setPaddings(bottom = 0)
        } else {
            paginationProgress.visible()
            rvNotifications.setPaddings(bottom = 64.dpToPx())
        }
        val layoutManager = rvNotifications.layoutManager
        val linearLayoutManager = if (layoutManager is LinearLayoutManager) {
            layoutManager
        } else {
            null
        }
        // The position is read before the update. findFirstCompletelyVisibleItemPosition returns
        // −1 when no row is fully visible, so only a list already at its top, or one without a
        // LinearLayoutManager, scrolls back to 0. That keeps newly added top items in view.
        val pos = linearLayoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
        (rvNotifications.adapter as HistoryEventRVAdapter).updateItems(state.items.filtered)
        if (pos == 0) {
            rvNotifications.scrollToPosition(0)
        }
    }

    override fun onPause() {
        super.onPause()
        // This runs on every pause, not only when the screen closes.
        viewModel.markAsRead()
    }


}
