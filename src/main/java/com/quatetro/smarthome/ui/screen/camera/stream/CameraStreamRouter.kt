/*
 * Swaps the child fragment shown in the stream screen's container according to a camera navigation
 * state. The child FragmentManager is held weakly, so once it is collected every call does
 * nothing. Restoring state takes the same path as changing it, the bundle becomes the new
 * fragment's arguments, and states other than CONTROL and PRESET leave the container untouched.
 */
package com.quatetro.smarthome.ui.screen.camera.stream

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.quatetro.smarthome.R
import com.quatetro.smarthome.ui.screen.camera.CameraNavigationState
import com.quatetro.smarthome.ui.screen.camera.CameraRouter
import com.quatetro.smarthome.ui.screen.camera.stream.controls.ControlsFragment
import com.quatetro.smarthome.ui.screen.camera.stream.preset.PresetsFragment
import java.lang.ref.WeakReference

class CameraStreamRouter(fragment: StreamFragment) : CameraRouter {
    private val fragmentManager: WeakReference<FragmentManager> = WeakReference(fragment.childFragmentManager)
    private val containerId = R.id.flStreamContainer

    override fun restoreState(state: CameraNavigationState, bundle: Bundle?) {
        changeState(state, bundle)
    }

    override fun changeState(state: CameraNavigationState, bundle: Bundle?) {
        when (state) {
            CameraNavigationState.CONTROL -> fragmentManager.get()?.replace(state.name, ControlsFragment().apply { arguments = bundle })
            CameraNavigationState.PRESET -> fragmentManager.get()?.replace(state.name, PresetsFragment().apply { arguments = bundle })
            else -> {}
        }
    }

    // Skips the transaction when a fragment of the same class is already shown
    private fun FragmentManager.replace(tag: String, fragment: Fragment) {
        // Only the first child fragment is checked, and a match keeps the existing instance and
        // ignores the new bundle.
        if (fragments.firstOrNull()?.javaClass == fragment.javaClass) return
        beginTransaction()
            .replace(containerId, fragment, tag)
            .commit()
    }
}
