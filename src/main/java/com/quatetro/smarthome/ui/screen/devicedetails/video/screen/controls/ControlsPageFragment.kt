/*
 * Fragment holding the camera video controls, driven by ControlsPageViewModel. On view creation it
 * reads CameraArgs from its arguments and passes them to the view model. It forwards each button
 * click and the move widget's event stream to the view model, then renders every emitted State.
 * Each render enables or tints the buttons, copies sound flags to the sound widget, and rebuilds
 * the bottom button group's constraints depending on isCameraMotion. Instances should come from
 * create(), since the camera argument is required.
 */
package com.quatetro.smarthome.ui.screen.devicedetails.video.screen.controls

import android.graphics.PorterDuff
import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.quatetro.smarthome.R
import com.quatetro.smarthome.common.mvvm.AbsMvvmFragment
import com.quatetro.smarthome.di.component.AppComponent
import com.quatetro.smarthome.models.device.CameraArgs
import com.quatetro.smarthome.utils.argumentNotNull
import com.quatetro.smarthome.utils.observeLiveDataForceNonNull
import com.quatetro.smarthome.utils.view.dpToPx
import com.quatetro.smarthome.utils.view.setTint
import kotlinx.android.synthetic.main.fragment_page_controls.*
import kotlin.math.roundToInt

class ControlsPageFragment : AbsMvvmFragment<ControlsPageViewModel>() {

    /**
     * Lazy, so the Bundle is read only at the first getCameraArgs() call in onViewCreated, after
     * create() has stored the argument.
     */
    private val cameraArgsDelegate: Lazy<CameraArgs> = argumentNotNull(CAMERA_ARG_KEY)

    override fun provideLayoutResId(): Int = R.layout.fragment_page_controls
    override fun provideViewModelClass(): Class<ControlsPageViewModel> =
        ControlsPageViewModel::class.java

    override fun initializeInjection(appComponent: AppComponent) = appComponent.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        wFragmentPageControlsSound.onVolumeClickListener = ::onVolumeClickListener
        wFragmentPageControlsSound.onMicrophoneClickListener = ::onMicClickListener
        btnFragmentPageControlsPause.setOnClickListener{ onPauseClick() }
        btnFragmentPageControlsFullScreen.setOnClickListener{ onOrientationClick() }
        btnFragmentPageControlsScreenShot.setOnClickListener{ onScreenShotClick() }
        btnFragmentPageControlsRec.setOnClickListener{ onRecClick() }

        // Camera args reach the view model before the move events and the state stream are
        // observed.
        viewModel.setupState(getCameraArgs())

