/*
 * Shows a camera's video records from a cloud or SD source, plays the selected record and offers
 * per-record and multi-selection actions. Data flows one way: RecordsViewModel emits State through
 * LiveData into renderState, which updates the menu, toolbar, list and pagination. renderState
 * also starts playback when the current record's local file changes, while one-off events become
 * snackbars and user actions go back to the view model. The Player outlives configuration changes
 * through the companion playerSave field: onPause sets it, the lazy player reads it, and onDestroy
 * releases it otherwise. Player state and timeline streams drive overlay controls that hide
 * themselves a few seconds after playback starts.
 */
package com.quatetro.smarthome.ui.screen.camera.playback

import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.format.DateUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quatetro.domain.models.camera.DeleteStrategy
import com.quatetro.domain.models.camera.Record
import com.quatetro.domain.models.camera.SourceType
import com.quatetro.domain.models.video.PlayerState
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.BaseActivity
import com.quatetro.smarthome.common.mvvm.AbsMvvmFragment
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.ui.screen.camera.CameraActivity
import com.quatetro.smarthome.ui.screen.main.device.sheets.ActionsBottomSheet
import com.quatetro.smarthome.ui.screen.shared.createDeleteVideoRecordsDialog
import com.quatetro.smarthome.ui.screen.shared.progressDialog
import com.quatetro.smarthome.ui.screen.shared.show
import com.quatetro.smarthome.ui.screen.shared.snackbar.snackBar
import com.quatetro.smarthome.utils.PermissionUtil
import com.quatetro.smarthome.utils.addScrollYListener
import com.quatetro.smarthome.utils.getColorCompat
import com.quatetro.smarthome.utils.observeLiveDataNullSafety
import com.quatetro.smarthome.utils.observeOrientation
import com.quatetro.smarthome.utils.writeToExternalStorage
import com.quatetro.smarthome.utils.ui.SlowLinearLayoutManager
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.invisible
import com.quatetro.smarthome.utils.view.isVisible
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.setInvisible
import com.quatetro.smarthome.utils.view.visible

import kotlinx.android.synthetic.main.fragment_camera_playback.view.*

import java.io.File

import javax.inject.Inject

class RecordsFragment : AbsMvvmFragment<RecordsViewModel>() {

    companion object {
        /**
         * Delay before the overlay controls hide while a record is playing, used by
         * delayHideControls.
         */
        private const val HIDE_CONTROLS_TIME_MILLIS = 3000L
        /**
         * Request code checked in onRequestPermissionsResult before writing a record to the public
         * Movies directory.
         */
        private const val REQUEST_WRITE = 1
        /**
         * Arguments key holding the path of the record waiting to be copied to the gallery, so the
         * path is still there when the permission result arrives.
         */
        private const val KEY_LOCAL_FILE_PATH = "LOCAL_FILE_PATH"
        /**
         * Arguments key holding the local path last handed to the player; renderState compares
         * against it so repeated state emissions don't restart the same video.
         */
        private const val KEY_CURRENT_PLAY = "CURRENT_PLAY"

        // Player kept alive across configuration changes
        var playerSave: Player? = null
    }

    override fun provideViewModelClass(): Class<RecordsViewModel> = RecordsViewModel::class.java

    override fun provideLayoutResId(): Int = R.layout.fragment_camera_playback

    override val sharedViewModel: Boolean
        get() = true

    @Inject
    lateinit var correctDateFormatter: CorrectDateFormatter

    @Inject
    lateinit var imageLoader: ImageLoader

    private var recordsMenu: Menu? = null

    private val recordsAdapter by lazy { RecordsRVAdapter(correctDateFormatter) }
    private val layoutManager by lazy { SlowLinearLayoutManager(requireContext()) }
    private var paginationListener: RecyclerView.OnScrollListener? = null
    private var bottomSheetDialog: BottomSheetDialog? = null

