/*
 * Shows one recorded camera clip in a bottom sheet laid over a screenshot of the screen that
 * opened it, and lets the user download the clip and then play it. start captures that screenshot
 * and packs the record fields into intent extras. onCreate reads the extras back into the view
 * model, and each rendered state picks one of three views: a deleted or offline notice, a download
 * view with progress, or playback of the downloaded local file. The Player is handed between
 * instances through the companion's playerSave field: onPause parks it there only during a
 * configuration change, the lazy player property picks it up, and onDestroy releases it otherwise.
 * The player's state and timeline streams drive the overlay controls, which hide themselves three
 * seconds after playback shows them.
 */
package com.quatetro.smarthome.ui.screen.camera.player

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.widget.SeekBar

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quatetro.domain.models.camera.SourceType
import com.quatetro.domain.models.video.PlayerState
import com.quatetro.domain.util.date.CorrectDateFormatter
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.StatefulActivity
import com.quatetro.smarthome.core.imageloader.ImageLoader
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.navigation.Launcher
import com.quatetro.smarthome.ui.screen.camera.playback.Player
import com.quatetro.smarthome.utils.humanReadableByteCount
import com.quatetro.smarthome.utils.observeOrientation
import com.quatetro.smarthome.utils.view.expanded
import com.quatetro.smarthome.utils.view.gone
import com.quatetro.smarthome.utils.view.invisible
import com.quatetro.smarthome.utils.view.isCollapsed
import com.quatetro.smarthome.utils.view.isHidden
import com.quatetro.smarthome.utils.view.isVisible
import com.quatetro.smarthome.utils.view.setGone
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.visible

import java.io.File
import java.util.Date

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_player.*

import org.jetbrains.anko.bundleOf

class PlayerActivity : StatefulActivity<PlayerViewModel.State, PlayerViewModel.Event, PlayerViewModel>() {

    companion object {

        /**
         * Keys shared by start, which writes the extras, and initViewModelState, which reads them
         * back; getLongExtra falls back to its default value whenever the size, date or duration
         * has no usable entry.
         */
        private const val EXTRA_ENDPOINT_ID = "ENDPOINT_ID"
        private const val EXTRA_FILE_ID = "FILE_ID"
        private const val EXTRA_PREVIEW = "PREVIEW"
        private const val EXTRA_SIZE = "SIZE"
        private const val EXTRA_DATE = "DATE"
        private const val EXTRA_DURATION = "DURATION"
        private const val EXTRA_SOURCE_TYPE = "SOURCE_TYPE"

        // Screenshot of the calling screen, shown behind the bottom sheet
        var background: Bitmap? = null

        // Player kept alive across configuration changes
        var playerSave: Player? = null

        /**
         * Builds the launch intent for one record. The flags reuse an instance that is already at
         * the top instead of stacking another one. Passing zero transitions on both sides leaves
         * the sheet animation in onCreate as the only visible motion.
         */
        fun start(
            activity: Activity,
            endpointId: String,
            fileId: String,
            preview: String?,
            fileSizeBytes: Long?,
            createDate: Long?,
            duration: Long?,
            source: SourceType
        ) {
            // The caller's content view is captured before the launch, while it is still laid out,
            // so the new activity can paint it as its own background.
            background = activity.window.decorView.findViewById<View>(android.R.id.content).screenShot()
            val intent = Intent(activity, PlayerActivity::class.java).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                            or Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
                putExtras(
                    bundleOf(
                        EXTRA_ENDPOINT_ID to endpointId,
                        EXTRA_FILE_ID to fileId,
                        EXTRA_PREVIEW to preview,
                        EXTRA_SIZE to fileSizeBytes,
                        EXTRA_DATE to createDate,
                        EXTRA_DURATION to duration,
                        EXTRA_SOURCE_TYPE to source
                    )
                )
            }
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }

