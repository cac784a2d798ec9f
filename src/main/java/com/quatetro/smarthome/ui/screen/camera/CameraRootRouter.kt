/*
 * Maps CameraNavigationState to fragments in the camera container. CONTROL and PRESET share one
 * StreamFragment, which is switched in place when it is already shown, RECORDS gets a
 * RecordsFragment, and CLOSE does nothing. Each fragment is tagged with its state name. The
 * fragment manager is held weakly, so calls made after it is cleared do nothing.
 */
package com.quatetro.smarthome.ui.screen.camera

import android.os.Bundle

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.camera.playback.RecordsFragment
import com.quatetro.smarthome.ui.screen.camera.stream.StreamFragment

import java.lang.ref.WeakReference

class CameraRootRouter(activity: CameraActivity): CameraRouter {
  private val fragmentManager = WeakReference<FragmentManager?>(activity.supportFragmentManager)
  @IdRes private val containerId = R.id.flCameraContainer

  override fun changeState(state: CameraNavigationState, bundle: Bundle?) {
    // A passed bundle is modified in place: the state is added to it before it becomes the
    // fragment arguments.
    val args = bundle ?: Bundle()
    args.putSerializable(EXTRA_CAMERA_STATE, state)

    when (state) {
      CameraNavigationState.CONTROL, CameraNavigationState.PRESET -> changeStreamState(state, args)
      CameraNavigationState.RECORDS -> {
        fragmentManager.get()?.let { replace(it, state.name, RecordsFragment().apply { arguments = args }) }
      }
      else -> {}
    }
  }

  private fun changeStreamState(state: CameraNavigationState, bundle: Bundle?) {
    val streamFragment = fragmentManager.get()?.findFragmentById(containerId)

    if (streamFragment is StreamFragment) {
      streamFragment.changeState(state, bundle)
    } else {
      // The new stream fragment is tagged with the state it starts in, CONTROL or PRESET.
      fragmentManager.get()?.let { replace(it, state.name, StreamFragment().apply { arguments = bundle }) }
    }
  }

  // Returns to an existing fragment with this tag instead of adding a new one
  private fun replace(fragmentManager: FragmentManager, tag: String, fragment: Fragment) {
    // On this path the newly built fragment is discarded and no transaction is committed.
    if (fragmentManager.findFragmentByTag(tag) != null) {
      fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    } else {
      fragmentManager.beginTransaction()
              .replace(containerId, fragment, tag)
              .commit()
    }
  }

  /**
   * Skipped when the container already holds a fragment, such as one restored by the
   * FragmentManager after recreation, so that fragment is not replaced.
   */
  override fun restoreState(state: CameraNavigationState, bundle: Bundle?) {
    if (fragmentManager.get()?.findFragmentById(containerId) == null) {
      changeState(state, bundle)
    }
  }
}