    private val progressDialog by progressDialog()
    internal val snackBar by snackBar()

    /**
     * Reuses the player stored during a configuration change, so playback continues after rotation
     * instead of creating and buffering a new Player.
     */
    private val player: Player by lazy {
        playerSave ?: Player(requireContext())
    }
    /**
     * Held as one instance so removeCallbacks can cancel a hide that is already pending before a
     * new one is posted.
     */
    private val hideControlRunnable = Runnable { hideControls() }

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * The menu is stored before visibility is applied; handleMenuVisibility returns early while
     * recordsMenu is null, so state rendered before this point is reapplied here.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        recordsMenu = menu
        inflater.inflate(R.menu.camera_records_menu, menu)
        viewModel.currentState?.let { handleMenuVisibility(it) }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_check_all -> {
                // Elvis binds tighter than the comparison, so this is (unchecked count ?: 0) > 0,
                // meaning some record is still unchecked. With 5 records and 2 checked, 3 are
                // unchecked and selection mode passes true; once all are checked it passes false.
                // Outside selection mode it always passes false. The !! assumes state exists once
                // the menu is shown.
                val selectedRecordsIsNotEmpty = viewModel.currentState?.cloudSource?.records?.count { !it.isChecked } ?: 0 > 0
                viewModel.performRecordsSelection(viewModel.currentState!!.isSelectionMode && selectedRecordsIsNotEmpty)
            }
            R.id.action_camera_menu -> {
                multiSelectionMenuClick()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun multiSelectionMenuClick() {
        // Dismissing the previous sheet first keeps at most one actions sheet on screen.
        bottomSheetDialog?.dismiss()
        val view = createMultiRecordsActions()
        // Counts only loaded cloud records that are checked, for the sheet header.
        val recordsAmount = viewModel.currentState?.cloudSource?.records?.count { it.isChecked } ?: 0
        val header = createMultiRecordActionsHeader(recordsAmount)
        bottomSheetDialog = ActionsBottomSheet(
                requireContext(), null, view, header)
        bottomSheetDialog?.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initList()
        initViewModelState()
        initControlListeners()

        activity?.let {
            // The orientation observer is disposed with the fragment when observeOrientation
            // returns a subscription.
            it.observeOrientation()?.let(::disposeOnDestroy)
        }
    }

    private fun initList() {
        // The refresh spinner is offset between 56dp and 92dp so it appears below the source
        // switcher instead of under it.
        requireView().swipeRefresh?.setProgressViewOffset(true, 56.dpToPx(), 92.dpToPx())
        requireView().swipeRefresh?.setOnRefreshListener {
            viewModel.refreshRecords()
        }

        requireView().rvRecords?.adapter = recordsAdapter
        requireView().rvRecords?.layoutManager = layoutManager
        (requireView().rvRecords?.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false

        // Tapping the record already loaded toggles play and pause locally; any other record goes
        // through the view model, which changes the current record.
        recordsAdapter.itemClickListener = {
            val currentRecord = viewModel.currentState?.currentRecord
            if (it.id == currentRecord?.id) {
                player.switchPlay()
            } else {
                viewModel.onRecordClick(it)
            }
        }
        recordsAdapter.menuClickListener = { menuClick(it) }
        recordsAdapter.cancelClickListener = { viewModel.onCancelClick(it) }
        recordsAdapter.itemCheckListener = { selectSingleRecord(it) }

        requireView().rvRecords?.addScrollYListener {
            // The source switcher moves up by the list's scroll offset, so it scrolls away with
            // the list content.
            requireView().rgSource?.translationY = -(requireView().rvRecords?.computeVerticalScrollOffset()?.toFloat() ?: 0f)
        }
    }

    private fun initViewModelState() {
        observeLiveDataNullSafety(viewModel.stateLiveData, ::renderState)
        // Events come from an Rx stream separate from state, so each snackbar shows once and does
        // not come back when LiveData redelivers state.
        disposeOnDestroy(viewModel.eventsObservable.subscribe { onEvent(it) })

        val state = arguments?.getString("unique_id")

        // The view model is only set up when both the unique_id and camera_model arguments exist;
        // otherwise its existing state is kept.
        if (state != null) {
            val cameraModel = arguments?.getString("camera_model")
            if (cameraModel != null) {
                viewModel.setupState(state, cameraModel)
            }
        }
    }

    private fun onEvent(event: RecordsViewModel.Event) {
        // Events arriving before coordinatorRoot exists are dropped silently.
        requireView().coordinatorRoot?.run {
            when (event) {
                RecordsViewModel.Event.SomethingWentWrong -> {
                    snackBar.show(this, R.string.common_error_something_went_wrong)
                }
                RecordsViewModel.Event.StreamInProgress -> {
                    snackBar.show(this, R.string.records_stream_in_progress)
                }
                RecordsViewModel.Event.RecordWasDeleted -> {
                    snackBar.show(this, R.string.records_delete_succes)
                }
            }
        }
    }

    private fun renderState(state: RecordsViewModel.State) {
        handleMenuVisibility(state)
        renderToolbar(state)

        renderList(state)

        state.imagePath?.let {
            imageLoader.loadImageInto(requireView().ivPlaceholder, it)
        }

        // Navigation buttons stay visible but become unclickable and half transparent at the ends
        // of the list.
        requireView().btnNext.isClickable = state.hasNext
        requireView().btnNext.alpha = if (state.hasNext) 1f else 0.5f
        requireView().btnPrevious.isClickable = state.hasPrevious
        requireView().btnPrevious.alpha = if (state.hasPrevious) 1f else 0.5f
        val currentRecord = state.currentRecord
        if (currentRecord != null) {
            setVideoTitle()
            // Playback only restarts when the current record's local path differs from the one
            // stored in arguments. Fragment arguments survive recreation, so after rotation the
            // same path matches and the saved player keeps playing. A record without a local path
            // still updates the key, to null.
            if (arguments?.getString(KEY_CURRENT_PLAY) != currentRecord.localFilePath) {
                currentRecord.localFilePath?.let {
                    player.playUri(Uri.fromFile(File(it)))
                }
                arguments?.putString(KEY_CURRENT_PLAY, currentRecord.localFilePath)

                // Looks up the record's position in the mixed list of records and other rows,
                // matching by id; -1 means it isn't loaded, and then nothing scrolls.
                val index = state.currentRecordsList.indexOfFirst {
                    (it is RecordItem.UiRecord && it.record.id == currentRecord.id)
                }

                if (index != -1) {
                    requireView().rvRecords?.smoothScrollToPosition(index)
                }
            }
        }

        // With no current record the player stops and the key is cleared, so choosing the same
        // file again later replays it.
        if (state.currentRecord == null) {
            player.stop()
            arguments?.putString(KEY_CURRENT_PLAY, null)
        }

        progressDialog?.show(state.deleting)
    }

    private fun renderToolbar(state: RecordsViewModel.State) {
        // The hosting activity must be CameraActivity, or this cast throws.
        val parentToolbar = (activity as CameraActivity).findViewById<Toolbar>(R.id.toolbar)

        // The SD source never shows the selection toolbar; only cloud records support
        // multi-selection here.
        if (state.source == SourceType.SD) {
            setToolbarDefaultState(parentToolbar)
            return
        }

        if (state.isSelectionMode) {
            parentToolbar?.run {
                setNavigationIcon(R.drawable.ic_close)
                setNavigationOnClickListener { viewModel.performRecordsSelection(false) }
                // The title shows how many loaded cloud records are checked, and the close icon
                // leaves selection mode.
                title = getString(R.string.records_selected_total, viewModel.currentState?.cloudSource?.records?.count { it.isChecked })
            }
        } else {
            setToolbarDefaultState(parentToolbar)
        }


    }

    private fun setToolbarDefaultState(parentToolbar: Toolbar?) {
        parentToolbar?.run {
            setNavigationIcon(R.drawable.ic_back_white)
            title = viewModel.currentState?.deviceName
        }
    }


    private fun handleMenuVisibility(state: RecordsViewModel.State) {
        if (recordsMenu == null) return

        if (state.isSelectionMode) {
            // As above, this compares (unchecked count ?: 0) with 0, which is true when every
            // loaded cloud record is checked or none are loaded.
            val isThereItemsForSelection = state.cloudSource?.records?.count { !it.isChecked } ?: 0 == 0

            if (isThereItemsForSelection) {
                switchMenuItemsVisible(
                        isCheckAllVisible = true,
                        isMenuVisible = true,
                        isSettingsVisible = false,
                        isNotificationsVisible = false
                )
            } else {
                switchMenuItemsVisible(
                        isCheckAllVisible = true,
                        isMenuVisible = true,
                        isSettingsVisible = false,
                        isNotificationsVisible = false
                )
            }
        } else {
            // Outside selection mode the selection actions are hidden and the regular settings and
            // notification items return.
            switchMenuItemsVisible(
                    isCheckAllVisible = false,
                    isMenuVisible = false,
                    isSettingsVisible = true,
                    isNotificationsVisible = true
            )
        }
    }

    private fun switchMenuItemsVisible(isCheckAllVisible: Boolean, isMenuVisible: Boolean, isSettingsVisible: Boolean, isNotificationsVisible: Boolean) {
        recordsMenu?.run {
            // findItem is not null-checked, so every ID must exist in camera_records_menu.
            findItem(R.id.action_check_all).isVisible = isCheckAllVisible
            findItem(R.id.action_camera_menu).isVisible = isMenuVisible
            findItem(R.id.action_settings).isVisible = isSettingsVisible
            findItem(R.id.action_notification).isVisible = isNotificationsVisible
        }
    }

    private fun menuClick(record: Record) {
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = ActionsBottomSheet(
                requireContext(), record, createSingleRecordActions(record), createSingleRecordActionsHeader(record))
        bottomSheetDialog?.show()
    }

    fun download(record: Record) {
        // Downloading uses the same view model call as selecting a record.
        viewModel.onRecordClick(record)
    }

    fun moveToGallery(record: Record) {
        (activity as? BaseActivity)?.let {
            // The path is stored in arguments before the permission check, because writeFile reads
            // it from there after granting, possibly after the fragment was recreated.
            arguments?.putString(KEY_LOCAL_FILE_PATH, record.localFilePath)
            // If permission is already held, writeFile runs at once; otherwise the result arrives
            // in onRequestPermissionsResult with REQUEST_WRITE.
            PermissionUtil.WriteExternalStorage.processPermission(it, 2131362090, REQUEST_WRITE) { writeFile() }
        }
    }

    fun deleteFromPhone(record: Record) {
        viewModel.deleteRecord(record, DeleteStrategy.LOCAL)
    }

    fun deleteFromCloud(record: Record) {
        viewModel.deleteRecord(record, DeleteStrategy.REMOTE)
    }

    fun deleteFromPhoneAndCloud(record: Record) {
        viewModel.deleteRecord(record, DeleteStrategy.REMOTE_LOCAL)
    }

    fun selectSingleRecord(record: Record) {
        viewModel.selectSingleRecord(record)
    }

    fun selectAllRecords() {
        viewModel.performRecordsSelection(true)
    }

    fun showDialogDeleteCheckedRecords() {
        // The dialog quotes the number of checked loaded cloud records; it may be null when there
        // is no state.
        val recordsAmount = viewModel.currentState?.cloudSource?.records?.count { it.isChecked }

        createDeleteVideoRecordsDialog(
                context = requireContext(),
                title = getString(R.string.records_confirm_delete_selected_dialog_title),
                message = getString(R.string.records_confirm_delete_selected_dialog_text, recordsAmount)
        ) { viewModel.deleteCheckedRecordsFromCloud() }
                .show()
    }

    fun showDialogDeleteAllRecordsFromCloud() {
        // This uses the cloud source's total count, not the number of loaded records, because
        // deleteAllFromCloud targets everything in the cloud.
        val recordsAmount = viewModel.currentState?.cloudSource?.totalCount

        createDeleteVideoRecordsDialog(
                context = requireContext(),
                title = getString(R.string.records_confirm_delete_all_from_cloud_dialog_title),
                message = getString(R.string.records_confirm_delete_all_from_cloud_dialog_text, recordsAmount)
        ) { viewModel.deleteAllFromCloud() }
                .show()
    }

    private fun renderList(state: RecordsViewModel.State) {
        // The listener is removed before check() and set again afterwards, so selecting a button
        // from state does not call setSource and trigger another render.
        requireView().rgSource?.setOnCheckedChangeListener(null)
        val source = when {
            state.source == SourceType.CLOUD -> {
                requireView().rgSource?.check(R.id.btnCloud)
                requireView().swipeRefresh?.isRefreshing = state.loading.contains(SourceType.CLOUD)
                state.cloudSource
            }
            else -> {
                requireView().rgSource?.check(R.id.btnSd)
                requireView().swipeRefresh?.isRefreshing = state.loading.contains(SourceType.SD)
                state.sdSource
            }
        }!!

        requireView().rgSource?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.btnCloud -> {
                    viewModel.setSource(SourceType.CLOUD)
                }
                R.id.btnSd -> {
                    viewModel.setSource(SourceType.SD)
                }
            }
        }
        // The list counts as non-empty while its source is loading, so the empty text doesn't
        // flash during the first load.
        val hasElements =  source.records.isNotEmpty() || state.loading.contains(state.source)

        recordsAdapter.updateItems(state.currentRecordsList, state.downloads, state.currentRecord)
        requireView().rvRecords?.setInvisible(!hasElements)
        requireView().tvNoRecords?.setGone(hasElements)
        requireView().tvNoRecords1?.setGone(hasElements)

        if (hasElements) {
            requireView().ivPlaceholder.setImageResource(R.drawable.devices_item_images_5)
        } else {
            // With no records the placeholder becomes a plain black background instead of the
            // preview image.
            requireView().ivPlaceholder.setBackgroundColor(requireView().ivPlaceholder.context.getColorCompat(R.color.black))
            requireView().ivPlaceholder.setImageResource(0)
        }

        // More pages exist while loaded records are fewer than the total; for example 20 of 45
        // loaded shows the loading footer and installs the scroll listener.
        val needLoad = source.records.size < (source.totalCount)
        recordsAdapter.setShowLoadingBottomItem(needLoad)

        // The previous pagination listener is always removed, so each render leaves at most one,
        // bound to the latest state.
        paginationListener?.let { requireView().rvRecords?.removeOnScrollListener(it) }
        if  (!needLoad) {
            return
        }

        paginationListener = requireView().rvRecords?.addScrollYListener { dy ->
            if (dy > 0) {
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                // Loading starts on downward scroll when the last child reaches the end; with 8
                // visible items, the first at 12 and 20 in total, 8 + 12 >= 20 loads the next
                // page. isNexPageLoading comes from the state captured at render time, and the
                // next render replaces this listener.
                if (needLoad && !state.isNexPageLoading && (visibleItemCount + pastVisibleItems >= totalItemCount)) {
                    viewModel.loadNextPage()
                }
            }
        }


    }