        /**
         * Draws the view into a new ARGB_8888 bitmap of its current size, at 4 bytes per pixel; a
         * 1080 by 1920 view takes about 8.3 MB, held in the static background field until
         * onDestroy clears it. The view must already be laid out, because createBitmap rejects a
         * width or height of 0.
         */
        private fun View.screenShot(): Bitmap {
            val bmp = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            this.draw(canvas)
            return bmp
        }
    }

    @Inject
    lateinit var correctDateFormatter: CorrectDateFormatter

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Takes the player parked by the previous instance during a rotation, so playback keeps its
     * position; otherwise it creates a new one bound to this activity. The first access comes from
     * renderState or onResume.
     */
    private val player by lazy { playerSave ?: Player(this) }

    override fun provideLayoutResId(): Int =
        R.layout.activity_player

    override fun provideViewModelClass(): Class<PlayerViewModel> =
        PlayerViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Landscape hides the status bar and portrait shows it, matching the orientation this
        // instance is created in.
        if (resources.configuration.orientation == ORIENTATION_PORTRAIT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        // The screenshot taken in start lives in a static field, so it is null if the process was
        // recreated; then only the background is skipped and the rest is still set up.
        background?.let {
            root.background = BitmapDrawable(resources, it)
        }

        ivBackground?.setOnClickListener {
            onBackPressed()
        }

        // The sheet opens expanded. Dragging it to collapsed or hidden counts as closing and goes
        // through onBackPressed, which in landscape only returns the screen to portrait.
        bottomSheet?.let {
            BottomSheetBehavior.from(it)?.run {
                expanded()
                setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (isHidden() || isCollapsed()) {
                            onBackPressed()
                        }
                    }
                })
            }
        }

        // Both views start transparent and fade in. The sheet also slides up from 400 dp below its
        // place, so the entry looks like a sheet rising over the captured screen.
        ivBackground?.alpha = 0F
        ivBackground?.animate()?.setInterpolator(AccelerateInterpolator())?.alpha(1F)?.start()

        bottomSheet?.alpha = 0F
        bottomSheet?.animate()?.setInterpolator(AccelerateDecelerateInterpolator())?.alpha(1F)?.start()

        bottomSheet?.translationY = 400F.dpToPx()
        bottomSheet?.animate()?.setInterpolator(AccelerateDecelerateInterpolator())?.translationY(0F)?.start()

        btnDownload?.setOnClickListener {
            viewModel.download()
        }

        btnCancel?.setOnClickListener {
            viewModel.cancel()
        }

        // Nothing opens until the view model's state holds a device.
        btnAllRecords?.setOnClickListener {
            viewModel.currentState?.device?.let {
                Launcher.DeviceDetails.openCamera(this@PlayerActivity, it, true)
            }
        }

        // The control listeners are attached before the view model is set up, so they are ready by
        // the time the first state renders.
        initControlListeners()
        initViewModelState()

        observeOrientation().disposeOnDestroy()

        // Reapplies the lock kept in the view model, so a recreated instance stays in full screen
        // if it was in full screen before.
        updateScreenOrientation()
    }

    /**
     * In the portrait branch, portrait is forced first and then released to full sensor; this
     * leaves the screen upright for now but lets the device rotate freely afterwards.
     */
    private fun updateScreenOrientation() {
        viewModel.currentState?.let {
            if (!it.isFullScreen) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            } else {
                // Landscape is forced first, then held while full screen; the sensor may only
                // flip between the two landscape sides.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        }
    }

    override fun handleEvent(event: PlayerViewModel.Event) {
        when (event) {
            PlayerViewModel.Event.SomethingWentWrong -> {
                snackBar.show(root, R.string.common_error_something_went_wrong)
            }
            PlayerViewModel.Event.StreamAlreadyInProgress -> {
                snackBar.show(root, R.string.records_stream_in_progress)
            }
        }
    }

    /**
     * The view model is set up only when both ids are present; otherwise it is not touched. A
     * missing size or duration becomes 0 and a missing date becomes the current time. The cast to
     * SourceType throws if the extra is absent, and start always supplies one.
     */
    private fun initViewModelState() {
        val endpointId = intent.getStringExtra(EXTRA_ENDPOINT_ID)
        val fileId = intent.getStringExtra(EXTRA_FILE_ID)

        if (endpointId != null && fileId != null) {
            val preview = intent.getStringExtra(EXTRA_PREVIEW)
            val size = intent.getLongExtra(EXTRA_SIZE, 0)
            val date = intent.getLongExtra(EXTRA_DATE, System.currentTimeMillis())
            val duration = intent.getLongExtra(EXTRA_DURATION, 0)
            val sourceType = intent.getSerializableExtra(EXTRA_SOURCE_TYPE) as SourceType

            viewModel.setupState(
                endpointId,
                fileId,
                preview,
                size,
                date,
                duration,
                sourceType
            )
        }
    }

    /**
     * Chooses one of three layouts. A deleted or offline record shows only a notice. A record with
     * no local file shows the download view. A downloaded record gets the seek bar and is played
     * from its file.
     */
    override fun PlayerViewModel.State.renderState() {
        val state = this
        // When the record has no date, both labels fall back to the current time.
        tvRecordTime?.text = correctDateFormatter.formatTime12or24(state.record.date ?: Date())

        val date = correctDateFormatter.format(state.record.date ?: Date(), "d MMM")
        val size = humanReadableByteCount(state.record.fileSize ?: 0, true)
        // The subtitle joins the short date and the file size, for example "5 Mar, " followed by
        // the size text; a missing size counts as 0 bytes.
        tvDate?.text = "$date, $size"

        if (state.preview != null) {
            imageLoader.loadImageInto(ivPlaceholder, state.preview)
        } else {
            ivPlaceholder.setImageResource(R.drawable.devices_item_images_5)
        }

        tvTitle?.setText(
            if (state.record.source == SourceType.CLOUD) {
                R.string.records_event_title
            } else {
                R.string.records_event_title_sd
            }
        )

        // An opaque black overlay hides the preview. When a record is both deleted and offline,
        // the deleted message is the one shown.
        if (state.deleted || state.offline) {
            ivOverlay.setImageResource(R.color.black)
            ivOverlay.alpha = 1F
            tvDeleted?.setText(if (state.deleted) {
                R.string.records_event_deleted_video_description
            } else {
                R.string.records_event_camera_offline
            })
            tvDeleted?.visible()
            btnDownload?.gone()
            vGradient?.gone()
            btnCancel?.gone()
            seekBar.gone()
            ivPlaceholder.gone()
            btnFullScreen.gone()
        } else {
            val localFilePath = state.record.localFilePath

            // A null progress means idle: the download button and gradient are shown and the
            // cancel button is hidden. A non-null progress means a download is running, which
            // swaps these for the cancel button and the progress view.
            if (localFilePath == null) {
                hideControls()

                btnDownload?.setGone(state.progress != null)
                vGradient?.setGone(state.progress != null)
                btnCancel?.setGone(state.progress == null)

                ivOverlay.visible()
                ivOverlay.setImageResource(if (state.progress == null) R.color.player_overlay else R.color.camera_texture_view_overlay)
                seekBar.gone()
                ivPlaceholder.visible()

                // The progress view is set up and its animation started only on the change from
                // hidden to visible. Repeated renders during one download then just update the
                // value below and do not restart the animation.
                if (state.progress != null && pvDownloading != null && !pvDownloading.isVisible()) {
                    pvDownloading?.visible()
                    pvDownloading?.strokeWidth = 2F.dpToPx()
                    pvDownloading?.runLoadingAnimation()
                    pvDownloading?.intermediate = false
                    pvDownloading?.oneLine = true
                } else if (state.progress == null) {
                    pvDownloading?.gone()
                }

                if (state.progress != null) {
                    pvDownloading?.setProgress(state.progress)
                }

            } else {
                // Once the file is local, the download controls are dropped and the clip plays
                // from a file URI built from the stored path.
                seekBar.visible()

                btnDownload?.gone()
                btnCancel?.gone()
                vGradient?.gone()
                pvDownloading?.gone()
                ivOverlay.setImageResource(R.color.camera_texture_view_overlay)
                val file = File(localFilePath)
                val uri = Uri.fromFile(file)
                player.playUri(uri)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        initPlayerListener()
        player.attachSurfaceView(surfaceView)
    }

    /**
     * Subscriptions are made on every resume and registered through disposeOnPause. Player states
     * drive the controls only after a local file exists, so they never cover the download view.
     */
    private fun initPlayerListener() {
        player.state.subscribe {
            if (viewModel.currentState?.record?.localFilePath != null) {
                updateControls(it)
            }
        }.disposeOnPause()

        player.timeline.subscribe {
            // Timeline values are in milliseconds. For example, a duration of 95000 sets the seek
            // bar maximum to 95000 and the label to formatElapsedTime(95), which is "01:35". A
            // negative duration is treated as unknown and shows zeros.
            if (it.duration >= 0) {
                seekBar?.max = it.duration.toInt()
                seekBar?.progress = it.currentTime.toInt()
                tvDuration?.text = DateUtils.formatElapsedTime(it.duration / 1000)
                tvTime?.text = DateUtils.formatElapsedTime(it.currentTime / 1000)
            } else {
                seekBar?.max = 0
                seekBar.progress = 0
                tvDuration?.text = DateUtils.formatElapsedTime(0)
                tvTime?.text = DateUtils.formatElapsedTime(0)
            }
        }.disposeOnPause()
    }

    /**
     * Only Playing schedules the auto-hide; Stopped, Loading and Paused leave the controls on
     * screen.
     */
    private fun updateControls(playerState: PlayerState) {
        if (playerState is PlayerState.Playing) {
            showControls(playerState)
            delayHideControls()
        } else {
            showControls(playerState)
        }
    }

    /**
     * Any pending hide is cancelled first, so controls shown here are not removed by an older
     * timer.
     */
    private fun showControls(playerState: PlayerState) {
        root.removeCallbacks(hideControlRunnable)

        if (playerState is PlayerState.Stopped) {
            pvBuffering?.gone()
            btnPlay.visible()
            ivPlaceholder.visible()
            btnPlay?.setImageResource(R.drawable.ic_video_play_white_active)
        } else if (playerState is PlayerState.Loading) {
            btnPlay.invisible()
            pvBuffering?.visible()
            ivOverlay.visible()
        } else if (playerState is PlayerState.Playing) {
            pvBuffering?.gone()
            btnPlay.visible()
            ivPlaceholder.gone()
            btnPlay?.setImageResource(R.drawable.ic_video_pause_white_active)
        } else if (playerState is PlayerState.Paused) {
            pvBuffering?.gone()
            btnPlay.visible()
            ivPlaceholder.gone()
            btnPlay?.setImageResource(R.drawable.ic_video_play_white_active)
        }

        tvDuration.visible()
        btnFullScreen.visible()
        ivOverlay.visible()
        tvTime.visible()

        // The seek bar follows the controls only in landscape; in portrait it keeps the visibility
        // renderState gave it.
        if (resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
            seekBar.visible()
        }

        // The listener is replaced on each call so it captures the latest player state. Taps
        // before the player is ready do nothing; after that, a tap hides visible controls or shows
        // them again with a fresh three-second timer.
        surfaceView.setOnClickListener {
            if (!player.isReady()) {
                return@setOnClickListener
            }

            if (btnFullScreen.isVisible()) {
                hideControls()
            } else {
                showControls(playerState)
                delayHideControls()
            }
        }
    }

    private fun hideControls() {
        root.removeCallbacks(hideControlRunnable)

        tvDuration.gone()
        ivPlaceholder.gone()
        btnFullScreen.gone()
        ivOverlay.gone()
        tvTime.gone()
        btnPlay.gone()

        if (resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
            seekBar.gone()
        }
    }

    /**
     * Removing before posting restarts the countdown, so controls hide 3000 ms after the latest
     * call, not after the first one.
     */
    private fun delayHideControls() {
        root.removeCallbacks(hideControlRunnable)
        root.postDelayed(hideControlRunnable, 3000)
    }

    /**
     * A single instance is kept so that every removeCallbacks call can find and cancel the pending
     * post.
     */
    private val hideControlRunnable = object : Runnable {
        override fun run() {
            hideControls()
        }
    }

    private fun initControlListeners() {
        btnPlay.setOnClickListener {
            player.switchPlay()
        }

        // Seeking happens only while the user drags. The timeline subscription also sets the
        // progress, and onProgressChanged fires for that too; without this flag, each timeline
        // update would seek the player.
        var isTracking = false
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                if (isTracking) {
                    player.seekTo(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seek: SeekBar) {
                isTracking = true
            }

            override fun onStopTrackingTouch(seek: SeekBar) {
                isTracking = false
            }
        })

        // Switches to the other orientation and records the choice in the view model, so
        // updateScreenOrientation can restore it after recreation.
        btnFullScreen.setOnClickListener {
            val orientation = if (resources.configuration.orientation == ORIENTATION_PORTRAIT) {
                viewModel.seFullScreen(true)
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                viewModel.seFullScreen(false)
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            requestedOrientation = orientation
        }
    }

    override fun onPause() {
        super.onPause()
        // The player is parked for the next instance only during a configuration change; on any
        // other pause the field is cleared.
        playerSave = if (isChangingConfigurations) player else null

        // The pending hide is dropped so it cannot run while paused. Playback is paused only when
        // the activity is really leaving, so a rotation does not interrupt the clip.
        root.removeCallbacks(hideControlRunnable)
        if (!isChangingConfigurations) {
            player.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // On a real finish the static screenshot and the player are released. During a rotation
        // both are kept, because the next instance reuses them.
        if (!isChangingConfigurations) {
            background = null

            player.release()
            playerSave = null
        }
    }

    override fun onBackPressed() {
        // In landscape, back leaves full screen and returns to portrait instead of closing. This
        // also applies when the sheet is dragged closed.
        if (resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
            viewModel.seFullScreen(false)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            super.onBackPressed()
            overridePendingTransition(0, 0)
        }
    }
}