        viewModel.observeMoveEvents(wcmcFragmentPageControlsMove.getEventsObservable())
        observeLiveDataForceNonNull(viewModel.liveState, ::onStateUpdate)
    }

    private fun onStateUpdate(state: ControlsPageViewModel.State) {
        setButtonState(btnFragmentPageControlsPause, state.isUIEnabled)
        setButtonState(btnFragmentPageControlsFullScreen, state.isUIEnabled)
        // Screenshot and record pass hasBackground = true, so their backgrounds are also darkened
        // when disabled.
        setButtonState(btnFragmentPageControlsScreenShot, state.isUIEnabled, true)
        setButtonState(btnFragmentPageControlsRec, state.isUIEnabled, true)

        setButtonState(wFragmentPageControlsSound.microphone, state.isUIEnabled)
        setButtonState(wFragmentPageControlsSound.volume, state.isUIEnabled)
        wFragmentPageControlsSound.isVolumeActive = state.isVolumeOn
        wFragmentPageControlsSound.isMicrophoneAvailable = state.isMicAvailable
        wFragmentPageControlsSound.isMicrophoneActivated = state.isMicActivated

        wcmcFragmentPageControlsMove.isEnabled = state.isUIEnabled
        // Reset on every state update to 6dp converted to pixels.
        wcmcFragmentPageControlsMove.elevation = 6f.dpToPx()

        // Constraints are rebuilt and animated on every state update, even when isCameraMotion has
        // not changed.
        if(state.isCameraMotion) {
            setConstraintsForMotionCamera()
        } else {
            setConstraintsForNonMotionCamera()
        }
    }

    private fun onPauseClick() {
        viewModel.sendPauseRequest()
    }

    private fun onVolumeClickListener() {
        viewModel.sendVolumeRequest()
    }

    private fun onMicClickListener() {
        viewModel.sendMicRequest()
    }

    private fun onOrientationClick() {
        viewModel.sendOrientationAction()
    }

    private fun onScreenShotClick() {
        viewModel.sendScreenShotRequest()
    }

    private fun onRecClick() {
        viewModel.sendRecRequest()
    }

    /**
     * Enabled clears filters on both icon and background. Disabled tints the icon gray_light4 and,
     * only with hasBackground, multiplies the background by black_20. The enabled branch
     * dereferences background for every button, so each button passed here needs a background
     * drawable.
     */
    private fun setButtonState(view: ImageButton, isEnabled: Boolean, hasBackground: Boolean = false) {
        view.isEnabled = isEnabled
        if (isEnabled) {
            view.clearColorFilter()
            view.background.clearColorFilter()
        } else {
            view.setTint(R.color.gray_light4)
            if(hasBackground) {
                // MULTIPLY scales each background pixel by the black_20 color, darkening it while
                // keeping its shape.
                view.background.setColorFilter(
                    ContextCompat.getColor(context!!, R.color.black_20),
                    PorterDuff.Mode.MULTIPLY)
            }
        }
    }

    /**
     * Places the button group along the bottom edge at full width. A width of 0 with start and end
     * both tied to the parent makes it stretch between them. With no top anchor, it sits
     * double_dimen above the parent's bottom.
     */
    private fun setConstraintsForMotionCamera() {
        val constraintSet: ConstraintSet = getConstraintSet()
        val marginBottom: Int = resources.getDimension(R.dimen.double_dimen).roundToInt()

        //remove constraint from start, end, top, bottom.
        constraintSet.clear(llgFragmentPageControlsBottomButtons.id, ConstraintSet.START)
        constraintSet.clear(llgFragmentPageControlsBottomButtons.id, ConstraintSet.END)
        constraintSet.clear(llgFragmentPageControlsBottomButtons.id, ConstraintSet.TOP)
        constraintSet.clear(llgFragmentPageControlsBottomButtons.id, ConstraintSet.BOTTOM)

        //set 0 width
        constraintSet.constrainWidth(llgFragmentPageControlsBottomButtons.id, 0)

        //connect to parent
        constraintSet.connect(llgFragmentPageControlsBottomButtons.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.connect(llgFragmentPageControlsBottomButtons.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        // Only the bottom connection carries a margin; start and end touch the parent edges.
        constraintSet.connect(llgFragmentPageControlsBottomButtons.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, marginBottom)

        // Must come before applyTo so the constraint change is animated instead of jumping.
        TransitionManager.beginDelayedTransition(clControlsContainer)
        constraintSet.applyTo(clControlsContainer)
    }

    /**
     * Centers the wrap-content button group on the two center guidelines and hides the move
     * control. Start and end are tied to the same guideline, as are top and bottom, which centers
     * the group on each line.
     */
    private fun setConstraintsForNonMotionCamera() {
        val constraintSet: ConstraintSet = getConstraintSet()

        //remove constraint from start, end, top, bottom.
        constraintSet.clear(llgFragmentPageControlsBottomButtons.id, ConstraintSet.START)
        constraintSet.clear(llgFragmentPageControlsBottomButtons.id, ConstraintSet.END)
        constraintSet.clear(llgFragmentPageControlsBottomButtons.id, ConstraintSet.TOP)
        constraintSet.clear(llgFragmentPageControlsBottomButtons.id, ConstraintSet.BOTTOM)

        //wrap content width
        constraintSet.constrainWidth(llgFragmentPageControlsBottomButtons.id, ViewGroup.LayoutParams.WRAP_CONTENT)

        //connect to center guidelines
        constraintSet.connect(llgFragmentPageControlsBottomButtons.id, ConstraintSet.START, gFragmentPageControlsCenterHorizontal.id, ConstraintSet.START, 0)
        constraintSet.connect(llgFragmentPageControlsBottomButtons.id, ConstraintSet.END, gFragmentPageControlsCenterHorizontal.id, ConstraintSet.END, 0)
        constraintSet.connect(llgFragmentPageControlsBottomButtons.id, ConstraintSet.TOP, gFragmentPageControlsCenterVertical.id, ConstraintSet.TOP, 0)
        constraintSet.connect(llgFragmentPageControlsBottomButtons.id, ConstraintSet.BOTTOM, gFragmentPageControlsCenterVertical.id, ConstraintSet.BOTTOM, 0)

        // Set through the ConstraintSet because applyTo also applies visibility stored in the set.
        // Set through the view directly, it could be overwritten by the next applyTo.
        constraintSet.setVisibility(R.id.wcmcFragmentPageControlsMove, View.GONE)

        TransitionManager.beginDelayedTransition(clControlsContainer)
        constraintSet.applyTo(clControlsContainer)
    }

    /**
     * Cloning the container's current constraints keeps every other child as it is, so only the
     * button group and move control are changed.
     */
    private fun getConstraintSet(): ConstraintSet = ConstraintSet().apply {
        clone(clControlsContainer)
    }

    private fun getCameraArgs(): CameraArgs = cameraArgsDelegate.value

    companion object {
        private const val CAMERA_ARG_KEY = "CAMERA_ARG_KEY"

        /**
         * Stores the args as a Parcelable under CAMERA_ARG_KEY, the key that cameraArgsDelegate
         * reads back.
         */
        fun create(cameraArgs: CameraArgs): ControlsPageFragment {
            return ControlsPageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(CAMERA_ARG_KEY, cameraArgs)
                }
            }
        }
    }
}