    override fun onResume() {
        super.onResume()

        // Player subscriptions are disposed on stop and recreated here on every resume, so
        // returning to the screen never doubles them.
        initPlayerListener()
        requireView().progress?.runLoadingAnimation()

        // The surface is attached again on each resume, which also connects a player kept through
        // rotation to the new view.
        player.attachSurfaceView(requireView().surfaceView)
    }

    private fun initControlListeners() {
        requireView().btnPlay.setOnClickListener {
            // The play button toggles the player and also asks the view model to start the first
            // record.
            player.switchPlay()
            viewModel.playFirst()
        }

        requireView().seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Seeking happens only while the user drags, because the timeline subscriber also sets
            // progress, and those programmatic changes must not seek.
            var tracking = false
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (tracking) {
                    player.seekTo(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                tracking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                tracking = false
            }
        })

        requireView().btnFullScreen.setOnClickListener {
            // Full screen means forcing landscape; from landscape it forces portrait again.
            val orientation = resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_PORTRAIT)
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setVideoTitle()
        requireView().btnNext.setOnClickListener {
            viewModel.playNextRecord()
        }
        requireView().btnPrevious.setOnClickListener {
            viewModel.playPreviousRecord()
        }
    }

    private fun setVideoTitle() {
        viewModel.currentState?.currentRecord?.date?.let {
            requireView().tvVideoName?.text = correctDateFormatter.format(it, "dd MMMM HH:mm")
        }

    }

    private fun initPlayerListener() {
        // Each player state change updates the overlay; Playing also schedules hiding.
        disposeOnStop(player.state.subscribe { updateControls(it) })
        disposeOnStop(player.timeline
                .subscribe { timeline ->
                    val duration = timeline.duration
                    val currentTime = timeline.currentTime
                    // Durations are in milliseconds and formatElapsedTime takes seconds; for
                    // example 125000 ms becomes 125 s, shown as 02:05. A negative duration resets
                    // the bar and both labels to zero.
                    if (duration >= 0L) {
                        requireView().seekBar?.max = duration.toInt()
                        requireView().seekBar?.progress = timeline.currentTime.toInt()
                        requireView().tvDuration?.text = DateUtils.formatElapsedTime(duration / 1000)
                        requireView().tvTime?.text = DateUtils.formatElapsedTime(currentTime / 1000)
                    } else {
                        requireView().seekBar?.max = 0
                        requireView().seekBar.progress = 0
                        requireView().tvDuration?.text = DateUtils.formatElapsedTime(0)
                        requireView().tvTime?.text = DateUtils.formatElapsedTime(0)
                    }
                })
    }


    private fun updateControls(playerState: PlayerState) {
        when (playerState) {
            is PlayerState.Playing -> {
                showControls(playerState)
                delayHideControls()
            }
            else -> {
                showControls(playerState)
            }
        }
    }

    private fun delayHideControls() {
        // Cancels the pending hide first, so repeated Playing states or taps restart the countdown
        // instead of stacking runnables.
        requireView().root.removeCallbacks(hideControlRunnable)
        requireView().root.postDelayed(hideControlRunnable, HIDE_CONTROLS_TIME_MILLIS)
    }

    private fun showControls(playerState: PlayerState) {
        // Shown controls are never hidden by an older timer; only delayHideControls starts a new
        // one.
        requireView().root.removeCallbacks(hideControlRunnable)
        when (playerState) {
            is PlayerState.Stopped -> {
                recordsAdapter.updatePlaying(false)
                requireView().progress?.gone()
                requireView().btnPlay.visible()
                requireView().ivPlaceholder.visible()
                // The inactive play icon is shown when the adapter has no records.
                requireView().btnPlay?.setImageResource(if (recordsAdapter.isEmpty) R.drawable.ic_video_play_white_non_active else R.drawable.ic_video_play_white_active)

                // Stopped passes null as the clicked record to the view model.
                viewModel.onRecordClick(null)

                requireView().tvDuration.setGone(true)
                requireView().tvTime.setGone(true)
                requireView().ivOverlay.visible()

            }
            is PlayerState.Loading -> {
                recordsAdapter.updatePlaying(false)
                requireView().btnPlay.invisible()
                requireView().progress?.visible()
                requireView().ivOverlay.visible()
                requireView().tvDuration.setGone(true)
                requireView().tvTime.setGone(true)
            }
            is PlayerState.Playing -> {
                recordsAdapter.updatePlaying(true)
                requireView().progress?.gone()
                requireView().btnPlay.visible()
                requireView().ivPlaceholder.gone()
                requireView().btnPlay?.setImageResource(R.drawable.ic_video_pause_white_active)
                requireView().tvDuration.setGone(false)
                requireView().tvTime.setGone(false)
                requireView().ivOverlay.gone()
            }
            is PlayerState.Paused -> {
                recordsAdapter.updatePlaying(false)
                requireView().progress?.gone()
                requireView().btnPlay.visible()
                requireView().ivPlaceholder.gone()
                requireView().ivOverlay.visible()
                requireView().btnPlay?.setImageResource(R.drawable.ic_video_play_white_active)
            }
        }
        requireView().btnFullScreen.visible()
        requireView().btnNext.visible()
        requireView().btnPrevious.visible()
        requireView().tvVideoName?.visible()

        // The seek bar is only toggled in landscape; in portrait it stays as the layout leaves it.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requireView().seekBar.visible()
        }
        // Set again on every render so the tap handler uses the latest player state. Visibility of
        // the full-screen button stands for whether the overlay is showing, so a tap toggles it.
        // Taps are ignored until the player is ready.
        requireView().surfaceView.setOnClickListener {
            if (!player.isReady()) return@setOnClickListener
            if (requireView().btnFullScreen.isVisible()) {
                hideControls()
            } else {
                showControls(playerState)
                delayHideControls()
            }
        }
    }

    private fun hideControls() {
        requireView().root.removeCallbacks(hideControlRunnable)
        requireView().tvDuration.gone()
        requireView().progress.gone()
        requireView().ivPlaceholder.gone()
        requireView().btnFullScreen.gone()
        requireView().ivOverlay.gone()
        requireView().tvTime.gone()
        requireView().btnNext.gone()
        requireView().btnPrevious.gone()
        requireView().btnPlay.gone()
        requireView().tvVideoName?.gone()

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requireView().seekBar.gone()
        }
    }

    override fun onPause() {
        super.onPause()
        // Keeps the player only across a configuration change; in any other pause the reference is
        // cleared and playback pauses.
        playerSave = if (activity?.isChangingConfigurations == true) player else null
        requireView().root.removeCallbacks(hideControlRunnable)
        if (activity?.isChangingConfigurations != true) {
            player.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player only when the activity is known not to be recreating; during
        // rotation the instance stays in playerSave for the new fragment.
        if (activity?.isChangingConfigurations == false) {
            player.release()
            playerSave = null
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first result is checked, since one permission was requested. Any other request
        // code or a denial shows the save error.
        if (requestCode == REQUEST_WRITE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            writeFile()
        } else {
            requireView().coordinatorRoot?.let {
                snackBar.show(it, R.string.records_error_saving_video)
            }
        }
    }

    private fun writeFile() {
        // Nothing happens when no path is pending, so repeated permission results don't copy
        // twice.
        arguments?.getString(KEY_LOCAL_FILE_PATH)?.let {
            context?.run {
                val file = File(it)
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString()
                val gallery = File(dir)

                writeToExternalStorage(it,
                        {
                            // The pending path is cleared only on success, so a failed copy can be
                            // retried through moveToGallery.
                            arguments?.putString(KEY_LOCAL_FILE_PATH,null)
                            requireView().coordinatorRoot?.let {
                                snackBar.show(it, R.string.records_success_saving_video)
                            }
                        },
                        {
                            requireView().coordinatorRoot?.let {
                                snackBar.show(it, R.string.records_error_saving_video)
                            }
                        })
            }?.let(::disposeOnDestroy)
        }
    }
}
